package com.evrinex.bim.docs.ui.filters.option;

/**
 * Helper for injecting dependencies into a {@link SearchFragment}.
 */
public final class OptionSelectionFragmentInjector {
    /**
     * Injects MultiSelectPresenter dependency into a {@link SearchFragment}
     *
     * @param target Fragment that needs the dependency.
     * @param dep    Dependency to inject.
     */
    public static void setSelector(SearchFragment target, MultiSelectPresenter dep) {
        // Sets the fragment's presenter field directly, replacing any earlier value; no null
        // check.
        target.presenter = dep;
    }
}
