package com.evrinex.bim.docs.ui.filters.filterlist;

/**
 * Injector for {@link FilterListFragment}
 */
public final class FilterListInjector {
    /**
     * Injects the dependencies
     *
     * @param target The fragment instance
     * @param e      The presenter
     */
    public static void injectPresenter(final FilterListFragment target, final FilterListPresenter e) {
        // Assigns the package-visible field directly; no checks are made.
        target.presenter = e;
    }
}
