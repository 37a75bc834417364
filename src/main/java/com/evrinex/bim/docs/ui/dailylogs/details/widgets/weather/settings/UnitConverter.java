/*
 * Static helpers that convert distances, lengths and temperatures between imperial and metric
 * units. Two more helpers read the stored unit codes back as enum constants. Every conversion
 * passes null through as null.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

/**
 * Utility class providing conversion utilities between Imperial and Metric units of measurement
 */
public class UnitConverter {

    private static final float ONE_INCH_IN_CM = 2.54f;
    private static final float KM_PER_MILE = 1.609344f;

    @Nullable
    public static Double kmToMiles(@Nullable Double kilometers) {
        // Divides by 1.609344, so 16.09344 km gives 10 miles.
        return kilometers != null ? kilometers / KM_PER_MILE : null;
    }

    @Nullable
    public static Double milesToKm(@Nullable Double miles) {
        return miles != null ? miles * KM_PER_MILE : null;
    }

    @Nullable
    public static Double inchesToCm(@Nullable Double inches) {
        // Multiplies by 2.54, so 2 inches gives 5.08 cm.
        return inches != null ? inches * ONE_INCH_IN_CM : null;
    }

    @Nullable
    public static Double cmToInches(@Nullable Double cm) {
        return cm != null ? cm / ONE_INCH_IN_CM : null;
    }

    @Nullable
    public static Double fahrenheitToCelsius(@Nullable Double fahrenheit) {
        // Subtracts 32 before scaling by 5/9. The Double operand makes the division floating
        // point, so 212 gives 100 and 50 gives 10.
        return fahrenheit != null ? (fahrenheit - 32) * 5 / 9 : null;
    }

    @Nullable
    public static Double celsiusToFahrenheit(@Nullable Double celsius) {
        // Scales by 9/5, then adds 32, so 100 gives 212 and -40 gives -40.
        return celsius != null ? (celsius * 9 / 5) + 32 : null;
    }

    /**
     * The stored distance code goes through MeasurementUnit.fromCode, so an unknown code yields
     * MILES_AND_INCHES.
     */
    public static MeasurementUnit measurementUnitOf(AppSettingsStore localSettings, Context context) {
        return MeasurementUnit.fromCode(localSettings.getDistanceUnits());
    }

    public static TemperatureUnit temperatureUnitOf(AppSettingsStore localSettings, Context context) {
        // The stored temperature code goes through TemperatureUnit.fromCode, so an unknown code
        // yields FAHRENHEIT.
        return TemperatureUnit.fromCode(localSettings.getTemperatureUnits());
    }


}
