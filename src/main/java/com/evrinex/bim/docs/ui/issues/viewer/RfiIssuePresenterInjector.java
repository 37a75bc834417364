/*
 * Sets the injected presenter on an RFI issue fragment from outside it.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

public final class RfiIssuePresenterInjector {
  public static void injectPresenter(RfiIssueFragment instance, RfiIssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
