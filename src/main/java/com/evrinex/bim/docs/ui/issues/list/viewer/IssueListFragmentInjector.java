/*
 * A static setter for IssueListFragment's package-private presenter field; it has to stay in this
 * package.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

public final class IssueListFragmentInjector {
	public static void injectPresenter(IssueListFragment instance, IssuePresenter presenter) {
		instance.presenter = presenter;
	}
}
