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

import n.e_2;

import o.a.a;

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
    private final ProjectDataRepository projectDataRepository;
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
                        final ProjectDataRepository projectDataRepository,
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
    private n.o.e_2<e_2<? extends Throwable>, e_2<?>> retryPolicy() {
        return inputObservable -> retryOnError(inputObservable);
    }

    /**
     * Each error waits one second, then handleRefreshError decides whether to resubscribe (null
     * emitted) or to fail.
     */
    private e_2 retryOnError(e_2 inputObservable) {
        return inputObservable
                .C((n.o.e_2<Throwable, e_2>) error -> e_2.F0(1000L, TimeUnit.MILLISECONDS).P(new WorkerTimeoutHandler(error)))
                .v0(error -> handleRefreshError((Throwable) error));
    }

    /**
     * Revokes the users current token
     */
    private void revokeToken() {
        a.a("Revoking token");
        // Fire and forget: the result is only logged and logout() does not wait for it.
        authenticationSelector.select().revoke()
                .k(AppUtils.getIoTransformer())
                .s0(
                        response -> a.a("Token revoked"),
                        error -> a.e(error, "Token revoke failed"));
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
    public e_2<UserEntity> getUserForId(String projectId) {
        return loginSessionStore.getLoggedInUserId()
                .v0(userId -> getProjectUserData(projectId, userId));
    }

    public e_2<UserEntity> getCurrentUser() {
        return e_2.j(loginSessionStore.getLoggedInUserId(),
                projectDataRepository.getSelectedProjectId(),
                Pair::new).v0(pair -> {
            return getCurrentUserData(pair);
        });
    }

    /**
     * Enqueues the issue permissions sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @param accountId Id of the account.
     * @return Success result.
     */
    public e_2<Boolean> enqueueSignInAction(String projectId, String accountId) {
        ActionEntity action =
                ProjectSyncActionFactory.createIssuePermissionsAction(projectId, accountId);
        return actionQueueManager.enqueue(action)
                .P(result -> true);
    }

    /**
     * Enqueues the project companies sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @return Success result.
     */
    public e_2<Boolean> enqueueSyncAction(String projectId) {
        ActionEntity action =
                ProjectSyncActionFactory.createProjectCompaniesAction(projectId);
        return actionQueueManager.enqueue(action)
                .P(result -> true);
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
    public e_2<Boolean> enqueueUpdateAction(String projectId) {
        ActionEntity action =
                ProjectSyncActionFactory.createProjectRolesAction(projectId);
        return actionQueueManager.enqueue(action)
                .P(result -> true);
    }

    /**
     * Enqueues the project users sync action for that project.
     *
     * @param projectId Id of project for which sync is done.
     * @return Success result.
     */
    public e_2<Boolean> enqueueDeleteAction(String projectId) {
        ActionEntity action =
                ProjectSyncActionFactory.createProjectUsersAction(projectId);
        return actionQueueManager.enqueue(action)
                .P(result -> true);
    }

    /**
     * Emits true once all three sync actions have been enqueued.
     */
    public e_2<Boolean> enqueueAllActions(String projectId) {
        e_2 o1 = enqueueDeleteAction(projectId);
        e_2 o2 = enqueueSyncAction(projectId);
        e_2 o3 = enqueueUpdateAction(projectId);

        return e_2.S0(o1, o2, o3, (x, y, z) -> true);
    }

    /**
     * Stores the tokens of the login response and then refreshes the session token.
     *
     * @param data           Data to be saved in preferences.
     */
    private e_2 storeSessionTokens(final String data) {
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

        return e_2.K(Boolean.TRUE)
                .v0(this::fetchSessionSource)
                .f0(retryPolicy());
    }

    /**
     * Refreshes the session token.
     *
     * @param ignored the trigger
     */
    private e_2 fetchSessionSource(Boolean ignored) {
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
    private e_2 continueSync(final String token) {
        return syncUserDetails();
    }

    /**
     * Fetches the logged in user from the server, stores it and then loads the session
     * and syncs the user's entitlements.
     */
    public e_2<UserEntity> syncUserDetails() {
        a.a("Syncing user details");
        return e_2.S0(
                loginSessionStore.getLoggedInUser(),
                loginSessionStore.getLoggedInUserId(),
                storageServiceSelector.select().getUserProfile(),
                this::handleLoggedInUser)
                .A()
                .v0(this::loadSession)
                .v0(this::syncUserProjects);
    }

    /**
     * When the server's user differs from the stored one, the previous user's work, offline files,
     * attachments and tables are cleared before the new user's data is stored.
     */
    private Pair handleLoggedInUser(String loggedInUser, String loggedInUserId,
                                                             UserEntity userEntity) {
        a.a("Got logged in user id from preferences and user entity from server");
        LoginResponse loginResponse = LoginResponse.fromMap(NetworkUtils.parseParameters(loggedInUser));
        boolean userChanged = false;

        if (!userEntity.getId().equals(loggedInUserId)) {
            userChanged = true;
            a.a("New user logged in, drop tables and clear default " + "preferences - was %s, now %s", loggedInUserId, userEntity.getId());
            workCanceller.cancelAll();
            // Delete offline files of the previous user
            offlineFileStore.deleteOffline();

            // Blocks until cleanup finishes so the tables are dropped only afterwards.
            attachmentCleaner.createCleanupObservable()
                            .H0()
                            .b();

            databaseHelper.dropAllTables();
            loginSessionStore.setLoggedInUser(loggedInUser);
            loginSessionStore.setLoggedInUserId(userEntity.getId());
            sessionManager.saveToken(AuthTokenType.ACCESS, loginResponse.getAccessToken());
            sessionManager.saveToken(AuthTokenType.REFRESH, loginResponse.getRefreshToken());
        }
        databaseHelper.saveUser(userEntity);
        loginSessionStore.setSessionExpired(false);
        return new Pair(userEntity, userChanged);
    }

    private e_2<UserEntity> loadSession(final Pair result) {
        boolean userChanged = (Boolean) result.second;
        // Filters are reloaded only for a changed user; otherwise a ready true stands in so the
        // zip still emits.
        return e_2.T0(
                sessionManager.refreshToken(AuthTokenType.SESSION),
                userChanged ? issueFilterRepository.loadAllFilters().A() : e_2.K(Boolean.TRUE),
                Pair::new)
                .P(filtersLoaded -> (UserEntity) result.first);
    }

    private e_2 syncUserProjects(final UserEntity userEntity) {
        return syncEntitlements(userEntity.getId())
                .P(new UserUpdateFunc(this, userEntity));
    }

    /**
     * Synchronize all entitlements for the user to the entitlements table
     *
     * @param userId the user to sync the entitlements for
     */
    public e_2<String> syncEntitlements(String userId) {
        return databaseHelper.getEntitlements()
                .A()
                .v0(entitlements -> syncEntitlementsStart(userId, entitlements));
    }

    /**
     * Sync Entitlements
     *
     * @param userId            the user to sync the entitlements for
     * @param currentEntitlements the list of current entitlements in the DB
     */
    private e_2 syncEntitlementsStart(String userId,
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
    public e_2<String> syncEntitlementsPage(String userId,
                                                   int offsetIndex,
                                                   List<EntitlementServiceEntity> currentEntitlements) {
        // Pages hold 200 entries; page n starts at offset n*200, e.g. page 2 starts at 400.
        return fetchEntitlements(userId, 200, offsetIndex * 200, "next_gen")
                .A()
                .v0(resultList -> handleEntitlementsPage(offsetIndex, resultList))
                .v0(result -> continueEntitlementsSync(userId, offsetIndex, currentEntitlements, (Pair) result))
                .c0(throwable -> handleEntitlementsError(currentEntitlements, userId, throwable));
    }

    private e_2 handleEntitlementsPage(final int offsetIndex,
                                              final EntitlementsResponse2 response) {
        List<EntitlementServiceEntity> resultList = response.getProjects();
        a.a("Syncing Entitlements offset %s, results %s", offsetIndex, resultList.size());
        // A non-empty id in the response means another page follows.
        final boolean moreResults = !AppUtils.isNullOrEmpty(response.getId());
        // An empty first page is an error; an empty later page just ends the sync.
        if (resultList.size() == 0 && offsetIndex == 0) {
            return e_2.y(new IllegalStateException("No Entitlements Received"));
        }
        return databaseHelper.saveEntitlements(resultList)
                .P(saved -> new Pair<>(saved, moreResults));
    }

    private e_2 continueEntitlementsSync(final String userId,
                                                final int offsetIndex,
                                                final List<EntitlementServiceEntity> currentEntitlements,
                                                final Pair result) {
        return AppUtils.isTrue((Boolean) result.second)
                ? syncEntitlementsPage(userId, offsetIndex + 1, currentEntitlements)
                : e_2.K(userId);
    }

    private e_2 handleEntitlementsError(List<EntitlementServiceEntity> entitlements,
                                               String userId,
                                               Throwable th) {
        ErrorReporter.reportError(th, ErrorInfo.ErrorType.LOGIN_ERROR, "Sync entitlements failed");

        // A network error while no entitlements are stored counts as no entitlements received;
        // other errors keep the user id.
        if (th instanceof IllegalStateException) {
            return e_2.y(th);
        }
        if (networkConnectivityChecker.isNetworkError(th) && entitlements.size() == 0) {
            return e_2.y(new IllegalStateException("No Entitlements Received"));
        }
        return e_2.K(userId);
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
    private e_2<EntitlementsResponse2> fetchEntitlements(String userId,
                                                                int limit,
                                                                int offset,
                                                                String extensions) {
        e_2<EntitlementsResponse2> observable;
        // Unknown regions fall back to the US endpoint.
        switch (geoRegionStore.getGeoRegion()) {
            case EMEA:
                observable = forgeServiceSelector.select().getEntitlementsEmea(userId, limit, offset, extensions);
                break;
            case US:
                observable = forgeServiceSelector.select().getEntitlementsUs(userId, limit, offset, extensions);
                break;
            default:
                a.c("Missing implementation for new region");
                observable = forgeServiceSelector.select().getEntitlementsUs(userId, limit, offset, extensions);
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
    private e_2 getProjectUserData(String projectId,
                                          String userId) {
        // A missing user id emits null instead of an error so callers can skip the result.
        if (AppUtils.isNullOrEmpty(userId)) {
            a.a("getCurrentProjectUserData, got userId = null from getLoggedInUserId, skipping this result.");
            return e_2.K(null);
        }
        return databaseHelper.getProjectUser(userId, projectId)
                .v0(entity -> entity != null ? e_2.K(entity)
                        : e_2.y(new NoSuchElementException()));
    }

    /**
     * Generates the user for the current project
     *
     * @param p logged in user id and selected project id
     * @return current user data
     */
    private e_2 getCurrentUserData(Pair<String, String> p) {
        String userId = p.first;
        String projectId = p.second;
        if (userId == null) {
            a.a("getCurrentUserData, got userId = null from getLoggedInUserId, skipping this result.");
            return e_2.K(null);
        }
        e_2<UserEntity> obs;
        // Without a selected project the global user row is used instead of the project user.
        if (AppUtils.isNullOrEmpty(projectId)) {
            obs = databaseHelper.getUser(userId);
        } else {
            obs = databaseHelper.getProjectUser(userId, projectId);
        }
        return obs.v0(user ->
                user != null ? e_2.K(user) : e_2.y(new NoSuchElementException())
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

    private e_2 handleRefreshError(final Throwable throwable) {
        // Only HTTP errors are retried, up to 10 times; e.g. the 11th failure ends with "Session
        // Token Refresh Failed".
        if (throwable instanceof HttpException) {
            if (retryCount < 10) {
                retryCount++;
                a.c("Session token refresh failed, attempt retry #%s", retryCount);
                return e_2.K(null);
            } else {
                ErrorReporter.reportError(throwable, ErrorInfo.ErrorType.LOGIN_ERROR, String.format("Session token refresh failed, reached maximum retry count %s, handle failure", retryCount));
                return e_2.y(new IllegalStateException("Session Token Refresh Failed"));
            }
        }
        ErrorReporter.reportError(throwable, ErrorInfo.ErrorType.LOGIN_ERROR,
                "Session token refresh failed, unhandled error, not attempting to retry");
        return e_2.y(throwable);
    }

    static Throwable errorAfterDelay(Throwable error, Long tick) {
        return error;
    }

    /**
     * Decodes the login data, stores its tokens, refreshes the session and then syncs user
     * details.
     */
    public e_2<UserEntity> refreshSession(String data) {
        return e_2
                .K(NetworkUtils.decode(data))
                .v0(this::storeSessionTokens)
                .P(new StringMarkupCall(this))
                .v0(token -> continueSync((String) token));
    }
}
