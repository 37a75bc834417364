package com.evrinex.bim.docs.ui.lbs.list;

/**
 * Assigns the presenter to {@link LbsListFragment}.
 */
public final class LbsListFragmentInjector {

    /**
     * Sets the package-private field directly; it must run before onCreateView uses the presenter.
     */
    public static void injectPresenter(LbsListFragment fragment, LbsListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
