package com.evrinex.bim.docs.ui.issues.viewer;

import com.evrinex.bim.docs.ui.base.text.EditTextData;

import rx.functions.Func1;

/**
 * Passes an edited text value to the presenter and returns it unchanged.
 */

public final class TextChangedAction implements Func1 {
  /**
   * Operator that forwards an EditTextData to the presenter and passes it on unchanged; any other
   * input type throws ClassCastException.
   */
  public final FieldIssueViewerPresenter presenter;

  public TextChangedAction(FieldIssueViewerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object call(Object o) {
    EditTextData editTextData = (EditTextData) o;
    this.presenter.onParagraphAttributeChanged(editTextData);
    return editTextData;
  }
}
