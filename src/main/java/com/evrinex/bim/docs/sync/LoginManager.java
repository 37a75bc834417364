package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.issue.response.EntitlementsResponse2;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.network.AuthenticationSelector;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.work.WorkCanceller;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.NetworkUtils;
import com.evrinex.bim.docs.util.ServerUrls;
import com.evrinex.bim.docs.util.ErrorInfo;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

import retrofit2.HttpException;

/**
 * Login Manager does preferences saving for logged in user, and
 * calls session refresh and user details sync, and handles the results.
 */
public class LoginManager {

    private final OfflineFileStore offlineFileStore;
    private final DatabaseHelper databaseHelper;
    private final PreferenceAccessor preferenceAccessor;
    private final SessionManager sessionManager;
    private final StorageServiceSelector storageServiceSelector;
    private final ForgeServiceSelector forgeServiceSelector;
    private final AuthenticationSelector authenticationSelector;
    private final LoginSessionStore loginSessionStore;
    private final GeoRegionStore geoRegionStore;
    private final ActionQueueManager actionQueueManager;
    private final IssueFilterRepository issueFilterRepository;
    private final AttachmentCleaner attachmentCleaner;
    private final NetworkConnectivityChecker networkConnectivityChecker;
    private final WorkCanceller workCanceller;
    private final ProjectManager projectDataRepository;
    /**
     * Session refresh retries used so far; reset on each new login and capped at 10 in
     * handleRefreshError.
     */
    private int retryCount = 0;

    public LoginManager(final StorageServiceSelector storageServiceSelector,
                        final ForgeServiceSelector forgeServiceSelector,
                        final AuthenticationSelector authenticationSelector,
                        final LoginSessionStore loginSessionStore,
                        final DatabaseHelper databaseHelper,
                        final PreferenceAccessor preferenceAccessor,
                        final SessionManager sessionManager,
                        final OfflineFileStore offlineFileStore,
                        final GeoRegionStore geoRegionStore,
                        final ActionQueueManager actionQueueManager,
                        final IssueFilterRepository issueFilterRepository,
                        final AttachmentCleaner attachmentCleaner,
                        final NetworkConnectivityChecker networkConnectivityChecker,
                        final WorkCanceller workCanceller,
                        final ProjectManager projectDataRepository,
                        final AssigneeManager assigneeManager,
                        final FileEntityCache fileEntityCache
    ) {
        this.storageServiceSelector = storageServiceSelector;
        this.forgeServiceSelector = forgeServiceSelector;
        this.authenticationSelector = authenticationSelector;
        this.loginSessionStore = loginSessionStore;
        this.databaseHelper = databaseHelper;
        this.preferenceAccessor = preferenceAccessor;
        this.sessionManager = sessionManager;
        this.offlineFileStore = offlineFileStore;
        this.geoRegionStore = geoRegionStore;
        this.actionQueueManager = actionQueueManager;
        this.issueFilterRepository = issueFilterRepository;
        this.attachmentCleaner = attachmentCleaner;
        this.networkConnectivityChecker = networkConnectivityChecker;
        this.workCanceller = workCanceller;
        this.projectDataRepository = projectDataRepository;
    }

    /**
     * Retries after a one second delay; HTTP errors are retried up to 10 times.
     *
     * @return A function to perform retries
     */
    @NonNull
    private rx.functions.Func1<Observable<? extends Throwable>, Observable<?>> retryPolicy() {
        return inputObservable -> retryOnError(inputObservable);
    }

    /**
     * Each error waits one second, then handleRefreshError decides whether to resubscribe (null
     * emitted) or to fail.
     */
    private Observable retryOnError(Observable inputObservable) {
        return inputObservable
                .flatMap((rx.functions.Func1<Throwable, Observable>) error -> Observable.timer(1000L, TimeUnit.MILLISECONDS).map(new WorkerTimeoutHandler(error)))
                .switchMap(error -> handleRefreshError((Throwable) error));
    }

    /**
     * Revokes the users current token
     */
    private void revokeToken() {
        Timber.d("Revoking token");
        // Fire and forget: the result is only logged and logout() does not wait for it.
        authenticationSelector.select().revokeToken()
                .compose(AppUtils.getIoTransformer())
                .subscribe(
                        response -> Timber.d("Token revoked"),
                        error -> Timber.e(error, "Token revoke failed"));
        AppUtils.incrementSubscriptions();
    }

    public void logout() {
        // The flag is cleared before the revoke request, so the app treats the user as logged out
        // even if revoking fails.
        loginSessionStore.setLoggedIn(false);
        revokeToken();
    }

    /**
     * @return Observable for current user data for a given projectId
     */
    public Observable<UserEntity> getUserForId(String projectId) {
        return loginSessionStore.getLoggedInUserId()
                .switchMap(userId -> getProjectUserData(projectId, userId));
    }

    public Observable<UserEntity> getCurrentUser() {
        return Observable.combineLatest(loginSessionStore.getLoggedInUserId(),
                projectDataRepository.getSelectedProjectId(),
                Pair::new).switchMap(pair -> {
            return getCurrentUserData(pair);
        });
    }

    /**
     * @return Observable of the logged in user's id (null or empty when nobody is logged in)
     */
    public Observable<String> getLoggedInUserId() {
        return loginSessionStore.getLoggedInUserId();
    }

    /** The current user, as {@link #getCurrentUser()}. */
    public Observable<UserEntity> getUser() {
        return getCurrentUser();
    }

    /** Observes the current user as it is stored; null while nobody is logged in. */
    public Observable<UserEntity> observeCurrentUser() {
        return getCurrentUser();
    }

    /**
     * Fetches the logged in user from the server and stores it.
     */
    public Observable<UserEntity> syncCurrentUser() {
        return storageServiceSelector.select().getCurrentUser()
                .doOnNext(databaseHelper::saveUser);
    }

    /** Syncs the current user in the background; the result is only logged. */
    public void refresh() {
        syncCurrentUser()
                .compose(AppUtils.getIoTransformer())
                .subscribe(
                        user -> Timber.d("Current user refreshed"),
                        error -> Timber.e(error, "Current user refresh failed"));
        AppUtils.incrementSubscriptions();
    }

    /**
     * Enqueues the users, companies and roles sync of a project.
     */
    public Observable<Boolean> syncProjectUsers(String projectId) {
        return enqueueAllActions(projectId);
    }

    /**
     * Enqueues the issue permissions sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @param accountId Id of the account.
     * @return Success result.
     */
    public Observable<Boolean> enqueueSignInAction(String projectId, String accountId) {
        ActionEntity action =
                ProjectSyncActionFactory.createIssuePermissionsAction(projectId, accountId);
        return actionQueueManager.enqueue(action)
                .map(result -> true);
    }

    /**
     * Enqueues the project companies sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @return Success result.
     */
    public Observable<Boolean> enqueueSyncAction(String projectId) {
        ActionEntity action =
                ProjectSyncActionFactory.createProjectCompaniesAction(projectId);
        return actionQueueManager.enqueue(action)
                .map(result -> true);
    }

    public String getSignInUrl() {
        return ServerUrls.getBaseUrl(preferenceAccessor, geoRegionStore.getGeoRegion()) + "/signin?agent=mobile";
    }

    /**
     * Enqueues the project roles sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @return Success result.
     */
    public Observable<Boolean> enqueueUpdateAction(String projectId) {
        ActionEntity action =
                ProjectSyncActionFactory.createProjectRolesAction(projectId);
        return actionQueueManager.enqueue(action)
                .map(result -> true);
    }

    /**
     * Enqueues the project users sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @return Success result.
     */
    public Observable<Boolean> enqueueDeleteAction(String projectId) {
        ActionEntity action =
                ProjectSyncActionFactory.createProjectUsersAction(projectId);
        return actionQueueManager.enqueue(action)
                .map(result -> true);
    }

    /**
     * Emits true once all three sync actions have been enqueued.
     */
    public Observable<Boolean> enqueueAllActions(String projectId) {
        Observable deleteEnqueued = enqueueDeleteAction(projectId);
        Observable syncEnqueued = enqueueSyncAction(projectId);
        Observable updateEnqueued = enqueueUpdateAction(projectId);

        return Observable.zip(deleteEnqueued, syncEnqueued, updateEnqueued, (x, y, z) -> true);
    }

    /**
     * Stores the tokens of the login response and then refreshes the session token.
     *
     * @param data           Data to be saved in preferences.
     */
    private Observable storeSessionTokens(final String data) {
        // The whole raw login data is stored as the logged-in user so handleLoggedInUser can read
        // its tokens later.
        LoginResponse loginResponse = LoginResponse.fromMap(NetworkUtils.parseParameters(data));

        loginSessionStore.setLoggedInUser(data);
        long requestSentTime = System.currentTimeMillis();

        sessionManager.saveToken(AuthTokenType.ACCESS, loginResponse.getAccessToken());
        // expiresIn is in seconds, so e.g. 3600 gives an expiry 3,600,000 ms after the request
        // time.
        sessionManager.saveTokenExpiry(AuthTokenType.ACCESS,
                loginResponse.getExpiresIn() * 1000L + requestSentTime);
        sessionManager.saveToken(AuthTokenType.REFRESH, loginResponse.getRefreshToken());
        sessionManager.saveTokenExpiry(AuthTokenType.REFRESH, requestSentTime + SessionManager.REFRESH_TOKEN_TTL);

        // Reset before the session refresh so each login gets the full 10 retries.
        retryCount = 0;

        return Observable.just(Boolean.TRUE)
                .switchMap(this::fetchSessionSource)
                .retryWhen(retryPolicy());
    }

    /**
     * Refreshes the session token.
     *
     * @param ignored the trigger
     */
    private Observable fetchSessionSource(Boolean ignored) {
        return sessionManager.refreshToken(AuthTokenType.SESSION);
    }

    /**
     * Reports a successful refresh only when it needed retries, to track how often that happens.
     */
    private String reportRetryCount(String token) {
        if (retryCount > 0) {
            ErrorReporter.reportError(new Throwable(String
                    .format("Session refresh completed successfully after %s attempts",
                            retryCount)),
                    ErrorInfo.ErrorType.LOGIN_ERROR,
                    null);
        }
        return token;
    }

    public String onTokenRefreshed(String token) {
        reportRetryCount(token);
        return token;
    }

    /**
     * Retrieves the user details from server and stores it in DB
     *
     * @param token Not used; the user details are synced regardless.
     */
    private Observable continueSync(final String token) {
        return syncUserDetails();
    }

    /**
     * Fetches the logged in user from the server, stores it and then loads the session
     * and syncs the user's entitlements.
     */
    public Observable<UserEntity> syncUserDetails() {
        Timber.d("Syncing user details");
        return Observable.zip(
                loginSessionStore.getLoggedInUser(),
                loginSessionStore.getLoggedInUserId(),
                storageServiceSelector.select().getCurrentUser(),
                this::handleLoggedInUser)
                .first()
                .switchMap(this::loadSession)
                .switchMap(this::syncUserProjects);
    }

    /**
     * When the server's user differs from the stored one, the previous user's work, offline files,
     * attachments and tables are cleared before the new user's data is stored.
     */
    private Pair handleLoggedInUser(String loggedInUser, String loggedInUserId,
                                                             UserEntity userEntity) {
        Timber.d("Got logged in user id from preferences and user entity from server");
        LoginResponse loginResponse = LoginResponse.fromMap(NetworkUtils.parseParameters(loggedInUser));
        boolean userChanged = false;

        if (!userEntity.getId().equals(loggedInUserId)) {
            userChanged = true;
            Timber.d("New user logged in, drop tables and clear default " + "preferences - was %s, now %s", loggedInUserId, userEntity.getId());
            workCanceller.cancelAll();
            // Delete offline files of the previous user
            offlineFileStore.deleteOffline();

            // Blocks until cleanup finishes so the tables are dropped only afterwards.
            attachmentCleaner.createCleanupObservable()
                            .toBlocking()
                            .first();

            databaseHelper.clearAllTables();
            loginSessionStore.setLoggedInUser(loggedInUser);
            loginSessionStore.setLoggedInUserId(userEntity.getId());
            sessionManager.saveToken(AuthTokenType.ACCESS, loginResponse.getAccessToken());
            sessionManager.saveToken(AuthTokenType.REFRESH, loginResponse.getRefreshToken());
        }
        databaseHelper.saveUser(userEntity);
        loginSessionStore.setSessionExpired(false);
        return new Pair(userEntity, userChanged);
    }

    private Observable<UserEntity> loadSession(final Pair result) {
        boolean userChanged = (Boolean) result.second;
        // Filters are reloaded only for a changed user; otherwise a ready true stands in so the
        // zip still emits.
        return Observable.zip(
                sessionManager.refreshToken(AuthTokenType.SESSION),
                userChanged ? issueFilterRepository.loadAllFilters().first() : Observable.just(Boolean.TRUE),
                Pair::new)
                .map(filtersLoaded -> (UserEntity) result.first);
    }

    private Observable syncUserProjects(final UserEntity userEntity) {
        return syncEntitlements(userEntity.getId())
                .map(new UserUpdateFunc(this, userEntity));
    }

    /**
     * Synchronize all entitlements for the user to the entitlements table
     *
     * @param userId the user to sync the entitlements for
     */
    public Observable<String> syncEntitlements(String userId) {
        return databaseHelper.getProjectEntitlements()
                .first()
                .switchMap(entitlements -> syncEntitlementsStart(userId, entitlements));
    }

    /**
     * Sync Entitlements
     *
     * @param userId            the user to sync the entitlements for
     * @param currentEntitlements the list of current entitlements in the DB
     */
    private Observable syncEntitlementsStart(String userId,
                                             List<EntitlementServiceEntity> currentEntitlements) {
        return syncEntitlementsPage(userId, 0, currentEntitlements);
    }

    /**
     * Sync entitlements for the next page
     *
     * @param userId            the user to sync the entitlements for
     * @param offsetIndex       The page index; each page holds 200 entitlements
     * @param currentEntitlements the list of current entitlements in the DB
     */
    public Observable<String> syncEntitlementsPage(String userId,
                                                   int offsetIndex,
                                                   List<EntitlementServiceEntity> currentEntitlements) {
        // Pages hold 200 entries; page n starts at offset n*200, e.g. page 2 starts at 400.
        return fetchEntitlements(userId, 200, offsetIndex * 200, "next_gen")
                .first()
                .switchMap(resultList -> handleEntitlementsPage(offsetIndex, resultList))
                .switchMap(result -> continueEntitlementsSync(userId, offsetIndex, currentEntitlements, (Pair) result))
                .onErrorResumeNext(throwable -> handleEntitlementsError(currentEntitlements, userId, (Throwable) throwable));
    }

    private Observable handleEntitlementsPage(final int offsetIndex,
                                              final EntitlementsResponse2 response) {
        List<ProjectEntitlementEntity> resultList = response.getProjects();
        Timber.d("Syncing Entitlements offset %s, results %s", offsetIndex, resultList.size());
        // A non-empty id in the response means another page follows.
        final boolean moreResults = !AppUtils.isNullOrEmpty(response.getId());
        // An empty first page is an error; an empty later page just ends the sync.
        if (resultList.size() == 0 && offsetIndex == 0) {
            return Observable.error(new IllegalStateException("No Entitlements Received"));
        }
        return databaseHelper.saveProjectEntitlements(resultList)
                .map(saved -> new Pair<>(saved, moreResults));
    }

    private Observable continueEntitlementsSync(final String userId,
                                                final int offsetIndex,
                                                final List<EntitlementServiceEntity> currentEntitlements,
                                                final Pair result) {
        return AppUtils.isTrue((Boolean) result.second)
                ? syncEntitlementsPage(userId, offsetIndex + 1, currentEntitlements)
                : Observable.just(userId);
    }

    private Observable handleEntitlementsError(List<EntitlementServiceEntity> entitlements,
                                               String userId,
                                               Throwable th) {
        ErrorReporter.reportError(th, ErrorInfo.ErrorType.LOGIN_ERROR, "Sync entitlements failed");

        // A network error while no entitlements are stored counts as no entitlements received;
        // other errors keep the user id.
        if (th instanceof IllegalStateException) {
            return Observable.error(th);
        }
        if (networkConnectivityChecker.isNetworkError(th) && entitlements.size() == 0) {
            return Observable.error(new IllegalStateException("No Entitlements Received"));
        }
        return Observable.just(userId);
    }

    /**
     * Retrieve Entitlements query
     *
     * @param userId     The user id to retrieve entitlements for
     * @param limit      the page limit
     * @param offset     the offset into the pages
     * @param extensions extensions flag
     * @return The entitlements service response
     */
    private Observable<EntitlementsResponse2> fetchEntitlements(String userId,
                                                                int limit,
                                                                int offset,
                                                                String extensions) {
        Observable<EntitlementsResponse2> observable;
        // Unknown regions fall back to the US endpoint.
        switch (geoRegionStore.getGeoRegion()) {
            case EMEA:
                observable = forgeServiceSelector.select().listEuProjectEntitlements(userId, limit, offset, extensions);
                break;
            case US:
                observable = forgeServiceSelector.select().listProjectEntitlements(userId, limit, offset, extensions);
                break;
            default:
                Timber.e("Missing implementation for new region");
                observable = forgeServiceSelector.select().listProjectEntitlements(userId, limit, offset, extensions);
        }
        return observable;
    }

    /**
     * Generates the user from a given project
     *
     * @param projectId projectId
     * @param userId    Logged in user Id
     * @return user data
     */
    private Observable getProjectUserData(String projectId,
                                          String userId) {
        // A missing user id emits null instead of an error so callers can skip the result.
        if (AppUtils.isNullOrEmpty(userId)) {
            Timber.d("getCurrentProjectUserData, got userId = null from getLoggedInUserId, skipping this result.");
            return Observable.just(null);
        }
        return databaseHelper.getUserInProject(userId, projectId)
                .switchMap(entity -> entity != null ? Observable.just(entity)
                        : Observable.error(new NoSuchElementException()));
    }

    /**
     * Generates the user for the current project
     *
     * @param p logged in user id and selected project id
     * @return current user data
     */
    private Observable getCurrentUserData(Pair<String, String> p) {
        String userId = p.first;
        String projectId = p.second;
        if (AppUtils.isNullOrEmpty(userId)) {
            Timber.d("getCurrentUserData, got userId = null from getLoggedInUserId, skipping this result.");
            return Observable.just(null);
        }
        Observable<UserEntity> obs;
        // Without a selected project the global user row is used instead of the project user.
        if (AppUtils.isNullOrEmpty(projectId)) {
            obs = databaseHelper.getUserById(userId);
        } else {
            obs = databaseHelper.getUserInProject(userId, projectId);
        }
        return obs.switchMap(user ->
                user != null ? Observable.just(user) : Observable.error(new NoSuchElementException())
        );
    }

    private UserEntity setUserLoggedIn(final UserEntity result, final String ignored) {
        loginSessionStore.setLoggedIn(true);
        return result;
    }

    public UserEntity markUserLoggedIn(final UserEntity result, final String ignored) {
        setUserLoggedIn(result, ignored);
        return result;
    }

    private Observable handleRefreshError(final Throwable throwable) {
        // Only HTTP errors are retried, up to 10 times; e.g. the 11th failure ends with "Session
        // Token Refresh Failed".
        if (throwable instanceof HttpException) {
            if (retryCount < 10) {
                retryCount++;
                Timber.e("Session token refresh failed, attempt retry #%s", retryCount);
                return Observable.just(null);
            } else {
                ErrorReporter.reportError(throwable, ErrorInfo.ErrorType.LOGIN_ERROR, String.format("Session token refresh failed, reached maximum retry count %s, handle failure", retryCount));
                return Observable.error(new IllegalStateException("Session Token Refresh Failed"));
            }
        }
        ErrorReporter.reportError(throwable, ErrorInfo.ErrorType.LOGIN_ERROR,
                "Session token refresh failed, unhandled error, not attempting to retry");
        return Observable.error(throwable);
    }

    static Throwable handleTimeout(Throwable error, Long tick) {
        return error;
    }

    /**
     * Decodes the login data, stores its tokens, refreshes the session and then syncs user
     * details.
     */
    public Observable<UserEntity> refreshSession(String data) {
        return Observable
                .just(NetworkUtils.decode(data))
                .switchMap(this::storeSessionTokens)
                .map(new StringMarkupCall(this))
                .switchMap(token -> continueSync((String) token));
    }
}
