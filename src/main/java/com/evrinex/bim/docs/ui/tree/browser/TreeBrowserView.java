/*
 * Callbacks a TreeBrowserPresenter uses to render a breadcrumb path; getTabType selects the
 * presenter's store.
 */
package com.evrinex.bim.docs.ui.tree.browser;

import com.evrinex.bim.docs.browsertabs.TabTypeProvider;

public interface TreeBrowserView extends TabTypeProvider {

    void clearBreadcrumbs();

    void addBreadcrumb(String id, String name, int identation);

    void setBreadcrumbsVisible(boolean visible);

    void showTreeFragment();
}
