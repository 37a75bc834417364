/*
 * Sets the drawer fragment's package-private presenter field to the given presenter.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

public final class ViewerDrawerFragmentInjector {
    public static void injectPresenter(ViewerDrawerFragment fragment, ViewerDrawerPresenter presenter) {
        fragment.presenter = presenter;
    }
}
