/*
 * RxJava mapping step that passes each emitted list to the presenter's sanitizeAttributeList and
 * then emits the same object it received.
 */
package com.evrinex.bim.docs.ui.issues.create;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListForwardingFunction implements Function {
  public final CreateIssuePresenter presenter;

  public ListForwardingFunction(CreateIssuePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object it) {
    // The raw cast throws ClassCastException if a value that is not a List is emitted.
    this.presenter.sanitizeAttributeList((List) it);
    return it;
  }
}
