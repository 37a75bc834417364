/*
 * Specialises the generic list presenter for IssueEntity items shown in a toolbar list view. It
 * supplies three hooks: the sync request for IssueType.Issue, the ISSUE filter category, and a
 * stream of issues for the current issues container. The issueRepository and projectManager fields
 * it reads come from BaseIssueListPresenter, since this class declares none.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import java.util.List;

import rx.Observable;

public class IssuePresenter
    extends BaseIssueListPresenter<IssueEntity, ToolbarIssueListView<IssueEntity>> {

  public IssuePresenter(
      IssueSyncManager issueSyncManager,
      IssueListPresenter issueListPresenter,
      FileEntityCache fileEntityCache,
      AssigneeManager assigneeManager,
      AppSettingsStore appSettingsStore,
      FeatureVisibility featureVisibility,
      FilterViewModel filterViewModel,
      IssueFilterRepository issueFilterRepository,
      IssueFormState issueFormState,
      ProjectManager projectManager,
      ResourceProvider resourceProvider,
      AppNetworkMonitor appNetworkMonitor,
      ModalVisibilitySubject modalVisibilitySubject,
      ActivityResultSubject activityResultSubject,
      IssueTypeListCache issueTypeListCache,
      IssueViewerState issueViewerState) {

    super(
        issueSyncManager,
        issueListPresenter,
        fileEntityCache,
        assigneeManager,
        appSettingsStore,
        filterViewModel,
        issueFilterRepository,
        issueFormState,
        projectManager,
        resourceProvider,
        appNetworkMonitor,
        modalVisibilitySubject,
        activityResultSubject,
        issueTypeListCache,
        issueViewerState);
  }

  @Override
  protected Observable<Boolean> observeSyncTrigger() {
    // Asks the inherited issueRepository to sync all items of IssueType.Issue. The Observable is
    // returned as is, with no scheduling, retry or error handling added here.
    return issueRepository.syncAllIssues(IssueType.Issue);
  }

  @Override
  protected FilterListType getFilterOption() {
    // RfiPresenter returns RFI from the same hook, so the two presenters report different filter
    // categories to the base class.
    return FilterListType.ISSUE;
  }

  @Override protected Observable<List<IssueEntity>> observeIssues() {
    // For each container id that projectManager emits, switchMap subscribes to loadIssues and
    // drops the subscription for the previous id. For example, with ids A then B, once B arrives
    // any further emissions from loadIssues(A) are ignored and only B's issues flow on.
    return projectManager.getIssuesContainerId()
        .switchMap(issueRepository::loadIssues);
  }
}
