/*
 * Presenter for the basic issue creation form. It customises the shared base presenter with the
 * ISSUE filter type, the draft/open status list, the screen title and DRAFT as the starting
 * status. Changing the status rewrites the item held by the inherited state manager.
 */
package com.evrinex.bim.docs.ui.issues.create;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.status.StatusListModel;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;

public class CreateIssuePresenter2
    extends BaseCreateIssuePresenter<CreateIssueView, IssueStatusBasic> {

  /**
   * Consulted only for the checklists flag that decides which title to show.
   */
  private final FeatureVisibility projectConfig;
  private final DraftOpenBasePresenter draftStore;

  public CreateIssuePresenter2(
      ResourceProvider resourceProvider,
      AppSettingsStore appSettingsStore,
      AssigneeManager assigneeManager,
      IssueSyncManager issueSyncManager,
      IssueFilterRepository issueFilterRepository,
      IssueFormState issueFormState, FeatureVisibility projectConfig,
      IssueTextHelper issueCreationHelper,
      IssueRequestBuilder issueRequestBuilder, DateFormatter dateFormatter,
      MarkupStateHolder markupStateHolder, AssigneeDataStore assigneeDataStore,
      DatePickerModel datePickerModel,
      DraftOpenBasePresenter draftStore,
      PhotoAttachmentStore photoAttachmentStore) {
    super(resourceProvider, appSettingsStore, assigneeManager, issueSyncManager,
        issueFilterRepository, issueFormState, issueCreationHelper, issueRequestBuilder,
        dateFormatter, markupStateHolder, assigneeDataStore, datePickerModel,
        photoAttachmentStore);
    this.projectConfig = projectConfig;
    this.draftStore = draftStore;
  }

  @Override protected FilterListType createIssueFilter() {
    return FilterListType.ISSUE;
  }

  @Override protected StatusListModel<IssueStatusBasic> createStatusCreator() {
    // Returns the same injected draftStore on every call rather than building a new list model.
    return draftStore;
  }

  @StringRes @Override public int getTitleRes() {
    // When checklists are disabled, the title reads as a document issue; otherwise the plain
    // create-issue string is used.
    return projectConfig.isChecklistsDisabled() ? R.string.create_document_issue : R.string.create_issue;
  }

  @Override protected IssueStatusBasic createDefaultIssueType() {
    // New forms start as DRAFT until another status is chosen.
    return IssueStatusBasic.DRAFT;
  }

  /**
   * Reads, updates and writes back the current item. The item is cast to IssueEntity, so an item
   * of any other type throws ClassCastException. The value returned by updateIssueStatus replaces
   * the stored item; without setItem, the state manager would keep the old entity whenever the
   * updater returns a new object.
   */
  @Override protected void setIssueType(IssueStatusBasic status) {
    IssueEntity entity = (IssueEntity) stateManager.currentItem();
    entity = issueEntityUpdater.updateIssueStatus(entity, status);
    stateManager.setItem(entity);
  }
}
