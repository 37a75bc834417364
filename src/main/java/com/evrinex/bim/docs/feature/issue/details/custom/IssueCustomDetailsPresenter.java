/*
 * Supplies issue data to the custom details screen by extending IssueDetailsBasePresenter with
 * IssueEntity and IssueStatusBasic types. The sync, network, markup, assignee, date, event, photo,
 * settings and view-flag collaborators all go unchanged to the base constructor. The only behavior
 * added here is observeIssue, which reads the issue through the inherited dataProvider.
 */
package com.evrinex.bim.docs.feature.issue.details.custom;

import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.DateFormatter;

import rx.Observable;

/**
 * Handles logic for custom issue details.
 */
public class IssueCustomDetailsPresenter extends IssueDetailsBasePresenter<IssueEntity, IssueStatusBasic, IssueDetailsView<IssueEntity, IssueStatusBasic>> {

  /**
   * Keeps none of its fourteen collaborators; each is passed to super in the order it arrives, so
   * this parameter order must match the base constructor's.
   */
  public IssueCustomDetailsPresenter(IssueSyncManager issueSyncManager,
      IssueListPresenter listPresenter,
      AppNetworkMonitor appNetworkMonitor,
      MarkupStateHolder markupStateHolder,
      AssigneeDataStore assigneePickerModel,
      AssigneeManager assigneeManager,
      DatePickerModel datePickerModel,
      DateFormatter dateFormatter,
      ActionEventBus changeEventBus,
      PhotoAttachmentStore photoAttachmentStore,
      AppSettingsStore appSettingsStore,
      PhotoSourceSubject photoSourceSubject,
      FileViewerManager preferencesHelper,
      ViewFlagModel viewFlagModel
  ) {
    super(issueSyncManager, listPresenter, appNetworkMonitor,markupStateHolder, assigneePickerModel,
        assigneeManager, datePickerModel, dateFormatter, changeEventBus , photoAttachmentStore, appSettingsStore,
        photoSourceSubject, preferencesHelper, viewFlagModel);
  }

  /**
   * Follows the stored document issue with this id.
   */
  @Override protected Observable<IssueEntity> observeIssue(String issueId) {
    // Hands back the Observable from the inherited dataProvider for the given id with no filtering
    // or mapping, so loadIssue alone decides what it emits and when.
    return dataProvider.loadIssue(issueId);
  }

}
