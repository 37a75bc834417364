/*
 * Holds the mutable state of one measurement session, shared between the measurement presenters.
 * Values that screens observe are kept in BehaviorSubjects, so a subscriber first receives the
 * current value and then every change. Short-lived flags (pending hint, skip next, reset
 * requested, calibration prompted, busy) are plain fields that presenters read and reset
 * synchronously while handling an emission. clear returns the flow to READY and the tool to
 * DISTANCE for the next session.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.core.util.Pair;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import com.evrinex.bim.docs.appstate.Clearable;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;

public class MeasurementState implements Clearable {

    /**
     * Changing these flags emits nothing; MeasurementPresenter consults and consumes them inside
     * its MEASUREMENT_IN_PROGRESS and CALIBRATION_IN_PROGRESS handling.
     */
    private boolean pendingHint = false;
    private boolean resetRequested = false;
    private boolean calibrationPrompted = false;
    private boolean skipNext = false;

    /**
     * Flow starts at READY and tool at DISTANCE. flowStates and toolStates add
     * distinctUntilChanged, so setting the same value twice reaches subscribers only once.
     */
    private BehaviorSubject<FlowState> flowState = BehaviorSubject.create(FlowState.READY);
    private BehaviorSubject<MeasurementMode> tool = BehaviorSubject.create(MeasurementMode.DISTANCE);

    private BehaviorSubject<CalibrationUnit> unit = BehaviorSubject.create(CalibrationUnit.FEET_AND_FRACTIONAL_INCHES);
    private BehaviorSubject<String> text = BehaviorSubject.create("");
    private BehaviorSubject<Boolean> calibrating = BehaviorSubject.create(false);
    private BehaviorSubject<CalibrationUnit> pendingUnit = BehaviorSubject.create(CalibrationUnit.FEET_AND_FRACTIONAL_INCHES);
    /**
     * The default 3 is the value of PrecisionLevel.LEVEL_FOUR.
     */
    private BehaviorSubject<Integer> precision = BehaviorSubject.create(3);

    /**
     * MeasurementToolsPresenter passes this as each measuring tool's active flag. Changing it
     * emits nothing, so the toolbar only reflects it on the next flow or tool emission.
     */
    private boolean busy = false;

    /**
     * Unit and text captured by saveSelection. While it is non-null, MeasurementPresenter does not
     * show the calibration prompt.
     */
    private Pair<CalibrationUnit, String> savedSelection = null;

    /** The measurement the viewer reported last. */
    private BehaviorSubject<Measurement> measurement = BehaviorSubject.create(Measurement.NONE);
    /** Set when the unit or precision was changed in the settings during this session. */
    private boolean settingsChanged = false;

    public MeasurementState() {
    }

    public void setText(String s) {
        text.onNext(s);
    }

    public void setCalibrating(boolean inProgress) {
        calibrating.onNext(inProgress);
    }

    public void setFlowState(FlowState flowState) {
        this.flowState.onNext(flowState);
    }

    public void setPendingHint(boolean showMessage) {
        this.pendingHint = showMessage;
    }

    public void setSkipNext(boolean skipNext) {
        this.skipNext = skipNext;
    }

    public void setPrecision(int precision) {
        this.precision.onNext(precision);
    }

    public void setTool(MeasurementMode tool) {
        this.tool.onNext(tool);
    }

    public void setResetRequested(boolean resetRequested) {
        this.resetRequested = resetRequested;
    }

    public void setPendingUnit(CalibrationUnit unit) {
        this.pendingUnit.onNext(unit);
    }

    /**
     * How a name maps to a unit, including unknown names, is decided by
     * CalibrationUnit.fromUnitString.
     */
    public void setPendingUnitByName(String name) {
        CalibrationUnit unit = CalibrationUnit.fromUnitString(name);
        this.pendingUnit.onNext(unit);
    }

    /**
     * Resets the flow, tool, text, unit (to null, not the initial default), calibrating, prompted,
     * reset and settings flags, and the measurement. pendingUnit, precision, pendingHint,
     * skipNext, busy and savedSelection keep their values. Clearing while already READY emits no
     * flow change, because flowStates ignores repeats.
     */
    @Override
    public void clear() {
        setFlowState(FlowState.READY);
        setTool(MeasurementMode.DISTANCE);
        setText("");
        setUnit(null);
        setCalibrating(false);
        setCalibrationPrompted(false);
        setResetRequested(false);
        setMeasurement(Measurement.NONE);
        setSettingsChanged(false);
    }

    public Observable<CalibrationUnit> unitStates() {
        return unit;
    }

    public Observable<String> textStates() {
        return text;
    }

    public String getText() {
        return text.getValue();
    }

    public CalibrationUnit getUnit() {
        return unit.getValue();
    }

    public Observable<FlowState> flowStates() {
        return flowState.distinctUntilChanged();
    }

    public FlowState getFlowState() {
        return flowState.getValue();
    }

    public Observable<Integer> precisionStates() {
        return precision;
    }

    public Integer getPrecision() {
        return precision.getValue();
    }

    public CalibrationUnit getPendingUnit() {
        return pendingUnit.getValue();
    }

    public Observable<MeasurementMode> toolStates() {
        return tool.distinctUntilChanged();
    }

    public Observable<CalibrationUnit> pendingUnitStates() {
        return pendingUnit;
    }

    public Pair<CalibrationUnit, String> getSavedSelection() {
        return savedSelection;
    }

    /**
     * Clearing the saved selection also marks the state idle.
     */
    public void clearSavedSelection() {
        markIdle();
        savedSelection = null;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isPendingHint() {
        return pendingHint;
    }

    public boolean isCalibrationPrompted() {
        return calibrationPrompted;
    }

    public Observable<Boolean> calibratingStates() {
        return calibrating;
    }

    /**
     * True for every flow state except READY and FINISHED; for example, CALIBRATION_IN_PANEL
     * counts as measuring.
     */
    public boolean isMeasuring() {
        FlowState flowState = getFlowState();
        return flowState != FlowState.READY && flowState != FlowState.FINISHED;
    }

    public boolean isResetRequested() {
        return resetRequested;
    }

    public boolean isSkipNext() {
        return skipNext;
    }

    public void markIdle() {
        this.busy = false;
    }

    /**
     * Snapshots the current unit and text. Later setUnit or setText calls replace the subjects'
     * values, not this pair.
     */
    public void saveSelection() {
        CalibrationUnit unit = getUnit();
        String text = getText();
        savedSelection = new Pair<>(unit, text);
    }

    public void markBusy() {
        this.busy = true;
    }

    public void setCalibrationPrompted(boolean calibrationPrompted) {
        this.calibrationPrompted = calibrationPrompted;
    }

    public void setMeasurement(Measurement measurement) {
        this.measurement.onNext(measurement);
    }

    public Observable<Measurement> measurementStates() {
        return measurement;
    }

    /**
     * Boolean.TRUE.equals yields false rather than throwing if the subject ever holds null.
     */
    public boolean isCalibrating() {
        return Boolean.TRUE.equals(calibrating.getValue());
    }

    public void setSettingsChanged(boolean settingsChanged) {
        this.settingsChanged = settingsChanged;
    }

    public boolean isSettingsChanged() {
        return settingsChanged;
    }

    public void setUnit(CalibrationUnit unit) {
        this.unit.onNext(unit);
    }

    /**
     * Steps of the measurement flow. MeasurementPresenter's handleFlowState has a case for each
     * one.
     */
    public enum FlowState {
        READY,
        MEASUREMENT_INIT,
        MEASUREMENT_IN_PROGRESS,
        CALIBRATION_REQUIRED,
        CALIBRATION_IN_PROGRESS,
        CALIBRATION_IN_PANEL,
        CALIBRATION_PANEL_CLOSED,
        CALIBRATION_IN_UNIT_TYPE_SELECTION,
        CALIBRATION_VALID_VALUE_SELECTED,
        MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS,
        MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS,
        MEASUREMENT_SETTINGS_UNIT_SELECTED,
        MEASUREMENT_SETTINGS_PRECISION_SELECTED,
        MEASUREMENT_SETTINGS_UNITS_CLOSED,
        MEASUREMENT_SETTINGS_PRECISION_CLOSED,
        FINISHED
    }
}
