/*
 * Tracks which project is selected and exposes project data as Rx streams. The selection lives in
 * AppSettingsStore. Most observe methods start from the selected id and switchMap into a
 * DatabaseHelper query, so a new selection drops the old project's stream and follows the new one.
 * fetchProjects loads projects from the remote storage API, keeps those with an issue container
 * id, saves them and then makes sure a selection exists. The constructor subscribes at once, so
 * each newly selected project gets a recent-access timestamp.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncType;
import com.evrinex.bim.docs.data.model.project.ProjectsResponse;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class ProjectManager {
    private final StorageServiceSelector apiService;
    private final AppSettingsStore preferences;
    private final ProjectSyncer folderRepository;
    private final DatabaseHelper database;

    public int selectedIndex = 0;
    public boolean loading;

    public ProjectManager(StorageServiceSelector apiService,
                          AppSettingsStore deprecatedSettings,
                          DatabaseHelper dbHelper,
                          ProjectSyncer folderRepository) {
        this.apiService = apiService;
        this.preferences = deprecatedSettings;
        this.database = dbHelper;
        this.folderRepository = folderRepository;
        // Subscribing here means that building a ProjectManager already starts recording project
        // access times.
        subscribeToSelectedProject();
    }

    /**
     * Emits the project's scopes string from its extra data, or an empty string when there is no
     * extra data row. Repeated equal values are suppressed.
     */
    public Observable<String> observeProjectName(final String projectId) {
        return database.getProjectExtraData(projectId)
                .distinctUntilChanged()
                .map(extraData -> extraData != null ? extraData.getProjectScopes() : "");
    }

    /**
     * Re-queries the project each time the selected id emits; getProjectById decides how the id is
     * matched.
     */
    public Observable<ProjectEntity> observeSelectedProjectEntity() {
        return observeSelectedProjectId()
                .switchMap(this::getProjectById);
    }

    public Observable<String> observeSelectedProjectId() {
        return preferences.observeSelectedProjectIdString();
    }

    /**
     * distinctUntilChanged stops the same id from restarting the name stream, and each emitted
     * value is passed through PreferenceStringUpdater.
     */
    public Observable<String> observeSelectedProjectName() {
        // observing changes of selectedProjectID
        return observeSelectedProjectId()
                .distinctUntilChanged()
                .switchMap(this::loadProjectName);
    }

    /**
     * Emits true only when the extra data exists and its flag is non-null and true; a missing row
     * or a null flag both give false.
     */
    private Observable observeProjectUploadEnabled(final String projectId) {
        // observing status change from DB
        return database.getProjectExtraData(projectId)
                .map(projectExtraDataEntity -> {
                    if (projectExtraDataEntity != null) {
                        Boolean value = projectExtraDataEntity.isCreateFieldIssueEnabled();
                        return value != null && value;
                    } else {
                        return Boolean.FALSE;
                    }
                });
    }

    private Observable observeProjectDownloadEnabled(final String projectId) {
        // observing status change
        return database.getProjectExtraData(projectId)
                .map(projectExtraDataEntity -> {
                    if (projectExtraDataEntity != null) {
                        Boolean value = projectExtraDataEntity.isCreateFieldIssueEnabled();
                        return value != null && value;
                    } else {
                        return Boolean.FALSE;
                    }
                });
    }

    /**
     * Emits the checklist container id of the currently selected project.
     */
    public Observable<String> observeSelectedProjectNumber() {
        return observeSelectedProjectEntity()
                .map(ProjectEntity::getChecklistContainerId);
    }

    public Observable<String> observeSelectedProjectAddress() {
        return observeSelectedProjectEntity()
                .map(ProjectEntity::checklistId);
    }

    public Observable<String> observeSelectedProjectTimezone() {
        return observeSelectedProjectEntity()
                .map(ProjectEntity::getIssueContainerId);
    }

    /**
     * Role values come from observeProjectRole, and any null result is replaced by
     * resolvePermission.
     */
    public Observable<DailyLogFilter> observeSelectedProjectRole() {
        return observeSelectedProjectId()
                // map project id to project role Observable
                .switchMap(this::observeProjectRole)
                // resolve permission
                .map(this::resolvePermission);
    }

    /**
     * Emits the selected project's LBS container id; LbsSyncManager listens to this stream to
     * reset a container's sync state.
     */
    public Observable<String> observeSelectedProjectStatus() {
        // observing selected project
        return observeSelectedProjectEntity()
                // map to project lbs container ID
                .map(ProjectEntity::getLbsContainerId);
    }

    /**
     * Takes only the first project emitted for the selection and then completes, so later
     * selection changes are not reflected.
     */
    public Observable<Boolean> observeSelectedProjectArchived() {
        return observeSelectedProjectEntity()
                // take single emission
                .first()
                .map(ProjectEntity::isNewProject);
    }

    public Observable<Boolean> observeUploadEnabled() {
        return observeSelectedProjectId()
                .switchMap(this::observeProjectUploadEnabled);
    }

    public Observable<Boolean> observeDownloadEnabled() {
        return observeSelectedProjectId()
                .switchMap(this::observeProjectDownloadEnabled);
    }

    /**
     * Wraps observeProjectName with a PreferenceStringUpdater that receives this manager.
     */
    public Observable<String> loadProjectName(final String projectId) {
        return observeProjectName(projectId)
                .map(new PreferenceStringUpdater(ProjectManager.this));
    }

    public void saveSyncStatus(ProjectSyncStatusEntity statusEntity) {
        database.saveProjectSyncStatus(statusEntity);
    }

    /**
     * A sync is pending when the first stored status for that project and sync type has a last
     * sync time of exactly 0.
     */
    public Observable<Boolean> isSyncPending(String projectId,
                                             ProjectSyncType projectSyncType) {
        return getSyncStatus(projectId, projectSyncType)
                // take single observable
                .first()
                .map(entity -> entity.getLastSyncTime() == 0L);
    }

    /**
     * Stores the current wall-clock time in milliseconds as the project's last access.
     */
    private void updateLastAccessed(String selectedProjectId) {
        database.saveRecentProject(selectedProjectId, System.currentTimeMillis());
    }

    /**
     * Writes the id through setSelectedProjectScope, which is a different setting from the one
     * setSelectedProject writes.
     */
    public String saveProjectId(String projectId) {
        persistProjectId(projectId);
        return projectId;
    }

    // helpers

    private void applyIndex(int index) {
        int origin = selectedIndex;
    }

    private String persistProjectId(String projectId) {
        preferences.setSelectedProjectScope(projectId);
        return projectId;
    }

    /**
     * The selection is kept when its id matches any fetched project. Otherwise the first project
     * in the list becomes selected, unless project metadata sync is enabled. The list is emitted
     * unchanged in every case.
     */
    private Observable ensureSelectedProject(List<ProjectEntity> projects, String previousId) {
        final String currentId = previousId;
        Timber.d("Current selected project ID %s", currentId);
        for (ProjectEntity projectEntity : projects) {
            if (currentId.equals(projectEntity.getId())) {
                // found selected project id in list of projects, return
                return Observable.just(projects);
            }
        }
        if (!preferences.isProjectMetadataSyncEnabled()) {
            // set the first project selected by default
            setSelectedProject(projects.get(0));
        }

        return Observable.just(projects);
    }

    private void subscribeToSelectedProject() {
        AppUtils.incrementSubscriptions();
        observeSelectedProjectId()
                .distinctUntilChanged()
                .compose(AppUtils.getIoTransformer())
                .subscribe(this::updateLastAccessed);
    }

    /**
     * Example: a response of 5 projects where 2 lack an issue container id saves 3. If all 5 lack
     * it, the stream fails with IllegalStateException and nothing is saved.
     */
    private Observable saveFetchedProjects(ProjectsResponse response) {
        List<ProjectEntity> projects = new ArrayList<>();
        for (ProjectEntity projectEntity : response.getProjects()) {
            if (projectEntity.getIssueContainerId() != null) {
                projects.add(projectEntity);
            }
        }
        if (projects.size() == 0) {
            return Observable.error(
                    new IllegalStateException("No projects received."));
        }

        Timber.d("Save selected projects to DB.");
        // save projects to DB
        return database.saveProjects(projects)
                // store selected project in state
                .switchMap(this::updateSelectedProject);
    }

    /**
     * Stores only the project's id, through setSelectedProjectId.
     */
    public void setSelectedProject(ProjectEntity projectEntity) {
        Timber.d("setSelectedProject, projectEntity.id = %s", projectEntity.getId());
        String selectedProjectId = projectEntity.getId();
        preferences.setSelectedProjectId(selectedProjectId);
    }

    /**
     * With a stored selection, the returned stream follows observeSelectedProjectIdString and
     * re-checks the list against every id it emits. Without one, the first project is selected
     * unless metadata sync is enabled, and the list is emitted once.
     */
    private Observable<List<ProjectEntity>> updateSelectedProject(List<ProjectEntity> projects) {
        Timber.d("Updating selected project from list %s", projects);
        // check backing store for previous selection's ID
        if (preferences.hasSelectedProjectId()) {
            return preferences.observeSelectedProjectIdString()
                    // chained switch mapping
                    .switchMap(selectedId -> ensureSelectedProject(projects, selectedId));
        } else {
            if (!preferences.isProjectMetadataSyncEnabled()) {
                // fallback, load first available project as selected
                setSelectedProject(projects.get(0));
            }
        }

        return Observable.just(projects);
    }

    public void selectProject(ProjectEntity projectEntity, int index) {
        applyIndex(index);
        setSelectedProject(projectEntity);
    }

    // Observables
    public Observable<List<ProjectEntity>> getAllProjects() {
        // distinctUntilChanged suppresses consecutive equal project lists from the database
        // stream.
        return database.getAllProjects().distinctUntilChanged();
    }

    public Observable<List<ProjectEntity>> getProjectsByPage(int page) {
        return database.getRecentProjects(page);
    }

    public Observable<ProjectEntity> getProjectById(String projectId) {
        // The issue sync actions carry the issue container id here, so any of the ids matches.
        return database.getProjectByAnyContainer(projectId);
    }

    public Observable<ProjectSyncStatusEntity> getSyncStatus(final String projectId, final ProjectSyncType status) {
        return database.getProjectSyncStatus(projectId, status);
    }

    public Observable<String> getProjectId() {
        return observeSelectedProjectId();
    }

    public Observable<String> observeProjectId() {
        return observeSelectedProjectId();
    }

    public Observable<String> getIssuesContainerId() {
        return observeSelectedProjectEntity().map(ProjectEntity::getIssueContainerId);
    }

    public boolean hasSelectedProject() {
        return preferences.hasSelectedProjectId();
    }

    /**
     * Uses the store's observeSelectedProjectId, while this class's own observeSelectedProjectId
     * uses observeSelectedProjectIdString.
     */
    public Observable<String> getSelectedProjectId() {
        return preferences.observeSelectedProjectId();
    }

    public Observable<List<FolderEntity>> getProjectFolders(String projectId) {
        return database.getRootFolders(projectId);
    }

    /**
     * Remote getProjects runs first. saveFetchedProjects then filters and saves the result, and
     * updateSelectedProject settles the selection.
     */
    public Observable<List<ProjectEntity>> fetchProjects() {
        Timber.d("Getting projects from remote API.");
        // get projects from remote. Persist and select selected project/
        return apiService.select()
                .getProjects()
                .switchMap(this::saveFetchedProjects);
    }

    public Observable<List<FolderEntity>> getFolders(String projectId) {
        return folderRepository.syncFolders(projectId);
    }

    /**
     * A null selected id yields a null project instead of a database lookup, through
     * findProjectOrNull.
     */
    public Observable<ProjectEntity> observeSelectedProject() {
        return getSelectedProjectId()
                .switchMap(projectId -> findProjectOrNull(projectId));
    }

    private Observable findProjectOrNull(String projectId) {
        return projectId == null ? Observable.just(null) : getProjectById(projectId);
    }

    /**
     * Only a null role is replaced: None when daily-log permissions are enabled in settings, Edit
     * otherwise. Any other value passes through.
     */
    private DailyLogFilter resolvePermission(DailyLogFilter filter) {
        if (filter == null) {
            if (preferences.isDailylogsPermissionsEnabled()) {
                return DailyLogFilter.None;
            } else {
                return DailyLogFilter.Edit;
            }
        }
        return filter;
    }

    /**
     * No extra data row maps to role 0 and so to DailyLogFilter.fromValue(0). A row with a null
     * permission maps to null, which resolvePermission later replaces.
     */
    private Observable<DailyLogFilter> observeProjectRole(final String projectId) {
        return database.getProjectExtraData(projectId)
                .distinctUntilChanged()
                .map(projectExtraDataEntity -> {
                    Integer role = projectExtraDataEntity != null ?
                            projectExtraDataEntity.getDailyLogsPermission() :
                            Integer.valueOf(0);
                    return role == null ? null : DailyLogFilter.fromValue(role);
                });
    }
}
