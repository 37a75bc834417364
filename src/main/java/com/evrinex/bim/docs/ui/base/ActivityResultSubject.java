package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

/**
 * Carries the result a screen hands back to the screen that opened it.
 */
public class ActivityResultSubject extends ValueSubject<Object> {

    public ActivityResultSubject() {
    }

    public void setResult(Object result) {
        emit(result);
    }
}
