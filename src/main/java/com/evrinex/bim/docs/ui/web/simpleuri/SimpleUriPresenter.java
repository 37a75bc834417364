/*
 * Loads the view's data string as soon as the view attaches, with no wait on connectivity.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

import android.webkit.URLUtil;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.ui.web.base.WebPresenter;

public class SimpleUriPresenter extends WebPresenter<SimpleUriView> {

    public SimpleUriPresenter(AppNetworkMonitor connectivity) {
        super(connectivity);
    }

    @Override protected void loadData() {
        if (isViewAttached()) {
            final String uri = getView().getDataUri();
            // A string that isValidUrl rejects, such as "<p>Hi</p>", is passed to showHtml as
            // markup.
            if (URLUtil.isValidUrl(uri)) {
                getView().showUrl(uri);
            } else {
                getView().showHtml(uri);
            }
        }
    }

    @Override protected boolean shouldLoadDirectly() {
        return true;
    }
}
