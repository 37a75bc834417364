/*
 * Screen commands that ViewerDrawerPresenter sends to the right drawer. ViewerDrawerFragment
 * implements each show by adding one fragment, and removeDrawerFragments drops the creation
 * screens.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * Represents all the available screens for the right panel
 */
public interface ViewerDrawerView extends MvpView {
    void showFieldIssues();
    void showCreateIssue();
    void showIssues();
    void showCreatePoint();
    void showRfis();
    void showSheets();
    void showMarkups();
    void showLevels();
    void removeDrawerFragments();
    void showCreateFieldIssue();
    void showPoints();
    void showModelBrowser();
}
