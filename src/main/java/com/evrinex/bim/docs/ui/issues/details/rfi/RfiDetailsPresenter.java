/*
 * Backs the RFI details screen with the shared issue-details presenter. It adds name-formatting
 * helpers that delegate to AssigneeDisplay with userRepository; RfiDetailsFragment uses them for
 * the subtitle, co-reviewer and distribution-list text. The issue stream comes from
 * dataProvider.loadRfi, and editability follows the permission to add photos on an RFI. Discarding
 * local changes is a no-op here.
 */
package com.evrinex.bim.docs.ui.issues.details.rfi;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeReference;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.DateFormatter;

import java.util.List;

import rx.Observable;

/**
 * Presenter class for rfi details screen
 */

public class RfiDetailsPresenter
  extends IssueDetailsBasePresenter<RfiEntity, RfiStatus, IssueDetailsView<RfiEntity, RfiStatus>> {

  public RfiDetailsPresenter(IssueSyncManager issueSyncManager,
    RfiPresenter listPresenter, AppNetworkMonitor appNetwork,
    MarkupStateHolder memoryCache, AssigneeDataStore assignees, AssigneeManager assigneeManager,
    DatePickerModel datePickerModel, DateFormatter dateFormatter, ActionEventBus actionBus,
    PhotoAttachmentStore photoAttachmentStore, AppSettingsStore settingsStore,
    PhotoSourceSubject photoSourceSubject, FileViewerManager fileViewerManager,
    ViewFlagModel viewFlagModel) {
    super(issueSyncManager, listPresenter, appNetwork, memoryCache, assignees, assigneeManager, datePickerModel, dateFormatter, actionBus, photoAttachmentStore,
      settingsStore, photoSourceSubject, fileViewerManager, viewFlagModel);
  }

  /**
   * The fragment compares this result with the "unassigned" string to decide whether to show
   * co-reviewers instead.
   */
  public String getAssigneeName(Context context, String assigneeId, boolean isEditable) {
    return AssigneeDisplay.getAssigneeDisplayName(userRepository, context, assigneeId, isEditable);
  }

  /**
   * Builds the co-reviewer text from reference objects; the fragment uses it only for the
   * subtitle.
   */
  public String getCoReviewerNames(List<AssigneeReference> coReviewerReferences, Resources resources) {
    return AssigneeDisplay.getAssigneesText(coReviewerReferences, resources, userRepository);
  }

  /**
   * The fragment calls this only for non-empty lists and shows "unspecified" itself when the
   * result is empty.
   */
  public String getDistributionListNames(Context context, @NonNull List<String> ids, boolean isEditable) {
    return AssigneeDisplay.getAssigneeListText(userRepository, context, ids, isEditable);
  }

  @Override protected Observable<RfiEntity> observeIssue(String issueId) {
    // Loads by currentEntity's id, not the issueId argument, so currentEntity must be non-null
    // when this runs.
    return dataProvider.loadRfi(currentEntity.getId());
  }

  /**
   * Editability here is just the flag for adding photos on an RFI.
   */
  @Override public boolean isEditable() {
    return permissionHelper.isAddPhotosOnRfiEnabled();
  }

  @Override public void discardIssueLocalChanges() {}
}
