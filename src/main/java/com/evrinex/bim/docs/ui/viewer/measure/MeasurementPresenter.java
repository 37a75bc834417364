/*
 * Drives the measurement screen from the shared MeasurementState. On attach it subscribes to the
 * combined flow-state and tool stream and moves a READY flow to MEASUREMENT_INIT. Each emission is
 * turned into view calls, such as enabling input, showing hints and messages, refreshing the
 * toolbar and opening the unit or precision dialogs. Dialog picks come back through UnitTypeModel
 * and PrecisionRequest channels and are written into the state, which emits a new flow state.
 * Detaching cancels the dialog subscriptions and clears the state.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeItem;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class MeasurementPresenter extends BasePresenter<MeasurementView> implements BackPressHandler {

    private final MeasurementState state;
    private final ResourceProvider preferences;

    private UnitTypeModel unitRequestService;
    private PrecisionRequest precisionRequest;

    private Subscription unitSubscription;
    private Subscription precisionSubscription;

    public MeasurementPresenter(MeasurementState state, UnitTypeModel unitRequestService, ResourceProvider preferences, PrecisionRequest precisionRequest) {
        this.state = state;
        this.unitRequestService = unitRequestService;
        this.preferences = preferences;
        this.precisionRequest = precisionRequest;
    }

    private void finishMeasurement() {
        state.setFlowState(MeasurementState.FlowState.FINISHED);
    }

    /**
     * Reacts to one (flow state, tool) pair. It does nothing while no view is attached, so an
     * emission that arrives after detaching has no effect. Because MeasurementState filters
     * repeated flow states but not tool changes, switching tools while MEASUREMENT_IN_PROGRESS
     * re-enters the MEASUREMENT_IN_PROGRESS case with the new tool.
     */
    private void handleFlowState(Pair<MeasurementState.FlowState, MeasurementMode> pair) {
        MeasurementState.FlowState flowState = pair.first;
        MeasurementMode tool = pair.second;

        if (isViewAttached()) {
            switch (flowState) {
                case READY:
                case MEASUREMENT_INIT:
                case CALIBRATION_REQUIRED:
                    break;
                case MEASUREMENT_IN_PROGRESS:
                    // Input is enabled before the skip check, so even a skipped emission leaves
                    // input on.
                    getView().setInputEnabled(true);

                    boolean pendingHint = state.isPendingHint();
                    boolean skipNext = state.isSkipNext();

                    // Checks happen in a fixed order. With skipNext and pendingHint both true, the
                    // first emission only clears skipNext. The hint then waits for the next
                    // MEASUREMENT_IN_PROGRESS emission.
                    if (skipNext) {
                        state.setSkipNext(false);
                        return;
                    }

                    if (pendingHint) {
                        state.setPendingHint(false);
                        getView().showCalibrationHint(tool.getCalibrationCompleteRes(AppUtils.checkTablet(preferences.getContext())));
                    } else if (!state.isResetRequested()) {
                        getView().showMessage(tool.getMessageRes());
                    } else {
                        state.setResetRequested(false);
                    }
                    break;
                case CALIBRATION_IN_PROGRESS:
                    getView().setInputEnabled(false);
                    // Shows the calibration prompt at most once until calibrationPrompted is
                    // reset, which startTool and MeasurementState.clear both do. It is skipped
                    // entirely while a saved selection exists.
                    if (!state.isCalibrationPrompted() && state.getSavedSelection() == null) {
                        state.setCalibrationPrompted(true);
                        getView().showMessage(MeasurementMode.CALIBRATION.getMessageRes());
                    }
                    getView().refreshToolbar();
                    getView().refreshLabels();
                    break;
                case CALIBRATION_PANEL_CLOSED:
                case CALIBRATION_VALID_VALUE_SELECTED:
                    getView().refreshToolbar();
                    getView().refreshLabels();
                    break;
                case MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS:
                    // The request is started before the dialog is shown, so the dialog's presenter
                    // can find a pending request.
                    requestPrecision();
                    getView().showPrecisionDialog();
                    break;
                case MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS:
                    requestUnit();
                    getView().showUnitsDialog();
                    break;
                case CALIBRATION_IN_PANEL:
                    getView().hideCalibrationPanel();
                    getView().dismissDialogs();
                    getView().showMeasurementComplete();
                    break;
                case CALIBRATION_IN_UNIT_TYPE_SELECTION:
                    break;
                case MEASUREMENT_SETTINGS_UNITS_CLOSED:
                    getView().showCalibrationPanel();
                    break;
                case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
                    getView().showCalibrationUnits();
                    break;
                case FINISHED:
                case MEASUREMENT_SETTINGS_UNIT_SELECTED:
                case MEASUREMENT_SETTINGS_PRECISION_SELECTED:
                    break;
            }

        }
    }

    /**
     * The picked unit becomes the pending unit. The SELECTED flow state lets other listeners
     * react, while handleFlowState itself ignores it.
     */
    private void onUnitSelected(UnitTypeItem unitTypeItem) {
        CalibrationUnit unit = unitTypeItem.getEntity();
        state.setPendingUnit(unit);
        state.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNIT_SELECTED);
    }

    /**
     * Stores only the level's numeric value, e.g. picking LEVEL_TWO sets precision to 1.
     */
    private void onPrecisionSelected(PrecisionItem precisionItem) {
        PrecisionLevel precisionLevel = precisionItem.getEntity();
        state.setPrecision(precisionLevel.getValue());
        state.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_PRECISION_SELECTED);
    }

    /**
     * Cancels any earlier precision request, then opens one carrying the current level as the
     * preselected item. Its reply is handled 100 ms after it is emitted. With the default
     * precision 3, fromValue gives LEVEL_FOUR, and labelResFor picks its fractional or decimal
     * label according to the pending unit's precision type.
     */
    private void requestPrecision() {
        AppUtils.unsubscribeQuietly(precisionSubscription);

        int  precision = state.getPrecision();
        CalibrationUnit unit = state.getPendingUnit();
        int unitPrecision = PrecisionLevel.fromValue(precision).labelResFor(unit.getPrecisionType());

        AppUtils.incrementSubscriptions();

        precisionSubscription = precisionRequest.request(PrecisionRequest.RequestType.MEASUREMENT_SETTINGS_PRECISION_REQUEST.ordinal(),
                new PrecisionItem(PrecisionLevel.fromValue(precision), preferences.getString(unitPrecision))
        )
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoTransformer())
                .subscribe(q -> onPrecisionSelected(q));
    }

    /**
     * combineLatest emits a new pair whenever either stream changes. Both streams come from
     * BehaviorSubjects, so the first pair arrives as soon as both have delivered their current
     * values. The subscription is registered through addSubscription.
     */
    private void subscribeToState() {
        addSubscription(Observable.combineLatest(state.flowStates(), state.toolStates(), Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(s -> handleFlowState(s)));
    }

    /**
     * Same pattern as requestPrecision: the previous request is cancelled, and the current pending
     * unit with its localized label becomes the dialog's initial item.
     */
    private void requestUnit() {
        AppUtils.unsubscribeQuietly(unitSubscription);
        CalibrationUnit unit = state.getPendingUnit();

        AppUtils.incrementSubscriptions();

        unitSubscription = unitRequestService.request(UnitTypeModel.RequestType.MEASUREMENT_SETTINGS_UNIT_TYPE_REQUEST.ordinal(),
                new UnitTypeItem(unit, preferences.getString(unit.getValueRes()))
        )
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoTransformer())
                .subscribe(u -> onUnitSelected(u));
    }

    private void clearState() {
        state.clear();
    }

    /**
     * Cancels both dialog requests, then resets the shared state to READY. The next attachView
     * therefore starts again from MEASUREMENT_INIT.
     */
    @Override
    public void detachView() {
        AppUtils.unsubscribeEach(unitSubscription, precisionSubscription);
        clearState();
        super.detachView();
    }

    /**
     * Ends the measurement for every state that follows starting a tool or calibration. READY,
     * MEASUREMENT_INIT, CALIBRATION_REQUIRED, CALIBRATION_IN_UNIT_TYPE_SELECTION,
     * CALIBRATION_VALID_VALUE_SELECTED and FINISHED are left unchanged. It returns true in every
     * case.
     */
    @Override
    public boolean handleBackPress(boolean viewOnly) {

        MeasurementState.FlowState flowState = state.getFlowState();

        switch (flowState) {
            case MEASUREMENT_IN_PROGRESS:
            case MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS:
            case MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS:
            case MEASUREMENT_SETTINGS_UNITS_CLOSED:
            case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
            case CALIBRATION_IN_PROGRESS:
            case CALIBRATION_IN_PANEL:
            case CALIBRATION_PANEL_CLOSED:
            case MEASUREMENT_SETTINGS_UNIT_SELECTED:
            case MEASUREMENT_SETTINGS_PRECISION_SELECTED:
                finishMeasurement();
                break;
        }

        return true;
    }

    @Override
    public void attachView(MeasurementView view) {
        super.attachView(view);
        // The subscription is set up before the READY to MEASUREMENT_INIT move, so that transition
        // is delivered to handleFlowState and to any other subscriber of the same state.
        subscribeToState();

        if (state.getFlowState() == MeasurementState.FlowState.READY) {
            state.setFlowState(MeasurementState.FlowState.MEASUREMENT_INIT);
        }
    }
}
