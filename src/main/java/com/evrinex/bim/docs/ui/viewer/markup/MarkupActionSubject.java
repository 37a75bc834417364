/*
 * Carries the undo and redo requests that CreateMarkupPresenter emits on button clicks.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

public class MarkupActionSubject extends ValueSubject<MarkupActionSubject.MarkupAction> {
    public enum MarkupAction {
        Undo, Redo
    }
}
