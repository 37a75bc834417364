/*
 * Builds MeasurementPresenter instances for dependency injection. It keeps one provider per
 * constructor argument and, on each get call, pulls a value from every provider and passes them to
 * the presenter constructor, so every call yields a new presenter; create and newInstance are
 * static shortcuts for building the factory and the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;

import javax.inject.Provider;

public final class MeasurementPresenterFactory implements Provider<MeasurementPresenter> {
    private final Provider<MeasurementState> stateProvider;
    private final Provider<UnitTypeModel> unitTypeProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PrecisionRequest> precisionRequestProvider;

    public MeasurementPresenterFactory(Provider<MeasurementState> stateProvider, Provider<UnitTypeModel> unitTypeProvider, Provider<ResourceProvider> resourceProvider, Provider<PrecisionRequest> precisionRequestProvider) {
        this.stateProvider = stateProvider;
        this.unitTypeProvider = unitTypeProvider;
        this.resourceProvider = resourceProvider;
        this.precisionRequestProvider = precisionRequestProvider;
    }

    public static MeasurementPresenterFactory create(Provider<MeasurementState> stateProvider, Provider<UnitTypeModel> unitTypeProvider, Provider<ResourceProvider> resourceProvider, Provider<PrecisionRequest> precisionRequestProvider) {
        return new MeasurementPresenterFactory(stateProvider, unitTypeProvider, resourceProvider, precisionRequestProvider);
    }

    public static MeasurementPresenter newInstance(MeasurementState state, UnitTypeModel unitTypeModel, ResourceProvider resourceProvider, PrecisionRequest precisionRequest) {
        return new MeasurementPresenter(state, unitTypeModel, resourceProvider, precisionRequest);
    }

    @Override
    public MeasurementPresenter get() {
        // Argument order must match the presenter constructor: state, unit type model, resources,
        // precision request. Values are taken from the providers at call time, not when the
        // factory is built.
        return newInstance(stateProvider.get(), unitTypeProvider.get(), resourceProvider.get(), precisionRequestProvider.get());
    }
}
