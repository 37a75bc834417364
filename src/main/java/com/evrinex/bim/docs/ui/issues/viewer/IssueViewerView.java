/*
 * Contract through which a viewer presenter drives the issue screen. It covers the title and save
 * state, loading, empty and network states, dialogs, tab switching, closing the screen, and
 * pickers for status, images, locations, attributes and types. T is the issue entity type the
 * screen shows, and S is the status type. The point and RFI fragments here take it on through
 * BaseViewerIssueFragment and override parts of it, such as showErrorMessage and onIssueUpdated.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseView;
import com.evrinex.bim.docs.ui.photos.PhotoSource;

public interface IssueViewerView<T extends BaseIssueEntity, S extends StatusType> extends IssueBaseView {
  void setTitle(String title);

  void setSaveEnabled(boolean saveEnabled);

  void setTabPosition(int position);

  void showLoadingIndicator();

  void hideLoadingIndicator();

  void hideKeyboard();

  void showDeleteDialog();

  void onSaveClicked();

  void clearInput();

  void showEmptyState();

  void hideEmptyState();

  void showStatusPicker(IssueStatusBasic initialStatus);

  void showCustomAttributes(CustomAttribute customAttributeEntity);

  void showImagePicker(PhotoSource sheetItem);

  void showAttachment(FileEntity file, String identifier, IssueType issueTypeId);

  void finishScreen();

  void showErrorMessage(String message);

  void showNetworkError();

  void hideNetworkError();

  void showDiscardChangesDialog();

  void showCommentsTab();

  void showDetailsTab();

  void refreshViews();

  void showLocationPicker(CustomAttribute customAttributeEntity);

  void showAttributes(CustomAttribute customAttributeEntity);

  void showTypeSelector(CustomAttribute customAttributeEntity);

  void showMessageResource(@StringRes int resId);

  void showSaving();

  void hideNewComment();

  void dismissScreen();

  /**
   * previousEntity is nullable, so implementations must handle null before comparing it with the
   * new entity.
   */
  void onIssueUpdated(T issueEntity, @Nullable T previousEntity, boolean isLocationChanged,
      boolean isStateChanged);

  void showProgress();

  void onBackPressed();
}
