/*
 * Drives MainFragment from the login state to a selected project. bindView shows progress,
 * subscribes to the logged-in state and then asks for the loading overlay; logged out shows web
 * login, logged in starts custom-attribute, project, project-list and selected-project
 * subscriptions. Selecting a project syncs LBS items and entitlements and opens the main page,
 * after which the WebGL status may trigger a one-time dialog. Each subscribing method first
 * unsubscribes the previous subscription held in its field, so re-binding replaces work rather
 * than duplicating it.
 */
package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.webgl.WebGlSupportInfo;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Presenter responsible for loading and syncing data when user opens a project
 */
public class MainFragmentPresenter extends BasePresenter<MainFragmentView> {

    /**
     * Static, so it outlives this presenter: once set, later bindings in the same process skip the
     * custom-attribute sync.
     */
    public static boolean customAttrsSynced = false;
    private final ProjectManager projectRepository;

    private Subscription loginSubscription;
    private Subscription syncProjectsSubscription;
    private Subscription projectsSubscription;
    private Subscription webGlSubscription;
    private Subscription lbsSubscription;
    private Subscription entitlementsSubscription;
    private Subscription layoutSubscription;
    private Subscription customAttrsSubscription;

    private final LoginSessionStore userSession;
    private final ViewFlagModel loginFlag;
    private final LoginManager userRepository;

    // Only display the notification dialog if we have inited at least once in the app
    private boolean storageOpened = false;

    /**
     * Also read for the LBS switch, the project-metadata switch and the selected-project check,
     * besides WebGL status.
     */
    private final AppSettingsStore webGlSource;

    private final LbsRepository lbsSyncer;

    public MainFragmentPresenter(ProjectManager projectRepository, ScreenListener lbsSync,
                                 LoginSessionStore localSource, AppSettingsStore session,
                                 LbsRepository layoutPoint, LoginManager userRepository,
                                 ViewFlagModel loginFlag) {
        this.projectRepository = projectRepository;
        this.userSession = localSource;
        this.webGlSource = session;
        this.lbsSyncer = layoutPoint;
        this.userRepository = userRepository;
        this.loginFlag = loginFlag;
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeEach(loginSubscription, syncProjectsSubscription, projectsSubscription,
                webGlSubscription, lbsSubscription, entitlementsSubscription, layoutSubscription);
        super.detachView();
    }

    public void bindView(MainFragmentView view) {
        super.attachView(view);
        if (isViewAttached()) {
            // Progress stays visible until openStorage hides it for a non-empty project id.
            getView().setProgressVisible(true);
        }
        checkLoginState();
        if (isViewAttached()) {
            getView().showLoadingView();
        }
    }

    /**
     * Called when the user accepts the no active projects dialog.
     */
    public void onNoProjectsAccepted() {
        if (isViewAttached()) {
            // The session is cleared before the dialog is hidden and the activity closed.
            userSession.setLoggedIn(false);
            getView().hideLoadingDialog();
            getView().closeActivity();
        }
    }

    public void clearLoginFlag() {
        loginFlag.setValue(Boolean.FALSE);
    }

    private void loadWebGlStatus() {
        AppUtils.unsubscribeQuietly(webGlSubscription);
        AppUtils.incrementSubscriptions();
        webGlSubscription = webGlSource.observeWebGlSupportedStatus()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onWebGlStatus, webGlError -> {
                    Timber.e(webGlError, "failed to get webGl supported data");
                });
    }

    private void handleLoginState(boolean isLoggedIn) {
        Timber.d("handleLoggedInUser, got user response.");
        if (isLoggedIn) {
            // User is logged in - load projects and show storage.
            Timber.d("User is logged in, syncing projects...");
            // Skipped once customAttrsSynced was set by any presenter in this process.
            if (!customAttrsSynced) {
                syncCustomAttrs();
            }
            // These four are started one after another without waiting for each other's results.
            syncProjects();
            syncProjectList();
            loadProjects();
        } else {
            // User is not logged in, show login
            Timber.d("No user is logged in, showing web login.");
            if (isViewAttached()) {
                getView().showWebLogin();
            }
        }
    }

    private void handleSyncError(Throwable error) {
        // An IllegalStateException from fetchProjects is treated as no projects; any other error
        // goes to the generic error reporter.
        if (error instanceof IllegalStateException) {
            if (isViewAttached()) {
                // Dialog is displayed if no projects are found
                getView().showNoActiveProjectsDialog();
            }
        } else {
            Timber.e("Error during handleSyncProjects");
            ErrorReporter.presentError(this, error, R.string.error_generic_message,
                    ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
        }
    }

    private void onWebGlStatus(WebGlSupportInfo webGlInfo) {
        Timber.d("got web gl status: %s", webGlInfo.status);
        // All four must hold. Example: storage opened, never shown before, status known and
        // unsupported gives the dialog once, and the mark makes later emissions skip it; an
        // unknown status waits for a later emission.
        if (storageOpened && !webGlSource.isWebGlNotificationDisplayed()
                && !webGlInfo.isSupported() && !webGlInfo.isUnknown()) {
            getView().showLayoutInfoDialog();
            webGlSource.markWebGlNotificationDisplayed();
        }
    }

    private void onCustomAttrsResponse(Boolean response) {
        // Decides by the static IssueSyncManager.syncEnabled field, not by the emitted value;
        // while it is false the subscription keeps waiting for the next distinct emission.
        if (IssueSyncManager.syncEnabled) {
            // This ends the sync-enabled observation that delivered this call, so no further
            // sync-enabled changes reach here.
            AppUtils.unsubscribeQuietly(customAttrsSubscription);
            customAttrsSynced = true;
            // Waits for the current user off the main thread (blocking here would stall the
            // main thread until the project's users are synced).
            customAttrsSubscription = userRepository.getCurrentUser().first()
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(user -> {
                        // An exact match with ProjectAccessType.ProjectAdmin; any other or null
                        // access level counts as non-admin.
                        boolean isProjectAdmin = ProjectAccessType.ProjectAdmin.equals(user.getAccessLevel());
                        if (isViewAttached())
                            getView().askToCreateLayout(isProjectAdmin);
                    }, t -> Timber.e(t, "Failed to get the current user"));
        } else
            Timber.w("No server response to issueCustomAttrsDefinitionPage yet, waiting");
    }

    private Boolean hasProjectsToSync(List<ProjectEntity> projects) {
        // Example: 3 projects, metadata sync on and no selected id gives true and the list opens;
        // an empty list or an already selected project gives false and nothing passes the filter.
        return projects.size() > 0 && webGlSource.isProjectMetadataSyncEnabled()
                && !webGlSource.hasSelectedProjectId();
    }

    private void onProjectListLoaded(List<ProjectEntity> projectEntities) {
        if (isViewAttached()) {
            getView().openProjectList();
        }
    }

    private void onProjectSelected(ProjectEntity projectEntity) {
        // LBS and entitlement syncs start before openStorage, which does not wait for them.
        syncLbsItems(projectEntity);
        syncEntitlements();
        openStorage(projectEntity.getId());
    }

    private Observable<String> loadUserEntitlements(UserEntity ignoredUser) {
        return userRepository.syncEntitlements(ignoredUser.getId());
    }

    private Observable<String> loadProjectSettings(String asiContainerId) {
        return projectRepository.observeSelectedProjectName();
    }

    private void syncCustomAttrs() {
        AppUtils.unsubscribeQuietly(customAttrsSubscription);
        AppUtils.incrementSubscriptions();
        customAttrsSubscription = IssueSyncManager.isSyncEnabled()
                .compose(AppUtils.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::onCustomAttrsResponse,
                        error -> Timber.e(error, "Failed to observe sync enabled state"));
    }

    private void syncProjectList() {
        AppUtils.unsubscribeQuietly(layoutSubscription);
        // Filtered before the transformer, so only lists that need a project pick reach
        // onProjectListLoaded.
        layoutSubscription = projectRepository.getAllProjects()
                .filter(this::hasProjectsToSync)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onProjectListLoaded,
                        error -> Timber.e(error, "Failed to load all projects"));
    }

    private void checkLoginState() {
        Timber.d("Navigating to Storage - checking if user is logged in...");
        AppUtils.unsubscribeQuietly(loginSubscription);
        AppUtils.incrementSubscriptions();
        loginSubscription = userSession.observeLoggedIn()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleLoginState, throwable -> {
                    Timber.e(throwable, "Failed to get logged in user.");
                });
    }

    private void openStorage(String projectId) {
        Timber.d("Loaded projects successfully, showing storage page.");
        if (isViewAttached()) {
            Timber.d("selected project id is: %s", projectId);
            // A null or empty id leaves the progress bar showing and storage closed.
            if (!AppUtils.isNullOrEmpty(projectId)) {
                getView().setProgressVisible(false);
                getView().showMainPage();
                // Set before loadWebGlStatus because onWebGlStatus only shows its dialog once
                // storageOpened is true.
                storageOpened = true;
                loadWebGlStatus();
            }
        }
    }

    private void syncLbsItems(ProjectEntity selectedProject) {
        if (webGlSource.isLbsEnabled()) {
            final String lbsContainerId = selectedProject.getLbsContainerId();
            // Only projects with an LBS container are synced; a disabled LBS setting skips this
            // entirely.
            if (lbsContainerId != null) {
                AppUtils.unsubscribeQuietly(lbsSubscription);
                AppUtils.incrementSubscriptions();
                lbsSubscription = lbsSyncer.enqueueLbsAction(lbsContainerId)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(syncResult -> {
                            Timber.d("Synced Lbs Items successfully with id %s", lbsContainerId);
                        }, error -> {
                            Timber.e(error, "Failed to sync LBS items for LBS container id: %s", lbsContainerId);
                        });
            } else {
                Timber.d("Lbs Container is empty for project %s ", selectedProject.getId());
            }

        }
    }

    private void syncProjects() {
        AppUtils.unsubscribeQuietly(syncProjectsSubscription);
        AppUtils.incrementSubscriptions();
        syncProjectsSubscription = projectRepository.fetchProjects()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(projectEntities -> {
                    Timber.d("Synced projects successfully");
                }, this::handleSyncError);
    }

    private void syncEntitlements() {
        AppUtils.unsubscribeQuietly(entitlementsSubscription);
        // Takes one current user, drops a null one, syncs entitlements for its id, then switches
        // to the selected project name stream; switchMap drops an earlier inner stream when a new
        // value arrives, and the logged result is that name.
        entitlementsSubscription = userRepository.getCurrentUser()
                .first()
                .filter(userEntity -> userEntity != null)
                .switchMap(userEntity -> loadUserEntitlements(userEntity))
                .switchMap(asiContainerId -> loadProjectSettings(asiContainerId))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(result -> {
                    Timber.d("User entitlements synced. Scopes = %s", result);
                }, error -> {
                    Timber.e(error, "Failed to sync user entitlements");
                });
    }

    public void loadProjects() {
        AppUtils.unsubscribeQuietly(projectsSubscription);
        AppUtils.incrementSubscriptions();
        projectsSubscription = projectRepository.observeSelectedProject()
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onProjectSelected, error -> {
                    Timber.e(error, "Failed to get projects.");
                });
    }

}
