/*
 * Single shared, stateless Rx mapping step: it casts each item to Boolean, passes it to
 * ViewerHolder.passThrough and emits the same value.
 */
package com.evrinex.bim.docs.ui.viewer;

import rx.functions.Func1;

public final class ViewerSwitchAction implements Func1 {
	public static final ViewerSwitchAction INSTANCE = new ViewerSwitchAction();

	private ViewerSwitchAction() {
	}

	@Override
	public final Object call(Object object) {
		Boolean value = (Boolean) object;
		ViewerHolder.passThrough(value);

		return value;
	}
}
