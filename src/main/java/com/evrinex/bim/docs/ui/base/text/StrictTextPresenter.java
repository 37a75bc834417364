/*
 * Character-count presenter that offers delete only for non-empty content in a field that is not
 * required.
 */
package com.evrinex.bim.docs.ui.base.text;

public class StrictTextPresenter extends CharCountTextPresenter {

  public StrictTextPresenter(EditTextInteractor interactor) {
    super(interactor);
  }

  @Override
  protected boolean canDelete() {
    return super.canDelete() && !model.getValue().isRequired();
  }

}
