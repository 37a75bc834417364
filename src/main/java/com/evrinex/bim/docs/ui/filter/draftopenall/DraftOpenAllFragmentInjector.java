package com.evrinex.bim.docs.ui.filter.draftopenall;

/**
 * Writes the presenter straight into the fragment's package-private field, which is why both
 * classes share a package.
 */
public final class DraftOpenAllFragmentInjector {
    public static void injectPresenter(DraftOpenAllFragment instance, DraftOpenAllPresenter presenter) {
        instance.presenter = presenter;
    }
}
