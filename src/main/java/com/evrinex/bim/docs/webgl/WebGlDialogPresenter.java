/*
 * Backs the WebGL dialog. It reads the learn-more settings from AppSettingsStore and reports
 * clicks to ScreenListener.
 */
package com.evrinex.bim.docs.webgl;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

public class WebGlDialogPresenter extends BasePresenter<WebGlDialogView> {

    private final ScreenListener analytics;
    private final AppSettingsStore config;

    public WebGlDialogPresenter(ScreenListener analytics, AppSettingsStore config) {
        this.analytics = analytics;
        this.config = config;
    }

    public boolean isLearnMoreEnabled() {
        return config.isLearnMoreButtonEnabled();
    }

    /**
     * Records the click first. Then, with a view attached, it opens the configured URL, or the
     * fallback page when that URL is null or empty.
     */
    public void onLearnMore() {
        analytics.onSyncFinished();
        if (isViewAttached()) {
            String url = config.getLearnMoreButtonUrl();
            if (!AppUtils.isNullOrEmpty(url)) {
                getView().openUrl(url);
                return;
            }
            getView().showFallbackPage();
        }
    }

    public void onOk() {
        analytics.onResume();
    }
}
