package com.evrinex.bim.docs.session;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View contract for reporting an expired session and sending the user back to login.
 */
public interface SessionExpiredView extends MvpView {

    /**
     * Show "Session Expired" dialog
     */
    void showSessionExpired();

    /**
     * Navigate to Login screen
     */
    void navigateToLogin();

    /**
     * Hide "Session Expired" dialog
     */
    void hideSessionExpired();
}
