/*
 * Classifies a value into one of five preference value kinds, returning null for anything else.
 */
package com.evrinex.bim.docs.data.local.prefs.keys;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public enum PrefType {
    STRING, BOOLEAN, FLOAT, DOUBLE, INTEGER;

    @Nullable
    public final PrefType typeOf(@Nullable Object valueToSet) {
        PrefType desiredType;
        if (valueToSet instanceof String) {
            desiredType = PrefType.STRING;
        } else if (valueToSet instanceof Boolean) {
            desiredType = PrefType.BOOLEAN;
        } else if (valueToSet instanceof Float) {
            desiredType = PrefType.FLOAT;
        } else if (valueToSet instanceof Double) {
            desiredType = PrefType.DOUBLE;
        } else if (valueToSet instanceof Integer) {
            desiredType = PrefType.INTEGER;
        } else if (valueToSet instanceof Long) {
            desiredType = PrefType.INTEGER;
        } else if (valueToSet instanceof ArrayList) {
            desiredType = PrefType.STRING;
        } else {
            desiredType = null;
        }

        return desiredType;
    }
}
