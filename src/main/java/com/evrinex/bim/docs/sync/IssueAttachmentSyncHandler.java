package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Verifies that the attachments of an issue have synced.
 */
public class IssueAttachmentSyncHandler
{
    /**
     * Supplies the selected project, its container id and the fallback id used when an issue has
     * none.
     */
    private final ProjectManager issueRepository;
    private final DatabaseHelper attachmentDatabase;
    
    /**
     * Create a new instance.
     */
    public IssueAttachmentSyncHandler( ProjectManager repository, DatabaseHelper database )
    {
        this.issueRepository = repository;
        this.attachmentDatabase = database;
    }
    
    /**
     * Checks every attachment of the list.
     *
     * @param attachments issue attachments to validate
     * @return true if every attachment check emitted true
     */
    private Observable<Boolean> allAttachmentsUploaded( final List<IssueAttachment> attachments )
    {
        return Observable
                .from( attachments )
                .flatMap( this::checkAttachment )
                .toList()
                .map( results -> {
                    for ( Boolean b : results )
                    {
                        if ( !b )
                        {
                            return Boolean.FALSE;
                        }
                    }
                    
                    return Boolean.TRUE;
                } );
    }

    /**
     * Runs the attachment cleanup and returns its result; any exception from it reaches the
     * Observable as an error.
     */
    private Boolean deleteAttachment( IssueAttachment attachment ) throws Exception
    {
        return AttachmentCleaner.deleteAttachment( attachment, attachmentDatabase );
    }

    /**
     * The delete result is not used; what is emitted is the stored photo attachment failure check
     * for this attachment's id.
     */
    private Observable deletePhotoAttachmentFailure( IssueAttachment attachment, Boolean deleteAttachmentResult )
    {
        return attachmentDatabase.deleteFailedAction(
            attachment.getId(),
            DatabaseHelper.FailureType.PHOTO_ATTACHMENT
        );
    }

    private Observable<List<IssueAttachment>> fetchAttachments( BaseIssueEntity gIssue )
    {
        return loadIssueAttachments( gIssue );
    }

    private Observable fetchAttachmentsFromServer( final BaseIssueEntity entity, String containerId )
    {
        return attachmentDatabase.getIssueAttachments( entity, containerId );
    }

    /**
     * Sorts the given list in place by creation time, earliest first, and returns that same list;
     * a missing creation time throws.
     */
    static List<IssueAttachment> sortAttachments( List<IssueAttachment> attachments )
    {
        Collections.sort( attachments, ( first, second ) -> first.getAttributes().getCreatedAt().compareTo( second.getAttributes().getCreatedAt() ) );
        return attachments;
    }

    /**
     * Checks the sync state of a single attachment.
     *
     * @param me Which attachment entry to check.
     * @return an Observable emitting the result of the check.
     */
    public Observable<Boolean> checkAttachment( final IssueAttachment me )
    {
        // The cleanup step is deferred until subscription, so each subscriber runs it again.
        return Observable
                .fromCallable( () -> deleteAttachment( me ) )
                .switchMap( result -> deletePhotoAttachmentFailure( me, result ) );
    }

    /**
     * Checks the attachments of an issue within the selected project's issue container.
     *
     * @param entity Which issue to verify.
     * @return true if every attachment check succeeded.
     */
    public Observable<Boolean> checkIssueAttachments( final BaseIssueEntity entity )
    {
        // The issue is rebuilt with the selected project's container id before its attachments are
        // loaded.
        return issueRepository
            .observeSelectedProjectEntity()
            .map(project -> {
                final String containerId = project.getIssueContainerId();
                return entity.toBuilder().setContainerId( containerId ).build();
            })
            .switchMap( this::fetchAttachments )
            .switchMap( this::allAttachmentsUploaded );
    }
    
    /**
     * Looks up the attachments of an issue, sorted.
     *
     * @param gIssue the issue whose attachments to lookup.
     * @return a List of Attachments for the given issue.
     */
    public Observable<List<IssueAttachment>> loadIssueAttachments( final BaseIssueEntity gIssue )
    {
        // Without a container id, the selected one is looked up first
        return ( ( gIssue.getContainerId() == null )
            ? issueRepository.getIssuesContainerId().switchMap( (String cid) -> fetchAttachmentsFromServer( gIssue, cid ) )
            : attachmentDatabase.getAttachmentsForIssue( gIssue ) )
            .map( attachments -> sortAttachments( (List) attachments ) )
            .distinctUntilChanged();
    }

    /**
     * Marks an issue as changed locally (not synced), so the next issue sync sends it again.
     */
    public void markDirty( final BaseIssueEntity issue )
    {
        attachmentDatabase.updateEntitySyncStatus( issue, SyncStatus.NOT_SYNCED );
    }
}
