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

import o.a.a;
import rx.Observable;

/**
 * Restores and schedules project metadata syncs and retries failed actions.
 */
public class ProjectSyncManager2 {
    private final ActionQueueManager actionManager;
    private final ProjectDataRepository syncSession;
    private final OfflineFilesManager containerStore;
    private final IssueSyncManager cacheSource;
    private final AppSettingsStore preferences;
    private final DatabaseHelper database;

    /**
     * Volatile makes the flag visible across threads, but check and set are separate steps, so two
     * concurrent start() calls can both pass.
     */
    private volatile boolean started = false;

    public ProjectSyncManager2(ActionQueueManager actionManager,
                               ProjectDataRepository syncSession,
                               OfflineFilesManager containerStore,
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
        started = true;

        // When metadata sync is disabled nothing starts, yet started stays true, so a later call
        // will not retry.
        if (preferences.isMetadataSyncEnabled()) {
            syncProjectsOnStart();
            startProjectSyncLoop();
            retryFailedActions();
        }
    }

    private void syncProjectsOnStart() {
        if (syncSession.hasSelectedProject()) {
            // For each project, checks its subfolders and restores a metadata sync only if any
            // exist.
            syncSession.getAllProjects()
                    .A()
                    .v0(Observable::D)                                              // flatten the list
                    .n(this::observeMetadataRestore)
                    .k(AppUtils.getIoMainTransformer())
                    .o0();
        }
    }

    private void startProjectSyncLoop() {
        // Counts this subscription before subscribing; the stream is never unsubscribed here.
        AppUtils.incrementSubscriptions();
        syncSession.observeSelectedProjectId()
                .v0(this::observeDownloads)
                .u()
                .v0(this::scheduleProjectSync)
                .k(AppUtils.getIoMainTransformer())
                .o0();
    }

    private void retryFailedActions() {
        AppUtils.incrementSubscriptions();
        // Null lists are filtered out; each failed action is retried one by one and errors are not
        // propagated.
        database.getFailedActions(DatabaseHelper.FailureType.PAGINATION_FAILURE)
                .z(list -> list != null)
                .v0(Observable::D)                                              // flatten
                .C(this::retryAction)
                .N(true)
                .k(AppUtils.getIoMainTransformer())
                .o0();
    }

    // Looks up the project with the given id.
    private Observable observeDownloads(String projectId) {
        return syncSession.getProjectById(projectId)
                .A();
    }

    /**
     * Resets the layout state when the layout in viewer is on, then enqueues a metadata sync for the project.
     */
    private Observable scheduleProjectSync(ProjectEntity project) {
        // With layout in viewer on, shared static sync flags and layout caches are reset before a
        // new layout is created.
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
        a.a("Scheduling project auto sync, %s, container:%s", project.getId(), project.getIssueContainerId());
        // In layout mode the issue sync is skipped and treated as succeeded; otherwise field
        // issues are synced first.
        final Observable<Boolean> syncMetadata = preferences.isLayoutInViewerOn() ?
                Observable.just(true) :
                cacheSource.syncIssues(IssueType.FieldIssue, false);
        return syncMetadata
                .v0(flag -> syncMetadata(project, flag))
                .P(new UpdateProjectFunc(project));
    }

    /**
     * Deletes the record of a failed action. Actions that are not immediate-sync are enqueued again first.
     */
    private Observable retryAction(ActionEntity action) {
        // Immediate-sync failures are discarded, not retried; other actions are queued again and
        // their old record deleted once enqueued.
        if (action.getSyncTrigger() == SyncTrigger.IMMEDIATE_SYNC) {
            return database.deleteAction(action.getId());
        } else {
            a.a("Retrying action %s", action.getId());
            return actionManager.enqueue(action)
                    .v0(retriedAction -> retryAfterSave(action, retriedAction));
        }
    }

    /**
     * Enqueues a metadata sync for the project when the list is not empty.
     */
    private Observable restoreMetadataSync(ProjectEntity project, List length) {
        // An empty subfolder list means nothing to restore and emits true without queueing.
        if (length.size() > 0) {
            a.a("Restoring metadata sync for project %s", project.getId());
            return enqueueMetadataSync(project);
        } else {
            a.a("No metadata sync to be restored for project %s", project.getId());
            return Observable.just(true);
        }
    }

    private Observable retryAfterSave(ActionEntity previousAction, ActionEntity ignored) {
        return database.deleteAction(previousAction.getId());
    }

    private Observable syncMetadata(ProjectEntity project, Boolean metadataSyncEnabled) {
        return enqueueMetadataSync(project);
    }

    /**
     * Checks the project's folder list and restores the metadata sync if needed.
     */
    private Observable observeMetadataRestore(ProjectEntity project) {
        return containerStore.getSubFolders(project.getId())
                .A()
                .v0(fileEntities -> restoreMetadataSync(project, fileEntities));
    }

    /**
     * Queues a background folder-metadata download for the project and emits true when enqueued.
     */
    private Observable<Boolean> enqueueMetadataSync(ProjectEntity project) {
        return actionManager.enqueue(ActionEntity.create(ActionType.DOWNLOAD_FOLDER_METADATA,
                project.toJsonString(),
                SyncTrigger.BACKGROUND_SYNC))
                .P(ignored -> true);
    }

    /**
     * Returns the project unchanged; the flag is ignored.
     */
    static ProjectEntity access$3700(ProjectEntity project, Boolean flag) {
        return project;
    }
}
