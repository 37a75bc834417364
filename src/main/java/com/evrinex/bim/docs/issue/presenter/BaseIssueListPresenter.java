package com.evrinex.bim.docs.issue.presenter;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.issue.change.IssueAction;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelStore;
import com.evrinex.bim.docs.util.AppUtils;

/**
 * Associated to the main Issues List
 */
public abstract class BaseIssueListPresenter<T extends BaseIssueEntity> extends
    TwoPanelStore<T, TwoPanelSelection, IssueAction> {

  private final IssueFormState sessionManager;

  protected final IssueSyncManager issueSyncManager;

  /**
   * The initial status passed along with an official response action
   */
  private rx.subjects.BehaviorSubject<IssueStatusBasic> statusSubject = rx.subjects.BehaviorSubject.create((IssueStatusBasic) null);
  private String pendingName;
  private ItemType pendingCallback;

  /**
   * Public constructor
   *
   * @param repository The issues repository
   */
  public BaseIssueListPresenter(final IssueSyncManager repository,
      final ProjectManager network,
      final LoginSessionStore local,
      final IssueFormState sessionManager) {
    super(network, local);
    this.issueSyncManager = repository;
    this.sessionManager = sessionManager;
    // Subscribes to the item stream once per instance; every constructed presenter adds one
    // subscription.
    getView();
  }

  private void getView() {
    AppUtils.incrementSubscriptions();

    itemSubject
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::handleStatusEvent);
  }

  @Override
  protected IssueAction createDefaultItem() {
    return IssueAction.NONE;
  }

  /**
   * Handles new items entering the item stream.
   *
   * @param event The IssueAction.
   */
  private void handleStatusEvent(final IssueAction event) {
    switch (event.getMode()) {
      case OFFICIAL_RESPONSE: {
        // The status travels as an untyped parameter; any other type, or a missing one, is ignored
        // and the last status is kept.
        final Object param = event.getParam("OFFICIAL_RESPONSE_INITIAL_STATUS_KEY");
        if (param instanceof IssueStatusBasic) {
          statusSubject.onNext((IssueStatusBasic) param);
        }
        break;
      }

      default:
        break;
    }
  }

  /**
   * Returns the last official-response initial status, or null before one arrives or after reset.
   */
  public IssueStatusBasic detachView() {
    return statusSubject.getValue();
  }

  public abstract IssueType getModelType();

  protected abstract TwoPanelSelection.SelectionMode getListType();

  /**
   * Syncs the given issue.
   *
   * @param issue issue to be synced
   */
  public rx.Observable<Boolean> fetchStatus(@NonNull final BaseIssueEntity issue) {
    // Both flags passed as true for every sync started from this list.
    return issueSyncManager.syncIssue(issue, true, true);
  }

  public void applyPendingFilter() {
    // Applies the saved selection only once; both fields are cleared so a second call does
    // nothing.
    if (pendingName != null) {
      updateSelection(pendingName, pendingCallback);
      pendingName = null;
      pendingCallback = null;
    }
  }

  public void savePendingFilter() {
    // Snapshot of the current selection, to be restored later by applyPendingFilter.
    pendingName = selectionSubject.getValue().getSelectedId();
    pendingCallback = selectionSubject.getValue().getMode();
  }

  /**
   * Drops a selection saved by savePendingFilter without applying it.
   */
  public void clearPendingUpdate() {
    pendingName = null;
    pendingCallback = null;
  }

  /**
   * Clears the picker action once its value is saved; the item goes back to NONE.
   */
  public void clearAction() {
    refresh();
  }

  /**
   * Leaves a picker after its save and goes back to the issue details.
   */
  public void goBack() {
    clearAction();
  }

  /**
   * Leaves an issue's editor or picker after its save or cancel and goes back to the issue details.
   */
  public void navigateBack() {
    clearAction();
  }

  public void setInitialStatus(final IssueStatusBasic status) {
    // The parameter is set on the shared OFFICIAL_RESPONSE constant, so it must be set before
    // setItem publishes it, and it stays set for later readers of that constant.
    IssueAction.OFFICIAL_RESPONSE.setParam("OFFICIAL_RESPONSE_INITIAL_STATUS_KEY", status);
    setItem(IssueAction.OFFICIAL_RESPONSE);
  }

  @Override
  protected TwoPanelSelection createDefaultSelection() {
    return new TwoPanelSelection(getListType());
  }

  @Override
  public void reset() {
    super.reset();
    sessionManager.clear();

    // Clears the initial status so detachView returns null after reset.
    statusSubject.onNext(null);
  }

  /**
   * Clearing the store between pages resets it.
   */
  @Override
  public void clear() {
    reset();
  }

  @Override
  public void updateSelection(final String name, final ItemType callback) {
    // Selections made here are always built with the third argument false.
    setSelection(new TwoPanelSelection(getListType(), name, false, callback));
  }
}
