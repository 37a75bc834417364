/*
 * Callbacks the launcher presenter needs from its screen: navigation to main or welcome, the
 * mandatory update dialog, string lookup for dialog defaults, and the Application used for crash
 * report setup.
 */
package com.evrinex.bim.docs.ui.launcher;

import android.app.Application;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View contract for {@link LauncherActivity}.
 */

public interface LauncherView extends MvpView {

    Application getHostApplication();

    void navigateToWelcome();

    void showMandatoryUpdateDialog(String title,
                                   String message,
                                   String buttonText,
                                   String storeUrlPrefix);

    void navigateToMain();

    String getStringResource(@StringRes int resId);
}
