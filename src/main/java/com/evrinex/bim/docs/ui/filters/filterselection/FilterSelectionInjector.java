package com.evrinex.bim.docs.ui.filters.filterselection;

/**
 * Dagger injector for {@link FilterSelectionContainerFragment}
 */
@SuppressWarnings("all")
public final class FilterSelectionInjector {

    /**
     * Injects the dependencies
     *
     * @param target The fragment instance
     * @param e      The presenter
     */
    public static void injectPresenter(
            final FilterSelectionContainerFragment target,
            final FilterSelectionPresenter e
    ) {
        // Writes the package-visible field directly, which is why presenter is not private.
        target.presenter = e;
    }
}
