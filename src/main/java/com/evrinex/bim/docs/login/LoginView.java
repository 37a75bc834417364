/*
 * Contract a login web fragment implements so the presenter can report each login outcome. Through
 * it the presenter can also reset web history, open a plain URI and switch window security, on top
 * of the base WebFragmentContract.
 */
package com.evrinex.bim.docs.login;

import com.evrinex.bim.docs.ui.web.base.WebFragmentContract;

public interface LoginView extends WebFragmentContract {

    void showNoActiveProjects();

    void showRedirectionTimeout();

    void showNoEntitlements();

    void showRedirectionError();

    void showLoginFailed();

    void showSslError();

    void clearNavigationHistory();

    void openSimpleUri(String uri);

    /**
     * @param secure If window should be secure or not
     */
    void setSecureWindow(boolean secure);
}
