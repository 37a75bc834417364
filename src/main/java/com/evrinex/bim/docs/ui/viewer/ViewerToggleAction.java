package com.evrinex.bim.docs.ui.viewer;

import n.o.e_2;

/**
 * Stateless mapper that sets the ViewerHolder loading flag from the Boolean and returns the
 * Boolean unchanged.
 */
public final class ViewerToggleAction implements e_2 {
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
