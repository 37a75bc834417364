/*
 * Fills the presenter and LoginManager fields of an AssigneeListFragment.
 */
package com.evrinex.bim.docs.issue.assignee;

import com.evrinex.bim.docs.sync.LoginManager;

public final class AssigneeListInjector {

  @SuppressWarnings({"MethodParameterNamingConvention", "MethodParameterName"})
  public static void injectPresenter(AssigneeListFragment target,
      AssigneePresenter presenter) {
    target.presenter = presenter;
  }

  @SuppressWarnings({"MethodParameterNamingConvention", "MethodParameterName"})
  public static void injectStore(AssigneeListFragment target, LoginManager assignee) {
    target.assigneeStore = assignee;
  }
}
