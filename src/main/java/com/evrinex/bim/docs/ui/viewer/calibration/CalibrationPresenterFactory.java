/*
 * Builds CalibrationPresenter instances from three providers, asking each provider for a value on
 * every get call, so whether the state, request model and resource provider are shared depends on
 * the providers passed in. create wraps the providers in a new factory, and newInstance builds a
 * presenter from ready dependencies without any provider.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;

import javax.inject.Provider;

public final class CalibrationPresenterFactory implements Provider<CalibrationPresenter> {
  private final Provider<MeasurementState> measureStoreProvider;

  private final Provider<UnitTypeModel> unitTypeModelProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public CalibrationPresenterFactory(
      Provider<MeasurementState> measureStoreProvider,
      Provider<UnitTypeModel> unitTypeModelProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.measureStoreProvider = measureStoreProvider;
    this.unitTypeModelProvider = unitTypeModelProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CalibrationPresenter get() {
    // Provider order matches the presenter constructor: measurement state, unit-type model,
    // resource provider.
    return new CalibrationPresenter(
        measureStoreProvider.get(),
        unitTypeModelProvider.get(),
        resourceProviderProvider.get());
  }

  public static CalibrationPresenterFactory create(
      Provider<MeasurementState> measureStoreProvider,
      Provider<UnitTypeModel> unitTypeModelProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new CalibrationPresenterFactory(
        measureStoreProvider, unitTypeModelProvider, resourceProviderProvider);
  }

/**
 * Bypasses the providers; the caller supplies all three dependencies.
 */
public static CalibrationPresenter newInstance(MeasurementState measureStore,
      UnitTypeModel unitTypeRequester,
      ResourceProvider resourceProvider) {
    return new CalibrationPresenter(measureStore, unitTypeRequester, resourceProvider);
  }
}
