/*
 * Injection provider that builds a fresh AppStateManager on each get(), resolving its eight
 * dependencies from their providers at that moment. The static create and newAppStateManager
 * helpers build the provider or the manager directly. Every AppStateManager constructor checks
 * that all main pages are handled and subscribes to main page changes. As a result, each get() can
 * throw and adds one more subscriber.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;

import javax.inject.Provider;

public final class AppStateManagerProvider implements Provider<AppStateManager> {
  private final Provider<AppSettingsStore> appSettingsStore;
  /**
   * Supplies the holder that the manager registers for both storage pages.
   */
  private final Provider<BooleanStateHolder> booleanStateHolder;
  private final Provider<IssueListPresenter> issueListPresenter;
  private final Provider<FieldIssueListPresenter> fieldIssueListPresenter;
  private final Provider<RfiPresenter> rfiPresenter;
  private final Provider<ChecklistPresenter> checklistPresenter;
  private final Provider<DailyLogPresenter> dailyLogPresenter;
  private final Provider<IssueViewerState> issueViewerState;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public AppStateManagerProvider(
      Provider<AppSettingsStore> appSettingsStore,
      Provider<BooleanStateHolder> booleanStateHolder,
      Provider<IssueListPresenter> issueListPresenter,
      Provider<FieldIssueListPresenter> fieldIssueListPresenter,
      Provider<RfiPresenter> rfiPresenter,
      Provider<ChecklistPresenter> checklistPresenter,
      Provider<DailyLogPresenter> dailyLogPresenter,
      Provider<IssueViewerState> issueViewerState) {
    this.appSettingsStore = appSettingsStore;
    this.booleanStateHolder = booleanStateHolder;
    this.issueListPresenter = issueListPresenter;
    this.fieldIssueListPresenter = fieldIssueListPresenter;
    this.rfiPresenter = rfiPresenter;
    this.checklistPresenter = checklistPresenter;
    this.dailyLogPresenter = dailyLogPresenter;
    this.issueViewerState = issueViewerState;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static AppStateManagerProvider create(
      Provider<AppSettingsStore> appSettingsStore,
      Provider<BooleanStateHolder> booleanStateHolder,
      Provider<IssueListPresenter> issueListPresenter,
      Provider<FieldIssueListPresenter> fieldIssueListPresenter,
      Provider<RfiPresenter> rfiPresenter,
      Provider<ChecklistPresenter> checklistPresenter,
      Provider<DailyLogPresenter> dailyLogPresenter,
      Provider<IssueViewerState> issueViewerState) {
    return new AppStateManagerProvider(
        appSettingsStore,
        booleanStateHolder,
        issueListPresenter,
        fieldIssueListPresenter,
        rfiPresenter,
        checklistPresenter,
        dailyLogPresenter,
        issueViewerState);
  }

  /**
   * Builds a manager from already-resolved dependencies. Argument order follows AppStateManager's
   * constructor, where the BooleanStateHolder goes in as the storage presenter.
   */
  public static AppStateManager newAppStateManager(
      AppSettingsStore appSettingsStore,
      BooleanStateHolder booleanStateHolder,
      IssueListPresenter issueListPresenter,
      FieldIssueListPresenter fieldIssueListPresenter,
      RfiPresenter rfiPresenter,
      ChecklistPresenter checklistPresenter,
      DailyLogPresenter dailyLogPresenter,
      IssueViewerState issueViewerState) {
    return new AppStateManager(
        appSettingsStore,
        booleanStateHolder,
        issueListPresenter,
        fieldIssueListPresenter,
        rfiPresenter,
        checklistPresenter,
        dailyLogPresenter,
        issueViewerState);
  }

  @Override
  public AppStateManager get() {
    // Each call resolves every provider and constructs a new manager. Whether presenters are
    // shared between managers therefore depends only on how those providers are scoped.
    return newAppStateManager(
        appSettingsStore.get(),
        booleanStateHolder.get(),
        issueListPresenter.get(),
        fieldIssueListPresenter.get(),
        rfiPresenter.get(),
        checklistPresenter.get(),
        dailyLogPresenter.get(),
        issueViewerState.get());
  }
}
