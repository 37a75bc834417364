package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

/**
 * Emits whether the soft keyboard is shown, so screens can react when it opens or closes.
 */
public class KeyboardSubject extends ValueSubject<Boolean> {

    public KeyboardSubject() {
    }

    public void setKeyboardVisible(boolean visible) {
        emit(visible);
    }
}
