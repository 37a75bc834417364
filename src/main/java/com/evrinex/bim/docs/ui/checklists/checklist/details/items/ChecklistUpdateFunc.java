package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;

import rx.functions.Func1;

/**
 * Rx mapping step that applies a checklist to the held rx.Observable value and then emits that same value.
 */
public final class ChecklistUpdateFunc implements Func1 {
  public final rx.Observable observable;

  public ChecklistUpdateFunc(rx.Observable observable) {
    this.observable = observable;
  }

  @Override
  public final Object call(Object o) {
    // The input must be a ChecklistEntity2, otherwise the cast throws ClassCastException.
    ChecklistEntity2 checklistEntity2 = (ChecklistEntity2) o;
    ChecklistItemsPresenter.updateChecklist(observable, checklistEntity2);
    return observable;
  }
}
