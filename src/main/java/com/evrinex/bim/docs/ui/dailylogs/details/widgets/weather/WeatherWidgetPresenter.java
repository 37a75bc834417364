/*
 * Drives the weather widget of a daily log: it turns a bound weather entity into nine editable
 * attribute items, shows them, and checks and saves edits, and it also runs the unit-settings
 * flow. bindWidget stores the entity and the highlight flag, and refreshWeatherItems rebuilds the
 * attribute map from them whenever the data or the unit preferences change. Input passes through
 * onAttributeInputChanged, which checks the lock, validates and normalizes the text with the
 * attribute item and the widget state, then saves it as a string or a double through the widget
 * manager. Settings run as a loop on the shared settings state: a SELECTED event subscribes to
 * that selection stream, a pick stores the unit code and posts the matching CLOSED event, and that
 * event reopens the settings view and refreshes the items.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.type.DailyLogWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.DescriptionAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.HighestTemperatureAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.HumidityAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.LocationAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.LowestTemperatureAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.NoteAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.PrecipitationAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.VisibilityAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.WeatherAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.WindAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitOption;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitOption;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingType;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * Relies on the base presenter for widgetState, canEdit, addSubscription and view attachment; view
 * calls here are guarded by isViewAttached except the one in refreshWeatherItems.
 */
public class WeatherWidgetPresenter extends WidgetPresenter<WeatherView> {

    /**
     * Shared settings state: the source of the event stream and of the two unit-selection streams,
     * and the target of the CLOSED events this presenter posts.
     */
    @NonNull
    private final WeatherSettingsState settingsBus;
    private ResourceProvider resourceProvider;
    /**
     * Set only by bindWidget; saves, discard, retry and reload all pass it on, and saves are
     * skipped while it is null.
     */
    private WeatherWidgetEntity widgetEntity;
    /**
     * Highlight flag from the last bind, reused by every later refresh so that a settings change
     * keeps it.
     */
    private boolean highlighted;
    /**
     * Field being edited, or null when none; it survives a view detach so that attachView can
     * reopen the same editor.
     */
    @Nullable
    private WeatherWidgetField selectedAttribute = null;
    /**
     * Once set by lockEditing, onAttributeInputChanged drops every input.
     */
    private boolean locked;

    /**
     * Null until the first refresh and replaced as a whole on each refresh, so items taken from an
     * older map no longer match what is shown.
     */
    private Map<WeatherWidgetField, WeatherAttribute> attributeItems;

    /**
     * The fetch, units and temperature fields are unsubscribed before they are reassigned, so at
     * most one of each stream is live at a time; saves are not kept, as each one stores its own
     * field and ends on its own.
     */
    private rx.Subscription fetchSubscription;
    private rx.Subscription unitsSubscription;
    private rx.Subscription temperatureSubscription;

    /**
     * The first six dependencies go to the base presenter; only the settings state and the
     * resource provider are kept here, the latter for the context that attribute validation needs.
     */
    public WeatherWidgetPresenter(@NonNull DailyLogWidgetManager widgetRepository,
                                  @NonNull DailyLogPresenter dailyLogPresenter,
                                  @NonNull AppNetworkMonitor networkMonitor,
                                  @NonNull AssigneeManager cacheStore,
                                  @NonNull DateFormatter dateFormatter,
                                  @NonNull AppSettingsStore settingsStore,
                                  @NonNull WeatherSettingsState settingsState,
                                  @NonNull ResourceProvider resourceProvider) {

        super(widgetRepository, dailyLogPresenter, networkMonitor, cacheStore, dateFormatter, settingsStore);

        settingsBus = settingsState;
        this.resourceProvider = resourceProvider;
    }

    private void setSelectedAttribute(@Nullable WeatherWidgetField attribute) {
        selectedAttribute = attribute;
    }

    private void handleSettingsEvent(@NonNull WeatherSettingsState.Event event) {
        // Events that arrive while no view is attached are dropped by this handler, not queued.
        if (!isViewAttached()) {
            return;
        }

        switch (event) {
            // Opening the popup hides the keyboard and drops the selection, so no field stays in
            // edit mode behind it.
            case WEATHER_SETTINGS_POPUP_SHOWN:
                getView().hideKeyboard();
                clearSelectedAttribute();
                break;
            case WEATHER_SETTINGS_MEASUREMENT_UNITS_SELECTED:
                // The selection stream is subscribed before the dialog is shown, so the user's
                // pick already has a listener.
                loadMeasurementUnits();
                getView().showSettingsDialog();
                break;
            case WEATHER_SETTINGS_TEMPERATURE_SELECTED:
                loadTemperatureUnit();
                getView().showProviderDialog();
                break;
            // Reached after onMeasurementUnitsSelected posts this event; the items are rebuilt so
            // the view is redrawn after the preference change.
            case WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED:
                getView().openSettings();
                refreshWeatherItems();
                break;
            case WEATHER_SETTINGS_TEMPERATURE_CLOSED:
                getView().openProviderSettings();
                refreshWeatherItems();
                break;
            default:
                break;
        }
    }

    private void clearSelectedAttribute() {
        setSelectedAttribute(null);
    }

    /**
     * Builds one item per field, nine in all, each told whether editing is allowed; numeric values
     * are turned into text with AppUtils.doubleToString, and both temperature items also carry
     * their time strings.
     */
    private Map<WeatherWidgetField, WeatherAttribute> buildAttributeItems(@NonNull WeatherWidgetEntity entity, boolean canEdit) {
        final Map<WeatherWidgetField, WeatherAttribute> attributeMap = new HashMap<>();

        String descriptionField = entity.getAttributes().getDescription();
        WeatherAttribute descItem = new DescriptionAttribute(descriptionField, canEdit);
        attributeMap.put(WeatherWidgetField.DESCRIPTION, descItem);

        String temperatureHighField = AppUtils.doubleToString(entity.getAttributes().getHighestTemperature());
        String timeHighField = entity.getAttributes().getHighestTemperatureTime();
        WeatherAttribute tempHighItem = new HighestTemperatureAttribute(temperatureHighField, timeHighField, canEdit);
        attributeMap.put(WeatherWidgetField.HIGHEST_TEMPERATURE, tempHighItem);


        String temperatureLowField = AppUtils.doubleToString(entity.getAttributes().getLowestTemperature());
        String timeLowField = entity.getAttributes().getLowestTemperatureTime();
        WeatherAttribute tempLowItem = new LowestTemperatureAttribute(temperatureLowField, timeLowField, canEdit);
        attributeMap.put(WeatherWidgetField.LOWEST_TEMPERATURE, tempLowItem);

        String windField = AppUtils.doubleToString(entity.getAttributes().getWind());
        WeatherAttribute windItem = new WindAttribute(windField, canEdit);
        attributeMap.put(WeatherWidgetField.WIND, windItem);

        String precipitationField = AppUtils.doubleToString(entity.getAttributes().getPrecipitation());
        WeatherAttribute precipItem = new PrecipitationAttribute(precipitationField, canEdit);
        attributeMap.put(WeatherWidgetField.PRECIPITATION, precipItem);

        String visibilityField = AppUtils.doubleToString(entity.getAttributes().getVisibility());
        WeatherAttribute visItem = new VisibilityAttribute(visibilityField, canEdit);
        attributeMap.put(WeatherWidgetField.VISIBILITY, visItem);

        String humidityField = AppUtils.doubleToString(entity.getAttributes().getHumidity());
        WeatherAttribute humidityItem = new HumidityAttribute(humidityField, canEdit);
        attributeMap.put(WeatherWidgetField.HUMIDITY, humidityItem);

        String noteField = entity.getAttributes().getNotes();
        WeatherAttribute noteItem = new NoteAttribute(noteField, canEdit);
        attributeMap.put(WeatherWidgetField.NOTE, noteItem);

        String locationField = entity.getAttributes().getLocation();
        WeatherAttribute locationItem = new LocationAttribute(locationField, canEdit);
        attributeMap.put(WeatherWidgetField.LOCATION, locationItem);

        return attributeMap;
    }

    @Nullable
    private WeatherAttribute getAttributeItem(@Nullable WeatherWidgetField attribute) {
        if (attributeItems != null) {
            return attributeItems.get(attribute);
        } else {
            Timber.w("Weather item map is null");
            return null;
        }
    }

    /**
     * Stores the picked code under UNITS, then posts the CLOSED event, which comes back through
     * events() to handleSettingsEvent to reopen the settings and refresh.
     */
    private void onMeasurementUnitsSelected(@NonNull MeasurementUnitOption option) {
        int newUnitsPreference = option.getEntity().getCode();
        widgetState.setUnitsPreference(WeatherSettingType.UNITS, newUnitsPreference);
        settingsBus.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED);
    }

    /**
     * Same steps as the units handler, with the code stored under TEMPERATURE and the temperature
     * CLOSED event posted.
     */
    private void onTemperatureSelected(@NonNull TemperatureUnitOption option) {
        int newTemperaturePreference = option.getEntity().getCode();
        widgetState.setUnitsPreference(WeatherSettingType.TEMPERATURE, newTemperaturePreference);
        settingsBus.postEvent(WeatherSettingsState.Event.WEATHER_SETTINGS_TEMPERATURE_CLOSED);
    }

    private boolean hasSelectedAttribute() {
        return selectedAttribute != null;
    }


    /**
     * Cancels any earlier selection stream first, so repeated SELECTED events leave only one
     * listener. The stream is delayed by 100 ms and skip(1) drops its first item, so only a later
     * item reaches onMeasurementUnitsSelected.
     */
    private void loadMeasurementUnits() {
        AppUtils.unsubscribeQuietly(unitsSubscription);
        AppUtils.incrementSubscriptions();
        unitsSubscription = settingsBus.measurementSelection()
                .asObservable()
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoTransformer())
                .skip(1)
                .subscribe(this::onMeasurementUnitsSelected);
    }

    /**
     * Same pattern as loadMeasurementUnits, applied to the temperature selection stream.
     */
    private void loadTemperatureUnit() {
        AppUtils.unsubscribeQuietly(temperatureSubscription);
        AppUtils.incrementSubscriptions();
        temperatureSubscription = settingsBus.temperatureSelection()
                .asObservable()
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoTransformer())
                .skip(1)
                .subscribe(this::onTemperatureSelected);
    }

    /**
     * Called on each attachView, and each call registers a new events subscription through
     * addSubscription.
     */
    private void observeSettingsEvents() {
        addSubscription(settingsBus.events()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleSettingsEvent));
    }

    /**
     * Saves are skipped and logged when no entity has been bound. A new save runs beside one still
     * running, so an earlier edit of another field is stored too. Saves are not tied to the view,
     * so detaching it (the screen going away) does not cancel them.
     */
    private void subscribeToWidgetUpdate(rx.Observable<WeatherWidgetEntity> updateObservable) {
        if (widgetEntity != null) {
            updateObservable
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe();
            // The keyboard is closed as soon as the save starts, not when it finishes.
            if (isViewAttached()) {
                getView().toggleKeyboard(false);
            }
        } else {
            Timber.e("weatherWidgetEntity is null");
        }
    }

    @NonNull
    @Override
    protected rx.Observable<Boolean> createDiscardObservable() {
        // Deletes the bound entity as a weather widget and tags any failure with the weather
        // failure type.
        return widgetRepository.deleteWidget(widgetEntity, DailyLogWidgetType.WEATHER, DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET);
    }

    @NonNull
    @Override
    protected DailyLogWidgetType getWidgetType() {
        return DailyLogWidgetType.WEATHER;
    }

    @Override
    protected void bindWidget(WidgetComparable widget, boolean highlightWidget, boolean shouldReload) {
        if (!isViewAttached()) {
            return;
        }

        BaseDailyLogWidgetEntity entity = widget.getEntity();
        // Entities of any other type are ignored, and the previous entity and items stay in place.
        if (entity instanceof WeatherWidgetEntity) {
            WeatherWidgetEntity weatherEntity = (WeatherWidgetEntity) entity;
            widgetEntity = weatherEntity;
            highlighted = highlightWidget;
            refreshWeatherItems();
        }

    }

    @Override
    protected rx.Observable<Boolean> createRetryObservable() {
        // Reports whether the bound entity still has a pending sync under the weather failure
        // type.
        return widgetRepository.hasPendingWidgetSync(widgetEntity, DatabaseHelper.FailureType.DAILY_LOG_WEATHER_WIDGET);
    }

    @Override
    public void attachView(WeatherView view) {
        super.attachView(view);

        // Reopens the editor for the remembered field, passing false as the last argument where
        // selectAttribute passes true; with no selection, both the field and the item are null.
        if (isViewAttached()) {
            getView().startEditing(selectedAttribute, getAttributeItem(selectedAttribute), false);
        }
        // Subscribes to settings events only after the editor has been restored.
        observeSettingsEvents();
    }

    public void refreshWeatherItems() {
        // Needs a bound entity and an attached view, as neither is checked here; the map is
        // rebuilt with the current canEdit, so edit rights are read again on each refresh.
        attributeItems = buildAttributeItems(widgetEntity, canEdit());
        getView().showWeatherData(attributeItems, highlighted, selectedAttribute);
    }

    /**
     * Selects an attribute from the list to edit.
     *
     * @param keepSelection if set, the selection is left unchanged.
     */
    public void selectAttribute(WeatherWidgetField attribute, boolean keepSelection) {
        // Selecting the field already selected returns early, so its editor is not restarted; the
        // view is told before selectedAttribute changes.
        if (keepSelection || attribute == selectedAttribute) {
            return;
        }

        if (isViewAttached()) {
            getView().startEditing(attribute, getAttributeItem(attribute), true);
        }
        setSelectedAttribute(attribute);
    }

    /**
     * Called when the input value for the attribute changes.
     *
     * @param input User input.
     */
    public void onAttributeInputChanged(@NonNull WeatherWidgetField attribute, @NonNull String input) {

        if (isViewAttached()) {
            // Filters are cleared before the lock and map checks, so this happens even for input
            // that is then dropped.
            getView().clearFilters(attribute);
        }

        if (locked) {
            return;
        }

        if (attributeItems == null || attributeItems.get(attribute) == null) {
            Timber.d("Could not load weather item");
            return;
        }

        // Valid input is normalized by its item before it is saved; a DOUBLE field goes on to
        // saveDoubleAttribute, where the text is parsed.
        if (attributeItems.get(attribute).isValidUpdate(widgetState, resourceProvider.getContext(), input)) {
            input = attributeItems.get(attribute).normalizeInput(widgetState, resourceProvider.getContext(), input);
            switch (attribute.getInputType()) {
                case STRING:
                    saveStringAttribute(attribute, input);
                    break;
                case DOUBLE:
                    saveDoubleAttribute(attribute, input);
                    break;
                default:
                    Timber.e("unimplemented attribute input type");
                    break;
            }
        } else if (isViewAttached()) {
            // Invalid input is not saved; the item is redrawn, so the view shows the item's value
            // again.
            getView().refreshAttribute(attributeItems.get(attribute));
        }
    }

    /**
     * Sets the lock and drops any selection; the method returns false in every case.
     */
    public boolean lockEditing() {
        locked = true;
        if (hasSelectedAttribute()) {
            clearSelectedAttribute();
        }
        return false;
    }

    public void saveDoubleAttribute(@NonNull WeatherWidgetField attribute, @NonNull String input) {
        try {
            // Empty input becomes null, which clears the field; "12.5" is saved as 12.5, while
            // text such as "abc" is only logged and nothing is saved.
            Double newDouble = !AppUtils.isNullOrEmpty(input) ? Double.valueOf(Double.parseDouble(input)) : null;
            subscribeToWidgetUpdate(widgetRepository.addWeatherWidget(
                    widgetEntity.getDailyLogId(),
                    widgetEntity.getId(),
                    attribute,
                    newDouble));
        } catch (NumberFormatException e) {
            Timber.e("Unable to parse double: %s", input);
        }
    }

    public void saveStringAttribute(@NonNull WeatherWidgetField attribute, @NonNull String value) {
        // The value is passed on as given, so any normalization must already have happened in
        // onAttributeInputChanged.
        subscribeToWidgetUpdate(widgetRepository.addWeatherWidget(
                widgetEntity.getDailyLogId(),
                widgetEntity.getId(),
                attribute,
                value));
    }

    /**
     * Drops the selection, then shows or hides the keyboard according to the flag.
     */
    public void showSavingState(boolean isSaving) {
        clearSelectedAttribute();
        if (isViewAttached()) {
            getView().toggleKeyboard(isSaving);
        }
    }

    public void reloadWidgetEntity() {
        // Cancels a fetch that is still running, so only the newest reload stays live; the new one
        // is also handed to addSubscription, as the events stream is.
        AppUtils.unsubscribeQuietly(fetchSubscription);
        fetchSubscription = widgetRepository.updateWeatherWidget(widgetEntity)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe();
        addSubscription(fetchSubscription);
    }

    public void showAttributeEditor() {
        if (isViewAttached()) {
            getView().showGetWeatherConfirmation();
        }
    }
}
