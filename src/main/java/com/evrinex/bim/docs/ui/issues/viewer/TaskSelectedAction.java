package com.evrinex.bim.docs.ui.issues.viewer;

import com.evrinex.bim.docs.attributes.list.AttributeData;

import rx.functions.Func1;

/**
 * Passes a selected list item to the presenter and returns it unchanged.
 */

public final class TaskSelectedAction implements Func1 {
  /**
   * Operator that forwards an AttributeData to the presenter and passes it on unchanged; any other
   * input type throws ClassCastException.
   */
  public final FieldIssueViewerPresenter presenter;

  public TaskSelectedAction(FieldIssueViewerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object call(Object o) {
    AttributeData item = (AttributeData) o;
    this.presenter.onListAttributeChanged(item);
    return item;
  }
}
