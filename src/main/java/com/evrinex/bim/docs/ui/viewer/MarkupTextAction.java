/*
 * Rx mapping step that casts each item to String, hands it with the captured markup to
 * ViewerMarkupPresenter.updateMarkupText, then emits the same text unchanged.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.functions.Func1;

public final class MarkupTextAction implements Func1 {
	public final MarkupEntity markup;

	public MarkupTextAction(MarkupEntity markup) {
		this.markup = markup;
	}

	@Override
	public final Object call(Object object) {
		String text = (String) object;
		ViewerMarkupPresenter.updateMarkupText(markup, text);

		return text;
	}
}
