/*
 * Presents the temperature unit choices and writes the user's pick into the shared temperature
 * selection held by WeatherSettingsState. The option list is built once in the constructor, one
 * entry per TemperatureUnit with its localized label. That list is emitted unchanged to the base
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
 * View model for managing temperature unit selection
 */
public class TemperatureUnitsViewModel
        extends SingleSelectableListPresenter<TemperatureUnitOption, BehaviorValue<TemperatureUnitOption>, SingleSelectableListView<TemperatureUnitOption>> {

    private WeatherSettingsState state;
    private final List<TemperatureUnitOption> items;

    public TemperatureUnitsViewModel(
            ResourceProvider preferences,
            WeatherSettingsState state) {
        this.state = state;
        // subject is the base presenter's field. Binding it to the state's BehaviorValue means a
        // pick made here is seen by anything reading that same state instance.
        subject = state.temperatureSelection();
        items = new ArrayList<>();

        // Build the list of units
        for (TemperatureUnit unit : TemperatureUnit.values()) {
            items.add(new TemperatureUnitOption(unit, preferences.getString(unit.getLabelResId())));
        }
    }

    @Override
    protected Observable<List<TemperatureUnitOption>> getItemsObservable() {
        return Observable.just(items);
    }

    @Override
    public void onItemSelected(TemperatureUnitOption item, Boolean selected) {
        // Writes only when the item differs from the current value, so re-picking the selected
        // unit pushes nothing. The selected flag is not read.
        if (isDifferentFrom(item)) {
            subject.setValue(item);
        }
    }

    public void onClosed() {
        state.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_TEMPERATURE_CLOSED);
    }
}
