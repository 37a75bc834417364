/*
 * Defines six precision steps with values 0 to 5. Each carries one label for fractional units and
 * one for decimal units. MeasurementState stores only the numeric value, and fromValue turns it
 * back into a level. labelResFor picks the label that matches a unit's precision type.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

public enum PrecisionLevel {
    LEVEL_ONE(R.string.fractional_precision_type_integer, R.string.decimal_precision_type_integer, 0),
    LEVEL_TWO(R.string.fractional_precision_type_half, R.string.decimal_precision_type_one_digit_after_floating_point, 1),
    LEVEL_THREE(R.string.fractional_precision_type_fourth, R.string.decimal_precision_type_two_digits_after_floating_point, 2),
    LEVEL_FOUR(R.string.fractional_precision_type_eighth, R.string.decimal_precision_type_three_digits_after_floating_point, 3),
    LEVEL_FIVE(R.string.fractional_precision_type_sixteenth, R.string.decimal_precision_type_four_digits_after_floating_point, 4),
    LEVEL_SIX(R.string.fractional_precision_type_thirty_tooth, R.string.decimal_precision_type_five_digits_after_floating_point, 5);

    private final int value;
    private final int fractionalLabelRes;
    private final int decimalLabelRes;


    PrecisionLevel(@StringRes int fractionalLabelRes, @StringRes int decimalLabelRes, int predefinedValue) {
        this.fractionalLabelRes = fractionalLabelRes;
        this.decimalLabelRes = decimalLabelRes;
        this.value = predefinedValue;
    }

    /**
     * Linear search over the six levels. An out-of-range value is logged and mapped to
     * LEVEL_THREE, e.g. fromValue(7) and fromValue(-1) both return LEVEL_THREE.
     */
    public static PrecisionLevel fromValue(int value) {
        for (PrecisionLevel type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        Timber.e("Invalid  precision type value! %d ", value);

        return LEVEL_THREE;
    }

    @StringRes
    public int getDecimalLabelRes() {
        return decimalLabelRes;
    }

    @StringRes
    public int getFractionalLabelRes() {
        return fractionalLabelRes;
    }

    /**
     * FRACTIONAL selects the fractional label; DECIMAL and any other type get the decimal one.
     */
    public int labelResFor(CalibrationUnit.PrecisionType type) {
        switch (type) {
            case DECIMAL:
                return getDecimalLabelRes();
            case FRACTIONAL:
                return getFractionalLabelRes();
            default:
                return getDecimalLabelRes();
        }
    }

    public int getValue() {
        return value;
    }
}
