/*
 * Callbacks MainFragmentPresenter invokes on MainFragment to switch between login, project list
 * and main page and to show progress, overlays and dialogs.
 */
package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface MainFragmentView extends MvpView {

    void showWebLogin();

    void openProjectList();

    void showMainPage();

    void showLoadingView();

    void setProgressVisible(boolean progressVisible);

    void showNoActiveProjectsDialog();

    void closeActivity();

    void hideLoadingDialog();

    void showLayoutInfoDialog();

    void askToCreateLayout(boolean isAdmin);
}
