/*
 * Specialises the generic list presenter for RFIs. It syncs IssueType.RFI, reports the RFI filter
 * category, loads RFIs for the current issues container, and sorts them with one of two
 * comparators chosen by an app setting. The fields it reads come from the base class.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

public class RfiPresenter extends BaseIssueListPresenter<RfiEntity, ToolbarIssueListView<RfiEntity>> {

  /**
   * The second parameter is written with its full package name because its simple name,
   * RfiPresenter, is the same as this class's.
   */
  public RfiPresenter(
      IssueSyncManager issueSyncManager,
      com.evrinex.bim.docs.issue.presenter.RfiPresenter rfisPresenter,
      FileEntityCache fileEntityCache,
      AssigneeManager assigneeManager,
      AppSettingsStore appSettingsStore,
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
        rfisPresenter,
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
  protected void sortIssues(List<RfiEntity> items) {
    // The setting is read on every sort, so toggling RFI numbering changes the order on the next
    // call without rebuilding the presenter. When numbering is enabled the custom-id comparator is
    // used; otherwise the legacy one is.
    final Comparator<RfiEntity> c = appSettingsStore.isRfiNumberingEnabled() ?
        RfiEntity.RFI_LIST_COMPARATOR_BY_CUSTOM_ID :
        RfiEntity.RFI_LIST_COMPARATOR_LEGACY;
    // Sorts the given list in place, so the caller's list must be mutable. Collections.sort is
    // stable, so RFIs the comparator treats as equal keep their incoming order.
    Collections.sort(items, c);
  }

  @Override
  protected Observable<Boolean> observeSyncTrigger() {
    return issueRepository.syncAllIssues(IssueType.RFI);
  }

  @Override
  protected FilterListType getFilterOption() {
    return FilterListType.RFI;
  }

  @Override protected Observable<List<RfiEntity>> observeIssues() {
    // As in IssuePresenter, switchMap drops the previous container's loadRfis stream whenever a
    // new container id arrives.
    return projectManager.getIssuesContainerId()
        .switchMap(issueRepository::loadRfis);
  }
}
