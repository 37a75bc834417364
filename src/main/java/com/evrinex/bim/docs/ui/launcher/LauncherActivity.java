/*
 * Launch screen that hands every decision to LauncherPresenter and carries out the routing it
 * picks. On create the presenter is injected and the activity attaches itself. The presenter then
 * calls back to open the main or welcome screen, or to show a mandatory update dialog whose button
 * opens the store page. Each of these exits finishes the activity.
 */
package com.evrinex.bim.docs.ui.launcher;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;

import timber.log.Timber;

/**
 * Routes to the main or welcome screen depending on whether a user is logged in,
 * or prompts for a mandatory update.
 */
public class LauncherActivity extends TopFragmentActivity implements LauncherView {

    LauncherPresenter presenter;

    /**
     * The combined flags clear any existing task and start this activity in a new one, so the
     * launcher becomes the root of a fresh back stack.
     */
    public static Intent createIntent(Context context) {
        Intent launcherIntent = new Intent(context, LauncherActivity.class);
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return launcherIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectLauncherActivity(this);
        presenter.attachLauncherView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first unsubscribes the presenter's pending user check, so no navigation
        // callback reaches a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        Timber.e("Error in launcherActivity");
        ErrorReporter.showErrorToast(this, errorInfo);
    }

    @Override
    public Application getHostApplication() {
        return getApplication();
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the launcher from the back stack, so Back from the next screen does
        // not return here; navigateToWelcome does the same.
        finish();
    }

    @Override
    public void navigateToWelcome() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMandatoryUpdateDialog(String title,
                                          String message,
                                          String buttonText,
                                          String storeUrlPrefix) {
        DialogUtils.createTitledDialog(
                this,
                title,
                message,
                buttonText,
                (dialog, which) -> openStoreUpdate(storeUrlPrefix, dialog, which),
                false).show();
    }

    private void openStoreUpdate(String storeUrlPrefix, DialogInterface dialog, int which) {
        // The URI joins the prefix, the package name and the suffix ".layout", so a prefix ending
        // in "id=" and package "a.b" give "...id=a.b.layout"; the activity finishes once the store
        // intent is started.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                storeUrlPrefix + getApplicationContext().getPackageName() + ".layout"
        )));
        finish();
    }

    @Override
    public String getStringResource(@StringRes int resId) {
        return getString(resId);
    }
}
