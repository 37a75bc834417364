package com.evrinex.bim.docs.ui.settings;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * Screen actions that the settings presenter triggers when the user taps a preference.
 */
public interface SettingsView extends MvpView {

    /**
     * Show the help page.
     */
    void showHelp();

    /**
     * Show the about screen.
     * @param remoteUri     URI from remote config
     * @param fallbackUri   fallback URI if the remote config value is not usable
     */
    void showAbout(String remoteUri, String fallbackUri);

    /**
     * Show the Privacy Statement screen.
     * @param uri URI to Privacy Statement screen.
     */
    void showPrivacyStatement(String uri);

    /**
     * Show news about this release.
     * @param remoteUri     URI from remote config
     * @param fallbackUri   fallback URI if the remote config value is not usable
     */
    void showWhatsNew(String remoteUri, String fallbackUri);
    /**
    * Show the corresponding viewer sdk version message in Toast.
    */
    void showViewerSdkVersion();

}
