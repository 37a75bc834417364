/*
 * Declares what the checklist items screen can be told to do: show the item list, counts and
 * progress, titles, notes, photos and dialogs, switch submit and loading states, and show or hide
 * errors and empty states. It extends RefreshView.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.ui.base.RefreshView;
import com.evrinex.bim.docs.ui.photos.PhotoSource;

import java.util.List;
import java.util.Map;

public interface ChecklistItemsView extends RefreshView {
  /**
   * Separate flags for whether the submit button or the submitted indicator is shown.
   */
  void setLoadingState(boolean synced, boolean syncFailed);

  void showProgress(int signed, int submitters);

  void showCounts(int completedCount, int totalCount);

  void showEmptyState();

  void showPhotoForItem(PhotoSource photoSource, ChecklistSectionItem checklistItem);

  void showSignatureDialog();

  void setSubmitEnabled(boolean enabled);

  void showSectionInfo(ChecklistItemsSummary section);

  void showRetryMessage();

  /**
   * Unlike setLoadingState, this takes a disabled flag alongside the sync failure flag.
   */
  void setButtonsState(boolean syncFailed, boolean disabled);

  void showNoItems();

  void hideNoItems();

  void showList();

  void setNotSyncedMessageVisible(boolean visible);

  void closeScreen();

  void showPhotos();

  void hidePhotos();

  void showFilters();

  /**
   * The first three arguments match ChecklistItemsModel's getVisibleItemList, getFieldIssues
   * (issue list and count per item id) and getResponsesByKey (responses per item id).
   */
  void showItems(List<ChecklistElement> visibleItems, Map<String, Pair<List<FieldIssueEntity>, Integer>> fieldIssues, Map<String, List<ChecklistItemAttachmentEntity>> responses, Map<String, Boolean> currentFields, boolean hideHeaders);

  void showSnackbar(String message);

  void showEmptyList();

  void showSubtitle(String subtitle);

  void showTitle(String title);

  void showNote(String note);

  void setEditable(boolean editable);

  void showSubmitDialog();

  void showDialog();

  /**
   * Both arguments are string resource ids, not text; showError takes the same pair.
   */
  void showMessage(@StringRes int title, @StringRes int message);

  void showError(@StringRes int title, @StringRes int message);

  void hideError();
}
