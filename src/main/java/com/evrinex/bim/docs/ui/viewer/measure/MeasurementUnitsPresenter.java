/*
 * Backs the unit picker list. Its items cover every CalibrationUnit value, each labelled with its
 * localized string. On attach it takes over the unit request currently pending on UnitTypeModel. A
 * pick that differs from the current selection is sent back as the result of that request, which
 * MeasurementPresenter turns into a new pending unit. closeUnits moves the flow to
 * MEASUREMENT_SETTINGS_UNITS_CLOSED.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeItem;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MeasurementUnitsPresenter
        extends SingleSelectableListPresenter<UnitTypeItem, UnitTypeModel, UnitSettingsView> {

    private MeasurementState measurementState;
    private final List<UnitTypeItem> units;
    private RequestResult<UnitTypeItem> selectedUnit;
    private UnitTypeModel unitRequests;

    public MeasurementUnitsPresenter(UnitTypeModel unitRequests, ResourceProvider prefs, MeasurementState measurementState) {
        super(unitRequests);
        this.unitRequests = unitRequests;
        this.measurementState = measurementState;

        units = new ArrayList<>();

        for (CalibrationUnit unit : CalibrationUnit.values()) {
            units.add(new UnitTypeItem(unit, prefs.getString(unit.getValueRes())));
        }
    }

    /**
     * A request remembered from an earlier attach is reused; otherwise the presenter waits on the
     * model's request stream.
     */
    private Observable<RequestResult<UnitTypeItem>> resultToObservable(RequestResult<UnitTypeItem> selectedUnit) {
        return (selectedUnit != null) ? Observable.just(selectedUnit) : unitRequests.requestObservable();
    }

    @Override
    protected Observable<List<UnitTypeItem>> getItemsObservable() {
        return Observable.just(units);
    }

    private void setSelectedUnit(RequestResult<UnitTypeItem> unit) {
        this.selectedUnit = unit;
    }

    public void closeUnits() {
        measurementState.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNITS_CLOSED);
    }

    @Override
    public void attachView(UnitSettingsView unitSettingsView) {
        super.attachView(unitSettingsView);

        // On the first attach selectedUnit is null, so the pending request comes from
        // unitRequests. Later attaches reuse the stored one.
        Observable<RequestResult<UnitTypeItem>> selected = Observable.just(selectedUnit);
        addSubscription(selected
                .switchMap(rp -> resultToObservable(rp))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(rp -> setSelectedUnit(rp)));
    }

    @Override
    public void onItemSelected(UnitTypeItem item, Boolean isChecked) {
        // Assumes attachView has already stored a request. The result is tagged with that
        // request's code so the requester receives it.
        if (isDifferentFrom(item)) unitRequests.sendResult(selectedUnit.getRequestCode(), item);
    }
}
