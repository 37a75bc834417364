/*
 * A static setter that writes a FieldIssuePresenter into the fragment's package-private presenter
 * field, so it must stay in this package.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

public final class FieldIssueListFragmentInjector {

	/**
	 * Property injections
	 */
	public static void injectPresenter(FieldIssueListFragment instance, FieldIssuePresenter presenter) {
		instance.presenter = presenter;
	}
}
