/*
 * Sets the injected presenter on a point issue fragment from outside it.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

public final class PointIssuePresenterInjector {
  public static void injectPresenter(PointIssueFragment instance, PointIssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
