/*
 * Writes the given presenter into the list fragment's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.filters.pointrole;

public final class PointRoleFilterListFragmentInjector {
    public static void injectPresenter(PointRoleFilterListFragment fragment, PointRoleFilterPresenter presenter) {
        fragment.presenter = presenter;
    }
}
