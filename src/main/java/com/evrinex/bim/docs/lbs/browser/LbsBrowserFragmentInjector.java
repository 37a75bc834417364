package com.evrinex.bim.docs.lbs.browser;

/**
 * Sets the presenter field of {@link LbsBrowserFragment}.
 */
public final class LbsBrowserFragmentInjector {

    public static void injectPresenter(LbsBrowserFragment instance, LbsBrowserPresenter presenter) {
        // Writes the field directly, which is why it is package-private.
        instance.presenter = presenter;
    }
}
