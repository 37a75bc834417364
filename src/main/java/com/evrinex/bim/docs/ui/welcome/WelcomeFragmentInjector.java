package com.evrinex.bim.docs.ui.welcome;

/**
 * Sets the presenter on this fragment
 */
public final class WelcomeFragmentInjector {

    public static void setPresenter(WelcomeFragment injectedFragment, WelcomePresenter presenter) {
        // Called by injection code before the presenter is used.
        injectedFragment.presenter = presenter;
    }

}
