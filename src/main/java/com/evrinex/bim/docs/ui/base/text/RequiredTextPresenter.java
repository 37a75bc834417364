/*
 * Validates edited text as a number and never offers delete, so the fragment clears its options
 * menu.
 */
package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.util.AppUtils;

public class RequiredTextPresenter extends BaseEditTextPresenter<EditTextView> {

  public RequiredTextPresenter(EditTextInteractor interactor) {
    super(interactor);
  }

  @Override
  protected void validateText(String text) {
    // For a required field, empty or non-numeric text shows the required error and the back icon.
    boolean required = model.getValue().isRequired();
    if (required) {
      getView().showRequiredError(AppUtils.isNullOrEmpty(text) ||
          !AppUtils.isNumeric(text));
    } else {
      // With no required flag, the icon shows done while the text is numeric.
      getView().updateNavigationIcon(AppUtils.isNumeric(text));
    }

  }

  @Override
  protected boolean canDelete() {
    return false;
  }
}
