/*
 * Sets the drawer layout's package-private presenter field to the given presenter.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

public final class ViewerDrawerLayoutInjector {
    public static void injectPresenter(ViewerDrawerLayout layout, DrawerPresenter presenter) {
        layout.presenter = presenter;
    }
}
