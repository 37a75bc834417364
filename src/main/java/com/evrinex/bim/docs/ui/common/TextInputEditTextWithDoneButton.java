/*
 * Clears IME_FLAG_NO_ENTER_ACTION after the base class fills in the editor info. The keyboard then
 * shows the field's editor action instead of a plain enter key.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;

public class TextInputEditTextWithDoneButton extends TextInputEditText {
    public TextInputEditTextWithDoneButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo info) {
        InputConnection connection = super.onCreateInputConnection(info);
        info.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
