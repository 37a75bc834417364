/*
 * Maps every main page to the Clearable that holds its state, and watches the selected main page
 * id from the settings store. The first selection only records the page. Later changes to a
 * different page clear the holders and drop the issue viewer's file. Construction fails if any
 * MainPage value has no holder, and that check runs before the subscription starts.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * State manager on top of the main pages - on every main page switch it clears
 * the handlers of both the page being left and the page being entered.
 */
public class AppStateManager {

  /**
   * One entry per MainPage value. STORAGE_NAVIGATION and DOWNLOADS share one holder, so a switch
   * between those two clears it twice.
   */
  private final Map<MainPage, Clearable> handlers;
  private final AppSettingsStore appSettingsStore;
  private final IssueViewerState issueViewerState;

  /**
   * Null until the first page id arrives; this is how the first selection is told apart from a
   * switch.
   */
  private MainPage currentPage = null;
  public static boolean initialized;
  public static boolean resumed;
  public static boolean paused;
  public static boolean active;
  public static boolean lowMemory;
  public static boolean isNetworkAvailable;
  public static boolean editMode;
  public static boolean savePending;
  public static boolean loadingInProgress;
  public static boolean featureEnabled;
  public static boolean dataSyncEnabled;
  public static boolean pointSyncEnabled;
  public static boolean createSyncEnabled;
  public static boolean filesSynced;
  public static boolean lbsSynced;
  public static boolean layoutConnected;
  public static boolean layoutLoaded;
  public static boolean layoutTypeCreated;
  public static boolean layoutPointTypeAvailable;
  public static boolean layoutAttributesReady;

  public AppStateManager(final AppSettingsStore appSettingsStore,
                         final BooleanStateHolder storagePresenter,
                         final IssueListPresenter issuesPresenter,
                         final FieldIssueListPresenter fieldIssuesPresenter,
                         final RfiPresenter rfiPresenter,
                         final ChecklistPresenter checklistPresenter,
                         final DailyLogPresenter dailyLogPresenter,
                         final IssueViewerState issueViewerState) {
    this.appSettingsStore = appSettingsStore;
    this.issueViewerState = issueViewerState;
    handlers = new HashMap<>();
    handlers.put(MainPage.STORAGE_NAVIGATION, storagePresenter);
    handlers.put(MainPage.DOWNLOADS, storagePresenter);
    handlers.put(MainPage.PROJECT_ISSUES, issuesPresenter);
    handlers.put(MainPage.PROJECT_FIELD_ISSUES, fieldIssuesPresenter);
    handlers.put(MainPage.PROJECT_RFIS, rfiPresenter);
    handlers.put(MainPage.CHECKLISTS, checklistPresenter);
    handlers.put(MainPage.DAILY_LOGS, dailyLogPresenter);
    // Runs before observeStateChanges, so a missing page fails construction. Otherwise
    // handlers.get would return null for that page inside onStateChanged.
    checkAllPagesHandled();
    observeStateChanges();
  }

  /**
   * Called with the id of the newly selected main page.
   */
  private void onStateChanged(final String selectedPageId) {
    AppUtils.incrementSubscriptions();
    MainPage page = MainPage.fromId(selectedPageId);
    // Both conditions matter: with no current page there is nothing to leave, and reselecting the
    // same page keeps its state. Example: PROJECT_ISSUES then PROJECT_RFIS clears both holders;
    // PROJECT_RFIS again clears nothing.
    if (currentPage != null && !page.equals(currentPage)) {
      Timber.d("Resetting %s exiting state and %s entering state", currentPage, page);
      // if different page was selected -- reset everything
      handlers.get(currentPage).clear();
      handlers.get(page).clear();
      // reset issue viewer state when changing tabs
      issueViewerState.setFile(null);
    }

    // Recorded in every case, including the first call.
    currentPage = page;
  }

  private void observeStateChanges() {
    // distinctUntilChanged drops repeated ids before they reach onStateChanged.
    appSettingsStore.observeMainPageSelectedId()
        .distinctUntilChanged()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onStateChanged);
  }

  private void checkAllPagesHandled() {
    // Iterates MainPage.values(), so adding an enum constant without a handler entry makes every
    // construction throw IllegalStateException.
    for (MainPage page : MainPage.values()) {
      if (!handlers.containsKey(page)) {
        throw new IllegalStateException("Missing handling for newly added main page item in AppStateManager, please handle");
      }
    }
  }
}
