/*
 * Writes the presenter straight into the package-private field of FilterDueDateTypeListFragment,
 * so the injection component can set it without a setter.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

/**
 * Injector for a single selection fragment
 */
public final class FilterDueDateTypeListFragmentInjector {

    public static void injectPresenter(FilterDueDateTypeListFragment instance,
                                       FilterDueDateTypePresenter presenter) {
        instance.presenter = presenter;
    }
}
