/*
 * Sets a presenter on the fragment's package private field; it must stay in the fragment's package
 * for that access.
 */
package com.evrinex.bim.docs.ui.issues.details.fieldissue;

public final class FieldIssuePresenterInjector {
    public static void injectPresenter(
            FieldIssueDetailsFragment issueDetailsFragment,
            FieldIssuePresenter issuePresenter) {
        issueDetailsFragment.presenter = issuePresenter;
    }
}
