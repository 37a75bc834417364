package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

/**
 * MeasurementSettings spinner view interface.
 */
public interface MeasurementSettingsSpinnerView extends MvpView {
    /**
     * Shows measurement setting options.
     */
    void showOptions(List<MeasurementSettingOption> options);

}
