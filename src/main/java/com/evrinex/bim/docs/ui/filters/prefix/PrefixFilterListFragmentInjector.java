/*
 * Sets the list fragment's package-private presenter field to the given presenter.
 */
package com.evrinex.bim.docs.ui.filters.prefix;

public final class PrefixFilterListFragmentInjector {
    public static void injectPresenter(PrefixFilterListFragment fragment, PrefixFilterPresenter presenter) {
        fragment.presenter = presenter;
    }
}
