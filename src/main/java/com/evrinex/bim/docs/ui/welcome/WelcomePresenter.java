/*
 * Holds the chosen data-center region for the welcome screen: it is read from GeoRegionStore at
 * construction, toggled in memory by switchRegion, and written back only by signIn.
 */
package com.evrinex.bim.docs.ui.welcome;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.injection.AnalyticsScreen;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim360.docs.layout.R;

/**
 * Presenter for the welcome screen
 */

public class WelcomePresenter extends BasePresenter<WelcomeView> {
    private final GeoRegionStore geoRegionStore;
    private final ScreenListener screenListener;
    private ServiceRegion region;

    public WelcomePresenter(GeoRegionStore geoRegionStore, ScreenListener screenListener) {
        super();
        this.geoRegionStore = geoRegionStore;
        this.screenListener = screenListener;

        region = geoRegionStore.getGeoRegion();
    }

    private int getRegionLabel() {
        // The label names the other region: US shows the European option, and any other value
        // shows the US one.
        return region == ServiceRegion.US ? R.string.switch_to_european_data_center :
                R.string.switch_to_us_data_center;
    }

    public void attach(WelcomeView view) {
        super.attachView(view);
        // Runs on every attach, so each onStart of the fragment counts as one Welcome view.
        screenListener.onScreenViewed(AnalyticsScreen.Welcome);
        getView().setRegionLabel(getRegionLabel());
    }

    public void signIn() {
        geoRegionStore.setGeoRegion(region);
        if (isViewAttached()) {
            getView().navigateToMain();
        }
    }

    public void switchRegion() {
        // US becomes EMEA and any other value, null included, becomes US; after US to EMEA the
        // label is the switch-to-US text.
        region = region == ServiceRegion.US ? ServiceRegion.EMEA : ServiceRegion.US;
        if (isViewAttached()) {
            getView().animateRegionText(getRegionLabel());
        }
    }
}
