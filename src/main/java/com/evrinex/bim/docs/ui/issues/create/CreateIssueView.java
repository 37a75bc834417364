/*
 * Declares what a create-issue presenter can ask of its screen. It can read the title, location,
 * description and assignee text, and set the title, location, notes, model, photos and
 * attachments. It can open pickers and dialogs, show loading, enable saving, and set or clear
 * errors. Because it extends TabTypeProvider, every implementation also reports its tab type.
 */
package com.evrinex.bim.docs.ui.issues.create;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.browsertabs.TabTypeProvider;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.photos.PhotoSource;

import java.util.List;

public interface CreateIssueView extends TabTypeProvider {

  void setIssueTitle(String title);

  void showLoading();

  void finishView();

  String getTitle();

  void showPhotoGallery();

  void showDiscardDialog();

  void showPhotoPicker();

  void hideKeyboard();

  void setPhotoList(PhotoSource photoSource);

  void setLocationText(String text);

  void showPhotoList();

  void showDatePicker();

  String getLocation();

  void showRoleSelector();

  void setSaveEnabled(boolean enabled);

  void showTypeSelector();

  String getDescription();

  String getAssignee();

  void showSaveDialog();

  void dismissDialog();

  void clearErrors();

  void refreshView();

  /**
   * Only a flag is passed, so each implementation decides which field shows the error and what it
   * says.
   */
  void setPointError(boolean set);

  void hideChildFragment();

  void setDescriptionAndNotes(String location, String notes);

  void setIssueModel(StatusType model);

  void setAttachments(List<IssueAttachment> attachments);

  /**
   * Takes a string resource id rather than text, so the implementation resolves the message
   * against its own resources.
   */
  void showMessage(@StringRes int messageId);
}
