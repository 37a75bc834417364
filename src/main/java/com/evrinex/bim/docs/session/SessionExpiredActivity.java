/*
 * Base activity that shows a non-cancelable session-expired dialog when SessionPresenter reports
 * it, and restarts to the launcher on sign-in. onCreate injects the presenter and binds this view,
 * and onDestroy detaches it. The dialog is built on first need, hidden on pause and shown again on
 * resume until hideSessionExpired drops it.
 */
package com.evrinex.bim.docs.session;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import timber.log.Timber;

public abstract class SessionExpiredActivity extends TopFragmentActivity implements SessionExpiredView {

    SessionPresenter presenter;

    /**
     * Null until the first showSessionExpired and again after hideSessionExpired; onResume only
     * reshows a dialog that is not null.
     */
    private AlertDialog sessionExpiredDialog;

    private void showDialog() {
        if (sessionExpiredDialog != null && !sessionExpiredDialog.isShowing()) {
            sessionExpiredDialog.show();
        }
    }

    private void hideDialog() {
        if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
            sessionExpiredDialog.dismiss();
        }
    }

    /**
     * The presenter clears the stored flags, then calls back into hideSessionExpired and
     * navigateToLogin.
     */
    private void onSignInClicked(DialogInterface dialog, int which) {
        presenter.logOut();
    }

    @Override
    public void showSessionExpired() {
        if (sessionExpiredDialog == null) {
            sessionExpiredDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.force_login_session_expired_title)
                    .setMessage(R.string.force_login_session_expired_description)
                    .setPositiveButton(R.string.sign_in, (dialog, which) -> onSignInClicked(dialog, which))
                    .create();
        }
        showDialog();
    }

    @Override
    public void navigateToLogin() {
        AppUtils.restartToLauncher(this);
    }

    @Override
    public void hideSessionExpired() {
        hideDialog();
        // Dropping the reference stops onResume from reshowing the dialog; the next
        // showSessionExpired builds a new one.
        sessionExpiredDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // presenter stays null until injection, so this call must come before bindView.
        getActivityComponent().injectSessionExpiredActivity(this);

        presenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        hideDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
    }

    @Override
    public void showError(ErrorInfo error) {
        Timber.e(error, "Error");
    }
}
