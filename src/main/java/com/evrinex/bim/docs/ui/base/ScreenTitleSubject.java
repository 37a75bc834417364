package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

/**
 * Emits the title of the screen now shown, for the hosts that display it.
 */
public class ScreenTitleSubject extends ValueSubject<String> {

    public ScreenTitleSubject() {
    }

    public void setTitle(String title) {
        emit(title);
    }
}
