/*
 * Builds a settings spinner presenter from its three dependencies; the presenter constructor is
 * package-private, so callers in other packages go through this class.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.injection.ScreenListener;

public final class MeasurementSettingsSpinnerPresenterFactory {
    public static MeasurementSettingsSpinnerPresenter create(MeasurementState state, ResourceProvider resourceProvider, ScreenListener screenListener) {
        return new MeasurementSettingsSpinnerPresenter(state, resourceProvider, screenListener);
    }
}
