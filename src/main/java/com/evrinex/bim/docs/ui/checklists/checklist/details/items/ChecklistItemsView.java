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

/**
 * Screen-level view for the checklist items list, driven by the presenter.
 */
public interface ChecklistItemsView extends RefreshView {
  void showLoadingIndicator();
  void hideLoadingIndicator();

  void showErrorState();

  /**
   * Separate flags for whether the indicator is shown and which pending state it shows.
   */
  void setPendingIndicator(boolean isVisible, boolean pendingFlag);
  void setSyncErrorIndicator(boolean isVisible, boolean hasErrors);

  void showEmptyState();

  void hideEmptyState();

  void showSummary(ChecklistItemsSummary checklist);

  /**
   * fieldIssues maps item id to that item's issues and count; responses map item id to its
   * attachments in sorted order.
   */
  void showItems(List<ChecklistElement> visibleItems, Map<String, Pair<List<FieldIssueEntity>, Integer>> fieldIssues, Map<String, List<ChecklistItemAttachmentEntity>> responses, Map<String, Boolean> currentFields, boolean hideHeaders);

  void refreshList();
  void expandAllSections();
  void collapseAllSections();

  void setCompleteButtonVisible(boolean visible);

  void setCompletable(boolean completable);

  void scrollToItem(String id);

  void showCompleteConfirmation();

  void showCompletedMessage();

  void showMessage(String message);

  void showErrorMessage(String message);

  void showOfflineMessage();

  void hideOfflineMessage();

  /**
   * The counts include collapsed sections.
   */
  void showSectionProgress(int completedSectionCount, int sectionCount);

  /**
   * The same two values that isReadyToComplete compares.
   */
  void showSignatureProgress(int signedSignatures, int completedItemCount);

  void close();

  /**
   * Both arguments are string resource ids, not literal text.
   */
  void showInfoDialog(@StringRes int title, @StringRes int actionNone);

  void openItem(String itemId);

  void showSnackbar(@StringRes int message, @StringRes int action);

  void openPhoto(PhotoSource photoSource, ChecklistSectionItem entity);

  void showAttachmentOptions();

  void setSyncActive(boolean active);
}
