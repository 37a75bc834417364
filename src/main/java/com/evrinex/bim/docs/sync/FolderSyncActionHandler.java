/*
 * Handles folder-metadata download actions. process sends DOWNLOAD_FOLDER_METADATA to
 * downloadFolderMetadata and emits every other action unchanged. The project is parsed from the
 * action's JSON data, and work happens only when syncStatusRepository reports a pending
 * FOLDERS_METADATA sync. The root folders come from the stored subfolder list, or from getFolders
 * when that list is empty. syncFolderTree then walks the tree depth-first with an explicit stack
 * and records the sync time at the end. Errors that the checker classes as network errors are
 * saved as pagination failures and end the stream with the action; other errors propagate.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class FolderSyncActionHandler implements ActionProcessor
{
    private final ProjectManager syncStatusRepository;
    private final FolderSyncRepository folderRepository;
    private final DatabaseHelper localDatabase;
    /**
     * Used only to classify stream errors. An error it reports as a network error is stored as a
     * pagination failure instead of being rethrown.
     */
    private final NetworkConnectivityChecker paginationErrorChecker;
    
    public FolderSyncActionHandler( ProjectManager statusRepository, FolderSyncRepository repository,
                                    DatabaseHelper database, NetworkConnectivityChecker errorChecker )
    {
        this.syncStatusRepository = statusRepository;
        this.folderRepository = repository;
        this.localDatabase = database;
        this.paginationErrorChecker = errorChecker;
    }
    
    private void saveFoldersToSync( final List<FolderEntity> folders )
    {
        // Map to-sync folders
        final List<FolderToSyncEntity> folderEntities = new ArrayList<>( folders.size() );
        for( FolderEntity folder : folders )
        {
            folderEntities.add( FolderToSyncEntity.fromFolder( folder ) );
        }
        // All converted rows go in one saveFoldersToSync call. An empty input still makes that
        // call, with an empty list.
        folderRepository.saveFoldersToSync( folderEntities );
    }
    
    @NonNull
    private Observable<List<FolderEntity>> fetchFoldersForProject( final ProjectEntity project )
    {
        // first() takes only the current stored list, so later emissions from getSubFolders do not
        // restart the fetch. A source that completes empty makes first() fail with
        // NoSuchElementException.
        return folderRepository.getSubFolders( project.getId() )
                .first()
                .switchMap( folders -> fetchFoldersIfEmpty( project, folders ) );
    }
    
    private Observable<ActionEntity> downloadFolderMetadata( final ActionEntity action )
    {
        // The action data is read as a serialized ProjectEntity, and its id keys every later
        // lookup.
        final ProjectEntity project = ProjectEntity.fromJson( action.getData() );

        // onErrorResumeNext sits after switchMap, so failures from the pending check and from the
        // whole fetch-and-sync chain both go through handlePaginationFailure.
        return syncStatusRepository.isSyncPending( project.getId(), ProjectSyncType.FOLDERS_METADATA )
                .switchMap( shouldSync -> syncFoldersIfNeeded( project, action, shouldSync ) )
                .onErrorResumeNext( (Throwable error) -> onDownloadError( action, error ) );
    }
    
    /**
     * On a pagination error, records the failure for the action and completes with the action;
     * any other error is passed on.
     */
    private Observable<ActionEntity> handlePaginationFailure( final Throwable error, final ActionEntity action )
    {
        if ( paginationErrorChecker.isNetworkError( error ) )
        {
            final DatabaseHelper.FailureType paginationFailure = DatabaseHelper.FailureType.PAGINATION_FAILURE;
            // The failure reason is set on the action before the action is saved under the
            // FOLDERS_METADATA sync type.
            action.setFailureReason( paginationFailure.getFailedAction() );
            localDatabase.saveFailedAction( ProjectSyncType.FOLDERS_METADATA.getValue(), action, paginationFailure );
            // Emitting the action completes the stream normally, so the caller sees a processed
            // action rather than an error.
            return Observable.just( action );
        }
        
        return Observable.error( error );
    }
    
    private Observable fetchFoldersIfEmpty( final ProjectEntity project, List folders )
    {
        // A non-empty stored list is used as is. Only an empty one triggers getFolders, whose
        // result is mapped through a ListSaveCallback built with this handler.
        if ( folders.size() > 0 )
        {
            return Observable.just( folders );
        }
        else
        {
            return syncStatusRepository.getFolders( project.getId() ).map( new ListSaveCallback(this) );
        }
    }
    
    private Observable<ActionEntity> syncFoldersIfNeeded( final ProjectEntity project, final ActionEntity action, Boolean shouldSync )
    {
        // Unboxing a null shouldSync throws NullPointerException, which then reaches
        // onErrorResumeNext.
        if ( shouldSync )
        {
            return fetchFoldersForProject( project )
                    .map( new ProjectActionListFunc(this, project, action) );
        }
        else
        {
            Timber.d( "Folder sync not needed for project %s. Aborting.", project.getId() );
            // No folders are fetched or saved, and the sync status is left untouched, when no sync
            // is pending.
            return Observable.just( action );
        }
    }
    
    private Observable onDownloadError( ActionEntity action, Throwable e )
    {
        return handlePaginationFailure( e, action );
    }
    
    ActionEntity syncFoldersAndReturnAction( ProjectEntity project, ActionEntity action, List folders )
    {
        syncFolderTree( project, folders );
        return action;
    }
    
    List saveFolders( List folders )
    {
        saveFoldersToSync( folders );
        return folders;
    }
    
    private void syncFolderTree( final ProjectEntity project, final List<FolderEntity> rootFolders )
    {
        // An explicit stack gives a depth-first walk without recursion, so a deep tree does not
        // grow the call stack. With roots A then B, B is pushed last and visited first.
        Deque<FolderEntity> stack = new ArrayDeque<>();
        for ( FolderEntity folder : rootFolders )
        {
            stack.push( folder );
        }
        
        while ( !stack.isEmpty() )
        {
            // Each folder is handled once when popped: its pages are loaded, its children are
            // queued and saved, and then the folder itself is removed.
            final FolderEntity folder = stack.pop();

            Timber.d( "Syncing folder: %s parent: %s", folder.getUrn(), folder.getParentUrn() );
            
            // Subfolders are loaded synchronously
            final List<FolderEntity> subFolders = (List<FolderEntity>) folderRepository.getAllFolderPages( folder ).toBlocking().first();
            // Add all subfolders to handle
            for ( FolderEntity subfolder : subFolders )
            {
                stack.push( subfolder );
            }
            
            // Leaf folders skip the save, so saveFoldersToSync is called only with real children.
            if ( subFolders.size() > 0 )
            {
                saveFoldersToSync( subFolders );
            }
            // Remove the processed folder
            folderRepository.removeFolder( folder );
        }

        // Save new sync status once the whole folder tree is processed
        syncStatusRepository.saveSyncStatus(
            ProjectSyncStatusEntity.builder()
                .setProjectId( project.getId() )
                .setSyncType( ProjectSyncType.FOLDERS_METADATA.getValue() )
                .setLastSyncTime( System.currentTimeMillis() )
                .build() );
    
        // Reached only after every folder in the tree has been popped and removed and the status
        // has been written.
        Timber.d( "Sync finished" );
    }

    /**
     * Downloads folder metadata for a folder metadata action; any other action is emitted unchanged.
     *
     * @param action the action to execute
     * @return an {@code Observable<ActionEntity>} that emits the processed action.
     */
    @Override
    public Observable<ActionEntity> process( final ActionEntity action )
    {
        // The dispatch is by ActionType constant, and DOWNLOAD_FOLDER_METADATA is the one type
        // with a case.
        switch ( action.getType() )
        {
            case DOWNLOAD_FOLDER_METADATA:
                return downloadFolderMetadata( action );
            default:
                return Observable.just( action );
        }
    }

    /**
     * Public form of syncFoldersAndReturnAction: it walks the tree below the given folders for
     * project and returns the same action.
     */
    public ActionEntity applyFolderSync( ProjectEntity project, ActionEntity action, List folders )
    {
        syncFoldersAndReturnAction( project, action, folders );
        return action;
    }

    /**
     * Public form of saveFolders: it stores folders as to-sync rows and returns the same list, so
     * it fits a map step.
     */
    public List storeFolders( List folders )
    {
        saveFolders( folders );
        return folders;
    }
}
