/*
 * Assigns injected values straight onto CreateIssueFragment2's package-visible fields, so those
 * fields must not be made private.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

public final class CreateIssueFragment_MembersInjector {
  public static void injectPresenter(CreateIssueFragment2 instance,
      CreateIssuePresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageHelper(CreateIssueFragment2 instance,
      IssueTextHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
