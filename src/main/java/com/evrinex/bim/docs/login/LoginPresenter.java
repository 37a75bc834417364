/*
 * Runs the sign-in web page and turns its redirects into login results and failure dialogs.
 * loadData asks LoginManager for the sign-in URL, starts two redirect timers and has the view show
 * that URL. The web view then reports URL changes to onUrlChanged, which restarts the timers and
 * feeds urlSubject, and finished pages to onPageLoaded, which cancels the timers. Redirects that
 * start with "b3docsoauth" are handled by handleRedirectUrl. Failures are recorded in the shared
 * FailureMessageState so that updateDialogs can show the same dialog again on a later attach.
 * detachView cancels both timer subscriptions.
 */
package com.evrinex.bim.docs.login;

import com.evrinex.bim.docs.injection.AnalyticsScreen;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.FailureMessageState;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.web.base.WebPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo.ErrorType;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public class LoginPresenter extends WebPresenter<LoginView> {

    private final LoginManager authService;
    private final ScreenListener analytics;
    private final AppSettingsStore config;
    private final GeoRegionStore userStore;
    private FailureMessageState dialogHandler;
    private ServiceRegion lastUser;
    private BehaviorSubject<String> urlSubject;

    private Subscription redirectShortTimer;
    private Subscription redirectLongTimer;

    public LoginPresenter(LoginManager authService, AppNetworkMonitor connectivity, ScreenListener eventTracker,
                          AppSettingsStore appConfig, ResourceProvider resources, CrashReporter reporter,
                          GeoRegionStore userRepository, DateFormatter utilities) {
        super(connectivity);

        this.authService = authService;
        analytics = eventTracker;
        config = appConfig;
        userStore = userRepository;
        // Blocks on the install-id observable until its first value arrives, so construction waits
        // for that read. The id seeds the failure state that this presenter keeps for its whole
        // life.
        dialogHandler = new FailureMessageState(appConfig.observeAppInstallUniqueId().toBlocking().first());
        // Seeded with null so the subject has a current value from the start. Both timer chains
        // drop null and empty URLs, so the seed never counts as a URL change.
        urlSubject = BehaviorSubject.create((String) null);
    }

    public void attachLoginView(LoginView view) {
        super.attachViewAndLoad(view);
        analytics.onScreenViewed(AnalyticsScreen.Login);

        // Comes after the attach because every dialog it may show goes through getView().
        updateDialogs();
    }

    /**
     * Sign-up
     */

    public boolean isLoginFlowEnabled() {
        return config.isRemoveCreateAccountButtonEnabled();
    }

    /**
     * Sign in
     */

    @Override
    protected void loadData() {
        if (!isViewAttached()) return;

        String url = authService.getSignInUrl();

        Timber.d("Login url: %s", url);
        // The timers start before the page is requested, so a sign-in page that neither finishes
        // loading nor redirects still ends in a timeout message.
        startRedirectTimers();

        getView().showUrl(url);
    }

    @Override
    public void onPageLoaded(String url) {
        // A finished page stops both timers. They stay stopped until onUrlChanged or loadData
        // starts them again.
        resetRedirectTimers();

        if (!isLoadingStarted() && isViewAttached()) {
            getView().clearNavigationHistory();
        }

        // This is a plain substring test, so any URL containing "Authentication" anywhere, in the
        // path or the query, turns on the secure window. Only onLoginSuccess turns it off.
        if (url.contains("Authentication")) onAuthenticationPageLoaded();
    }

    /** The page that asks for the password: the window is made secure while it shows. */
    private void onAuthenticationPageLoaded() {
        if (isViewAttached()) getView().setSecureWindow(true);
    }

    /**
     * Returns false and leaves the URL alone unless it starts with "b3docsoauth". Every URL with
     * that prefix is consumed and returns true, whichever branch runs.
     */
    public boolean handleRedirectUrl(String url) {
        if (!url.startsWith("b3docsoauth")) {
            return false;
        }

        resetRedirectTimers();

        if (url.contains("login_success")) {
            Timber.d("Logged in successfully");
            showProgress(true);

            // Exchanges the redirect URL for a session on the IO scheduler and delivers the result
            // on the main thread; only the first UserEntity counts. If the stream completes with
            // no UserEntity, first() errors with NoSuchElementException, and onLoginError treats
            // that as a general failure and reloads.
            authService.refreshSession(url)
                    .compose(AppUtils.getIoMainTransformer())
                    .ofType(UserEntity.class)
                    .first()
                    .subscribe(this::onLoginSuccess, e -> onLoginError(url, e));
        } else if (url.contains("login_failed")) {
            dialogHandler.setFailedUrl(url);
            Timber.d("Failed to log in");

            // "user_not_found" is checked first, so a URL holding both markers is reported under
            // that key. Either key shows the same authentication-failure dialog; the key only
            // reaches the error report.
            String errorMessageKey = null;
            if (url.contains("user_not_found")) {
                errorMessageKey = "user_not_found";
            } else if (url.contains("no_active_project")) {
                errorMessageKey = "no_active_project";
            }

            if (errorMessageKey != null) {
                showAuthenticationFailure();
                dialogHandler.setFailureMessageStatus(FailureMessageState.FailureMessageStatus.AUTHENTICATION_FAILURE);
                ErrorReporter.reportError(
                        new Throwable("login_failed with url "),
                        ErrorType.LOGIN_ERROR,
                        errorMessageKey
                );
            } else {
                // A failure URL with neither known marker is shown as a general error, and the
                // sign-in page is loaded again.
                dialogHandler.setError(new RuntimeException("Login failed with url " + url));
                showGeneralError();
                reload();
            }
        } else {
            // Here the prefix matched but neither the success nor the failure marker is present,
            // so a general error is shown without a reload.
            dialogHandler.setError(new RuntimeException("unrecognized response in url " + url));
            showGeneralError();
        }

        Timber.d(url);
        return true;
    }

    private void onLoginSuccess(UserEntity userEntity) {
        showProgress(false);
        analytics.onLogin();
        getView().setSecureWindow(false);
        // Clearing the state means the next attach finds NOT_SHOWING and shows no dialog.
        dialogHandler.reset();
    }

    private void onLoginError(String url, Throwable t) {
        showProgress(false);
        dialogHandler.setFailedUrl(url);
        // Only an IllegalStateException whose message is exactly "No Entitlements Received" brings
        // up the no-entitlements dialog. An exception of any other type is stored as a general
        // failure, shown, and followed by a reload.
        if (t instanceof IllegalStateException) {
            if ("No Entitlements Received".equals(t.getMessage())) {
                dialogHandler.setFailureMessageStatus(FailureMessageState.FailureMessageStatus.NO_ENTITLEMENTS);
                showNoEntitlements();
            }
        } else {
            dialogHandler.setError(t);
            dialogHandler.setFailureMessageStatus(FailureMessageState.FailureMessageStatus.GENERAL_FAILURE);
            showGeneralError();
            reload();
        }
    }

    /**
     * Each call cancels the previous pair before subscribing again, so at most one short and one
     * long timer exist at a time. timeout errors when no non-empty URL arrives within the window
     * after subscribing or after the last URL. For example, with a short timeout of 10, ten
     * seconds with no newer URL triggers onShortRedirectError, unless onPageLoaded or a redirect
     * cancels the timer first. urlSubject replays its latest value, so a fresh subscription at
     * once receives the last non-empty URL.
     */
    private void startRedirectTimers() {
        int shortTimeout = config.getRedirectionShortTimeout();
        int longTimeout = config.getRedirectionLongTimeout();

        AppUtils.unsubscribeQuietly(redirectShortTimer);
        AppUtils.incrementSubscriptions();
        redirectShortTimer = urlSubject.compose(AppUtils.<String>getIoMainTransformer())
                .filter(url -> !AppUtils.isNullOrEmpty(url))
                .timeout(shortTimeout, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> { }, this::onShortRedirectError);

        AppUtils.unsubscribeQuietly(redirectLongTimer);
        AppUtils.incrementSubscriptions();
        redirectLongTimer = urlSubject.compose(AppUtils.<String>getIoMainTransformer())
                .filter(url -> !AppUtils.isNullOrEmpty(url))
                .map(new LoginUrlAction(this))
                .timeout(longTimeout, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(url -> Timber.d("Redirection success ! %s", url), this::onLongRedirectError);
    }

    private void resetRedirectTimers() {
        Timber.d("Redirection timeout reset reached");
        AppUtils.unsubscribeEach(redirectShortTimer, redirectLongTimer);
    }

    private void onLongRedirectError(Throwable e) {
        Timber.e("Long redirection reached");
        if (isViewAttached()) {
            getView().showRedirectionError();
        }
    }

    private void onShortRedirectError(Throwable e) {
        Timber.e("Short redirection reached");
        if (isViewAttached()) {
            getView().showRedirectionTimeout();
        }
    }

    // Shows again the failure dialog that was pending when the view was attached.
    private void updateDialogs() {
        // lastUser holds the region seen on the previous attach. A change of region clears any
        // pending failure before the status is read.
        ServiceRegion geoRegion = userStore.getGeoRegion();
        // On the first attach lastUser is null, so rotated is false and no reset happens; each
        // attach then stores the region for the next one.
        boolean rotated = !geoRegion.equals(lastUser) && lastUser != null;

        if (rotated) {
            dialogHandler.reset();
        }
        lastUser = geoRegion;

        FailureMessageState.FailureMessageStatus status = dialogHandler.getFailureMessageStatus();
        boolean reload = true;
        // GENERAL_FAILURE shows the error and then reloads. NOT_SHOWING reloads only when the
        // region changed. Any status not listed is logged and gets no reload.
        switch (status) {
            case SSL_ERROR:
                showSslError();
                break;
            case NO_ENTITLEMENTS:
                showNoEntitlements();
                break;
            case NO_ACTIVE_PROJECTS:
                showNoActiveProjects();
                break;
            case AUTHENTICATION_FAILURE:
                showAuthenticationFailure();
                break;
            case GENERAL_FAILURE:
                showGeneralError();
                break;
            case NOT_SHOWING:
                reload = rotated;
                break;
            default:
                Timber.d("Dialog of type %s is not supported on rotations", status.name());
                reload = false;
        }

        if (reload) {
            reload();
        }
    }

    private void showAuthenticationFailure() {
        // Marks the web view ready through the base presenter before the dialog is shown, even
        // when no view is attached.
        setWebViewReady(true);
        if (isViewAttached()) {
            getView().showLoginFailed();
        }
    }

    private void showGeneralError() {
        // Passes the stored error and the sign-in-again message to ErrorReporter, with this
        // presenter as the target.
        ErrorReporter.presentError(this, dialogHandler.getError(),
                R.string.error_generic_message_sign_in_again, ErrorType.LOGIN_ERROR);
    }

    private void showNoActiveProjects() {
        if (isViewAttached()) getView().showNoActiveProjects();
    }

    private void showNoEntitlements() {
        if (isViewAttached()) getView().showNoEntitlements();
    }

    private void showSslError() {
        setWebViewReady(true);
        if (isViewAttached()) getView().showSslError();
    }

    /**
     * Dialogs
     */
    public void dismissLoginError() {
        reload();
    }

    /** The failure dialog is up: no redirect timeout is shown over it. */
    public void onLoginFailedShown() {
        resetRedirectTimers();
    }

    /**
     * Session
     */

    public void logOut() {
        // The order matters: sign out, then drop any pending failure so no dialog returns on the
        // next attach, then reload the page.
        authService.logout();
        dialogHandler.reset();
        reload();
    }

    public boolean isSessionExpired() {
        return config.isSessionExpired();
    }

    public void showSignedInUser() {
        if (isViewAttached()) {
            // Blocks for the first value of the configured learn-more link and opens it through
            // the view.
            String appStoreUrl = config.observeLoginLearnMore().toBlocking().first();
            getView().openSimpleUri(appStoreUrl);
        }
    }

    /**
     * WebViewClient
     */

    public void onUrlChanged(String url) {
        // Restarts both windows before publishing the URL. Because urlSubject keeps its latest
        // value, the new subscriptions receive this URL.
        startRedirectTimers();
        urlSubject.onNext(url);
    }

    /**
     * Stores the URL as the failed URL in the failure state and returns it unchanged, so the call
     * can sit inside an expression.
     */
    public String recordUrlAndReturn(String url) {
        recordUrl(url);
        return url;
    }

    private String recordUrl(String url) {
        dialogHandler.setFailedUrl(url);
        return url;
    }

    @Override
    public void detachView() {
        // Cancels both timers before the base detach, so no timer subscription outlives the view.
        AppUtils.unsubscribeEach(redirectShortTimer, redirectLongTimer);
        super.detachView();
    }
}
