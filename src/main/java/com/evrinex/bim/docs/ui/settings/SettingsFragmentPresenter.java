/*
 * A presenter for the settings fragment that only records an analytics screen view through the
 * injected ScreenListener, and has no view-specific calls.
 */
package com.evrinex.bim.docs.ui.settings;

import com.evrinex.bim.docs.injection.AnalyticsScreen;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.MvpView;

public class SettingsFragmentPresenter extends BasePresenter<MvpView> {

    /**
     * Supplied through the package-private constructor, normally by
     * SettingsFragmentPresenter_Factory.
     */
    private final ScreenListener tracker;

    SettingsFragmentPresenter(ScreenListener tracker) {
        this.tracker = tracker;
    }

    public void trackSettingsOpened() {
        // Every call reports the Settings screen, so repeated calls produce repeated events.
        tracker.onScreenViewed(AnalyticsScreen.Settings);
    }
}
