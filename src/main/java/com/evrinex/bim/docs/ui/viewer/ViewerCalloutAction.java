/*
 * Rx mapping step that calls ViewerHolder.applyFilterSelection with the Boolean fixed at
 * construction and each incoming TwoPanelSelection, then emits that fixed Boolean instead of the
 * selection.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.appstate.TwoPanelSelection;

import rx.functions.Func1;

public final class ViewerCalloutAction implements Func1 {
	public final Boolean value;

	public ViewerCalloutAction(Boolean value) {
		this.value = value;
	}

	@Override
	public final Object call(Object object) {
		Boolean value = this.value;
		ViewerHolder.applyFilterSelection(value, (TwoPanelSelection) object);

		return value;
	}
}
