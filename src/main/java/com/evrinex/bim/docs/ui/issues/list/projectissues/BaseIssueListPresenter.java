/*
 * Shared presenter logic for issue lists scoped to the selected project. After attachView, it
 * listens to three sources. Project selection changes combined with connectivity trigger a reload
 * and resync. Project entity updates refresh the toolbar. Activity results clear the selection.
 * After each filtered list, onFilteredIssues records the current project id and a candidate issue.
 * filterGate later reloads that issue and, in two-panel mode, selects it only if the project has
 * not changed in the meantime.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.issues.list.IssueListPresenter;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Triple;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import java.util.Objects;

import rx.Observable;

import timber.log.Timber;

/** Presenter for issue list. */
public abstract class BaseIssueListPresenter<T extends BaseIssueEntity, S extends IssueListView<T>>
        extends IssueListPresenter<T, S> {

  protected final ProjectManager projectManager;
  protected final AppNetworkMonitor appNetworkMonitor;

  private final ModalVisibilitySubject modalVisibilitySubject;
  private final ActivityResultSubject activityResultSubject;
  private final IssueViewerState issueViewerState;

  /**
   * Candidate issue from the last filtered list, as chosen by getFirstIssue. Null when that list
   * produced none.
   */
  private T selectedIssue;
  /**
   * Project id that was current when selectedIssue was recorded. selectIssueInTwoPanel compares it
   * with the id at gate time.
   */
  private String selectedProjectId;

  /**
   * Null until the first project entity arrives. The panel fragment's toolbar subtitle reads it
   * through getProjectName.
   */
  private String projectName;

  protected BaseIssueListPresenter(IssueSyncManager issueRepository,
                                   com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter<T> projectIssuePresenter,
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
    super(issueRepository, projectIssuePresenter, fileEntityCache, assigneeManager, appSettingsStore, resourceProvider, filterViewModel,
            issueFilterRepository, issueFormState, issueTypeListCache);

    this.projectManager = projectManager;
    this.appNetworkMonitor = appNetworkMonitor;
    this.modalVisibilitySubject = modalVisibilitySubject;
    this.activityResultSubject = activityResultSubject;
    this.issueViewerState = issueViewerState;
  }

  /**
   * Takes the current project id and switches to the reload of the remembered issue. first() makes
   * the gate emit once and then unsubscribe.
   */
  @Override
  protected Observable<Boolean> filterGate() {
    return projectManager.observeSelectedProjectId()
            .switchMap(
                    (String projectId) -> {
                      return selectCurrentIssue(projectId);
                    })
            .first();
  }

  /**
   * With no remembered issue, this emits a single null and skips the reload. Otherwise it reloads
   * the issue by id through the inherited baseIssueListPresenter.
   */
  private Observable selectCurrentIssue(String projectId) {
    T issue = selectedIssue;
    if (issue == null) {
      return Observable.just(null);
    }

    return baseIssueListPresenter
            .loadItem(issue.getId())
            .map(
                    entity -> {
                      return selectIssueInTwoPanel(projectId, entity);
                    });
  }

  private Boolean selectIssueInTwoPanel(String projectId, BaseIssueEntity issueEntity) {
    // All four conditions must hold. For example, recorded project "A" against current project "B"
    // leaves the selection unchanged. Objects.equals also treats two null ids as equal.
    if (resourceProvider.getResources().getBoolean(R.bool.is_two_panel_mode)
            && !baseIssueListPresenter.isSelectionPinned()
            && issueEntity != null
            && Objects.equals(selectedProjectId, projectId)) {
      baseIssueListPresenter.updateSelection(issueEntity.getId(), ItemType.LIST);
    }

    // Returns true whether or not a selection was made.
    return true;
  }

  protected T getFirstIssue(List<T> issues) {
    // Base rule: the first entry of any non-empty list, and null for an empty list.
    // FieldIssueListPresenter narrows this to lists of exactly one.
    return issues.size() > 0 ? issues.get(0) : null;
  }

  @Override
  public void attachView(S view) {
    // super.attachView runs before the three subscriptions are added. Subclasses may replace
    // subscribeToSelectionEvents with a no-op.
    super.attachView(view);
    subscribeToSelectedProject();
    subscribeToProject();
    subscribeToSelectionEvents();
  }

  public String getProjectName() {
    return projectName;
  }

  protected void subscribeToSelectionEvents() {
    // Handled on an I/O transformer. Only non-null results whose first element equals 3 clear the
    // selection; a non-Integer first element would fail the cast.
    addSubscription(
            activityResultSubject
                    .observe()
                    .compose(AppUtils.getIoTransformer())
                    .filter(triple -> triple != null)
                    .filter(triple -> ((Integer) triple.first) == 3)
                    .subscribe(triple -> onClearSelection(triple)));
  }

  private void onClearSelection(Triple result) {
    issueViewerState.setFile(null);
    // Resets the stored result to null after handling it; the non-null filter keeps that null from
    // clearing again.
    activityResultSubject.setResult(null);
    baseIssueListPresenter.clearSelection();
  }

  public void openDetailPanel() {
    // AbstractIssueListPanelFragment calls this from its navigation button in two-panel mode.
    modalVisibilitySubject.emit(true);
  }

  private void subscribeToSelectedProject() {
    // skip(1) drops the first project id, so attaching causes no reload. After that, combineLatest
    // fires whenever either the project id or connectivity emits, and passes on only the
    // connectivity flag.
    addSubscription(
            Observable.combineLatest(
                    projectManager.observeSelectedProjectId().skip(1),
                    appNetworkMonitor.observeConnectivity(),
                    PassThroughBooleanFunction.INSTANCE)
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(
                            this::onProjectSelectionReset,
                            e -> {
                              // Errors are only logged, and the subscription then terminates.
                              Timber.e(e, "Failed to get selected project id.");
                            }));
  }

  private void subscribeToProject() {
    addSubscription(
            projectManager
                    .observeSelectedProjectEntity()
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onProjectUpdated));
  }

  private void onProjectSelectionReset(boolean invalidate) {
    // A false flag resets the loaded state, refetches and restarts sync. A true flag does nothing.
    if (!invalidate) {
      resetLoadedFlag();
      fetchIssues();
      startSync();
    }
  }

  private void onProjectUpdated(ProjectEntity project) {
    projectName = project.getTitle();

    if (isViewAttached()) {
      // The cast is needed because S only guarantees IssueListView. An attached view that does not
      // also implement ToolbarIssueListView makes this throw.
      ToolbarIssueListView view = (ToolbarIssueListView) getView();
      view.setUpToolbar();
    }
  }

  @Override
  protected void onFilteredIssues(List<T> issues) {
    // Blocks the calling thread until the selected project id emits once, then keeps that value.
    selectedProjectId = projectManager.observeSelectedProjectId().toBlocking().first();
    // Stored together with the project id, so filterGate can tell whether the project changed
    // since this list arrived.
    selectedIssue = getFirstIssue(issues);
  }

  @Override
  protected String getSearchQuery() {
    // No search text is applied to this list.
    return null;
  }
}
