/*
 * Presents the measurement unit choices and writes the user's pick into the shared measurement
 * selection held by WeatherSettingsState. The option list is built once in the constructor, one
 * entry per MeasurementUnit with its localized label. That list is emitted unchanged to the base
 * presenter.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for managing measurement unit selection
 */
public class MeasurementUnitsViewModel
        extends SingleSelectableListPresenter<MeasurementUnitOption, BehaviorValue<MeasurementUnitOption>, SingleSelectableListView<MeasurementUnitOption>> {

    private WeatherSettingsState state;
    private final List<MeasurementUnitOption> items;

    public MeasurementUnitsViewModel(
            ResourceProvider preferences,
            WeatherSettingsState state) {
        this.state = state;
        // subject is the base presenter's field. Binding it to the state's BehaviorValue means a
        // pick made here is seen by anything reading that same state instance.
        subject = state.measurementSelection();
        items = new ArrayList<>();

        // Build the list of units
        for (MeasurementUnit unit : MeasurementUnit.values()) {
            items.add(new MeasurementUnitOption(unit, preferences.getString(unit.getLabelResId())));
        }
    }

    @Override
    protected Observable<List<MeasurementUnitOption>> getItemsObservable() {
        return Observable.just(items);
    }

    @Override
    public void onItemSelected(MeasurementUnitOption item, Boolean selected) {
        // Writes only when the item differs from the current value, so re-picking the selected
        // unit pushes nothing. The selected flag is not read.
        if (isDifferentFrom(item)) {
            subject.setValue(item);
        }
    }

    public void onClosed() {
        state.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED);
    }
}
