/*
 * Shared holder for the weather settings UI. It keeps two BehaviorValue selections, for
 * temperature and measurement unit, seeded from stored settings in the constructor, plus a stream
 * of UI events. The presenter and both unit view models post to this event stream, and each view
 * model writes its pick into the matching selection. They must therefore all receive the same
 * instance for events and picks to meet.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A class that holds the current weather settings state
 */

public class WeatherSettingsState {
    public enum Event {
        WEATHER_SETTINGS_POPUP_SHOWN,
        WEATHER_SETTINGS_MEASUREMENT_UNITS_SELECTED,
        WEATHER_SETTINGS_TEMPERATURE_SELECTED,
        WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED,
        WEATHER_SETTINGS_TEMPERATURE_CLOSED,
    }

    // These additional events are for UI state
    private PublishSubject<Event> events = PublishSubject.create();

    private BehaviorValue<TemperatureUnitOption> temperatureSelection;
    private BehaviorValue<MeasurementUnitOption> measurementSelection;

    public WeatherSettingsState(
            AppSettingsStore localSettings,
            ResourceProvider preferences) {
        // The selections reflect the stored values at construction only. Nothing here reloads them
        // when the stored settings change later.
        loadSelections(localSettings, preferences);
    }

    private void loadSelections(AppSettingsStore localSettings, ResourceProvider preferences) {
        TemperatureUnit temperatureUnit = TemperatureUnit.fromCode(localSettings.getTemperatureUnits());
        String temperatureName = preferences.getContext().getString(temperatureUnit.getLabelResId());
        temperatureSelection = new BehaviorValue<>(new TemperatureUnitOption(temperatureUnit, temperatureName));

        MeasurementUnit measurementUnit = MeasurementUnit.fromCode(localSettings.getDistanceUnits());
        String measurementName = preferences.getContext().getString(measurementUnit.getLabelResId());
        measurementSelection = new BehaviorValue<>(new MeasurementUnitOption(measurementUnit, measurementName));
    }

    public BehaviorValue<TemperatureUnitOption> temperatureSelection() {
        return temperatureSelection;
    }

    public BehaviorValue<MeasurementUnitOption> measurementSelection() {
        return measurementSelection;
    }

    public Observable<Event> events() {
        // onBackpressureBuffer buffers events for slow subscribers instead of signalling a
        // backpressure error.
        return events.onBackpressureBuffer();
    }

    public void postEvent(Event event) {
        events.onNext(event);
    }
}
