/*
 * Maps PrefType constants, by ordinal, to case numbers used when switching on preference data
 * types.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.keys.PrefType;

public final class DataTypeSwitchMap {
    /**
     * Sized to PrefType.values() so every ordinal is a valid index; constants not set in the
     * static block keep 0.
     */
    public static final int[] $SwitchMap$com$autodesk$bim$docs$data$local$prefs$keys$PrefDataType = new int[PrefType.values().length];

    static {
        $SwitchMap$com$autodesk$bim$docs$data$local$prefs$keys$PrefDataType[PrefType.STRING.ordinal()] = 1;
        $SwitchMap$com$autodesk$bim$docs$data$local$prefs$keys$PrefDataType[PrefType.FLOAT.ordinal()] = 2;
        $SwitchMap$com$autodesk$bim$docs$data$local$prefs$keys$PrefDataType[PrefType.DOUBLE.ordinal()] = 3;
        $SwitchMap$com$autodesk$bim$docs$data$local$prefs$keys$PrefDataType[PrefType.INTEGER.ordinal()] = 4;
        $SwitchMap$com$autodesk$bim$docs$data$local$prefs$keys$PrefDataType[PrefType.BOOLEAN.ordinal()] = 5;
    }
}
