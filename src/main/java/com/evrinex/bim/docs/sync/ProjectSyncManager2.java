/*
 * Starts background syncing of project metadata, at most once per instance and only when metadata
 * sync is enabled in settings. start launches three Rx chains. The first runs if a project is
 * selected and enqueues a DOWNLOAD_FOLDER_METADATA action for each project that has subfolders.
 * The second, on every change of the selected project id, looks up the project, resets layout
 * state when layout in viewer is on, and enqueues that same action. The third replays stored
 * actions recorded as pagination failures. Every chain runs through AppUtils' io-to-main
 * transformer, and most steps turn errors into empty streams or log them.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.ui.main.MainFragmentPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

import timber.log.Timber;
import rx.Observable;

/**
 * Restores and schedules project metadata syncs and retries failed actions.
 */
public class ProjectSyncManager2 {
    private final ActionQueueManager actionManager;
    private final ProjectManager syncSession;
    private final FolderSyncRepository containerStore;
    private final IssueSyncManager cacheSource;
    private final AppSettingsStore preferences;
    private final DatabaseHelper database;

    /**
     * Set by the first start call, so later calls return at once.
     */
    private volatile boolean started = false;

    public ProjectSyncManager2(ActionQueueManager actionManager,
                               ProjectManager syncSession,
                               FolderSyncRepository containerStore,
                               IssueSyncManager cacheSource,
                               AppSettingsStore preferences,
                               DatabaseHelper database,
                               FeatureVisibility store) {
        this.actionManager = actionManager;
        this.syncSession = syncSession;
        this.containerStore = containerStore;
        this.cacheSource = cacheSource;
        this.preferences = preferences;
        this.database = database;
    }

    public void start() {
        if (started) {
            return;
        }
        // The flag is set before the settings check, so if metadata sync is off now, a later start
        // does not begin syncing either.
        started = true;

        if (preferences.isMetadataSyncEnabled()) {
            syncProjectsOnStart();
            startProjectSyncLoop();
            retryFailedActions();
        }
    }

    private void syncProjectsOnStart() {
        if (syncSession.hasSelectedProject()) {
            // Only the first emitted project list is used. concatMap checks the projects one at a
            // time, so the restore for one project completes before the next begins.
            syncSession.getAllProjects()
                    .first()
                    .switchMap(Observable::from)                                              // flatten the list
                    .concatMap(this::observeMetadataRestore)
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(restored -> { },
                            throwable -> Timber.e((Throwable) throwable, "Failed to restore project metadata syncs"));
        }
    }

    private void startProjectSyncLoop() {
        // Counts this subscription with AppUtils before subscribing, as retryFailedActions does
        // for its own chain.
        AppUtils.incrementSubscriptions();
        // The first switchMap drops a pending lookup when a new id arrives. distinctUntilChanged
        // skips a project equal to the previous one, and the second switchMap cancels a sync still
        // running for the old project.
        syncSession.observeSelectedProjectId()
                .switchMap(this::observeDownloads)
                .distinctUntilChanged()
                .switchMap(this::scheduleProjectSync)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe();
    }

    private void retryFailedActions() {
        AppUtils.incrementSubscriptions();
        // Each failed action is retried through flatMap, so the retries can overlap.
        // lastOrDefault(true) reduces the run to one value, so the subscriber gets exactly one
        // item even when there are no failed actions.
        database.getActionsOfType(DatabaseHelper.FailureType.PAGINATION_FAILURE)
                .filter(list -> list != null)
                .switchMap(Observable::from)                                              // flatten
                .flatMap(this::retryAction)
                .lastOrDefault(true)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe();
    }

    // Looks up the project with the given id.
    private Observable<ProjectEntity> observeDownloads(String projectId) {
        // first() takes one value and completes, so later changes to the same project are not
        // followed.
        return syncSession.getProjectById(projectId)
                .first();
    }

    /**
     * Resets the layout state when the layout in viewer is on, then enqueues a metadata sync for the project.
     */
    private Observable scheduleProjectSync(ProjectEntity project) {
        // With layout in viewer on, static sync flags in AppStateManager, IssueSyncManager and
        // MainFragmentPresenter are reset and the layout attribute maps are emptied before
        // createLayout. These are static fields, so the reset reaches every reader of them.
        if (preferences.isLayoutInViewerOn()) {
            AppStateManager.filesSynced = false;
            AppStateManager.lbsSynced = false;
            IssueSyncManager.syncEnabled = false;
            IssueSyncManager.layoutCreateRequested = false;
            IssueSyncManager.layoutCreateInProgress = false;
            MainFragmentPresenter.customAttrsSynced = false;
            IssueSyncManager.layoutAttributeValues.clear();
            IssueSyncManager.layoutAttributeTitles.clear();
            cacheSource.createLayout();
        }
        Timber.d("Scheduling project auto sync, %s, container:%s", project.getId(), project.getIssueContainerId());
        // With layout in viewer on, the issue sync is skipped and one true leads straight to the
        // enqueue. Otherwise field issues are synced first, and each Boolean that sync emits
        // triggers an enqueue.
        final Observable<Boolean> syncMetadata = preferences.isLayoutInViewerOn() ?
                Observable.just(true) :
                cacheSource.syncIssues(IssueType.FieldIssue, false);
        // Errors become an empty stream, so a failed sync for one project does not end the loop in
        // startProjectSyncLoop.
        return syncMetadata
                .switchMap(flag -> syncMetadata(project, flag))
                .map(new UpdateProjectFunc(project))
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Deletes the record of a failed action. Actions that are not immediate-sync are enqueued again first.
     */
    private Observable retryAction(ActionEntity action) {
        // Errors in either branch become an empty stream, so one failing action does not stop the
        // others.
        if (action.getSyncTrigger() == SyncTrigger.IMMEDIATE_SYNC) {
            return database.deleteAction(action.getId())
                    .onErrorResumeNext(Observable.empty());
        } else {
            Timber.d("Retrying action %s", action.getId());
            // The stored record is deleted only after enqueue emits. If enqueue fails, the record
            // stays for a later run.
            return actionManager.enqueue(action)
                    .switchMap(retriedAction -> retryAfterSave(action, retriedAction))
                    .onErrorResumeNext(Observable.empty());
        }
    }

    /**
     * Enqueues a metadata sync for the project when the list is not empty.
     */
    private Observable restoreMetadataSync(ProjectEntity project, List length) {
        // A project with three subfolders gets one metadata action enqueued. An empty list
        // enqueues nothing and just emits true.
        if (length.size() > 0) {
            Timber.d("Restoring metadata sync for project %s", project.getId());
            return enqueueMetadataSync(project);
        } else {
            Timber.d("No metadata sync to be restored for project %s", project.getId());
            return Observable.just(true);
        }
    }

    /**
     * Deletes by the original action's id; the enqueued copy passed in is not used.
     */
    private Observable retryAfterSave(ActionEntity previousAction, ActionEntity ignored) {
        return database.deleteAction(previousAction.getId());
    }

    /**
     * The flag is not read, so any value from the issue sync leads to an enqueue.
     */
    private Observable syncMetadata(ProjectEntity project, Boolean metadataSyncEnabled) {
        return enqueueMetadataSync(project);
    }

    /**
     * Checks the project's folder list and restores the metadata sync if needed.
     */
    private Observable observeMetadataRestore(ProjectEntity project) {
        // first() makes this a one-shot check that completes, which lets concatMap in
        // syncProjectsOnStart move on to the next project.
        return containerStore.getSubFolders(project.getId())
                .first()
                .switchMap(fileEntities -> restoreMetadataSync(project, fileEntities));
    }

    private Observable<Boolean> enqueueMetadataSync(ProjectEntity project) {
        // The action carries the project as a JSON string and runs as a background sync. The
        // enqueued result is replaced by true.
        return actionManager.enqueue(ActionEntity.create(ActionType.DOWNLOAD_FOLDER_METADATA,
                project.toJsonString(),
                SyncTrigger.BACKGROUND_SYNC))
                .map(ignored -> true);
    }

    /**
     * Returns the project unchanged and does not read the flag.
     */
    static ProjectEntity updateProjectMetadata(ProjectEntity project, Boolean flag) {
        return project;
    }
}
