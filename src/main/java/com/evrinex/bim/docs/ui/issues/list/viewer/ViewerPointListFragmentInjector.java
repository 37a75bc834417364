/*
 * A static setter that stores a PointIssuesPresenter in ViewerPointListFragment's pointRepo field
 * by direct assignment, so that field must be visible from this package.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

public final class ViewerPointListFragmentInjector {

	/** Property injections */
	public static void injectPresenter(ViewerPointListFragment instance,
	                                   PointIssuesPresenter presenter) {
		instance.pointRepo = presenter;
	}
}
