package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType;

// Maps CustomAttributeType ordinals to the case indices of a switch over that enum.
public final class CustomAttributeTypeSwitchMap {
    /**
     * Sized to the enum so every constant has a slot; constants not set here stay 0, which matches
     * no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CustomAttributeType.values().length];

    static {
        // NUMERIC is the only constant mapped, to case 1.
        $EnumSwitchMapping$0[CustomAttributeType.NUMERIC.ordinal()] = 1;
    }
}
