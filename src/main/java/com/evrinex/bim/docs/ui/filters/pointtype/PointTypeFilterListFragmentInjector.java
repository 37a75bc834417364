/*
 * Stores the given presenter in the list fragment's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.filters.pointtype;

public final class PointTypeFilterListFragmentInjector {
    public static void injectPresenter(PointTypeFilterListFragment fragment, PointTypeFilterPresenter presenter) {
        fragment.presenter = presenter;
    }
}
