package com.evrinex.bim.docs.ui.filter.draftopen;

/**
 * Assigns the presenter directly to the fragment's package-private field, so both classes must
 * share a package.
 */
public final class DraftOpenFragmentInjector {
    public static void injectPresenter(DraftOpenFragment instance, DraftOpenPresenter presenter) {
        instance.presenter = presenter;
    }
}
