/*
 * Sets the presenter field of an IssueActivitiesFragment directly.
 */
package com.evrinex.bim.docs.ui.issues.activities;

public final class IssueActivitiesFragmentInjector {
    public static void injectPresenter(final IssueActivitiesFragment target, final IssueActivitiesPresenter presenter) {
        target.issuePresenter = presenter;
    }
}
