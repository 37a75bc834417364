/*
 * Sets the presenter field of a FieldIssueActivitiesFragment directly.
 */
package com.evrinex.bim.docs.ui.issues.activities;

public final class FieldIssueActivitiesFragmentInjector {
    public static void injectPresenter(final FieldIssueActivitiesFragment target, final FieldIssueActivitiesPresenter object) {
        target.fieldIssuePresenter = object;
    }
}
