package com.evrinex.bim.docs.lbs.browser;

import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserView;

/**
 * View presented by {@link LbsBrowserPresenter}.
 */
public interface LbsBrowserView extends TreeBrowserView {
}
