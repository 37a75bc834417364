/*
 * Drives the calibration flow for the fragment through a shared MeasurementState. Once attach
 * runs, it listens to flow-state changes: the panel state closes the unit-type dialog, and
 * unit-type selection hides the keyboard, waits 200 ms, then sends a unit-type request seeded with
 * the current unit and opens the dialog. The answer to that request is written back to the state
 * as the new unit, together with a switch to the panel state, which closes the dialog through the
 * same listener. A back press always moves the flow to the closed-panel state and is always
 * reported as handled.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeItem;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class CalibrationPresenter extends BasePresenter<CalibrationView> implements BackPressHandler {
    private final MeasurementState measureStore;
    private final ResourceProvider resourceProvider;
    /**
     * Source of the unit-type request; each item it emits becomes the new calibration unit in
     * onUnitTypeResponse.
     */
    private UnitTypeModel unitTypeRequester;
    /**
     * Holds only the latest unit-type request; an earlier one is unsubscribed before a new one
     * starts, and again on detach.
     */
    private Subscription unitTypeSubscription;

    public CalibrationPresenter(final MeasurementState measureStore,
                                final UnitTypeModel unitTypeRequester,
                                final ResourceProvider resourceProvider) {
        this.measureStore = measureStore;
        this.unitTypeRequester = unitTypeRequester;
        this.resourceProvider = resourceProvider;
    }


    /**
     * The unit is written before the flow state, so a listener reacting to the panel state reads
     * the unit just chosen.
     */
    private void onUnitTypeResponse(final UnitTypeItem itemRequested) {
        final CalibrationUnit unit = itemRequested.getEntity();

        measureStore.setUnit(unit);
        measureStore.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PANEL);
    }

    private void onCalibrationStateChanged(final MeasurementState.FlowState flowState) {
        // States that arrive while no view is attached are dropped, so the delayed dialog start is
        // not scheduled then.
        if (isViewAttached()) {
            switch (flowState) {
                case CALIBRATION_IN_PANEL:
                    getView().showCalibrationPanel();
                    break;
                case CALIBRATION_IN_UNIT_TYPE_SELECTION:
                    getView().hideKeyboard();
                    // Give the keyboard time to close before the selection dialog opens
                    rx.Observable.just(Boolean.TRUE)
                            .delay(200L, TimeUnit.MILLISECONDS)
                            .first()
                            .compose(AppUtils.getIoMainTransformer())
                            .subscribe(this::onDelayElapsed);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The request is sent even if the view detached during the delay; only opening the dialog is
     * skipped.
     */
    private void onDelayElapsed(Boolean delayElapsed) {
        requestCalibrationUnitType();

        if (isViewAttached()) {
            getView().showUnitTypeSelection();
        }
    }

    private void requestCalibrationUnitType() {
        AppUtils.unsubscribeQuietly(unitTypeSubscription);

        final CalibrationUnit selectedUnit = measureStore.getUnit();
        AppUtils.incrementSubscriptions();
        // The request type is passed as its ordinal, and the seed item pairs the current unit with
        // its label resolved from getValueRes. Its answer is delayed 100 ms before
        // onUnitTypeResponse stores it.
        unitTypeSubscription = unitTypeRequester.request(UnitTypeModel.RequestType.CALIBRATION_UNIT_TYPE_REQUEST
                .ordinal(), new UnitTypeItem(selectedUnit, resourceProvider.getString(selectedUnit.getValueRes())))
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoTransformer())
                .subscribe(this::onUnitTypeResponse);
    }

    private void observeMeasureState() {
        // Kept through addSubscription, separately from unitTypeSubscription.
        addSubscription(measureStore.flowStates()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onCalibrationStateChanged));
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeQuietly(unitTypeSubscription);
        super.detachView();
    }

    @Override
    public boolean handleBackPress(final boolean isFocused) {
        // The isFocused flag is not consulted; every back press closes the panel and is consumed.
        measureStore.setFlowState(MeasurementState.FlowState.CALIBRATION_PANEL_CLOSED);

        return true;
    }

    public void attach(final CalibrationView view) {
        // Attaching first means flow states delivered to onCalibrationStateChanged find the view
        // attached instead of being dropped.
        super.attachView(view);
        observeMeasureState();
    }
}
