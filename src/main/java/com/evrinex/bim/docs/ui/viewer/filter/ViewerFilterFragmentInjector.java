/*
 * Static setter that puts a presenter into the fragment's package-visible field.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

public final class ViewerFilterFragmentInjector {
    public static void injectPresenter(ViewerFilterFragment target, ViewerFilterPresenter presenter) {
        target.presenter = presenter;
    }
}
