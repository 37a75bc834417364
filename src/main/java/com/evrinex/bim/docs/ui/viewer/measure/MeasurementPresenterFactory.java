package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;

import j.a.a;

/**
 * Dependency provider that builds a new MeasurementPresenter on each get() from four
 * sub-providers.
 */
public final class MeasurementPresenterFactory implements a<MeasurementPresenter> {
    private final a<MeasurementState> stateProvider;
    private final a<UnitTypeModel> unitTypeProvider;
    private final a<ResourceProvider> resourceProvider;
    private final a<PrecisionRequest> precisionRequestProvider;

    /**
     * Each provider is stored, not resolved, so the dependencies are fetched lazily.
     */
    public MeasurementPresenterFactory(a<MeasurementState> stateProvider, a<UnitTypeModel> unitTypeProvider, a<ResourceProvider> resourceProvider, a<PrecisionRequest> precisionRequestProvider) {
        this.stateProvider = stateProvider;
        this.unitTypeProvider = unitTypeProvider;
        this.resourceProvider = resourceProvider;
        this.precisionRequestProvider = precisionRequestProvider;
    }

    public static MeasurementPresenterFactory create(a<MeasurementState> stateProvider, a<UnitTypeModel> unitTypeProvider, a<ResourceProvider> resourceProvider, a<PrecisionRequest> precisionRequestProvider) {
        return new MeasurementPresenterFactory(stateProvider, unitTypeProvider, resourceProvider, precisionRequestProvider);
    }

    /**
     * Builds the presenter from already-resolved dependencies.
     */
    public static MeasurementPresenter newInstance(MeasurementState state, UnitTypeModel unitTypeModel, ResourceProvider resourceProvider, PrecisionRequest precisionRequest) {
        return new MeasurementPresenter(state, unitTypeModel, resourceProvider, precisionRequest);
    }

    @Override
    public MeasurementPresenter get() {
        // Each call resolves all four providers again, so scoping is left to the providers
        // themselves.
        return newInstance(stateProvider.get(), unitTypeProvider.get(), resourceProvider.get(), precisionRequestProvider.get());
    }
}
