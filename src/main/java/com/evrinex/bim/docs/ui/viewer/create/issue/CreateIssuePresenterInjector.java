/*
 * Sets the fragment's package-private presenter field to the given presenter.
 */
package com.evrinex.bim.docs.ui.viewer.create.issue;

public final class CreateIssuePresenterInjector {
    public static void injectPresenter(CreateIssueFragment fragment, CreateIssuePresenter presenter) {
        fragment.presenter = presenter;
    }
}
