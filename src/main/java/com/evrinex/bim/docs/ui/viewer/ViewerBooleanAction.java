/*
 * Single shared Rx mapping step with no state: it casts each item to Boolean, passes it to
 * ViewerMarkupPresenter.setFiltersVisibleState and emits it unchanged.
 */
package com.evrinex.bim.docs.ui.viewer;

import rx.functions.Func1;

public final class ViewerBooleanAction implements Func1 {
	public static final ViewerBooleanAction INSTANCE = new ViewerBooleanAction();

	private ViewerBooleanAction() {
	}

	@Override
	public final Object call(Object object) {
		Boolean isVisible = (Boolean) object;
		ViewerMarkupPresenter.setFiltersVisibleState(isVisible);

		return isVisible;
	}
}
