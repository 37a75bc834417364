package com.evrinex.bim.docs.ui.settings;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

/**
 * Presenter for the settings screen
 */

public class SettingsPresenter extends BasePresenter<SettingsView> {

    /**
     * The screen listener passed to the constructor is not stored, so this presenter sends no
     * screen events itself.
     */
    private final PreferenceAccessor preferences;
    // count of version clicks
    private int clickCount = 0;

    public SettingsPresenter(PreferenceAccessor preferences, ScreenListener screenListener) {
        this.preferences = preferences;
    }

    /**
     * Display the online about page
     */
    public void openAbout() {
        // An empty or null remote value cancels the action, so the local fallback page is not
        // shown on its own.
        String uri = preferences.getStringWithDefault(RemotePrefKey.ABOUT_URL, "").toBlocking().first();
        if (AppUtils.isNullOrEmpty(uri)) {
            return;
        }

        if (isViewAttached()) {
            getView().showAbout(uri,
                    "file:///android_asset/about.html");
        }
    }

    /**
     * Display the embedded help page
     */
    public void openHelp() {
        if (isViewAttached()) {
            getView().showHelp();
        }
    }

    /**
     * Display the Privacy Statement page
     */
    public void openPrivacyStatement() {
        String uri = preferences.getStringWithDefault(RemotePrefKey.PRIVACY_STATEMENT_URL, "").toBlocking().first();
        if (AppUtils.isNullOrEmpty(uri)) return;

        if (isViewAttached()) {
            getView().showPrivacyStatement(uri);
        }
    }

    public void onVersionClicked() {
        // The count is kept per presenter instance; a new instance starts again from zero.
        clickCount++;
        // When the version preference is clicked 7 times, show the viewer SDK version message in a Toast
        if (clickCount == 7) {
            if (isViewAttached()) {
                getView().showViewerSdkVersion();
            }
            // Resets the count, so the toast appears again on the 14th, 21st and later clicks.
            clickCount = 0;
        }
    }

    /**
     * Display the what's new page
     */
    public void openWhatsNew() {
        // Same rule as openAbout: with no remote URL nothing opens, even though a fallback page
        // exists.
        String uri = preferences.getStringWithDefault(RemotePrefKey.WHATS_NEW_URL, "").toBlocking().first();
        if (AppUtils.isNullOrEmpty(uri)) return;

        if (isViewAttached()) {
            getView().showWhatsNew(uri,
                    "file:///android_asset/whatsnew.html");
        }
    }
}
