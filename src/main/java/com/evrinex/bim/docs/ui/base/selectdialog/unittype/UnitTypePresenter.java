/*
 * Presenter for the unit-type selection dialog. Its item list is fixed when the presenter is
 * built. On attach it resolves the pending request, taking the cached one if there is one or else
 * the model's request stream, and caches it. Selecting an item replies with that request's code,
 * and dismissing the dialog resets the measurement flow state.
 */
package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for calibration units selection.
 */

public class UnitTypePresenter extends SingleSelectableListPresenter<UnitTypeItem, UnitTypeModel, UnitTypeView> {

    private RequestResult<UnitTypeItem> selectedUnitType;
    private final List<UnitTypeItem> unitTypes;
    /**
     * Holds the model; requests arrive through it and results are sent back on it.
     */
    private UnitTypeModel view;
    private MeasurementState measureController;

    public UnitTypePresenter(UnitTypeModel model, ResourceProvider resourceProvider,
                             MeasurementState measureController) {
        super(model);
        this.view = model;
        this.measureController = measureController;
        unitTypes = new ArrayList<>();
        // Units not flagged for calibration are skipped, so the list holds only the flagged ones,
        // in enum order.
        for (CalibrationUnit unit : CalibrationUnit.values()) {
            if (unit.isUsedInCalibration()) {
                unitTypes.add(new UnitTypeItem(unit, resourceProvider.getString(unit.getValueRes())));
            }
        }
    }

    @Override
    protected rx.Observable<List<UnitTypeItem>> getItemsObservable() {
        return rx.Observable.just(unitTypes);
    }

    @Override
    public void attachView(UnitTypeView view) {
        super.attachView(view);
        // A cached request is reused when the view is attached again, so the model's stream is
        // subscribed only while no request has been received.
        addSubscription(
                rx.Observable.just(selectedUnitType)
                        .switchMap(value -> selectedOrDefault(value))
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(value -> setSelected(value)));
    }

    @Override
    public void onItemSelected(UnitTypeItem item, Boolean selected) {
        // A result is sent only when isDifferentFrom accepts the item, and it is tagged with the
        // cached request's code.
        if (isDifferentFrom(item)) {
            view.sendResult(selectedUnitType.getRequestCode(), item);
        }
    }

    // This happens when dialog is dismissed (e.g when outside of dialog tapped)
    public void onDialogDismissed() {
        this.measureController.setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PANEL);
    }

    private rx.Observable<RequestResult<UnitTypeItem>> selectedOrDefault(RequestResult<UnitTypeItem> result) {
        return result != null ? rx.Observable.just(result) : view.requestObservable();
    }

    private void setSelected(RequestResult result) {
        selectedUnitType = result;
    }
}
