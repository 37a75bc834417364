/*
 * Shows a map of weather attributes as a form of fields and passes all user input to
 * WeatherWidgetPresenter, which decides what the view does next. showWeatherData fills every field
 * except the one named as currently edited, sets the time labels, and rewires the focus and click
 * listeners; a field that gains focus asks the presenter to select it, and a field that loses
 * focus sends its text back. startEditing fills the chosen field and installs input filters that
 * check each keystroke against that attribute's limits. Back presses and Done/Back events from
 * WeatherEditText also go to the presenter. The injected presenter, formatter and settings store
 * are set in onCreate and must be there before any binding call.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.LocationAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.TimeLabeled;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute.WeatherAttribute;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsDialog;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * The weather widget screen which displays weather data and allows it to be edited if needed.
 */

public class WeatherWidgetFragment extends BaseWidgetFragment implements WeatherView, BackPressHandler,
        WeatherEditText.OnEditFinishedListener {

    /**
     * Set through WeatherWidgetFragmentInjector during onCreate; it receives every focus change,
     * back press, edit-finished event and dialog confirmation.
     */
    WeatherWidgetPresenter presenter;
    /**
     * Used only to format the time labels of the two temperature fields.
     */
    DateFormatter dateFormatter;
    /**
     * Passed to every display, format and limit call on an attribute, so the values shown and the
     * limits checked follow the stored settings.
     */
    AppSettingsStore dailyLogSettingsStore;

    @BindView(R.id.provider_container)
    View mProviderContainer;

    @BindView(R.id.provider)
    TextView mProvider;

    @BindView(R.id.get_provider_button)
    View mGetProviderButton;

    @BindView(R.id.high_rl)
    View mHighRL;

    @BindView(R.id.highest_temperature_edit)
    EditText mHighestTemperatureEdit;

    @BindView(R.id.highest_temperature_time)
    TextView mHighestTemperatureTime;

    @BindView(R.id.low_rl)
    View mLowRL;

    @BindView(R.id.lowest_temperature_edit)
    EditText mLowestTemperatureEdit;

    @BindView(R.id.lowest_temperature_time)
    TextView mLowestTemperatureTime;

    @BindView(R.id.description_edit)
    EditText mDescriptionEdit;

    @BindView(R.id.wind_rl)
    View mWindRL;

    @BindView(R.id.wind_edit)
    EditText mWindEdit;

    @BindView(R.id.precipitation_rl)
    View mPrecipitationRL;

    @BindView(R.id.precipitation_edit)
    EditText mPrecipitationEdit;

    @BindView(R.id.visibility_rl)
    View mVisibilityRL;

    @BindView(R.id.visibility_edit)
    EditText mVisibilityEdit;

    @BindView(R.id.humidity_rl)
    View mHumidityRL;

    @BindView(R.id.humidity_edit)
    EditText mHumidityEdit;

    /**
     * A plain TextView rather than an edit field, which is why showWeatherData never passes
     * LOCATION to bindEditText.
     */
    @BindView(R.id.location)
    TextView mLocation;

    @BindView(R.id.note_edit)
    EditText mNoteEdit;

    /**
     * Kept so that showGetWeatherConfirmation can skip creating a new dialog while one is still
     * showing.
     */
    private Dialog confirmationDialog;

    @Override
    public int getLayoutResId() {
        // Every @BindView id above must exist in this layout, or binding fails in onCreateView.
        return R.layout.daily_logs_weather_widget_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields stay null until this call, so nothing that formats or reaches the
        // presenter may run earlier.
        getActivityComponent().injectWeatherWidgetFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens only after super has produced the view, so all bound views are null
        // before onCreateView returns.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showWeatherData(Map<WeatherWidgetField, WeatherAttribute> weatherAttributes, boolean hasChanges,
                                WeatherWidgetField currentAttributeType) {
        // The provider label is a fixed string resource, whatever the data holds.
        mProvider.setText(R.string.climacell);

        // The map must hold a LocationAttribute under LOCATION; a missing entry fails on the next
        // line when getDisplayText is called.
        LocationAttribute locationAttribute = (LocationAttribute) weatherAttributes.get(WeatherWidgetField.LOCATION);
        boolean isLocationEmpty = AppUtils.isNullOrEmpty(locationAttribute.getDisplayText(dailyLogSettingsStore, getContext()));

        // The "Get weather" button is shown only with a non-empty location and no pending changes
        AppUtils.setVisibleOrGone(locationAttribute.getShowCoordinates()
                && !isLocationEmpty
                && !hasChanges, mGetProviderButton);
        // Setting the listener replaces the previous one, so repeated refreshes do not stack click
        // handlers.
        mGetProviderButton.setOnClickListener(this::onGetProviderClicked);

        // The view is chosen from each attribute's own getType, not from its map key.
        for (final WeatherAttribute weatherAttribute : weatherAttributes.values()) {
            final WeatherWidgetField weatherWidgetField = weatherAttribute.getType();
            final TextView editView = getEditView(weatherWidgetField);

            if (editView != null) {
                // Binding EditText only if it is not currently in edit mode
                if (weatherWidgetField != currentAttributeType) {
                    editView.setText(weatherAttribute.getDisplayText(dailyLogSettingsStore, getContext()));

                    // Optional-value attributes are cast to TimeLabeled. Only the highest and
                    // lowest temperature have time views, so for any other field updateTimeView
                    // only logs.
                    if (weatherAttribute.isOptionalValue()) {
                        updateTimeView((TimeLabeled) weatherAttribute, weatherWidgetField);
                    }
                }

                final boolean enabled = weatherAttribute.isVisible();
                // Every field other than LOCATION is cast to WeatherEditText, so those layout
                // views must be WeatherEditText instances, not just EditText.
                if (weatherWidgetField != WeatherWidgetField.LOCATION) {
                    bindEditText(weatherWidgetField, (WeatherEditText) editView, enabled);
                }
            } else {
                Timber.e("Error loading the view for weather attribute, getViewForWeatherAttribute() " +
                        "returned null");
            }
        }
    }

    @Override
    public void clearFilters(WeatherWidgetField weatherWidgetField) {
        final EditText editText = (EditText) getEditView(weatherWidgetField);
        if (editText != null) {
            // An empty array removes all filters, so input after this call is unrestricted until
            // applyInputFilters runs again.
            editText.setFilters(new InputFilter[0]);
        } else {
            Timber.e("GetViewForWeatherAttribute returned null");
        }
    }

    @Override
    public void startEditing(WeatherWidgetField weatherWidgetField, WeatherAttribute weatherAttribute,
                             boolean fillData) {
        final EditText editText = (EditText) getEditView(weatherWidgetField);

        if (editText != null) {
            if (weatherAttribute != null) {

                if (fillData) {
                    // With fillData false, whatever text the field already holds is kept.
                    setTextFromAttribute(editText, weatherAttribute);
                }

                ViewUtils.tapEditText(editText, true);

                // Setting filters
                applyInputFilters(editText, weatherAttribute);
            } else {
                Timber.e("Current item is null");
            }
        } else {
            Timber.e("Current edited view is null ");
        }
    }

    @Override
    public void showSettingsDialog() {
        // creating Dialog
        MeasurementUnitsDialog dialog = new MeasurementUnitsDialog();
        // showing Dialog
        dialog.show(getChildFragmentManager(), MeasurementUnitsDialog.class.getName());
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(getActivity());
    }

    @Override
    public void refreshAttribute(@NonNull WeatherAttribute attribute) {
        final EditText itemEditText = (EditText) getEditView(attribute.getType());

        if (itemEditText != null) {
            itemEditText.setText(attribute.getDisplayText(dailyLogSettingsStore, getContext()));
        } else {
            Timber.e("GetViewForWeatherAttribute returned null");
        }
    }

    @Override
    public void showProviderDialog() {
        // creating Dialog
        TemperatureUnitsDialog dialog = new TemperatureUnitsDialog();
        // showing Dialog
        dialog.show(getChildFragmentManager(), TemperatureUnitsDialog.class.getName());
    }

    @Override
    public void openProviderSettings() {
        removeFragmentByClass(TemperatureUnitsDialog.class);
    }

    @Override
    public void openSettings() {
        removeFragmentByClass(MeasurementUnitsDialog.class);
    }

    @Override
    public void showGetWeatherConfirmation() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated requests while it is visible do nothing.
        if (confirmationDialog == null || !confirmationDialog.isShowing()) {
            confirmationDialog = DialogUtils.createAlertDialog(getContext(), R.string.get_weather_confirmation_title,
                    R.string.get_weather_confirmation_message,
                    R.string.get_weather,
                    R.string.cancel,
                    (dialog, which) -> onGetWeatherConfirmed(dialog, which),
                    (dialog, which) -> dialog.dismiss());
            confirmationDialog.show();
        }
    }

    @Override
    public void toggleKeyboard(boolean enabled) {
        // Enabling works through this fragment, while disabling works through the activity.
        if (enabled) {
            ViewUtils.enableKeyboard(this);
        } else {
            ViewUtils.disableKeyboard(getActivity());
        }
    }

    @Override
    public boolean handleBackPress(boolean hasChanges) {
        // The hasChanges argument is ignored; the presenter's lockEditing result decides whether
        // the back press is consumed.
        return presenter.lockEditing();
    }

    /**
     * Runs for every non-location field on each showWeatherData call, so listeners are replaced on
     * each refresh rather than added.
     */
    private void bindEditText(WeatherWidgetField field, WeatherEditText rlweatherAttribute, boolean enabled) {
        rlweatherAttribute.setOnEditFinishedListener(this);
        setupFocusListener(rlweatherAttribute, field, enabled);
        setupClickToFocus(rlweatherAttribute, enabled);
    }

    private void setupFocusListener(EditText editText, WeatherWidgetField field, boolean enabled) {
        if (enabled) {
            editText.setOnFocusChangeListener((view, hasFocus) -> onAttributeFocusChanged(field, editText, view,
                    hasFocus));
        } else {
            // A field whose attribute is not visible gets no focus listener and is disabled
            // instead.
            editText.setEnabled(false);
        }
    }

    private void setupClickToFocus(EditText editText, boolean enabled) {
        if (enabled) {
            ((View) editText.getParent()).setOnClickListener(v -> {
                ViewUtils.tapEditText(editText, false);
            });
        }
    }

    /**
     * Creates a new instance of the {@link WeatherWidgetFragment}.
     *
     * @return new WeatherWidgetFragment
     */
    public static WeatherWidgetFragment newInstance(boolean showBackButton) {
        final WeatherWidgetFragment fragment = new WeatherWidgetFragment();
        // The back-button flag is attached through the base class before the fragment is returned.
        withShowBackButton(fragment, showBackButton);
        return fragment;
    }

    @NonNull
    @Override
    public WidgetPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onEditFinished(boolean hidden) {
        // The flag from WeatherEditText is passed through unchanged: true after Done, false after
        // Back.
        presenter.showSavingState(hidden);
    }

    /**
     * A numeric attribute gets the per-keystroke validation filter and a multi-line one gets a
     * length cap; an attribute that is both gets both, with validation first.
     */
    private void applyInputFilters(@NonNull EditText editText, @NonNull WeatherAttribute weatherAttribute) {
        List<InputFilter> filters = new ArrayList<>();

        // Value validation
        if (weatherAttribute.isNumeric()) {
            filters.add(createInputFilter(weatherAttribute));
        }

        // Maximum length
        if (weatherAttribute.isMultiline()) {
            filters.add(new InputFilter.LengthFilter(weatherAttribute.getMaxLength()));
        }

        // When neither applies, setFilters is not called, so any filters already on the field
        // remain.
        if (filters.size() > 0) {
            final InputFilter[] inputFilters = new InputFilter[filters.size()];
            filters.toArray(inputFilters);
            editText.setFilters(inputFilters);
        }
    }

    private void setTextFromAttribute(@NonNull EditText editText, @NonNull WeatherAttribute weatherAttribute) {
        final String textToDisplay = weatherAttribute.getFormattedValue(dailyLogSettingsStore, getContext());

        // A null formatted value leaves the field's text as it is; otherwise the cursor is placed
        // after the last character.
        if (textToDisplay != null) {
            editText.setText(textToDisplay);
            editText.setSelection(textToDisplay.length());
        }
    }

    private void updateTimeView(TimeLabeled attribute, WeatherWidgetField type) {
        final TextView timeView = getTimeView(type);
        if (timeView != null) {
            timeView.setText(attribute.formatTime(getContext(), dateFormatter));
        } else {
            Timber.e("Unimplemented time weather view");
        }
    }

    private void onAttributeFocusChanged(WeatherWidgetField field, EditText rlweatherAttribute, View view, boolean
            hasFocus) {
        if (hasFocus) {
            // Focus gain selects the attribute and passes on whether the fragment's state is
            // already saved.
            presenter.selectAttribute(field, isStateSaved());
        } else if (!isStateSaved()) {
            // Losing focus sends the text only while state is not saved, so a focus change after
            // onSaveInstanceState is not reported.
            presenter.onAttributeInputChanged(field, rlweatherAttribute.getText().toString());
        }
    }

    private void onGetProviderClicked(View v) {
        presenter.showAttributeEditor();
    }

    private void onGetWeatherConfirmed(DialogInterface dialog, int which) {
        // The reload is requested before the dialog is dismissed.
        presenter.reloadWidgetEntity();
        dialog.dismiss();
    }

    /**
     * Only the highest and lowest temperature fields have a time view; every other field, and
     * null, gets null.
     */
    @Nullable private TextView getTimeView(@Nullable WeatherWidgetField weatherWidgetField) {
        if (weatherWidgetField == null) {
            return null;
        }

        switch (weatherWidgetField) {
            case HIGHEST_TEMPERATURE:
                return mHighestTemperatureTime;
            case LOWEST_TEMPERATURE:
                return mLowestTemperatureTime;
            default:
                Timber.e("Unimplemented time weather view");
                return null;
        }
    }

    @Nullable private TextView getEditView(@Nullable WeatherWidgetField weatherWidgetField) {
        if (weatherWidgetField == null) {
            return null;
        }

        switch (weatherWidgetField) {
            case HIGHEST_TEMPERATURE:
                return mHighestTemperatureEdit;
            case LOWEST_TEMPERATURE:
                return mLowestTemperatureEdit;
            case DESCRIPTION:
                return mDescriptionEdit;
            case WIND:
                return mWindEdit;
            case PRECIPITATION:
                return mPrecipitationEdit;
            case VISIBILITY:
                return mVisibilityEdit;
            case HUMIDITY:
                return mHumidityEdit;
            case LOCATION:
                // LOCATION maps to a plain TextView, unlike every other case here, which maps to
                // an EditText.
                return mLocation;
            case NOTE:
                return mNoteEdit;
            default:
                Timber.e("Unimplemented weather attribute");
                return null;
        }
    }

    /**
     * The lambda keeps the attribute that startEditing passed in, so the filter checks input
     * against that attribute until filters are replaced or cleared.
     */
    private InputFilter createInputFilter(@NonNull final WeatherAttribute attribute) {
        return (source, sStart, sEnd, dest, dStart, dEnd) -> validateInput(attribute, source, sStart, sEnd, dest,
                dStart, dEnd);
    }

    /**
     * This follows the InputFilter contract: null accepts the change, an empty string discards the
     * inserted text, and any other sequence replaces it.
     */
    private CharSequence validateInput(WeatherAttribute attribute, CharSequence source, int sStart, int
            sEnd, Spanned dest, int dStart, int dEnd) {
        // Concatenating current text and new input
        String newValue = AppUtils.replaceSpan(source, dest, dStart, dEnd);
        // Check maximum limit of fraction digits
        if (newValue.contains(".")) {
            // Takes the text after the first dot. "12.34" gives "34", which has two digits and is
            // rejected, while "12.3" passes this check.
            String result = newValue.substring(newValue.indexOf('.') + 1);
            // Restricts input to one fraction digit.
            if (result.length() > 1) {
                return "";
            }
        }

        // A single non-digit character is accepted without validation
        if (newValue.length() == 1) {
            // A lone non-digit such as "-" or "." is accepted before the limit check, so the user
            // can start a negative or decimal number.
            if (!Character.isDigit(newValue.charAt(0))) {
                return null;
            }
        }

        try {
            // A change whose result is within limits is kept. An out-of-limit deletion, where
            // source is empty, is undone by returning the replaced span of dest. An out-of-limit
            // insertion is dropped.
            if (attribute.isWithinLimits(dailyLogSettingsStore, getContext(), newValue)) {
                // Input is valid
                return null;
            } else if (TextUtils.isEmpty(source)) {
                // Return value from destination text (no change)
                return dest.subSequence(dStart, dEnd);
            } else {
                // In other cases clear the input
                return "";
            }
        } catch (NumberFormatException e) { // If we can't parse, we reject the input
            Timber.e("Error parsing string to double");
            // Text the limit check cannot parse is rejected in the same way as an out-of-limit
            // insertion.
            return "";
        }
    }
}
