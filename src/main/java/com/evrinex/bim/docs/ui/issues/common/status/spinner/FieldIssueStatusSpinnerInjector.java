package com.evrinex.bim.docs.ui.issues.common.status.spinner;

/**
 * Assigns the spinner's package-private presenter field directly.
 */
public final class FieldIssueStatusSpinnerInjector {
	public static void injectPresenter(FieldIssueStatusSpinner target, FieldIssueStatusPresenter presenter) {
		target.presenter = presenter;
	}
}
