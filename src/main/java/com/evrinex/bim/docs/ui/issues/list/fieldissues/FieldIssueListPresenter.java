/*
 * Supplies the field-issue list for the checklist currently selected in ChecklistPresenter, on top
 * of BaseIssueListPresenter. Issues come from the sync manager's section query, a sync covers all
 * field issues, and connectivity is a fixed false. It also narrows the base selection behaviour.
 * Activity-result clearing is turned off, and an issue is remembered for two-panel selection only
 * when the list has exactly one entry.
 */
package com.evrinex.bim.docs.ui.issues.list.fieldissues;

import com.evrinex.bim.docs.ui.issues.list.projectissues.ToolbarIssueListView;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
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
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.issues.list.projectissues.BaseIssueListPresenter;

import java.util.List;

import rx.Observable;

/** Presenter for Field Issue list. */
public class FieldIssueListPresenter extends BaseIssueListPresenter<FieldIssueEntity, ToolbarIssueListView<FieldIssueEntity>> {

  /**
   * Read when observeIssues is called, to decide which section's issues are loaded. It is the only
   * dependency kept here and not handed to the base.
   */
  private final ChecklistPresenter checklistPresenter;

  public FieldIssueListPresenter(IssueSyncManager issueRepository,
                                    com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter projectIssuePresenter,
                                    FileEntityCache fileEntityCache,
                                    AssigneeManager assigneeManager,
                                    AppSettingsStore appSettingsStore,
                                    FilterViewModel filterViewModel,
                                    IssueFilterRepository issueFilterRepository,
                                    IssueFormState issueFormState,
                                    ProjectManager projectManager,
                                    ResourceProvider resourceProvider,
                                    AppNetworkMonitor appNetworkMonitor,
                                    ChecklistPresenter checklistPresenter,
                                    ModalVisibilitySubject modalVisibilitySubject,
                                    ActivityResultSubject activityResultSubject,
                                    IssueTypeListCache issueTypeListCache,
                                    IssueViewerState issueViewerState) {
    // Every dependency except the checklist presenter goes to the base, in the base constructor's
    // order.
    super(issueRepository, projectIssuePresenter, fileEntityCache, assigneeManager, appSettingsStore, filterViewModel,
            issueFilterRepository, issueFormState, projectManager, resourceProvider, appNetworkMonitor, modalVisibilitySubject,
            activityResultSubject, issueTypeListCache, issueViewerState);
    this.checklistPresenter = checklistPresenter;
  }

  /**
   * Left empty, so activity results never clear the issue viewer file or the selection for this
   * list.
   */
  @Override
  protected void subscribeToSelectionEvents() {
    // NO OP
  }

  @Override
  protected Observable<Boolean> observeSyncTrigger() {
    // Syncs every field issue, not only the ones in the shown section.
    return issueRepository.syncAllIssues(IssueType.FieldIssue);
  }

  @Override
  protected FieldIssueEntity getFirstIssue(List<FieldIssueEntity> issues) {
    // A list of three issues gives null, so the base filterGate does not reselect anything. A list
    // of one gives that issue. An empty list also gives null.
    return issues.size() == 1 ? issues.get(0) : null;
  }

  @Override
  protected FilterListType getFilterOption() {
    // No filter list type applies to this list.
    return null;
  }

  @Override
  protected Observable<List<FieldIssueEntity>> observeIssues() {
    // The selected checklist is read once, when this method is called. A later checklist change
    // only takes effect on a new call.
    return issueRepository.loadFieldIssuesForSection(checklistPresenter.getSelectedChecklist());
  }

  @Override
  protected Observable<Boolean> observeConnectivity() {
    // Emits a single false and completes, without consulting the network monitor.
    return Observable.just(false);
  }
}
