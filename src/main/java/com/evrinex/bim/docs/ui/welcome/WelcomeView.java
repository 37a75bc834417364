/*
 * The calls WelcomePresenter makes on the welcome fragment: set the region label, animate it after
 * a switch, and open the main screen.
 */
package com.evrinex.bim.docs.ui.welcome;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View contract for the welcome fragment
 */

public interface WelcomeView extends MvpView {
    void setRegionLabel(@StringRes int regionLabel);

    void animateRegionText(@StringRes int regionLabel);

    void navigateToMain();
}
