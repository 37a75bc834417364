/*
 * Backs the precision dialog: it builds one item per precision level, labelled for the pending
 * unit, and reports a changed choice through the PrecisionRequest. The request result, which
 * carries the request code, is fetched on the first attach and cached for later ones.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PrecisionSettingsPresenter
        extends SingleSelectableListPresenter<PrecisionItem,
        PrecisionRequest, PrecisionSettingsView> {
    private final List<PrecisionItem> items;

    private RequestResult<PrecisionItem> requestResult;
    private PrecisionRequest request;
    private MeasurementState state;

    public PrecisionSettingsPresenter(PrecisionRequest request,
                                      ResourceProvider resourceProvider,
                                      MeasurementState state) {

        super(request);

        this.request = request;
        this.state = state;

        // A pending unit must exist when the presenter is built, because its precision type
        // chooses every item's label.
        CalibrationUnit unit = state.getPendingUnit();
        items = new ArrayList<>();

        for (PrecisionLevel
                level : PrecisionLevel.values()) {
            int nameId = level.labelResFor(unit.getPrecisionType());
            items.add(new PrecisionItem(level, resourceProvider.getString(nameId)));
        }
    }

    private Observable<RequestResult<PrecisionItem>> toObservable(RequestResult<PrecisionItem> requestResult) {
        // A cached result is reused; only when none is cached yet does the request observable
        // supply one.
        if (requestResult != null) {
            return Observable.just(requestResult);
        }

        return request.requestObservable();
    }

    private void setRequestResult(RequestResult<PrecisionItem> requestResult) {
        this.requestResult = requestResult;
    }

    @Override
    protected Observable<List<PrecisionItem>> getItemsObservable() {
        return Observable.just(items);
    }

    @Override
    public void attachView(final PrecisionSettingsView view) {
        super.attachView(view);

        // The field may still be null here; RxJava 1 passes that null on to toObservable, which
        // then asks the request instead.
        addSubscription(Observable.just(requestResult)
                .switchMap(this::toObservable)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::setRequestResult));
    }

    @Override
    public void onItemSelected(PrecisionItem selected, Boolean isChecked) {
        // Only a choice different from the current one is sent, using the cached result's request
        // code, so the result must have arrived before a selection.
        if (isDifferentFrom(selected)) {
            request.sendResult(requestResult.getRequestCode(), selected);
        }
    }

    public void closeDialog() {
        state.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_PRECISION_CLOSED);
    }
}
