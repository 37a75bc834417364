/*
 * Commands a WebPresenter sends its view: show an image, HTML or a URL, toggle progress, and
 * switch the offline display.
 */
package com.evrinex.bim.docs.ui.web.base;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface WebFragmentContract extends MvpView {
    void showImage(String url);
    void showProgress(boolean shouldShow);
    void showHtml(String url);
    void showUrl(String formTableUrl);

    void setOffline(boolean offlineMode);
}
