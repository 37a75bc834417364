/*
 * Single shared, stateless Rx mapping step: it casts each item to Boolean, passes it to
 * ViewerHolder.setLoadingFlag and emits the same value.
 */
package com.evrinex.bim.docs.ui.viewer;

import rx.functions.Func1;

public final class ViewerToggleAction implements Func1 {
	public static final ViewerToggleAction INSTANCE = new ViewerToggleAction();

	private ViewerToggleAction() {
	}

	@Override
	public final Object call(Object object) {
		Boolean value = (Boolean) object;
		ViewerHolder.setLoadingFlag(value);

		return value;
	}
}
