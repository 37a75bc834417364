/*
 * RxJava Func1 that passes each EditTextData to the presenter's passThroughTextEdit and returns it
 * unchanged, so it can sit in a map step.
 */
package com.evrinex.bim.docs.ui.issues.create;

import com.evrinex.bim.docs.ui.base.text.EditTextData;

import rx.functions.Func1;

public final class CreateIssueTextAction implements Func1 {
  public final CreateIssuePresenter presenter;

  public CreateIssueTextAction(CreateIssuePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object call(Object value) {
    CreateIssuePresenter presenter = this.presenter;
    // Any input that is not an EditTextData throws ClassCastException.
    EditTextData data = (EditTextData) value;
    presenter.passThroughTextEdit(data);
    return data;
  }
}
