/*
 * Keeps the measurement toolbar in step with the shared MeasurementState. While a view is
 * attached, every change of flow state or tool rebuilds the list of tool items and hands it to the
 * view. Taps come back through selectTool, which writes the tool and flow state into the state.
 * That feeds the same stream and MeasurementPresenter's handling.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

public class MeasurementToolsPresenter extends BasePresenter<MeasurementToolsView> {
    private Subscription subscription;
    private final MeasurementState state;
    private final IssueViewerState features;

    public MeasurementToolsPresenter(MeasurementState state, IssueViewerState features) {
        this.state = state;
        this.features = features;
    }

    /**
     * Builds a fresh sorted list on every emission; nothing is cached between emissions.
     */
    private void updateTools(Pair<MeasurementState.FlowState, MeasurementMode> states) {
        MeasurementState.FlowState flowState = states.first;
        MeasurementMode measurementTool = states.second;

        if (isViewAttached()) {
            ArrayList<MeasurementToolItem> tools = new ArrayList<>();

            // The calibration button shows as checked only in these three states.
            // CALIBRATION_IN_PANEL, for example, leaves it unchecked.
            boolean calibrationSelected = flowState == MeasurementState.FlowState.CALIBRATION_REQUIRED
                    || flowState == MeasurementState.FlowState.CALIBRATION_IN_PROGRESS
                    || flowState == MeasurementState.FlowState.CALIBRATION_PANEL_CLOSED;

            boolean inputActive = flowState == MeasurementState.FlowState.MEASUREMENT_INIT
                    || flowState == MeasurementState.FlowState.MEASUREMENT_IN_PROGRESS
                    || flowState == MeasurementState.FlowState.MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS
                    || flowState == MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS
                    || flowState == MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNIT_SELECTED
                    || flowState == MeasurementState.FlowState.MEASUREMENT_SETTINGS_PRECISION_SELECTED
                    || flowState == MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNITS_CLOSED;


            // At most one measuring tool is checked, and none outside the input-active states. For
            // example, (CALIBRATION_IN_PROGRESS, AREA) checks only calibration.
            boolean distanceSelected = inputActive && measurementTool == MeasurementMode.DISTANCE;
            boolean angleSelected = inputActive && measurementTool == MeasurementMode.ANGLE;
            boolean areaSelected = inputActive && measurementTool == MeasurementMode.AREA;

            boolean busy = state.isBusy();

            switch (flowState) {
                case READY:
                    break;
                case MEASUREMENT_INIT:
                case MEASUREMENT_IN_PROGRESS:
                case CALIBRATION_REQUIRED:
                case CALIBRATION_IN_PROGRESS:
                case CALIBRATION_PANEL_CLOSED:
                case MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS:
                case MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS:
                case MEASUREMENT_SETTINGS_UNIT_SELECTED:
                case MEASUREMENT_SETTINGS_PRECISION_SELECTED:
                case MEASUREMENT_SETTINGS_UNITS_CLOSED:
                case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
                    tools.add(new MeasurementToolItem(MeasurementMode.DISTANCE, distanceSelected, busy));
                    tools.add(new MeasurementToolItem(MeasurementMode.ANGLE, angleSelected, busy));
                    // AREA is left out whenever the viewer state reports a selected sheet.
                    if (!features.hasSelectedSheet()) {
                        tools.add(new MeasurementToolItem(MeasurementMode.AREA, areaSelected, busy));
                    }
                    // Calibration is always passed as active, unlike the measuring tools, which
                    // follow busy.
                    tools.add(new MeasurementToolItem(MeasurementMode.CALIBRATION, calibrationSelected, true));
                    break;
                // The remaining states (CALIBRATION_IN_PANEL, CALIBRATION_IN_UNIT_TYPE_SELECTION,
                // CALIBRATION_VALID_VALUE_SELECTED, FINISHED) log an error. Like READY, they pass
                // an empty list to showTools.
                default:
                    Timber.e("Unimplemented flow state actions  for state %s! ", flowState);
            }

            // Uses SelectableItem's natural ordering.
            Collections.sort(tools);
            getView().showTools(tools);
        }
    }

    /**
     * The flags are reset before the flow state is emitted, so MeasurementPresenter reads cleared
     * values when it handles MEASUREMENT_IN_PROGRESS. If the flow is already
     * MEASUREMENT_IN_PROGRESS, only the tool change emits.
     */
    private void startTool(MeasurementMode mode) {
        state.setCalibrationPrompted(false);
        state.setResetRequested(false);
        state.setTool(mode);
        state.setFlowState(MeasurementState.FlowState.MEASUREMENT_IN_PROGRESS);
    }

    /**
     * Any previous subscription is cancelled first, so attaching again does not stack listeners.
     */
    private void subscribeToFlow() {
        AppUtils.unsubscribeQuietly(subscription);

        AppUtils.incrementSubscriptions();
        subscription = Observable.combineLatest(state.flowStates(), state.toolStates(), Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(states -> updateTools(states));
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeQuietly(subscription);
        super.detachView();
    }

    @Override
    public void attachView(MeasurementToolsView toolsView) {
        super.attachView(toolsView);
        subscribeToFlow();
    }

    /**
     * The measuring tools start measuring directly. Calibration only moves the flow to
     * CALIBRATION_IN_PROGRESS and leaves the current tool unchanged.
     */
    public void selectTool(MeasurementMode selectedTool) {
        switch (selectedTool) {
            case DISTANCE:
            case ANGLE:
            case AREA:
                startTool(selectedTool);
                break;
            case CALIBRATION:
                state.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PROGRESS);
                break;
        }
    }
}
