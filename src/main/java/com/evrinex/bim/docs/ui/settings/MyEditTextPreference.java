/*
 * An EditTextPreference that mirrors its text into its summary. Every text change goes through the
 * overridden setText, so the row under the title shows the current value. The three constructors
 * only forward to the matching superclass constructors.
 */
package com.evrinex.bim.docs.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

/**
 * EditTextPreference that shows its current text as the summary
 */
public class MyEditTextPreference extends EditTextPreference {


    public MyEditTextPreference(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // The summary is set after super.setText, so it follows whatever the base class stored,
        // whether the call comes from loading a saved value or from a user edit. A null text gives
        // a null summary.
        setSummary(text);
    }

    public MyEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextPreference(Context context) {
        super(context);
    }

}
