/*
 * Drives the main screen's navigation drawer and menu. It turns the stored page selection into a
 * shown screen, works out which menu entries are visible, and decides whether the drawer closes
 * behind an up button or slides open. attachMainView attaches the view first and then opens every
 * stream through addSubscription, while the two attachment streams are cycled on their own by
 * subscribeAll and unsubscribeAll. Clicks only write the selection through setPageItem; screens
 * are opened by onPageItemSelected, which runs on emissions of observeMainPageSelectedId. View
 * calls are guarded by isViewAttached, and the two streams that never touch the view use
 * getIoTransformer instead of getIoMainTransformer.
 */
package com.evrinex.bim.docs.ui.mainpage;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogFilter;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.event.DocumentAttachment;
import com.evrinex.bim.docs.data.model.event.OssAttachment;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * attachView, isViewAttached, getView and addSubscription used throughout are inherited, since
 * none is declared here.
 */
public class MainPagePresenter extends BasePresenter<MainPageView> {

  // fields
  private final LoginManager userRepository;
  /**
   * Field names do not follow their types: dailyLogRepository is the ProjectManager whose
   * observeSelectedProjectRole feeds the daily log filter, itemRepository is the FeatureVisibility
   * source, and projectState is the AppSettingsStore that holds the page selection.
   */
  private final ProjectManager dailyLogRepository;
  private final AppNetworkMonitor projectSyncRepository;
  private final BooleanStateHolder folderRepository;
  private final AppSettingsStore projectState;
  private final FeatureVisibility itemRepository;
  private final ScreenListener sessionManager;
  private final PhotoAttachmentStore attachmentSource;
  /**
   * Its boolean stream is routed to onSyncFlagChanged, so it locks and unlocks the drawer.
   */
  private final FalseBooleanSetting photoRepository;
  private final ModalVisibilitySubject twoPanelEvents;
  private final DataMigrationManager syncManager;
  private final ModelDataSource eventBus;
  private final DateFormatter fileNameSource;
  private final OfflineDownloadManager fileStatusRepository;

  /**
   * Written from the file status stream and read by hasAvailableFiles; false until the first
   * emission and again after an error.
   */
  private boolean anyFileAvailable;
  /**
   * Kept outside addSubscription so subscribeAll and unsubscribeAll can drop and recreate the
   * attachment streams independently of the view's other streams.
   */
  private Subscription attachmentSubscription;
  private Subscription attachmentEventSubscription;
  /**
   * Set only by onFolderVisibilityLoaded and read by shouldShowUpButton to pick the up-button
   * rule.
   */
  private MainPage currentItem;
  /**
   * Set on every selection emission and read by onFolderStatusChanged; null until the first
   * emission, so no reset matches before then.
   */
  private MainPage selectedItem;
  /**
   * The second value of the folder visibility pair; it decides the up button only for storage and
   * downloads.
   */
  private boolean upEnabled;
  /**
   * Holds the inverse of the last computed showUp and survives reattaching, so the next evaluation
   * compares against it to choose animation.
   */
  private boolean upButtonShown = false;
  /**
   * Last id stored by onUserLoaded and passed on by onExportClicked; null until a user arrives.
   */
  private String userId;
  /**
   * Starting at None keeps Daily Logs hidden, when daily log permissions are on, until the project
   * role stream delivers another filter.
   */
  private DailyLogFilter dailyLogFilter = DailyLogFilter.None;

  /**
   * The GeoRegionStore and AppStateManager arguments are accepted but not kept in any field.
   */
  public MainPagePresenter(final LoginManager userRepository,
      final AppNetworkMonitor projectSyncRepository, final BooleanStateHolder folderRepository,
      final AppSettingsStore projectState, final ProjectManager dailyLogRepository,
      final FeatureVisibility featureVisibility,
      final ScreenListener screenListener,
      final PhotoAttachmentStore attachmentSource,
      final FalseBooleanSetting photoRepository,
      final ModalVisibilitySubject twoPanelEvents,
      final DataMigrationManager syncManager,
      final GeoRegionStore environmentState,
      final ModelDataSource eventBus,
      final DateFormatter fileNameSource, final OfflineDownloadManager fileStatusRepository,
      final AppStateManager appStateManager) {
    this.userRepository = userRepository;
    this.projectSyncRepository = projectSyncRepository;
    this.folderRepository = folderRepository;
    this.projectState = projectState;
    this.dailyLogRepository = dailyLogRepository;
    this.itemRepository = featureVisibility;
    this.sessionManager = screenListener;
    this.attachmentSource = attachmentSource;
    this.photoRepository = photoRepository;
    this.twoPanelEvents = twoPanelEvents;
    this.syncManager = syncManager;
    this.fileNameSource = fileNameSource;
    this.eventBus = eventBus;
    this.fileStatusRepository = fileStatusRepository;
  }

  /**
   * The dialog is marked as shown only after it was shown, so when no view is attached nothing is
   * marked and the next attach tries again.
   */
  private void maybeShowFirstRun() {
    if (isViewAttached() && projectState.shouldShowAnalyticsNotification()) {
      getView().showAnalyticsDialog();
      projectState.markAnalyticsNotificationDisplayed();
    }
  }

  /**
   * Builds the visibility map for the menu from the stored disabled ids plus hidden features, then
   * applies the layout-in-viewer and daily log rules.
   */
  private void updateMainPageItems() {
    final Set<MainPage> disabledMainPageIds = projectState.getDisabledMainPageIds();
    final Set<MainPage> hiddenFeatures = itemRepository.getHiddenFeatures();
    // This mutates the set returned by getDisabledMainPageIds, adding the hidden features to it.
    disabledMainPageIds.addAll(hiddenFeatures);
    // With layout in viewer on, the separate issue, field issue and RFI sections are hidden
    if (projectState.isLayoutInViewerOn()) {
      disabledMainPageIds.add(MainPage.PROJECT_ISSUES);
      disabledMainPageIds.add(MainPage.PROJECT_FIELD_ISSUES);
      disabledMainPageIds.add(MainPage.PROJECT_RFIS);
    } else {
      // With layout in viewer off, field issues stay visible even when the disabled ids or hidden
      // features list them.
      disabledMainPageIds.remove(MainPage.PROJECT_FIELD_ISSUES);
    }

    // Daily Logs are hidden while the daily log filter is None.
    if (projectState.isDailylogsPermissionsEnabled() && dailyLogFilter == DailyLogFilter.None) {
      if (!disabledMainPageIds.contains(MainPage.DAILY_LOGS)) {
        disabledMainPageIds.add(MainPage.DAILY_LOGS);
      }
    }

    // Each MainPage value maps to true unless disabled; with the set {PROJECT_RFIS}, PROJECT_RFIS
    // maps to false and every other page to true.
    final Map<MainPage, Boolean> mainPageMap = new HashMap<>();
    for (MainPage item : MainPage.values()) {
      mainPageMap.put(item, !disabledMainPageIds.contains(item));
    }
    if (isViewAttached()) {
      getView().updateMenuVisibility(mainPageMap);
    }
  }

  /**
   * combineLatest waits until both the selection and the folder state have emitted, and take(1)
   * lets only that first pair through. Later changes to either value do not rerun the up-button
   * logic until the next attachMainView.
   */
  private void loadFolderVisibility() {
    addSubscription(
        Observable.combineLatest(projectState.observeMainPageSelectedId(),
            folderRepository.observeState(), Pair::new)
            .compose(AppUtils.getIoMainTransformer())
            // Use take(1) to force single emission
            .distinctUntilChanged().take(1)
            .subscribe(this::onFolderVisibilityLoaded,
                throwable -> Timber.e(throwable, "Failed to get folder visibility")));
  }

  /**
   * Only writes the stored selection; no view call happens here.
   */
  private void setPageItem(final MainPage itemId) {
    projectState.setMainPageSelectedId(itemId);
  }

  /**
   * Menu ids that map to any other MainPage value only update the checked item and open no screen.
   * Each page id opens its own page.
   */
  private void onPageItemSelected(final String selectedItem) {
    if (isViewAttached()) {
      this.selectedItem = MainPage.fromId(selectedItem);
      getView().setCheckedMenuItem(this.selectedItem);
      // Only the six listed pages open a screen.
      switch (this.selectedItem) {
        case STORAGE_NAVIGATION:
          getView().showStorageFragment();
          break;
        case DOWNLOADS:
          getView().showDownloads();
          break;
        case CHECKLISTS:
          getView().showChecklists();
          break;
        case PROJECT_RFIS:
          getView().showProjectRfis();
          break;
        case PROJECT_FIELD_ISSUES:
          getView().showProjectFieldIssues();
          break;
        case DAILY_LOGS:
          getView().showDailyLogs();
          break;
      }
    }
  }

  /**
   * Returns true when no page is known yet. For storage and downloads it returns upEnabled, and
   * for every other page, including unknown ones after the debug log, it returns true.
   */
  private boolean shouldShowUpButton() {
    if (currentItem == null) {
      return true;
    }
    switch (currentItem) {
      case STORAGE_NAVIGATION:
      case DOWNLOADS:
        return upEnabled;
      case CHECKLISTS:
      case DAILY_LOGS:
      case PROJECT_RFIS:
      case PROJECT_FIELD_ISSUES:
        // up is always enabled here for other menu selections
        return true;
      default:
        Timber.d("Missing implementation for up button for unknown main page item: %s, please handle new page",
            currentItem);
        break;
    }

    return true;
  }

  /**
   * A null user is ignored entirely. userId is still stored when no view is attached, so a later
   * export can use it.
   */
  private void onUserLoaded(UserEntity user) {
    if (user != null) {
      if (isViewAttached()) {
        getView().setUser(user);
      }
      userId = user.getId();
    }
  }

  /**
   * switchMap drops the sync for the previous project or flag as soon as a new pair arrives. When
   * project users are already active, no sync is requested and FALSE is emitted, which takes the
   * "creation failed" branch of the log line.
   */
  private void syncProjectUsers() {
    addSubscription(Observable.combineLatest(projectState.observeSelectedProjectIdString(),
        projectSyncRepository.observeProjectUsersActive(), Pair::new)
        .compose(AppUtils.getIoTransformer())
        .switchMap(projectIdPermissionsPair -> syncProjectPermissions(projectIdPermissionsPair))
        .subscribe(isScheduled -> Timber.d("Project users+roles+companies sync %s ", isScheduled ? "created" : "creation failed"),
            throwable -> Timber.e(throwable, "Error syncing project users, roles, companies for current project")
        ));
  }

  /**
   * Stores the page and flag before the view check, so shouldShowUpButton sees fresh values.
   */
  private void onFolderVisibilityLoaded(Pair<String, Boolean> pair) {
    this.currentItem = MainPage.fromId(pair.first);
    this.upEnabled = pair.second;
    if (isViewAttached()) {
      final boolean showUp = shouldShowUpButton();
      // Animation runs when showUp equals upButtonShown. From the start value false with showUp
      // false, it is true, so the drawer slides open animated and upButtonShown becomes true. A
      // later showUp true then animates the close.
      boolean shouldAnimate = (showUp && upButtonShown) || (!showUp && !upButtonShown);
      if (showUp) {
        getView().closeDrawerAnimated(shouldAnimate);
      } else {
        getView().slideDrawerOpenedAnimated(shouldAnimate);
      }
      upButtonShown = !showUp;
    }
  }

  /**
   * true locks the drawer and false unlocks it.
   */
  private void onSyncFlagChanged(final Boolean syncRunning) {
    if (isViewAttached()) {
      getView().setDrawerLocked(syncRunning);
    }
  }

  /**
   * Only an explicit true opens the drawer; null or false does nothing.
   */
  private void onRefreshRequested(final Boolean openDrawer) {
    if (openDrawer != null && openDrawer && isViewAttached()) {
      getView().openDrawer();
    }
  }

  private void setAnyFileAvailable(final Boolean availableFiles) {
    anyFileAvailable = availableFiles;
  }

  /**
   * An error ends this stream, so anyFileAvailable stays false until subscribeFileStatus runs
   * again on the next attach.
   */
  private void onFileStatusError(final Throwable throwable) {
    Timber.e("Could not get status of any file");
    anyFileAvailable = false;
  }

  /**
   * Clearing the shared data afterwards keeps a replayed event from opening the file twice.
   * Because ofType filters with an instance check, the null written back never returns here. The
   * clear happens only while a view is attached, so an event that arrives detached is left in
   * place.
   */
  private void onAttachmentEvent(final AttachmentEvent event) {
    if (isViewAttached()) {
      // The casts depend on the type tag matching the event's class. Other types open nothing, but
      // their data is still cleared.
      switch (event.getType()) {
        case Document:
          final DocumentAttachment documentAttachment = (DocumentAttachment) event;
          getView().openFileExternal(documentAttachment.getFile(), 0);
          break;
        case Oss:
          final OssAttachment ossAttachment = (OssAttachment) event;
          getView().openFile(ossAttachment.getUrl(), ossAttachment.getFileName());
          break;
      }
      // Flush data as it has been used already
    eventBus.setData(null);
    }
  }

  /**
   * A null attachment means the full-screen photo should close; any other value is shown full
   * screen.
   */
  private void onPhotoAttachment(final PhotoAttachment newAttachment) {
    if (isViewAttached()) {
      if (newAttachment != null) {
        getView().showPhotoFullScreen(newAttachment);
      } else {
        getView().closePhotoFullScreen();
      }
    }
  }

  /**
   * The pair is (checklistsDisabled, rfisDisabled), as combined in subscribeItemStatus. Unboxing
   * first through issues throws if the stream emits a null.
   */
  private void onFolderStatusChanged(final Pair<Boolean, Boolean> featuresUnchecked) {
    final Boolean issues = featuresUnchecked.first;
    final Boolean rfis = featuresUnchecked.second;

    // Example: pair (true, true) with PROJECT_RFIS selected skips this block, and the check below
    // then resets to storage navigation.
    if (issues) {
      if (selectedItem == MainPage.CHECKLISTS || selectedItem == MainPage.DAILY_LOGS) {
        // Reset to storage navigation since checklists and daily logs are disabled now
        setPageItem(MainPage.STORAGE_NAVIGATION);

        // Refreshes menu visibility here as well, because the early return skips the call at the
        // end.
        updateToolbar();
        return;
      }
    }
    // An RFI selection is reset to storage navigation while RFIs are disabled.
    if (rfis && selectedItem == MainPage.PROJECT_RFIS) {
      setPageItem(MainPage.STORAGE_NAVIGATION);
    }

    updateToolbar();
  }

  private void setDailyLogFilter(DailyLogFilter dailyLogFilter) {
    this.dailyLogFilter = dailyLogFilter;
    // Needed to update whether the main section is shown.
    updateToolbar();
  }

  /**
   * The Boolean emitted comes either from the user sync or from the constant FALSE; the caller
   * only logs it.
   */
  private Observable<Boolean> syncProjectPermissions(final Pair<String, Boolean> projectIdPermissionsPair) {
    final String projectId = projectIdPermissionsPair.first;
    final boolean projectUsersActive = projectIdPermissionsPair.second;
    return projectUsersActive ? Observable.just(Boolean.FALSE) : userRepository.syncProjectUsers(projectId);
  }

  private void subscribePhotos() {
       addSubscription(
           photoRepository.asObservable()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onSyncFlagChanged));
  }

  private void subscribeTwoPanelChanges() {
    addSubscription(
        twoPanelEvents.asObservable()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onRefreshRequested));
  }

  // observes the selected main page item
  private void subscribeProjectItems() {
    // distinctUntilChanged keeps a repeated write of the same page id from reopening its screen.
    addSubscription(
        projectState.observeMainPageSelectedId()
            .distinctUntilChanged().compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onPageItemSelected));
  }

  private void subscribeProjectLists() {
    addSubscription(
        syncManager.observeMigrationFinished()
            .distinctUntilChanged().compose(AppUtils.getIoMainTransformer())
            .subscribe(aBoolean -> {
            }));
  }

  /**
   * The result is only stored in a field and never reaches the view.
   */
  private void subscribeFileStatus() {
      addSubscription(
          fileStatusRepository.hasFilesInProgress()
              .compose(AppUtils.getIoTransformer())
              .subscribe(this::setAnyFileAvailable, this::onFileStatusError));
  }

  /**
   * The previous subscription is dropped first, so repeated subscribeAll calls do not stack
   * duplicate handlers.
   */
  private void subscribeAttachmentEvents() {
    AppUtils.unsubscribeQuietly(attachmentEventSubscription);
    AppUtils.incrementSubscriptions();
    attachmentEventSubscription = eventBus.observeData()
        .ofType(AttachmentEvent.class)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onAttachmentEvent);
  }

  private void subscribePhotoAttachments() {
      AppUtils.unsubscribeQuietly(attachmentSubscription);
      AppUtils.incrementSubscriptions();

      attachmentSubscription = attachmentSource.asObservable()
            .compose(AppUtils.getIoMainTransformer())
          .subscribe(this::onPhotoAttachment);
  }

  /**
   * The argument order fixes the pair as (checklists disabled, RFIs disabled), which
   * onFolderStatusChanged reads as first and second.
   */
  private void subscribeItemStatus() {
    addSubscription(
        Observable.combineLatest(
            itemRepository.observeChecklistsDisabled(),
            itemRepository.observeRfisDisabled(),
            Pair::new)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onFolderStatusChanged));
  }

  /**
   * Every role emission replaces the filter and recomputes the menu through updateToolbar.
   */
  private void subscribeDailyLogFilter() {
    addSubscription(
        dailyLogRepository.observeSelectedProjectRole()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::setDailyLogFilter));
  }

  /**
   * One subscription shows the cached user and keeps userId current; the other starts the remote
   * sync, and its result is only logged.
   */
  private void syncCurrentUser() {
    addSubscription(
        userRepository.observeCurrentUser()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onUserLoaded,
                throwable -> Timber.e(throwable, "Failed to get current user data.")));

    addSubscription(
        userRepository.syncCurrentUser()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(entityResource -> Timber.d("Current user sync completed"),
                throwable -> Timber.e(throwable, "Failed to sync current user data.")));
  }

  /**
   * The view is attached before any stream opens, so emissions delivered at once already pass the
   * isViewAttached checks.
   */
  public void attachMainView(final MainPageView view) {
    super.attachView(view);

    Timber.d("attachView, loading current user info.");

    syncCurrentUser();
    loadFolderVisibility();
    maybeShowFirstRun();
    syncProjectUsers();

    subscribeProjectItems();
    subscribeItemStatus();
    subscribePhotos();
    subscribeTwoPanelChanges();
    subscribeProjectLists();
    subscribeDailyLogFilter();
    subscribeFileStatus();
  }

  /**
   * Recomputes menu visibility, then sets the issues title and icon whenever a view is attached.
   */
  public void updateToolbar(){
    updateMainPageItems();
  if(isViewAttached()) {
      getView().setFieldIssuesTitle(R.string.issues);
      getView().setFieldIssuesIcon(R.drawable.ic_navigation_issues);
    }
  }

  public void onSettingsClicked() {
    sessionManager.onSettingsOpened();

    if (isViewAttached()) {
      getView().openSettings();
    }
  }

  public void onSignOutClicked() {
    if (isViewAttached()) {
      getView().showLogoutDialog();
    }
  }

  /**
   * The listener is told, and the login manager logs out, before the view is sent to app settings;
   * both steps run even without a view.
   */
  public void onSignOutConfirmed() {
    sessionManager.onLogout();
    userRepository.logout();

    if (isViewAttached()) {
      getView().openAppSettings();
    }
  }

  /**
   * Each click only stores its page; the screen opens when the selection stream emits in
   * onPageItemSelected.
   */
  public void onStorageClicked() {
    setPageItem(MainPage.STORAGE_NAVIGATION);
  }

  public void onDownloadsClicked() {
    setPageItem(MainPage.DOWNLOADS);
  }

  public void onChecklistsClicked() {
    setPageItem(MainPage.CHECKLISTS);
  }

  public void onDailyLogsClicked() {
    setPageItem(MainPage.DAILY_LOGS);
  }

  public void onRfisClicked() {
    setPageItem(MainPage.PROJECT_RFIS);
  }

  public void onFieldIssuesClicked() {
    setPageItem(MainPage.PROJECT_FIELD_ISSUES);
  }

  public boolean hasAvailableFiles() {
    return anyFileAvailable;
  }

  /**
   * subscribeAll must have run since the last call, because both fields are dereferenced directly
   * and a second call without it throws a NullPointerException.
   */
  public void unsubscribeAll() {
    attachmentSubscription.unsubscribe();
    attachmentSubscription = null;
    attachmentEventSubscription.unsubscribe();
    attachmentEventSubscription = null;
  }

  /**
   * Both methods first drop their old subscription, so calling this again simply restarts the two
   * attachment streams.
   */
  public void subscribeAll() {
    subscribePhotoAttachments();
    subscribeAttachmentEvents();
  }

  public void onExportClicked() {
    if (isViewAttached()) {
      final String fileName = fileNameSource.formatNow();

      // Keeps everything before the last '.' and replaces colons with dashes, so "a:b.c" becomes
      // "a-b". A formatted string without '.' would make substring throw.
      final String name = fileName.substring(0, fileName.lastIndexOf('.')).replace(':', '-');
      getView().openFileWithProvider(userId, name);
    }
  }
}
