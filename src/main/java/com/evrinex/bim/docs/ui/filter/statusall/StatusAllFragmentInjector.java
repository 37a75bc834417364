/*
 * Assigns the presenter directly to the fragment's package-private field, so both classes must
 * share a package.
 */
package com.evrinex.bim.docs.ui.filter.statusall;

public final class StatusAllFragmentInjector {
    public static void injectPresenter(StatusAllFragment instance, StatusAllPresenter presenter) {
        instance.presenter = presenter;
    }
}
