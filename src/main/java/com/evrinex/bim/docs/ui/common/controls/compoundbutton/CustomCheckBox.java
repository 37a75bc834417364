/*
 * A check box whose toggle() goes through a ToggleDelegate. The delegate reads a boolean from
 * index 0 of AttrIds.styleIds and blocks toggling while that attribute is true.
 */
package com.evrinex.bim.docs.ui.common.controls.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evrinex.bim.docs.AttrIds;

public class CustomCheckBox extends AppCompatCheckBox {

    private ToggleDelegate toggleDelegate = ToggleDelegate.create(AttrIds.styleIds, 0);

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggleDelegate.readAttributes(context, attrs);
    }

    @Override
    public void toggle() {
        toggleDelegate.toggleIfAllowed(this);
    }
}
