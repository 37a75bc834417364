/*
 * Writes the injected presenter and text helper directly into CreatePointFragment's fields, so
 * those fields must stay visible to this package. Neither method checks for null.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

/**
 * Field injection helpers for CreatePointFragment.
 */
public final class CreatePointFragment_MembersInjector {
  public static void injectPresenter(CreatePointFragment instance,
      CreatePointPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectIssueTextHelper(CreatePointFragment instance,
      IssueTextHelper issueTextHelper) {
    instance.issueTextHelper = issueTextHelper;
  }
}
