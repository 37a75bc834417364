package com.evrinex.bim.docs.ui.filters.selection;

/**
 * Helper for injecting dependencies into a {@link SelectionFilterFragment}.
 */
public final class SelectionFilterFragmentInjector {
    /**
     * Injects SelectionFilterPresenter dependency into a {@link SelectionFilterFragment}
     * @param target Fragment that needs the dependency.
     * @param dep Dependency to inject.
     */
    public static void setPresenter(SelectionFilterFragment target, SelectionFilterPresenter dep) {
        // Overwrites any earlier presenter; no null check, so passing null leaves the fragment
        // without a presenter.
        target.presenter = dep;
    }
}
