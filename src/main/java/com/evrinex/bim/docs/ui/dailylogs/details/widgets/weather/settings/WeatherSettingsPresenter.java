/*
 * Keeps the weather settings dropdown in step with the stored temperature and distance units. On
 * attach it subscribes to both stored values together, turns each pair into two labelled options
 * and pushes them to the view. Detaching cancels that subscription. Row choices and popup openings
 * are turned into events posted on the shared WeatherSettingsState.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter class responsible tracking user preferences for weather measurement unit preferences
 */

public class WeatherSettingsPresenter extends BasePresenter<WeatherSettingsView> {

    private final AppSettingsStore localSettings;
    private final ResourceProvider preferences;
    private final WeatherSettingsState state;

    private Subscription subscription;

    WeatherSettingsPresenter(
            AppSettingsStore localSettings,
            ResourceProvider preferences,
            WeatherSettingsState state) {
        this.localSettings = localSettings;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public void detachView() {
        super.detachView();
        AppUtils.unsubscribeQuietly(subscription);
    }

    public void attach(WeatherSettingsView v) {
        super.attachView(v);

        subscribe();
    }

    private void subscribe() {
        // Drops any earlier subscription before making a new one, so attaching twice without a
        // detach leaves one stream, not two.
        AppUtils.unsubscribeQuietly(subscription);
        AppUtils.incrementSubscriptions();
        // combineLatest emits only after both streams have emitted once, then again whenever
        // either changes. Each pair holds the temperature code first and the distance code second.
        subscription = Observable
                .combineLatest(
                        localSettings.observeTemperatureUnits(),
                        localSettings.observeDistanceUnits(),
                        Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(p -> onSettingsLoaded(p));
    }

    @SuppressWarnings("WeakerAccess")
    private void onSettingsLoaded(Pair<Integer, Integer> settings) {
        // A pair with either code null is dropped, leaving whatever options the view already
        // shows.
        if (settings.first != null && settings.second != null) {
            List<SettingsOption> options = new ArrayList<>();
            // Unknown codes fall back inside fromCode. For example, the pair (2, 1) yields the
            // Celsius label and the miles-and-inches label.
            TemperatureUnit temperatureUnit = TemperatureUnit.fromCode(settings.first);
            MeasurementUnit measurementUnit = MeasurementUnit.fromCode(settings.second);
            SettingsOption temperatureOption = new SettingsOption(
                    WeatherSettingType.TEMPERATURE, preferences.getString(temperatureUnit.getLabelResId()));
            SettingsOption unitsOption = new SettingsOption(
                    WeatherSettingType.UNITS, preferences.getString(measurementUnit.getLabelResId()));
            // Temperature is added before units, which fixes the row order the spinner adapter
            // receives.
            options.add(temperatureOption);
            options.add(unitsOption);

            // The view may detach before a pair is delivered, so options are pushed only while a
            // view is attached.
            if (isViewAttached()) {
                getView().showOptions(options);
            }
        }
    }

    public void onOptionSelected(WeatherSettingType type) {
        // Each type maps to one selected event. The switch has no default, so a newly added
        // WeatherSettingType constant posts nothing until it gets a case.
        switch (type) {
            case UNITS:
                state.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_MEASUREMENT_UNITS_SELECTED);
                break;
            case TEMPERATURE:
                state.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_TEMPERATURE_SELECTED);
                break;
        }
    }

    public void onPopupShown() {
        state.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_POPUP_SHOWN);
    }
}
