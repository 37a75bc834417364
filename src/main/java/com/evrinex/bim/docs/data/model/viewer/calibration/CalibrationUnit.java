/*
 * Lists the measurement units offered for calibration. Each ties a MeasureTool unit to a display
 * string resource, a flag for use in calibration, a flag for a textual keyboard and a decimal or
 * fractional precision type. The shorter constructors fill in defaults, and fromUnitString maps a
 * unit string back to a constant, falling back to feet and fractional inches.
 */
package com.evrinex.bim.docs.data.model.viewer.calibration;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.tools.MeasureTool;

/**
 * List of different units in which measurements can be done with calibration.
 */
public enum CalibrationUnit {
    /**
     * Units given false here report false from isUsedInCalibration, while units passing only three
     * arguments get true through the chained constructor.
     */
    DECIMAL_FEET(
            MeasureTool.Units.DECIMAL_FEET,
            R.string.calibration_decimal_ft,
            false,
            PrecisionType.DECIMAL
    ),
    DECIMAL_INCHES(
            MeasureTool.Units.DECIMAL_INCHS,
            R.string.calibration_decimal_inches,
            false,
            PrecisionType.DECIMAL
    ),
    FRACTIONAL_INCHES(
            MeasureTool.Units.FRACTIONAL_INCHES,
            R.string.calibration_fractional_in,
            false,
            PrecisionType.FRACTIONAL
    ),
    /**
     * The only constant that passes five arguments and the only one whose isTextualKeyboard is
     * true; it is also what fromUnitString returns when nothing matches.
     */
    FEET_AND_FRACTIONAL_INCHES(
            MeasureTool.Units.FEET_AND_FRACTIONAL_INCHES,
            R.string.calibration_feet_and_fractional_inches,
            true,
            true,
            PrecisionType.FRACTIONAL
    ),
    /**
     * The three-argument form makes this unit used in calibration, without a textual keyboard.
     */
    FEET_AND_DECIMAL_INCHES(
            MeasureTool.Units.FEET_AND_DECIMAL_INCHES,
            R.string.calibration_feet_and_decimal_inches,
            PrecisionType.DECIMAL
    ),
    METERS(
            MeasureTool.Units.METERS,
            R.string.calibration_meters,
            PrecisionType.DECIMAL
    ),
    CENTIMETERS(
            MeasureTool.Units.CENTIMETERS,
            R.string.calibration_centimeters,
            PrecisionType.DECIMAL
    ),
    MILLIMETERS(
            MeasureTool.Units.MILLIMETERS,
            R.string.calibration_millimeters,
            PrecisionType.DECIMAL
    ),
    METERS_AND_CENTIMETERS(
            MeasureTool.Units.METERS_AND_CENTIMETERS,
            R.string.calibration_meters_and_centimeters,
            false,
            PrecisionType.DECIMAL
    );


    @NonNull
    private final MeasureTool.Units mUnitType;
    @StringRes
    private final int mValue;
    private boolean mIsShouldUseInCalibration;
    private boolean mIsTextualKeyboard;
    @NonNull
    private PrecisionType mPrecisionType;

    /**
     * Defaults shouldUseInCalibration to true and chains to the four-argument form.
     */
    CalibrationUnit(@NonNull MeasureTool.Units unitType,
                    @StringRes int value,
                    @NonNull PrecisionType precisionType) {
        this(unitType, value, true, precisionType);
    }

    CalibrationUnit(@NonNull MeasureTool.Units unitType,
                    @StringRes int value,
                    boolean shouldUseInCalibration,
                    @NonNull PrecisionType precisionType) {
        // Defaults isTextualKeyboard to false and chains to the full constructor.
        this(unitType, value, shouldUseInCalibration, false, precisionType);
    }

    CalibrationUnit(@NonNull MeasureTool.Units unitType,
                    @StringRes int value,
                    boolean shouldUseInCalibration,
                    boolean isTextualKeyboard,
                    @NonNull PrecisionType precisionType) {
        mUnitType = unitType;
        mValue = value;
        mIsShouldUseInCalibration = shouldUseInCalibration;
        mIsTextualKeyboard = isTextualKeyboard;
        mPrecisionType = precisionType;
    }

    public static @NonNull
    CalibrationUnit fromUnitString(String units) {
        if (!AppUtils.isNullOrEmpty(units)) {
            // Drops the first and last characters of a non-empty string before matching, e.g. a
            // five-character 'abc' wrapped in quotes becomes abc.
            units = units.substring(1, units.length() - 1);
        }
        // Matches the toString form of each constant's MeasureTool unit in declaration order and
        // returns the first equal one.
        for (CalibrationUnit unit : CalibrationUnit.values()) {
            if (unit.getUnits().toString().equals(units))
                return unit;
        }
        // Return default value !
        timber.log.Timber.e("Unimplemented calibration unit type !");
        // Reached when nothing matches: an error is logged and feet and fractional inches is
        // returned, so this method never returns null.
        return FEET_AND_FRACTIONAL_INCHES;
    }

    @NonNull
    public PrecisionType getPrecisionType() {
        return mPrecisionType;
    }

    public MeasureTool.Units getUnits() {
        return mUnitType;
    }

    @StringRes
    public int getNameRes() {
        return mValue;
    }

    public boolean isUsedInCalibration() {
        return mIsShouldUseInCalibration;
    }

    /**
     * Returns the same string resource as getNameRes.
     */
    @StringRes
    public int getValueRes() {
        return mValue;
    }


    public boolean isTextualKeyboard() {
        return mIsTextualKeyboard;
    }

    /**
     * Tells whether a unit's values are given as decimals or as fractions; each constant sets one
     * of the two.
     */
    public enum PrecisionType {
        DECIMAL,
        FRACTIONAL
    }

}
