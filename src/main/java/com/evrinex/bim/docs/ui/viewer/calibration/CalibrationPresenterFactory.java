package com.evrinex.bim.docs.ui.viewer.calibration;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;

import j.a.a;

/**
 * Builds CalibrationPresenter from three providers, resolving them anew on each get.
 */
public final class CalibrationPresenterFactory implements a<CalibrationPresenter> {
  private final a<MeasurementState> measureStoreProvider;

  private final a<UnitTypeModel> requestDispatcherProvider;

  private final a<ResourceProvider> repositoryProvider;

  public CalibrationPresenterFactory(
      a<MeasurementState> measureStoreProvider,
      a<UnitTypeModel> requestDispatcherProvider,
      a<ResourceProvider> repositoryProvider) {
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
      a<MeasurementState> measureStoreProvider,
      a<UnitTypeModel> requestDispatcherProvider,
      a<ResourceProvider> repositoryProvider) {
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
