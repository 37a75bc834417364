/*
 * Holds one boolean read from a view's XML attributes and uses it to gate toggle() for compound
 * buttons. The owning view calls readAttributes once in its constructor, after super() returns,
 * and then forwards each toggle() to toggleIfAllowed.
 */
package com.evrinex.bim.docs.ui.common.controls.compoundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

public class ToggleDelegate {

    @StyleableRes
    private int[] styleAttrs;
    @StyleableRes
    private int attrIndex;
    /**
     * Holds the attribute value at attrIndex; it stays false when no AttributeSet is given, so
     * toggling is allowed by default.
     */
    private boolean checked;

    private ToggleDelegate(int[] styleAttrs, int attrIndex) {
        this.styleAttrs = styleAttrs;
        this.attrIndex = attrIndex;
    }

    public static ToggleDelegate create(int[] styleAttrs, int attrIndex) {
        return new ToggleDelegate(styleAttrs, attrIndex);
    }

    public void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, 0, 0);
            checked = a.getBoolean(attrIndex, false);
            // The TypedArray is recycled once the value is read and must not be used after this.
            a.recycle();
        }
    }

    public void toggleIfAllowed(CompoundButton compoundButton) {
        if (!checked) {
            // A radio button, as in the platform toggle(), is never unchecked by toggling.
            if (!(compoundButton instanceof RadioButton) || !compoundButton.isChecked()) {
                compoundButton.setChecked(!compoundButton.isChecked());
            }
        }
    }
}
