/*
 * Static setter that writes a presenter straight into the wrapper's package-visible field.
 */
package com.evrinex.bim.docs.ui.viewer.drawer.wrapper;

public final class RightDrawerPresenterInjector {
    public static void setPresenter(RightDrawerNavigationFrameWrapper target, RightDrawerPresenter presenter) {
        target.presenter = presenter;
    }
}
