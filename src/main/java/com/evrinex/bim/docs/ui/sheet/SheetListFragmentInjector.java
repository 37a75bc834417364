/*
 * Sets the fragment's package-private presenter field, which onCreateView needs before it calls
 * attach.
 */
package com.evrinex.bim.docs.ui.sheet;

public final class SheetListFragmentInjector {

    public static void injectPresenter(SheetListFragment fragment, SheetListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
