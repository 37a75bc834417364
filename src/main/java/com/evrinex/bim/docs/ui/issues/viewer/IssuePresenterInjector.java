/*
 * Sets the injected presenter on an issue viewer fragment from outside it.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

public final class IssuePresenterInjector {
  public static void injectPresenter(IssueViewerFragment instance, IssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
