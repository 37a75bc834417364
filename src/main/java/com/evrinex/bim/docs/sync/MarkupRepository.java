/*
 * Keeps file markups in the local database and queues matching sync actions through
 * ActionQueueManager. Each public method returns an Observable that chains private steps. Most of
 * them first take the project id from ProjectManager.observeSelectedProjectTimezone, often limited
 * with first(), and some also take the current user from LoginManager. They then save the markup
 * as NOT_SYNCED, enqueue an action built by MarkupActionFactory, and map the outcome to TRUE.
 * Failed markup actions stored per file are replayed in sorted order by syncMarkupsForFile and
 * deleted by the refresh and clear paths.
 */
package com.evrinex.bim.docs.sync;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.FileAccessLevel;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.ViewableIdParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class MarkupRepository
{

    private final DatabaseHelper database;

    private final ActionQueueManager actionRepository;

    private final ProjectManager sessionProvider;

    private MarkupEntityFactory markupFactory;

    private MarkupFileProvider fileDownloader;

    /**
     * Supplies the current user whose getOxygenId is stamped on markups by archiveMarkup and
     * createMarkupAndQueue.
     */
    private LoginManager userProvider;

    /**
     * Only formatNow is used, for the date stamped on the markup in createMarkup.
     */
    private DateFormatter idGenerator;

    public MarkupRepository(
            ProjectManager sessionProvider,
            DatabaseHelper database,
            ActionQueueManager actionRepository,
            LoginManager userProvider,
            DateFormatter idGenerator,
            MarkupEntityFactory markupFactory,
            MarkupFileProvider fileDownloader)
    {
        this.sessionProvider = sessionProvider;
        this.database = database;
        this.actionRepository = actionRepository;
        this.userProvider = userProvider;
        this.idGenerator = idGenerator;
        this.markupFactory = markupFactory;
        this.fileDownloader = fileDownloader;
    }

    private Observable<Boolean> queueSortedActions(String fileUrn, List<ActionEntity> actions)
    {
        // Sorts the caller's list in place with ActionEntity.comparator, so the actions are
        // enqueued in that order.
        Collections.sort(actions, ActionEntity.comparator());
        // This delete of the stored failed markup actions for the file is started here, but its
        // result is not chained into the returned Observable.
        this.database.deleteFailedAction(fileUrn, DatabaseHelper.FailureType.MARKUP).first().subscribe();
        List<Observable<ActionEntity>> actionObservables = new ArrayList<>(actions.size());
        for (ActionEntity action : actions)
        {
            // Each enqueue call is made here, in sorted order, and the zip below then waits for
            // all of them.
            actionObservables.add(this.actionRepository.enqueue(action));
        }
        // Emits once every action has been enqueued
        return Observable.zip(actionObservables, results -> Boolean.TRUE);
    }

    /**
     * Errors from the enqueue go to AppUtils.ignoreOfflineError before the result is mapped to TRUE.
     */
    private Observable<Boolean> queueActionForMarkup(String markupId, String projectID)
    {
        // Builds a syncMarkup action for this markup id in the given project.
        ActionEntity action = MarkupActionFactory.syncMarkup(projectID, markupId);
        return this.actionRepository.enqueue(action).onErrorResumeNext(AppUtils::ignoreOfflineError).map(enqueued -> Boolean.TRUE);
    }

    private Observable<Boolean> queueCreateAction(String markupId, boolean removeLabel, String statusCode, boolean removeField, String projectId)
    {
        // The label and field flags and the status code go unchanged into the syncMarkups action;
        // queueStatusChange sends false for the label and null for the status code.
        ActionEntity action = MarkupActionFactory.syncMarkups(projectId, markupId, removeLabel, statusCode, removeField);
        return this.actionRepository.enqueue(action).onErrorResumeNext(AppUtils::ignoreOfflineError).map(enqueued -> Boolean.TRUE);
    }

    private Observable<Boolean> saveAndQueueCreate(MarkupEntity markupModel, String statusCode, String projectId)
    {
        // The local save and the updateMarkup enqueue are zipped, so TRUE comes only after both
        // have emitted. The action carries the markup's metadata, starting revision, status, URNs,
        // description, screen capture, starting version as a string, and the given status code.
        return Observable.zip(this.database.saveMarkup(markupModel, SyncStatus.NOT_SYNCED), this.actionRepository.enqueue(MarkupActionFactory.updateMarkup(markupModel.getId(), markupModel.getAttributes().getMarkupMetadata().getValue(), null, startingRevision(markupModel), markupModel.getAttributes().getStatus(), markupModel.getAttributes().getResourceUrns().getUrn(), markupModel.getAttributes().getTargetUrn(), projectId, markupModel.getAttributes().getMarkupDescription(), markupModel.getAttributes().getResourceUrns().getScreenCapture(), AppUtils.integerToString(markupModel.getAttributes().getStartingVersion()), statusCode)), (saved, enqueued) -> Boolean.TRUE);
    }

    /** The revision the markup was drawn on, kept in its tags (server markups may have none). */
    private static String startingRevision(MarkupEntity markupModel)
    {
        return markupModel.getAttributes().getTags() != null ? markupModel.getAttributes().getTags().getStartingRevision() : null;
    }

    private Observable<ActionEntity> queueRemoveAction(String updatedSequence, Pair<MarkupEntity, String> markAndProjectId)
    {
        // The pair comes from createMarkup: the saved markup first and the project id second.
        MarkupEntity markupModel = (MarkupEntity) markAndProjectId.first;
        // Only the id, close version, status, project id and updatedSequence are set; every other
        // updateMarkup field is null.
        return this.actionRepository.enqueue(MarkupActionFactory.updateMarkup(markupModel.getId(), null, markupModel.getAttributes().getCloseVersion(), null, markupModel.getAttributes().getStatus(), null, null, (String) markAndProjectId.second, null, null, null, updatedSequence));
    }

    private Observable<Pair<MarkupEntity, String>> createMarkup(MarkupEntity markupEntity, MarkupStatus statusCode, int sequence, List<String> prevLabels, UserEntity user)
    {
        // The date and the user's oxygen id are applied through updateMarkupDetails, together with
        // the status, sequence and previous labels.
        String date = this.idGenerator.formatNow();
        String assignedTo = user.getOxygenId();
        // Pairs the markup emitted by saveMarkup with the first project id; zip emits one pair
        // once both sides have a value.
        return Observable.zip(this.database.saveMarkup(this.markupFactory.updateMarkupDetails(markupEntity, statusCode, assignedTo, date, sequence, prevLabels), SyncStatus.NOT_SYNCED), this.sessionProvider.observeSelectedProjectTimezone().first(), Pair::new);
    }

    private List<String> getArchivedStates(MarkupStatus statusCode)
    {
        List<String> filters = new ArrayList<>();
        // For example, PUBLISHED gives a list holding the ARCHIVED value, and any other status
        // gives an empty list.
        if (statusCode == MarkupStatus.PUBLISHED)
        {
            filters.add(MarkupStatus.ARCHIVED.getValue());
        }
        return filters;
    }

    private Observable<Boolean> queueMarkupUpdate(MarkupEntity markupModel, Pair<String, UserEntity> projectAndUser)
    {
        String projectId = (String) projectAndUser.first;
        String userId = ((UserEntity) projectAndUser.second).getOxygenId();
        // The user's oxygen id is set as the markup label before the copy is saved.
        MarkupEntity markupModel2 = this.markupFactory.setMarkupLabel(markupModel, userId);
        // Saves the labelled copy and enqueues a createMarkup action for it; TRUE comes once both
        // have emitted.
        return Observable.zip(this.database.saveMarkup(markupModel2, SyncStatus.NOT_SYNCED), this.actionRepository.enqueue(MarkupActionFactory.createMarkup(projectId, markupModel2.getId(), startingRevision(markupModel2), markupModel2.getAttributes().getResourceUrns().getScreenCapture(), AppUtils.integerToString(markupModel2.getAttributes().getStartingVersion()), markupModel2.getAttributes().getStatus(), markupModel2.getAttributes().getResourceUrns().getUrn(), markupModel2.getAttributes().getTargetUrn(), markupModel2.getAttributes().getMarkupMetadata().getValue())), (saved, enqueued) -> Boolean.TRUE);
    }

    /**
     * The action is built before the local delete, and the local row is marked deleted when this
     * method runs, before the enqueue result is observed; the sync removes it once the server has.
     */
    private Observable<ActionEntity> queueMarkupDelete(MarkupEntity markupModel, String url, String projectId)
    {
        ActionEntity action = MarkupActionFactory.deleteMarkup(projectId, markupModel.getId(), url);
        this.database.markDeletedLocally(markupModel);
        return this.actionRepository.enqueue(action);
    }

    private Observable<Boolean> handleMarkupStatus(String markupId, MarkupEntity markupEntity)
    {
        SyncStatus2 activityType = markupEntity.getActivityType();

        // A markup already marked deleted locally is set to SYNCED and then goes through
        // checkStatus; any other markup gets a syncMarkup action through queueDelete.
        if (SyncStatus2.DELETED_LOCALLY.equals(activityType))
        {
            // checkStatus queues a status change keyed by the markup's target URN.
            return this.database.setMarkupSyncStatus(markupId, com.evrinex.bim.docs.data.model.action.enums.SyncStatus.SYNCED).switchMap(synced -> checkStatus(markupEntity, synced));
        }
        return queueDelete(markupId);
    }

    private Observable<Boolean> deleteFileMarkups(String fileUrn, Boolean shouldDeleteFile)
    {
        // The flag is ignored; because it is reached through switchMap, this runs after each value
        // of the failed-action delete.
        return this.database.deleteByFile(fileUrn);
    }

    private Observable<Boolean> getMarkupsByFile(String markupId, Boolean shouldGetMarkups)
    {
        // Deletes the failed MARKUP actions stored under markupId; the flag argument is ignored.
        return this.database.deleteFailedAction(markupId, DatabaseHelper.FailureType.MARKUP);
    }

    private Observable<Boolean> checkStatus(MarkupEntity markupEntity, Boolean shouldCheckMarkup)
    {
        // Queues a status change for the given target URN with removeField false; the flag
        // argument is ignored.
        return queueStatusChange(markupEntity.getAttributes().getTargetUrn(), false);
    }

    public Observable<Boolean> syncMarkupsForFile(String fileUrn)
    {
        // Takes one snapshot of the failed MARKUP actions for the file and replays them in sorted
        // order.
        return this.database.getActionsByFilter(fileUrn, DatabaseHelper.FailureType.MARKUP).first().switchMap(actions -> queueSortedActions(fileUrn, actions));
    }

    public Observable<String> downloadMarkupFile(FileEntity file, String markupId, ViewableIdParser viewableIdParser)
    {
        // With a valid parser, the SVG is fetched using its primary and secondary ids; otherwise
        // the stored markup's resource URN is returned. ofType lets through only MarkupEntity
        // instances, so a null from getMarkup emits nothing.
        return viewableIdParser.isValid() ? this.fileDownloader.getMarkupSvg(file, viewableIdParser.getPrimaryId(), viewableIdParser.getSecondaryId(), false) : this.database.getMarkup(markupId).ofType(MarkupEntity.class).map(markup -> markup.getAttributes().getResourceUrns().getUrn());
    }

    public Observable<byte[]> getMarkupThumbnail(FileEntity fileUrn, MarkupEntity markupModel)
    {
        return this.fileDownloader.getMarkupThumbnail(fileUrn, markupModel, false);
    }

    public Observable<Boolean> queueDelete(String markupId)
    {
        // Not limited with first(), so each project id the observable emits builds and enqueues
        // another syncMarkup action.
        return this.sessionProvider.observeSelectedProjectTimezone().switchMap(projectId -> queueActionForMarkup(markupId, projectId));
    }

    public Observable<Boolean> queueStatusChange(String markupId, boolean removeField)
    {
        // Sends no label removal and no status code.
        return queueStatusChangeWithDetails(markupId, false, null, removeField);
    }

    public Observable<Boolean> queueStatusChangeWithDetails(String markupId, boolean removeLabel, String statusCode, boolean removeField)
    {
        return this.sessionProvider.observeSelectedProjectTimezone().first().switchMap(projectId -> queueCreateAction(markupId, removeLabel, statusCode, removeField, projectId));
    }

    public Observable<Boolean> queueEdit(MarkupEntity markupModel, String statusCode)
    {
        return this.sessionProvider.observeSelectedProjectTimezone().first().switchMap(projectId -> saveAndQueueCreate(markupModel, statusCode, projectId));
    }

    public Observable<Boolean> archiveMarkup(MarkupEntity markupModel, MarkupStatus statusCode, int sequence, String updatedSequence)
    {
        // For example, archiving with PUBLISHED passes the ARCHIVED value as the previous label,
        // while other statuses pass none.
        List<String> prevLabels = getArchivedStates(statusCode);
        // Steps run in order: get the current user, save the updated markup and pair it with the
        // project id, enqueue the close-version update carrying updatedSequence, then emit TRUE
        // for each queued action.
        return this.userProvider.getCurrentUser().switchMap(user -> createMarkup(markupModel, statusCode, sequence, prevLabels, user)).switchMap(markupAndProjectId -> queueRemoveAction(updatedSequence, markupAndProjectId)).map(queued -> Boolean.TRUE);
    }

    public Observable<Boolean> createMarkupAndQueue(MarkupEntity markupEntity)
    {
        // zip pairs the n-th project id with the n-th user, and each pair leads to one save and
        // one createMarkup action; neither source is limited with first().
        return Observable.zip(this.sessionProvider.observeSelectedProjectTimezone(), this.userProvider.getCurrentUser(), Pair::new).switchMap(projectAndUser -> queueMarkupUpdate(markupEntity, projectAndUser));
    }

    public Observable<Boolean> deleteMarkup(MarkupEntity markupModel, String url)
    {
        // The markup is marked deleted locally inside queueMarkupDelete, once the project id
        // arrives.
        return this.sessionProvider.observeSelectedProjectTimezone().first().switchMap(projectId -> queueMarkupDelete(markupModel, url, projectId)).map(action -> Boolean.TRUE);
    }

    public Observable<Boolean> refreshMarkup(String markupId)
    {
        // A single snapshot of the markup decides the path, and after each result its failed
        // markup actions are deleted.
        return this.database.getMarkup(markupId).first().switchMap(markup -> handleMarkupStatus(markupId, markup)).switchMap(handled -> getMarkupsByFile(markupId, handled));
    }

    public Observable<Boolean> clearFileMarkups(String fileUrn)
    {
        // Failed actions for the file are deleted first, then the file's markups.
        return this.database.deleteFailedAction(fileUrn, DatabaseHelper.FailureType.MARKUP).switchMap(cleared -> deleteFileMarkups(fileUrn, cleared));
    }

    public Observable<MarkupEntity> getMarkup(String markupId)
    {
        return this.database.getMarkup(markupId);
    }

    public Observable<List<UserEntity>> getAssignees(String projectId)
    {
        return this.database.getMarkupUsers(projectId);
    }

    public Observable<List<MarkupEntity>> getMarkupsForFile(FileEntity file)
    {
        return this.database.getMarkupsWithCreator(file.getUrn());
    }

    public List<String> getStatusFilters(MarkupStatus statusCode, FileEntity file)
    {
        List<String> states = new ArrayList<>();
        FileAccessLevel fileAccessLevel = file.getParentPermission();
        // For example, PUBLISHED gives the ARCHIVED value whatever the access. Any other status
        // gives the PUBLISHED value with Edit or Control access, and an empty list with null or
        // other access.
        if (statusCode == MarkupStatus.PUBLISHED)
        {
            states.add(MarkupStatus.ARCHIVED.getValue());
        }
        else if (fileAccessLevel != null && (fileAccessLevel == FileAccessLevel.Edit || fileAccessLevel == FileAccessLevel.Control))
        {
            states.add(MarkupStatus.PUBLISHED.getValue());
        }
        return states;
    }
}
