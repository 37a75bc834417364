/*
 * Runs project-level sync actions: process looks at the action type and either starts a
 * ProjectSyncer call for users, companies, roles or field-issue permissions, or emits the action
 * untouched for types that need no work here. Each sync path reads the project id from the
 * action's payload, calls the stored ProjectSyncer and maps its result back to the same
 * ActionEntity, so every successful path ends by emitting the action. Unknown types become an
 * error Observable instead of a thrown exception.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ProjectContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncProjectUsersActionData;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.rx.ProjectSyncer;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * Processor implementation for ActionEntities related to Project
 */
public class ProjectSyncProcessor implements ActionProcessor {

    /**
     * Performs every remote sync started by this processor.
     */
    private final ProjectSyncer projectRepository;

    public ProjectSyncProcessor(StorageServiceSelector storageServiceSelector,
                                ForgeServiceSelector forgeServiceSelector,
                                LoginSessionStore loginSessionStore,
                                DatabaseHelper databaseHelper,
                                MoshiForgeServiceSelector moshiForgeServiceSelector,
                                AppSettingsStore appSettingsStore,
                                ProjectSyncer projectSyncer) {
        this.projectRepository = projectSyncer;
    }

    private Observable<ActionEntity> syncProjectCompanies(final ActionEntity actionEntity) {
        // Requires the action to carry SyncProjectUsersActionData; the same payload type is read
        // for users and roles, while field-issue permissions expect ProjectContainerActionData
        // instead.
        final SyncProjectUsersActionData userData = actionEntity.getData(SyncProjectUsersActionData.class);
        final String projectId = userData.getProjectId();
        return projectRepository.syncCompanies(projectId)
                .map(new ActionSyncCallback(actionEntity))
                .onErrorResumeNext(throwable -> {
                    Timber.e("Project Companies sync failed, retrying");
                    return Observable.error((Throwable) throwable);
                });
    }

    private Observable<ActionEntity> syncFieldIssuePermissions(final ActionEntity actionEntity) {
        // Expects ProjectContainerActionData, whose project id comes from projectId() rather than
        // a getter, unlike the user, role and company paths.
        final ProjectContainerActionData projectData = actionEntity.getData(ProjectContainerActionData.class);
        final String projectId = projectData.projectId();
        ActionToggleFunc toggleFunc = new ActionToggleFunc(actionEntity);
        // The project metadata result goes through ActionToggleFunc before toObservable(); the
        // emitted value is whatever that chain yields.
        return projectRepository.syncProjectMetadata(projectId).map(toggleFunc).toObservable();
    }

    private Observable<ActionEntity> syncProjectRoles(final ActionEntity actionEntity) {
        final SyncProjectUsersActionData userData = actionEntity.getData(SyncProjectUsersActionData.class);
        final String projectId = userData.getProjectId();
        // Same shape as the companies path, but the roles result is mapped by ActionListCallback;
        // failures are logged and passed on unchanged.
        return projectRepository.syncRoles(projectId)
                .map(new ActionListCallback(actionEntity))
                .onErrorResumeNext(throwable -> {
                    Timber.e("Project Roles sync failed, retrying");
                    return Observable.error((Throwable) throwable);
                });
    }

    private Observable<ActionEntity> syncProjectUsers(final ActionEntity actionEntity) {
        final SyncProjectUsersActionData userData = actionEntity.getData(SyncProjectUsersActionData.class);
        final String projectId = userData.getProjectId();
        // Users are synced alone here; the combined users-and-roles type does no work in process
        // and goes to skipAction instead.
        return projectRepository.syncUsers(projectId)
                .map(new ActionListUpdater(actionEntity))
                .onErrorResumeNext(throwable -> {
                    Timber.e("Project Users and Roles sync failed, retrying");
                    return Observable.error((Throwable) throwable);
                });
    }

    private Observable<ActionEntity> skipAction(ActionEntity actionEntity) {
        // Emits the action once and completes, with no call to the ProjectSyncer.
        return Observable.just(actionEntity);
    }

    @Override
    public Observable<ActionEntity> process(ActionEntity actionEntity) {
        Timber.d("Invoking action: %s", actionEntity);
        // For example, an action of type SYNC_PROJECT_ROLES reaches syncProjectRoles and then
        // projectRepository.syncRoles with the payload's project id; a null type makes this switch
        // throw NullPointerException before any case is tried.
        switch (actionEntity.getType()) {
            case SYNC_PROJECT_USERS_AND_ROLES:
                return skipAction(actionEntity);
            case SYNC_PROJECT_USERS:
                return syncProjectUsers(actionEntity);
            case SYNC_PROJECT_COMPANIES:
                return syncProjectCompanies(actionEntity);
            case SYNC_PROJECT_ROLES:
                return syncProjectRoles(actionEntity);
            case SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS:
                return syncFieldIssuePermissions(actionEntity);
            // Checklist and daily-log permission types, like SYNC_PROJECT_USERS_AND_ROLES, are
            // acknowledged by emitting the action unchanged.
            case SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS:
                return Observable.just(actionEntity);
            case SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS:
                return Observable.just(actionEntity);
            default:
                // Any type not listed ends as an onError carrying UNKNOWN_ACTION rather than a
                // thrown exception, so callers handle it in the same stream as sync failures.
                return Observable.error(new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
        }
    }

    // Result handlers of the sync callbacks: each passes the action on unchanged.
    static ActionEntity access$3700(ActionEntity actionEntity, List list) {
        return actionEntity;
    }

    static ActionEntity access$3800(ActionEntity actionEntity, Boolean result) {
        return actionEntity;
    }

    static ActionEntity access$3900(ActionEntity actionEntity, List list) {
        return actionEntity;
    }

    static ActionEntity access$4000(ActionEntity actionEntity, List list) {
        return actionEntity;
    }
}
