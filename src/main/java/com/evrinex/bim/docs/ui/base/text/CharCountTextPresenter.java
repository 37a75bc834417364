/*
 * Validates edited text by its length against the model's limit, and allows delete only when the
 * loaded content is non-empty.
 */
package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.util.AppUtils;

public class CharCountTextPresenter extends BaseEditTextPresenter<EditTextView> {

  public CharCountTextPresenter(EditTextInteractor interactor) {
    super(interactor);
  }

  @Override
  protected boolean canDelete() {
    return !AppUtils.isNullOrEmpty(model.getValue().getContent());
  }

  @Override
  protected void validateText(String content) {
    // Non-empty text gets a count, so 12 characters against a limit of 10 report an error; empty
    // text shows the required error only for a required field, otherwise it clears the error and
    // shows done.
    if (content.length() > 0) {
      getView().updateCharCount(!isWithinLimit(content), model.getValue()
          .getMaxChars(), content.length());
    } else {
      getView().showRequiredError(model.getValue().isRequired());
    }
  }
}
