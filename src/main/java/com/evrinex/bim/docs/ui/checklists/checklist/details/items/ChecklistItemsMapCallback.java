/*
 * A Func1 that stores the emitted attachments map into the given model through the presenter and
 * returns that same model instance. A value that is not a Map fails the cast with
 * ClassCastException.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import java.util.Map;

import rx.functions.Func1;

public final class ChecklistItemsMapCallback implements Func1<Object, ChecklistItemsModel> {

  public final ChecklistItemsPresenter presenter;
  public final ChecklistItemsModel model;

  public ChecklistItemsMapCallback(ChecklistItemsPresenter presenter, ChecklistItemsModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  @Override public final ChecklistItemsModel call(Object listMap) {
    presenter.setAttachmentsMap(model, (Map) listMap);
    return model;
  }
}
