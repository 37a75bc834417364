/*
 * A radio button that routes toggle() through a ToggleDelegate reading index 0 of
 * AttrIds.colorIds, so a true value there stops toggle() from changing it.
 */
package com.evrinex.bim.docs.ui.common.controls.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.evrinex.bim.docs.AttrIds;

public class CustomRadioButton extends AppCompatRadioButton {

    private ToggleDelegate toggleDelegate = ToggleDelegate.create(AttrIds.colorIds, 0);

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggleDelegate.readAttributes(context, attrs);
    }

    @Override
    public void toggle() {
        toggleDelegate.toggleIfAllowed(this);
    }
}
