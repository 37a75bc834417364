/*
 * Presents the field issues of the selected project. It reloads whenever the project's timezone
 * stream emits, and fetches only once LbsEntityCache reports it is loaded. A refresh starts an
 * issue metadata sync next to the base refresh, and the sync outcome is only logged. The sync
 * trigger and the filter option both target field issues.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

/** Presenter for issue list. */
public class FieldIssueMetadataPresenter extends BaseIssueListPresenter<FieldIssueEntity, ToolbarIssueListView<FieldIssueEntity>> {

  /**
   * Used only for its loaded signal; it is never handed to the base presenter.
   */
  private final LbsEntityCache metadataSource;

  /**
   * metadataSource is the sixth parameter. It is the one argument kept here; all the others are
   * forwarded to the base in the base's order.
   */
  protected FieldIssueMetadataPresenter(IssueSyncManager issueRepository, com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter projectIssuePresenter, FileEntityCache fileEntityCache, AssigneeManager assigneeManager, AppSettingsStore appSettingsStore, LbsEntityCache metadataSource, FilterViewModel filterViewModel, IssueFilterRepository issueFilterRepository, IssueFormState issueFormState, ProjectManager projectManager, ResourceProvider resourceProvider, AppNetworkMonitor appNetworkMonitor, ModalVisibilitySubject modalVisibilitySubject, ActivityResultSubject activityResultSubject, IssueTypeListCache issueTypeListCache, IssueViewerState issueViewerState) {
    super(issueRepository, projectIssuePresenter, fileEntityCache, assigneeManager, appSettingsStore, filterViewModel,
            issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject,
            activityResultSubject, issueTypeListCache, issueViewerState);
    this.metadataSource = metadataSource;
  }

  @Override
  protected Observable<Boolean> observeSyncTrigger() {
    // Syncs every field issue of the project.
    return issueRepository.syncAllIssues(IssueType.FieldIssue);
  }

  @Override
  protected FilterListType getFilterOption() {
    // Selects the field issue filter list, unlike FieldIssueListPresenter's null.
    return FilterListType.FIELD_ISSUE;
  }

  @Override
  protected Observable<List<FieldIssueEntity>> observeIssues() {
    // switchMap drops the previous load each time a new timezone emits, so only the latest
    // timezone's list is delivered.
    return projectManager.observeSelectedProjectTimezone()
                       .switchMap(issueRepository::loadFieldIssues);
  }

  @Override
  protected Observable<Boolean> shouldFetchIssues() {
    // The base fetch waits on the LbsEntityCache loaded stream.
    return metadataSource.observeLoaded();
  }

  @Override
  public void refreshIssues() {
    // Registered through addSubscription together with the presenter's other subscriptions.
    // Success and failure are only logged.
    addSubscription(
        IssueSyncManager.syncIssueMetadata(appSettingsStore, appNetworkMonitor, issueRepository)
            .subscribe(loading -> Timber.d("FieldIssue metadata synced successfully"),
                throwable -> Timber.e(throwable, "FieldIssue metadata sync failed")));
    // Runs right after the metadata sync starts, without waiting for it to finish.
    super.refreshIssues();
  }
}
