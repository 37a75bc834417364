package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

/**
 * Field injection helpers for CreatePointFragment; injectImageHelper writes the pointHelper field,
 * and the method name does not match that field.
 */
public final class CreatePointFragment_MembersInjector {
  public static void injectPresenter(CreatePointFragment instance,
      CreatePointPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageHelper(CreatePointFragment instance,
      IssueTextHelper pointHelper) {
    instance.pointHelper = pointHelper;
  }
}
