/*
 * Backs the calibration input panel with the shared MeasurementState. On attach it subscribes to
 * unit changes and to the calibrate-enabled flag, then restores the last saved unit and typed
 * value, or falls back to feet with fractional inches and an empty field. User actions become
 * state writes: typed text is stored as the current text, tapping the unit opens unit-type
 * selection, cancel closes the panel, and calibrate saves the selection, sets a pending hint and
 * marks a valid value as selected.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.AppUtils;

public class CalibrationContentPresenter extends BasePresenter<CalibrationContentMvpView> {
    private final MeasurementState measureStore;
    private final ScreenListener calibrationSaver;

    public CalibrationContentPresenter(final MeasurementState measureStore,
                                       final ScreenListener calibrationSaver) {
        this.measureStore = measureStore;
        this.calibrationSaver = calibrationSaver;
    }

    /**
     * Restore the unit type and input from the saved state
     */
    private void restoreUnitTypeInput() {
        Pair<CalibrationUnit, String> selection = measureStore.getSavedSelection();

        // Putting the value into the field fires the view's text watcher, which passes it back
        // through onUnitTypeInputChanged into the state's text.
        if (selection != null) {
            CalibrationUnit unit = selection.first;
            String value = selection.second;
            measureStore.setUnit(unit);
            getView().setCalibrationUnitTypeInput(value);
        }else{
            measureStore.setUnit(CalibrationUnit.FEET_AND_FRACTIONAL_INCHES);
            getView().setCalibrationUnitTypeInput("");
        }
    }

    private void onUnitTypeChanged(final CalibrationUnit unit) {
        // A null unit is ignored; otherwise a unit with a textual keyboard switches the field to
        // text input and any other unit to signed decimal numbers.
        if (unit != null && isViewAttached()) {
            final boolean isSigned = unit.isTextualKeyboard();
            getView().setInputModeSigned(isSigned);
            getView().setCalibrationUnitType(unit);
        }
    }

    private void onCalibrateEnabledChanged(final Boolean isCalibrationValid) {
        if (isViewAttached()) {
            getView().setCalibrateButtonEnabled(isCalibrationValid);
        }
    }

    private void observeUnitType() {
        addSubscription(measureStore.unitStates()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onUnitTypeChanged));
    }

    private void observeValidValue() {
        addSubscription(measureStore.calibratingStates()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onCalibrateEnabledChanged));
    }

    public void attach(final CalibrationContentMvpView view) {
        super.attachView(view);

        // Both observers are in place before restoreUnitTypeInput writes the unit.
        observeUnitType();
        observeValidValue();

        restoreUnitTypeInput();
    }

    public void onCancelClicked() {
        measureStore.setFlowState(MeasurementState.FlowState.CALIBRATION_PANEL_CLOSED);
    }

    public void onCalibrateClicked() {
        // The state's busy flag goes to the screen listener before the selection is saved and the
        // flow moves on.
        calibrationSaver.onOfflineModeChanged(measureStore.isBusy());
        measureStore.saveSelection();
        measureStore.setPendingHint(true);
        measureStore.setFlowState(MeasurementState.FlowState.CALIBRATION_VALID_VALUE_SELECTED);
    }

    public void onUnitTypeClicked() {
        measureStore.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_UNIT_TYPE_SELECTION);
    }

    public void onUnitTypeInputChanged(final String input) {
        measureStore.setText(input);
    }
}
