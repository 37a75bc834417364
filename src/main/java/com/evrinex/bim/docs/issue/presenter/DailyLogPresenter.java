/*
 * Keeps the daily log screen's state on top of TwoPanelStore. Four BehaviorSubjects hold the
 * selected log, the selected date string and two flags, one for draft and one for filter. Each can
 * be read as a current value or as a stream that replays that value. Widgets load by offline id
 * for whichever date is selected when loadItem runs, so the date must be set first. reset clears
 * the log and both flags but keeps the date.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.SelectionItem;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.WidgetComparable;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelStore;
import com.evrinex.bim.docs.util.DateFormatter;

import java.util.Date;

/**
 * The presenter associated to the daily log main view
 */
public class DailyLogPresenter extends
    TwoPanelStore<WidgetComparable, SelectionItem, ChecklistAction> {

  /**
   * The selected daily log
   */
  private rx.subjects.BehaviorSubject<DailyLogEntity> selectedLog;
  /**
   * The day as text from formatDateOnly; this string is what loadItem passes to the widget
   * manager.
   */
  private rx.subjects.BehaviorSubject<String> selectedDate;
  private rx.subjects.BehaviorSubject<Boolean> isShowingDraft;
  private rx.subjects.BehaviorSubject<Boolean> isFiltered;

  /**
   * The daily log repository, used to load widgets
   */
  private final DailyLogWidgetManager dailyLogRepo;

  private final DateFormatter dateFormatter;

  /**
   * Public constructor
   */
  public DailyLogPresenter(final ProjectManager network,
      final LoginSessionStore local,
      final DailyLogWidgetManager tracker,
      final DateFormatter dateFormatter) {
    super(network, local);

    this.dailyLogRepo = tracker;
    this.dateFormatter = dateFormatter;
    // Today is computed once, here; the value stays until setDate or resetDateToToday replaces it.
    this.selectedDate = rx.subjects.BehaviorSubject.create(dateFormatter.formatDateOnly(new Date()));
    this.selectedLog = rx.subjects.BehaviorSubject.create((DailyLogEntity) null);
    this.isShowingDraft = rx.subjects.BehaviorSubject.create(false);
    this.isFiltered = rx.subjects.BehaviorSubject.create(false);
  }

  /**
   * Null before any selectLog and again after reset.
   */
  public DailyLogEntity getSelectedLog() {
    return this.selectedLog.getValue();
  }

  @Override
  protected ChecklistAction createDefaultItem() {
    return ChecklistAction.noneAction;
  }

  @Override
  protected SelectionItem createDefaultSelection() {
    return new SelectionItem();
  }

  /**
   * Unlike the flag streams, this returns the subject itself, with no backpressure buffer.
   */
  public rx.Observable<String> observeDate() {
    return selectedDate;
  }

  public String getDate() {
    return selectedDate.getValue();
  }

  /**
   * Observes the filtered flag.
   */
  public rx.Observable<Boolean> observeFiltered() {
    // onBackpressureBuffer queues values that a slow subscriber has not yet requested instead of
    // failing with MissingBackpressureException.
    return this.isFiltered.onBackpressureBuffer();
  }

  /**
   * Never null: the flag is seeded with false and only ever set from primitive booleans.
   */
  public Boolean isFiltered() {
    return this.isFiltered.getValue();
  }

  /**
   * Observes the showing-draft flag.
   */
  public rx.Observable<Boolean> observeShowingDraft() {
    return this.isShowingDraft.onBackpressureBuffer();
  }

  /**
   * Publishes the selected daily log.
   */
  public void selectLog(final DailyLogEntity selectedLog) {
    this.selectedLog.onNext(selectedLog);
  }

  public void setFiltered(final boolean filtered) {
    isFiltered.onNext(filtered);
  }

  public void setShowingDraft(final boolean showingDraft) {
    isShowingDraft.onNext(showingDraft);
  }

  public void setDate(final String date) {
    this.selectedDate.onNext(date);
  }

  public void resetDateToToday() {

    setDate(dateFormatter.formatDateOnly(new Date()));
  }

  @Override
  public void reset() {
    super.reset();
    // The selected date is left as it is.
    this.selectedLog.onNext(null);
    this.isFiltered.onNext(false);
    this.isShowingDraft.onNext(false);
  }

  @Override
  public rx.Observable<WidgetComparable> loadItem(final String offlineId) {
    // The date is read at call time: after setDate(d), loadItem(id) asks findWidget for d and id.
    return dailyLogRepo.findWidget(getDate(), offlineId);
  }

  @Override
  public void updateSelection(final String name, final ItemType callback) {
    // Only the name goes into the selection; the callback argument is not used.
    setSelection(new SelectionItem(name));
  }

  /**
   * The stream of daily log data selected.
   */
  public rx.Observable<DailyLogEntity> observeSelectedLog() {
    return selectedLog.onBackpressureBuffer();
  }
}
