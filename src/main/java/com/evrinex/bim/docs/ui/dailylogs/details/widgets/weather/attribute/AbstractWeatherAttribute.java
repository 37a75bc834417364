package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.attribute;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetField.InputType;
import com.evrinex.bim.docs.util.AppUtils;
import timber.log.Timber;

/**
 * Base for one field of the weather widget. The stored value is kept in the stored unit and
 * converted for display on each read through getValue.
 */
public abstract class AbstractWeatherAttribute implements WeatherAttribute {

  protected String value;

  private boolean visible;

  public AbstractWeatherAttribute(String value, boolean visible) {
    this.value = value;
    this.visible = visible;
  }

  /**
   * Returns {@code null} if the value {@code s} is {@code null} or empty, otherwise returns the
   * value
   */
  @Nullable
  private String nullIfBlank(String s) {
    return AppUtils.isNullOrEmpty(s) ? null : s;
  }

  @Override
  public String getFormattedValue(AppSettingsStore appSettingsStore, @NonNull Context context) {
    // Both formatters read through getValue, so DOUBLE values are already converted to the user's
    // display unit before formatting.
    String valueToFormat = getValue(appSettingsStore, context);
    switch (getType().getInputType()) {
      case STRING:
        // Empty text is reported as null so callers treat a blank string the same as no value.
        return nullIfBlank(valueToFormat);
      case DOUBLE:
        // A missing number formats to an empty string rather than null, unlike the STRING case.
        return valueToFormat != null ? formatNumber(valueToFormat) : "";
    }
    Timber.e("Unimplemented attribute input type");
    return null;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public boolean isOptionalValue() {
    return false;
  }



  @Override
  public String getDisplayText(AppSettingsStore appSettingsStore, @NonNull Context context) {
    String valueToFormat = getValue(appSettingsStore, context);
    switch (getType().getInputType()) {
      case STRING:
        return nullIfBlank(valueToFormat);
      case DOUBLE:
        // The unit resource is a format string that receives the formatted number. A missing
        // number shows "-" instead.
        return valueToFormat != null ? context.getString(getUnitResId(appSettingsStore, context),
            formatNumber(valueToFormat))
            : "-";
    }
    Timber.e("Unimplemented attribute input type");
    return null;
  }

  @Override
  public boolean isValidUpdate(AppSettingsStore appSettingsStore, @NonNull Context context,
      String newValue) {
    // Non-numeric input for a DOUBLE field is rejected before the comparison below is reached, so
    // the comparison never sees it.
    if (getType().getInputType() == InputType.DOUBLE) {
      try {
        Double.parseDouble(newValue);
      } catch (NumberFormatException e) {
        Timber.e("Unable to convert value %s", newValue);
        return false;
      }
    }

    // An update counts only when it changes the current formatted value. Empty to empty is no
    // change, and so is a value equal to what is shown.
    final boolean isEmptyInput = TextUtils.isEmpty(getFormattedValue(appSettingsStore, context))
        ? TextUtils.isEmpty(newValue)
        : this
            .getFormattedValue(appSettingsStore, context).equals(newValue);
    return !isEmptyInput;
  }

  /**
   * Validates that the {@code newValue} is within the min and max values and within the digit
   * length of those limits
   *
   * @param appSettingsStore the {@link AppSettingsStore}
   * @param context a {@link Context}
   * @param newValue The value to validate against the min and max values for this field
   * @return {@code true} if the {@code newValue} is within the limits, {@code false} otherwise
   * @throws NumberFormatException in case newValue is a number and fails to be parsed
   */
  @Override
  public boolean isWithinLimits(AppSettingsStore appSettingsStore, Context context, String newValue)
      throws
      NumberFormatException {
    // Throws NumberFormatException for non-numeric input, as declared. Callers should check
    // isValidUpdate or isNumeric first.
    Double value = Double.parseDouble(newValue);
    Integer maxValue = getMaxValue(appSettingsStore, context);
    Integer minValue = getMinValue(appSettingsStore, context);

    // The length limit counts characters of the raw input, including sign and decimal point. For
    // limits 0 and 100 the longest allowed input is 3 characters, so "99.5" fails even though it
    // is in range.
    boolean isWithinDigitLength = newValue.length() <= Math.max(
        maxValue.toString().length(),
        minValue.toString().length());

    return isWithinDigitLength &&
        value <= maxValue &&
        value >= minValue &&
        isWithinDigitLength;
  }

  @Override
  public String normalizeInput(AppSettingsStore appSettingsStore, Context context,
      @Nullable String input) {
    // Converts user input in the display unit back to the stored unit. Null or empty input, and
    // non-DOUBLE fields, pass through unchanged.
    return !AppUtils.isNullOrEmpty(input)
        && getType().getInputType() == InputType.DOUBLE
        ? convertToMetric(appSettingsStore, context, input)
        : input;
  }

  /**
   * Returns the stored value in the unit chosen in settings. Null or empty values and non-DOUBLE
   * fields are returned as stored.
   */
  public String getValue(AppSettingsStore appSettingsStore, Context context) {
    return !AppUtils.isNullOrEmpty(value)
        && getType().getInputType() == InputType.DOUBLE
        ? convertToDisplay(appSettingsStore, context, value)
        : value;
  }

  /**
   * Converts displayed metric value into imperial measurement
   */
  protected String convertToMetric(AppSettingsStore appSettingsStore, Context context,
      @Nullable String value) {
    // The default keeps the value unchanged. Subclasses with units override this.
    return value;
  }

  /**
   * Converts stored imperial values into the displayed measurement
   */
  protected String convertToDisplay(AppSettingsStore appSettingsStore, Context context,
      String value) {
    return value;
  }

  protected String formatNumber(String input) {
    return AppUtils.formatFloat(input);
  }

  @Override
  public boolean isNumeric() {
    return true;
  }

  /**
   * Returns the maximum input length of an editable value of this attribute
   */
  @Override
  public int getMaxLength() {
    // Default input length for numeric fields. Text fields override it.
    return 4;
  }

  /**
   * Returns the maximum number that an editable number of this attribute should have
   */
  protected abstract int getMaxValue(AppSettingsStore appSettingsStore, Context context);

  /**
   * Returns the minimum number that the user should be allowed to enter
   */
  protected abstract int getMinValue(AppSettingsStore appSettingsStore, Context context);

  /**
   * Returns the type of the attribute
   */
  @Override
  public abstract WeatherWidgetField getType();

  /**
   * Returns the string resource id of the unit that the attribute measures. It is used as a
   * format string together with the formatted attribute value.
   */
  @StringRes
  protected abstract int getUnitResId(AppSettingsStore appSettingsStore, @NonNull Context context);

  /**
   * @return {@code true} if the attribute is multi-line, {@code false} otherwise
   */
  @Override
  public boolean isMultiline() {
    return false;
  }
}
