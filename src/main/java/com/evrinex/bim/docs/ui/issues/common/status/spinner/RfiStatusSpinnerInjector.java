/*
 * Assigns the spinner's package-private presenter field directly.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

public final class RfiStatusSpinnerInjector {
	public static void injectPresenter(RfiStatusSpinner target, RfiStatusPresenter presenter) {
		target.presenter = presenter;
	}
}
