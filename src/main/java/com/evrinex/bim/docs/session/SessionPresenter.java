/*
 * Watches the stored session-expired and logged-in flags and tells the attached view to show the
 * expiry dialog when both are true. logOut clears both flags and sends the view to login.
 */
package com.evrinex.bim.docs.session;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import rx.Observable;
import timber.log.Timber;

public class SessionPresenter extends BasePresenter<SessionExpiredView> {
    private final LoginSessionStore preferences;

    public SessionPresenter(LoginSessionStore preferences) {
        this.preferences = preferences;
    }

    private void handleLoginResult(Boolean sessionExpired) {
        if (sessionExpired && isViewAttached()) {
            getView().showSessionExpired();
        }
    }

    public void bindView(SessionExpiredView view) {
        super.attachView(view);
        // combineLatest waits until both flags have emitted at least once. distinctUntilChanged
        // passes only changes, so a sequence of true, true, false, true reaches handleLoginResult
        // as true, false, true, which shows the dialog twice; false values are ignored.
        addSubscription(Observable.combineLatest(
                preferences.observeSessionExpired(),
                preferences.observeLoggedIn(),
                (sessionExpired, isLoggedIn) -> sessionExpired && isLoggedIn).distinctUntilChanged()
                .onBackpressureDrop()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(result -> handleLoginResult(result),
                        e -> Timber.e(e, "Failed getting login response or getting boolean indicating if we failed token refresh")));
    }

    public void logOut() {
        if (isViewAttached()) {
            // Clearing both flags makes the combined value false, which handleLoginResult ignores,
            // so the dialog is not raised again.
            preferences.setSessionExpired(false);
            preferences.setLoggedIn(false);
            getView().hideSessionExpired();
            getView().navigateToLogin();
        }
    }
}
