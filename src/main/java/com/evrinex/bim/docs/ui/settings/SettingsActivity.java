/*
 * Hosts the settings screen: a toolbar plus a SettingsFragment, driven by an injected
 * SettingsPresenter that calls back through the SettingsView methods. Opening a nested preference
 * screen starts another instance of this activity, passing the screen key and title as extras, and
 * onCreate uses them to pick the toolbar title and the fragment root. Also in onCreate, a positive
 * resource id held statically in RobotPointController is shown in an error dialog. onDestroy
 * reloads that id and may relaunch the activity so the dialog appears.
 */
package com.evrinex.bim.docs.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;
import timber.log.Timber;

/**
 * App preference settings
 */
public class SettingsActivity extends SessionExpiredActivity implements PreferenceFragmentCompat
        .OnPreferenceStartScreenCallback, SettingsView {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until after setContentView and the
     * bind call.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Package-visible so the injector can assign it, and so SettingsFragment can reach it through
     * its host activity.
     */
    SettingsPresenter presenter;

    /**
     * The message is always logged. The dialog needs a non-null context, and its only button
     * dismisses it.
     */
    private void showErrorDialog( Context context, String errorMessage) {

        Timber.e( errorMessage);

        if (context == null) {
            Timber.e("Error: context = null");
        }
        else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setMessage(errorMessage)
                        .setPositiveButton(R.string.ok, (dialog, which) -> dialog.cancel());
                alertDialog.show();
        }
    }

    @Override
    public void showHelp() {
        final String pathToAssets = "file:///android_asset/";
        final String uri = pathToAssets + getString(R.string.locale) + "/help.html";
        SimpleUriActivity.start(this, uri, getString(R.string.help));
    }

    @Override
    public void showAbout(String remoteUri, String fallbackUri) {
        // Receives both the remote URI and a fallback, so SimpleUriActivity can switch to the
        // bundled page when the remote one cannot be used.
        SimpleUriActivity.startWithFallback(this, remoteUri, fallbackUri,
                getString(R.string.preference_about));
    }

    @Override
    public void showWhatsNew(String remoteUri, String fallbackUri) {
        SimpleUriActivity.startWithFallback(this, remoteUri, fallbackUri,
                getString(R.string.preference_whats_new));
    }

    @Override
    public void showViewerSdkVersion() {
        // The fixed version literal is formatted into the string resource's placeholder and shown
        // as a long toast.
        Toast.makeText(this, getString(R.string.preference_viewer_sdk_version,
                "4.3.18 - 1000203211"), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before attachView, because presenter is null until the component
        // fills it.
        getActivityComponent().injectSettingsActivity(this);
        presenter.attachView(this);
        // The layout must be set before ButterKnife.bind, and the toolbar must be bound before
        // setSupportActionBar is given it.
        setContentView(R.layout.settings_fragment);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // Both extras are absent when the activity is opened at the top level, and are present
        // when it is started from onPreferenceStartScreen.
        String key = getIntent().getStringExtra("rootKey");
        String prefTitle = getIntent().getStringExtra("prefTitle");

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // A null key means the top-level screen, so the generic settings title is used.
            // Otherwise the title of the nested screen that was tapped is shown.
            if (key == null)
                actionBar.setTitle(getString(R.string.settings));
            else
                actionBar.setTitle(prefTitle);
        }

        // After recreation the fragment manager restores the existing fragment, and this check
        // stops a second copy from being added on top of it.
        if (findFragmentByClass(SettingsFragment.class) == null) {
            showFragment(R.id.settings_container, SettingsFragment.newInstance(key));
        }
        
        // Only a positive value is treated as a resource id, so zero or a negative value skips the
        // dialog.
        if ((RobotPointController.errorMessageResId > 0) ) showErrorDialog(this, getString(RobotPointController.errorMessageResId));
    }

    @Override
    protected void onDestroy() {
        // The view is detached before teardown, so the presenter stops calling back into this
        // activity.
        presenter.detachView();
        super.onDestroy();
    
        // Reloads settings on every destroy and stores the result; a positive value that is not the
        // one already shown is taken as a string resource id and reopens this screen, where
        // onCreate shows it in a dialog. A rotation recreates this screen itself, so it reopens nothing.
        int shownResId = RobotPointController.errorMessageResId;
        // Example: if the shown id was 0 and loading returns 5, a new screen opens and its
        // onCreate shows resource 5. When that screen is later destroyed and loading returns 5
        // again, the id matches the shown one, so nothing reopens.
        if ((RobotPointController.errorMessageResId = RobotPointController.loadSettings(this)) > 0
                && RobotPointController.errorMessageResId != shownResId && !isChangingConfigurations()) {
            RobotPointController.delayMs(50);
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragmentCompat,
                                           PreferenceScreen preferenceScreen) {
        // Each nested preference screen gets its own activity, rooted at that screen's key, so the
        // back button returns to the parent list.
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("rootKey", preferenceScreen.getKey());
        intent.putExtra("prefTitle", preferenceScreen.getTitle());
        startActivity(intent);
        // Returning true tells the preference fragment that the navigation was handled here.
        return true;
    }

    @Override
    public void showPrivacyStatement(final String uri) {
        SimpleUriActivity.start(this, uri, getString(R.string.preference_privacy_statement));
    }

    @Override
    public void showError(ErrorInfo errorInfo) {

        // Only a fixed message goes to the log. The details in errorInfo reach the user through
        // the toast.
        Timber.e( "Error in settings");

        ErrorReporter.showErrorToast(this, errorInfo);
    }
}
