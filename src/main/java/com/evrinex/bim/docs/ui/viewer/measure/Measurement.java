package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.Nullable;

import com.evrinex.lmv.bridge.tools.MeasureTool;

/**
 * The measurement the viewer reported last: which kind of measure (distance, angle, area) is
 * under way. Empty until the viewer names one.
 */
public final class Measurement {

    /** No measurement reported yet. */
    public static final Measurement NONE = new Measurement(null);

    /**
     * Null means no measurement. of(null) builds a new empty instance that is not NONE, so test
     * with hasValue rather than ==.
     */
    @Nullable
    private final MeasureTool.MeasurementType type;

    private Measurement(@Nullable MeasureTool.MeasurementType type) {
        this.type = type;
    }

    public static Measurement of(@Nullable MeasureTool.MeasurementType type) {
        return new Measurement(type);
    }

    @Nullable
    public MeasureTool.MeasurementType getType() {
        return type;
    }

    public boolean hasValue() {
        return type != null;
    }

    /** The app's measure tool for this measurement, or null when there is none. */
    @Nullable
    public MeasurementMode getMode() {
        // Returns the first declared mode whose type matches. A null type never matches and gives
        // null.
        for (MeasurementMode mode : MeasurementMode.values()) {
            if (type != null && mode.getMeasurementType() == type) {
                return mode;
            }
        }
        return null;
    }
}
