package com.evrinex.bim.docs.ui.viewer.calibration;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;

import javax.inject.Provider;

/**
 * Builds CalibrationPresenter from three providers, resolving them anew on each get.
 */
public final class CalibrationPresenterFactory implements Provider<CalibrationPresenter> {
  private final Provider<MeasurementState> measureStoreProvider;

  private final Provider<UnitTypeModel> requestDispatcherProvider;

  private final Provider<ResourceProvider> repositoryProvider;

  public CalibrationPresenterFactory(
      Provider<MeasurementState> measureStoreProvider,
      Provider<UnitTypeModel> requestDispatcherProvider,
      Provider<ResourceProvider> repositoryProvider) {
    this.measureStoreProvider = measureStoreProvider;
    this.requestDispatcherProvider = requestDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call returns a new presenter; scoping is left to whoever wraps this factory.
   */
  @Override
  public CalibrationPresenter get() {
    return new CalibrationPresenter(
        measureStoreProvider.get(),
        requestDispatcherProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static CalibrationPresenterFactory create(
      Provider<MeasurementState> measureStoreProvider,
      Provider<UnitTypeModel> requestDispatcherProvider,
      Provider<ResourceProvider> repositoryProvider) {
    return new CalibrationPresenterFactory(
        measureStoreProvider, requestDispatcherProvider, repositoryProvider);
  }

/**
 * Builds a presenter from ready instances, without any providers.
 */
public static CalibrationPresenter newInstance(MeasurementState measureStore,
      UnitTypeModel unitTypeRequester,
      ResourceProvider resourceProvider) {
    return new CalibrationPresenter(measureStore, unitTypeRequester, resourceProvider);
  }
}
