/*
 * Assigns the spinner's package-private presenter field directly.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

public final class IssueStatusSpinnerInjector {
    public static void injectPresenter(IssueStatusSpinner target, IssueStatusPresenter presenter) {
        target.presenter = presenter;
    }
}
