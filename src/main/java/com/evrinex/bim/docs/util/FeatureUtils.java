package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

public final class FeatureUtils {
    /**
     * Both arguments are dereferenced without a null check, so neither may be null.
     */
    public static boolean isMeasureAvailable(final IssueViewerState viewState, final AppSettingsStore settingsStore) {
        // Measuring needs a supported file loaded as well as the measurement setting turned on.
        return viewState.isSupportedFile() && settingsStore.isMeasurementEnabled();
    }
}
