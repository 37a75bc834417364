package com.evrinex.bim.docs.ui.storage.downloads;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * Implemented by DownloadsPageFragment and driven by DownloadsPagePresenter.
 */
interface DownloadsPageView extends MvpView {


    /**
     * Display the downloads page fragment
     */
    void showPage();

    /**
     * show the loading view
     */
    void showLoading();

    /**
     * show navigation icon
     */
    void showRootNavigationIcon();
}
