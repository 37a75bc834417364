/*
 * Rx mapping step that passes each signed flag to the presenter's publishSignature as a side
 * effect, then emits the same Boolean unchanged.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import rx.functions.Func1;

public final class PublishSignatureFunc implements Func1 {
  public final ChecklistItemsPresenter presenter;

  public PublishSignatureFunc(ChecklistItemsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object call(Object o) {
    Boolean isSigned = (Boolean) o;
    presenter.publishSignature(isSigned);
    return isSigned;
  }
}
