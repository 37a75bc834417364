package com.evrinex.bim.docs.rootcause;

/**
 * Injector class for {@link RootCausePresenter} for the RootCause List Fragment.
 */

public final class RootCauseListFragmentInjector {
    /**
     * Assigns the package-private field directly, which is why both classes share a package.
     */
    public static void setPresenter(RootCauseListFragment fragment, RootCausePresenter presenter) {
        fragment.presenter = presenter;
    }
}
