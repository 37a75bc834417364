/*
 * Feeds the measurement settings spinner its two rows and turns row choices into flow-state
 * changes on the shared MeasurementState. Attaching a view subscribes to the latest pending unit
 * together with the latest precision; each combined pair becomes a units row and a precision row,
 * and detaching drops the subscription.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class MeasurementSettingsSpinnerPresenter extends BasePresenter<MeasurementSettingsSpinnerView> {
    private final MeasurementState state;
    private final ResourceProvider resourceProvider;
    private final ScreenListener screenListener;

    private Subscription subscription;

    MeasurementSettingsSpinnerPresenter(MeasurementState state,
                                        ResourceProvider resourceProvider,
                                        ScreenListener screenListener) {
        this.state = state;
        this.resourceProvider = resourceProvider;
        this.screenListener = screenListener;
    }

    private void onSettingsLoaded(Pair<CalibrationUnit, Integer> settings) {
        // combineLatest emits only after both streams have produced a value; a pair with either
        // side null is ignored and the rows stay as they were.
        if (settings.first == null || settings.second == null) {
            return;
        }

        List<MeasurementSettingOption> options = new ArrayList<>();
        CalibrationUnit unit = settings.first;
        int precision = settings.second;
        MeasurementSettingOption optionUnit = new MeasurementSettingOption(
                MeasurementSettingType.UNITS,
                resourceProvider.getString(unit.getNameRes()));

        // The precision label depends on the unit: the numeric precision picks a level, and the
        // unit's precision type picks that level's string.
        int nameId = PrecisionLevel.fromValue(precision)
                .labelResFor(unit.getPrecisionType());

        MeasurementSettingOption optionPrecision = new MeasurementSettingOption(
                MeasurementSettingType.PRECISION,
                resourceProvider.getString(nameId));

        // Rows are always units first, then precision.
        options.add(optionUnit);
        options.add(optionPrecision);

        if (isViewAttached()) {
            getView().showOptions(options);
        }
    }

    private void subscribeToSettings() {
        // Any earlier subscription is dropped first, so reattaching does not leave two
        // subscriptions updating the view.
        AppUtils.unsubscribeQuietly(subscription);

        AppUtils.incrementSubscriptions();
        subscription = Observable.combineLatest(
                state.pendingUnitStates(),
                state.precisionStates(),
                Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSettingsLoaded);
    }

    @Override
    public void detachView() {
        super.detachView();
        AppUtils.unsubscribeQuietly(subscription);
    }

    public void attachView(MeasurementSettingsSpinnerView view) {
        super.attachView(view);
        subscribeToSettings();
    }

    public void onSettingTypeSelected(MeasurementSettingType type) {
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case UNITS:
                state.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS);
                break;
            case PRECISION:
                state.setFlowState(MeasurementState.FlowState.MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS);
                break;
            default:
                break;
        }
    }

    public void onPopupPositioned(boolean isInitialPosition) {
        // Only the first placement of the popup calls screenListener.onPause; a reopening after a
        // configuration change passes false and does nothing.
        if (isInitialPosition) {
            screenListener.onPause();
        }
    }
}
