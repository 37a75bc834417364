/*
 * Keeps the view's authorization header current. bindView fetches a header for the view's token
 * type, and onErrorReceived responds to unauthorized errors by asking SessionManager for a
 * debounced token refresh. A refreshDisabled flag suppresses repeat requests until a 10-second
 * interval tick clears it.
 */
package com.evrinex.bim.docs.session.authorization;

import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import rx.Observable;
import timber.log.Timber;

import java.util.concurrent.TimeUnit;

public class AuthorizationHeaderPresenter extends BasePresenter<AuthorizationHeaderView> {

    private final SessionManager tokenManager;

    /**
     * Set by onErrorReceived and cleared by reenableTokenRefresh; no other code touches it.
     */
    private boolean refreshDisabled = false;

    public AuthorizationHeaderPresenter(SessionManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    private void scheduleRefreshReenable() {
        // This is a repeating 10-second interval, not a one-shot timer. Every running interval
        // clears the flag at its next tick, so re-enabling can happen sooner than 10 seconds after
        // the 401.
        addSubscription(Observable.interval(10L, TimeUnit.SECONDS)
                .subscribe(this::reenableTokenRefresh));
    }

    /**
     * Calls getView without a null check, so it depends on bindView having just attached the view.
     * Fetch errors are only logged.
     */
    private void refreshToken() {
        // Trigger header fetch
        addSubscription(tokenManager.getAuthorizationHeader(getView().getAuthToken())
                .onBackpressureLatest()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onTokenRefreshed,
                        e1 -> Timber.e(e1, "Failed to get token, do nothing")));
    }

    /**
     * Simply re-enabling token refresh after some period
     * @param seconds unused value emitted by the timer
     */
    private void reenableTokenRefresh(Long seconds) {
        if (refreshDisabled) {
            Timber.d("Re-enabling token refresh: %s seconds passed", 10);
            refreshDisabled = false;
        }
    }

    private void onTokenRefreshed(String token) {
        // The fetch completes asynchronously, so the view may have been detached by the time the
        // result arrives.
        if (isViewAttached()) {
            getView().setAuthorizationHeader(token);
        }
    }

    public void bindView(AuthorizationHeaderView view) {
        super.attachView(view);
        refreshToken();
        scheduleRefreshReenable();
    }

    public void onErrorReceived(Exception e1) {
        Timber.e("AuthorizationHeaderProviderPresenter onErrorReceived:\n%s", e1 != null ? e1.getMessage() : "");

        // Only a non-null unauthorized error on an attached view goes further; any other error is
        // just logged above.
        if (isViewAttached() && e1 != null && ErrorReporter.isUnauthorizedMessage(e1.getMessage())) {
            if (refreshDisabled) {
                Timber.i("Received 401 but already refreshed recently, refresh is disabled for %s seconds",
                        10);
                return;
            }

            // Mark to disable refresh temporarily and then enable again
            refreshDisabled = true;
            scheduleRefreshReenable();

            AuthTokenType authTokenType = getView().getAuthToken();
            Timber.e("Received unauthorized exception with code 401, triggering debounce token refresh for token %s", authTokenType);
            tokenManager.debounceTokenRefresh(authTokenType);
        }
    }

    public static class UnauthorizedException extends IllegalStateException {
    }
}
