/*
 * View contract that the edit-text presenters drive; BaseEditTextFragment implements it by
 * updating its fields, icons and delete dialog.
 */
package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface EditTextView extends MvpView {
  void showModel(EditTextData data);
  void showRequiredError(boolean show);
  void updateNavigationIcon(boolean isValid);
  void updateCharCount(boolean showError, int maxChars, int count);
  void showDeleteDialog();
}
