/*
 * Holds the checklist screen's state on top of TwoPanelStore, which keeps the selection and the
 * current action. It adds a plain field for the selected checklist section, a details-tab stream
 * that only live subscribers see, and a checklist-summary stream that replays its latest value.
 * loadItem reads one checklist by offline id from the repository, and reset clears both the base
 * store and the checklist form store.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelStore;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsTab;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for checklist.
 */
public class ChecklistPresenter extends
    TwoPanelStore<ChecklistEntity2, SelectionItem, ChecklistAction> {

  /**
   * The checklist repository, used to read the Entity info
   */
  private final ChecklistSyncRepository checklistRepository;

  /**
   * The checklist form state, reset together with this presenter
   */
  private final ChecklistFormStore sessionManager;

  /**
   * The currently selected Checklist
   */
  private ChecklistSectionItem selectedChecklist;

  /**
   * The published details tabs
   */
  private rx.subjects.PublishSubject<ChecklistDetailsTab> detailsTabSubject;
  /**
   * Latest summary sent by publishChecklist; it is seeded with null, so a subscriber that attaches
   * before any publish receives null first.
   */
  private rx.subjects.BehaviorSubject<ChecklistItemsSummary> checklistSubject;

  /**
   * Public constructor
   */
  public ChecklistPresenter(final ChecklistSyncRepository repository,
      final ProjectManager network,
      final LoginSessionStore local,
      final ChecklistFormStore sessionManager) {
    super(network, local);
    this.checklistRepository = repository;
    this.sessionManager = sessionManager;
    this.detailsTabSubject = rx.subjects.PublishSubject.create();
    this.checklistSubject = rx.subjects.BehaviorSubject.create((ChecklistItemsSummary) null);
  }

  public ChecklistSectionItem getSelectedChecklist() {
    return selectedChecklist;
  }

  /**
   * Observes the selected checklist for changes, debounced.
   */
  public rx.Observable<ChecklistItemsSummary> observeChecklistsDebounced() {
    // Bursts collapse to their last summary: three publishes 2 ms apart emit only the third, once
    // 10 ms pass with no newer one.
    return this.checklistSubject
        .debounce(10L, TimeUnit.MILLISECONDS);
  }

  @Override
  protected ChecklistAction createDefaultItem() {
    // Default action the base store starts from.
    return ChecklistAction.noneAction;
  }

  @Override
  protected SelectionItem createDefaultSelection() {
    return new SelectionItem();
  }

  /**
   * Publishes an update to the item subscribers
   */
  public void publishItem(ChecklistDetailsTab item) {
    // PublishSubject does not replay, so a subscriber that attaches after a tab is published never
    // gets that tab.
    this.detailsTabSubject.onNext(item);
  }

  /**
   * Only ChecklistItemsSummary values are forwarded; any other element kind is dropped, and the
   * stream keeps its previous value.
   */
  public void publishChecklist(final ChecklistElement element) {
    if (element instanceof ChecklistItemsSummary) {
      checklistSubject.onNext((ChecklistItemsSummary) element);
    }
  }

  /**
   * Only stored; setting it emits nothing, so callers read it back through getSelectedChecklist.
   */
  public void setSelectedChecklist(final ChecklistSectionItem selectedChecklist) {
    this.selectedChecklist = selectedChecklist;
  }

  @Override
  public void reset() {
    super.reset();
    // Clears the checklist form state along with the base selection and action.
    sessionManager.reset();
  }

  @Override
  public rx.Observable<ChecklistEntity2> loadItem(final String offlineId) {
    return checklistRepository.getChecklist(offlineId);
  }

  @Override
  public void updateSelection(final String name, final ItemType callback) {
    // Only the name goes into the selection; the callback argument is not used.
    setSelection(new SelectionItem(name));
  }

  /**
   * The stream of published details tabs
   */
  public rx.Observable<ChecklistDetailsTab> getDetailsTabStream() {
    return detailsTabSubject;
  }
}
