package com.evrinex.bim.docs.ui.storage.storage;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderResponse2;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.storage.FolderTypeResolver;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageListPresenter;
import com.evrinex.bim.docs.ui.storage.base.FolderListView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.NetworkUtils;
import com.evrinex.bim360.docs.layout.R;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;
import com.evrinex.bim.docs.util.ErrorInfo;

/**
 * Loads a folder one page at a time and drives the loading, load-more and empty-state UI from two
 * subjects, one for the loaded flag and one for the has-items flag.
 */
public class StoragePresenter extends BaseStorageListPresenter<FolderListView> {
    private int currentPage;
    private boolean loadingMore = false;
    private boolean hasMore = true;
    private BehaviorSubject<Boolean> hasItemsSubject;
    private BehaviorSubject<Boolean> loadedSubject;
    private boolean refreshing = false;


    private Subscription loadFolderSubscription;
    private Subscription folderSyncSubscription;
    private Subscription storageSubscription;
    private boolean hasContent = false;

    public StoragePresenter(FolderSyncRepository offlineFilesManager,
                            ProjectManager projectManager,
                            FileViewerManager fileViewerManager,
                            AppNetworkMonitor appNetworkMonitor,
                            AppSettingsStore appSettingsStore,
                            PreferenceAccessor preferenceAccessor) {
        super(offlineFilesManager, projectManager, fileViewerManager, appNetworkMonitor, appSettingsStore, preferenceAccessor);
        this.hasItemsSubject = BehaviorSubject.create();
        this.loadedSubject = BehaviorSubject.create();
    }

    /**
     * Sets whether to show the empty state.
     *
     * @param visible True if the empty state should be visible
     */
    private void setShowEmptyState(boolean visible) {
        // The allLoaded flag only records whether the empty state is showing. It says nothing
        // about pagination being finished.
        allLoaded = visible;
        showContentOrEmpty();
    }

    /**
     * Sets whether content is currently loading
     *
     * @param refreshing True if the folder is loading
     */
    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        updateRefreshUi();
    }

    /**
     * Updates the UI depending on whether content is currently loading
     */
    private void updateRefreshUi() {
        if (isViewAttached()) {
            if (refreshing) {
                // This looks inverted on purpose: the empty state stays hidden while refreshing
                // and is shown once refreshing stops.
                getView().hideEmptyState();
            } else {
                getView().showEmptyState();
            }
        }
    }

    /**
     * Updates the UI depending on whether more content is currently loading.
     */
    private void updateLoadingMoreUi() {
        if (isViewAttached()) {
            getView().setRefreshing(loadingMore);
        }
    }

    /**
     * Checks if the entire folder content has been loaded in one request. This is the case if all
     * of the following are true:
     * <ul>
     * <li>It is the first page</li>
     * <li>An additional page was available</li>
     * <li>The folder item page contains less than 50 items</li>
     * </ul>
     *
     * @param page         The page object that was just loaded
     * @param currentPage Index of the current page
     * @return True if the entire folder content was loaded after the current page
     */
    private boolean isSinglePage(FolderResponse2 page, int currentPage) {
        //noinspection SimplifiableIfStatement
        if (currentPage != 0 || !page.hasNextPage()) return false;

        // An example: a first page with 30 documents and 15 folders gives 45, which is under 50,
        // so the remaining pages are fetched together through folderPagesObservable.
        return page.getDocuments().size() + page.getFolders().size() < 50;
    }

    /**
     * Shows an empty state appropriate for the currently opened folder.
     */
    private void showEmptyState() {
        // The type is resolved before the view check, so it runs even when no view is attached.
        FolderType type = FolderTypeResolver.resolveFolderType(folder);
        if (isViewAttached()) {
            int emptyState = R.string.folder_empty_state;
            // A folder-type-specific message is used only for a root folder of a known type. Every
            // other folder gets the generic message.
            if (type != null && folder.isRoot()) {
                switch (type) {
                    case Drawing:
                        emptyState = R.string.shop_drawings_empty_state;
                        break;
                    case Plan:
                        emptyState = R.string.plans_empty_state;
                        break;
                    default:
                        emptyState = R.string.project_files_empty_state;
                }
            }
            getView().showMessage(emptyState);
        }
    }

    /**
     * Shows an empty state indicating a connection error.
     */
    private void showConnectionError() {
        if (isViewAttached()) {
            getView().showErrorMessage(R.string.check_connection_pull_to_refresh, false);
        }
    }

    private void loadPage(int page) {
        syncFolderPage(page, false);
    }

    /**
     * Loads a page of the currently opened {@link FolderEntity}.
     *
     * @param page         Index of the page to load
     * @param resourceNotFound True to sync the folder directly instead of loading its pages; used
     *                     to retry after a 403 (FORBIDDEN) error for a root folder.
     */
    private void syncFolderPage(final int page, final boolean resourceNotFound) {    
        // A request for page 0 cancels any load already running, so a refresh always restarts. For
        // any later page, the load is skipped while a previous one is still running.
        if (page == 0) {
            AppUtils.unsubscribeQuietly(loadFolderSubscription);
        }
        
        if (loadFolderSubscription == null || loadFolderSubscription.isUnsubscribed()) {
            Timber.d("loadFilesAndFolders, syncing folder... ( %s %s )",
                     folder.getName(),
                     folder.getUrn());

            // A real folder loads the requested page. A dummy folder, or a retry after a 403,
            // syncs the whole folder as one page with no documents. A dummy folder that is not
            // loading more gets an empty page.
            final Observable<FolderResponse2> folderObservable = !folder.isDummy() && !resourceNotFound
                    ? repository.getFolderPage(folder, page)
                    : loadingMore || resourceNotFound
                    ? repository.getAllFolderPages(folder).map(items ->
                            FolderResponse2.create(items, new ArrayList<>()))
                    : Observable.just(FolderResponse2.create(new ArrayList<>(), new ArrayList<>()));

            AppUtils.incrementSubscriptions();
            // Both subscriptions run folderObservable, so it is subscribed twice. This one only
            // reacts when a first page qualifies as a single page, and then it turns on the
            // load-more indicator.
            folderSyncSubscription = folderObservable
                    .filter(folderResponse -> matchesSmallPage(folderResponse, page))
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(
                            this::onFolderSyncNext,
                            this::onFolderSyncError
                    );

            AppUtils.incrementSubscriptions();
            // This subscription computes emptiness and updates currentPage. Its error path is
            // where the 403 retry and the connection-error handling happen.
            loadFolderSubscription = folderObservable
                    .map(folderResponse -> isPageSynced(folderResponse, page))
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(
                            empty -> onPageSynced(page, empty),
                            e -> onSyncError(resourceNotFound, page, e)
                    );
        }
    }

    /**
     * Updates the view to either show the current item list or the empty state if it's
     * empty.
     */
    private void showContentOrEmpty() {
        if (allLoaded) {
            showEmptyState();
        } else {
            // This call assumes a view is attached, because unlike showEmptyState() there is no
            // isViewAttached() check.
            getView().hideMessage();
        }
    }

    /**
     * Checks if the current list of items is empty.
     */
    private boolean hasItems() {
        return items != null && items.size() > 0;
    }

    /**
     * Updates the empty state view depending on the current state of the list.
     *
     * @param flags A pair of the loaded flag and the has-items flag
     */
    private void onEmptyStateUpdate(Pair<Boolean, Boolean> flags) {
        boolean loaded = flags.first;
        boolean hasItems = flags.second;
        // Content seen on page 0 or items already in the list suppress the empty state. Otherwise
        // the empty state is shown only after loading has finished.
        if (hasContent || hasItems) {
            setShowEmptyState(false);
        } else if (loaded) {
            setShowEmptyState(true);
        }
    }

    /**
     * Shows the provided items if they differ from the current ones.
     *
     * @param items Storage items provided for display.
     */
    private void onStorageContentLoaded(List<StorageEntity> items) {
        if (isViewAttached()) {
            // Items are redrawn only when the list differs, and the items field is updated after
            // showItems is called.
            if (!items.equals(this.items)) {
                showItems(items, true);
                this.items = items;

                if (hasItems()) {
                    hasItemsSubject.onNext(true);
                    setRefreshing(false);
                } else {
                    hasItemsSubject.onNext(false);
                }
            }
        }
    }

    /**
     * Checks whether the page holds the entire folder content.
     *
     * @param page         Page that is passed along the rx pipeline
     * @param currentPage Page index to filter for
     * @return True if smallPage logic matches
     */
    private Boolean matchesSmallPage(FolderResponse2 page, final int currentPage) {
        return isSinglePage(page, currentPage);
    }

    /**
     * Marks that more content is loading and ends the sync subscription.
     *
     * @param page FolderResponse2 that was synced
     */
    private void onFolderSyncNext(FolderResponse2 page) {
        setLoadingMore(true);
        AppUtils.unsubscribeQuietly(folderSyncSubscription);
    }

    /**
     * Indicates that a sync error occurred.
     *
     * @param throwable Error object
     */
    private void onFolderSyncError(Throwable throwable) {
        AppUtils.unsubscribeQuietly(folderSyncSubscription);
    }

    /**
     * Calculates the emptiness of the provided folder page and either loads the folder pages
     * or updates currentPage.
     *
     * @param page The folder page that was loaded
     * @param currentPage The page index of the loaded folder page
     * @return True if the page is empty
     */
    private Boolean isPageSynced(FolderResponse2 page, int currentPage) {
        if (isSinglePage(page, currentPage)) {
            // This runs a blocking fetch of all pages on the calling thread, which is the io
            // scheduler from the pipeline. It also sets currentPage as a side effect.
            folderPagesObservable(folder).toBlocking().first();
        } else {
            this.currentPage = currentPage;
            hasMore = page.hasNextPage();
        }
        return AppUtils.isEmptyCollection(page.getFolders()) && AppUtils.isEmptyCollection(page.getDocuments());
    }

    /**
     * Updates the view to display content or the empty state and unsubscribes the sync. This is
     * called after a page has been synced and mostly means that loading is done.
     *
     * @param page  The index of the synced page
     * @param empty True if no content was found and an empty state should be shown.
     */
    private void onPageSynced(int page, Boolean empty) {
        if (page == 0) {
            // Only the first page decides whether the folder has content, so an empty later page
            // cannot bring the empty state back.
            hasContent = !empty;
        }

        Timber.d("loadFilesAndFolders, syncing folder completed ( %s %s )", folder.getName(), folder.getUrn());

        showContent();
        Timber.d("Toggle empty state");
        AppUtils.unsubscribeQuietly(loadFolderSubscription);
    }

    /**
     * Handles common error cases to not show an indefinite loading state.
     *
     * @param resourceNotFound True if this sync was already a retry after a 403 error
     * @param page             The index of the page that is being synced
     * @param e                Sync error object
     */
    private void onSyncError(final boolean resourceNotFound, final int page, final Throwable e) {
        boolean showContent = false;
        Timber.e("Error during syncFolderPage");
        AppUtils.unsubscribeQuietly(loadFolderSubscription);
        if (e instanceof UnknownHostException) {
            showConnectionError();
            showContent = true;
        } else if (NetworkUtils.isHttpStatus(e, HttpURLConnection.HTTP_FORBIDDEN)) {
            // Only a real root folder gets one retry through a direct sync. A second 403 just
            // stops the loading state without reporting an error.
            if (folder.isRoot() && !folder.isDummy()) {
                if (!resourceNotFound) {
                    // The loading state is left running here, because the retry's own callbacks
                    // will end it.
                    syncFolderPage(page, true);
                } else {
                    showContent = true;
                }
            } else {
                showContent = true;
                ErrorReporter.presentError(this, e,
                        R.string.error_forbidden_folder,
                        ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
            }
        } else {
            showContent = true;
            ErrorReporter.presentError(this, e,
                    R.string.error_generic_message,
                    ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
        }

        if (showContent) {
            showContent();
        }
    }

    /**
     * Loads pages of the provided folder until there is no next page or more than 50 items
     * were loaded, and returns the folders of the last loaded page.
     *
     * @param folder Folder to collect children for
     * @return Entity items of the folder
     * @throws Exception
     */
    private List<FolderEntity> fetchAllFolderItems(FolderEntity folder) throws Exception {
        FolderResponse2 page = null;
        int pageNo = 0;
        int results = 0;
        boolean hasNext = true;

        // The limit is checked before each fetch, so the loop stops after the page that pushes the
        // total above 50. For example, pages of 30, 30 and 30 items stop after the second page,
        // giving 60 items.
        while (hasNext && results <= 50) {
            page = repository.getFolderPage(folder, pageNo).toBlocking().first();
            results += page.getDocuments().size() + page.getFolders().size();
            hasNext = page.hasNextPage();
            pageNo++;
        }
        // Records the index of the last page fetched, so loadNextPage continues from the page
        // after it.
        currentPage = pageNo - 1;
        hasMore = hasNext;
        // Only the folders of the last page fetched are returned. Documents and the folders of
        // earlier pages are not included.
        return page.getFolders();
    }

    /**
     * Observe updates for the empty state and toggle the empty state view accordingly.
     */
    private void observeEmptyState() {
        // Emits only after both subjects have a value. Until the first has-items value arrives,
        // the empty state is never decided.
        addSubscription(Observable.combineLatest(
            loadedSubject,
            hasItemsSubject,
            Pair::new
            )
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(
                this::onEmptyStateUpdate,
                e -> Timber.w(e, "failed to set empty state")
            )
        );
    }

    /**
     * Triggers the load storage content process that combines folders / files and displays the
     * result in the UI.
     *
     * @param create True if the folder was just set; the loading state is shown and the first
     * page is loaded
     */
    private void loadStorageContent(boolean create) {
        // The items are cleared first, so that the next emission always counts as a change and is
        // shown.
        items = null;
        AppUtils.unsubscribeQuietly(storageSubscription);

        if (create) {
            setRefreshing(true);
            loadedSubject.onNext(false);
            loadPage(0);
        }

        Timber.d("loadFilesAndFolders, loading plans folder sub-folders...");

        AppUtils.incrementSubscriptions();
        // Folders, files and file info are combined into one list. An error in any of the three
        // sources only gets logged.
        storageSubscription = Observable.combineLatest(
                repository.getFolderChildren(folder.getUrn()),
                repository.getFilesForFolder(folder.getUrn()),
                fileActions.getFileInfo(folder.getUrn()),
                (folders, files, nodes) -> mergeItems(folders, files, nodes)
            )
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(
                this::onStorageContentLoaded,
                throwable -> Timber.e(throwable, "Failed to get storage content (files and/or folders).")
            );
    }

    /**
     * Updates the UI to show that no content is loading anymore. This does not mean that
     * there is content to display.
     */
    private void showContent() {
        // This marks loading as finished, which lets onEmptyStateUpdate show the empty state if
        // there are still no items.
        loadedSubject.onNext(true);
        setLoadingMore(false);
        setRefreshing(false);
    }

    /**
     * Sets whether more content is currently being loaded.
     *
     * @param loadingMore True if more content is currently loading
     */
    private void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        updateLoadingMoreUi();
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeQuietly(storageSubscription);
        super.detachView();
    }

    @Override
    public void attachView(FolderListView view) {
        // The folder is taken from the view only on the first attach, or after resetPagination has
        // cleared it. A re-attach keeps the current folder and skips reloading page 0.
        final boolean create = folder == null;
        super.attachView(view);

        if (create) {
            this.folder = view.getFolder();
        }

        observeEmptyState();
        updateRefreshUi();
        loadStorageContent(create);
        updateLoadingMoreUi();
    }

    /**
     * Increments the currently loaded page to trigger the loading of the next page.
     */
    @Override
    protected void loadNextPage() {
        loadPage(currentPage + 1);
    }


    /**
     * Collects children of a folder as an observable.
     *
     * @param folder Folder to collect children of
     * @return Observable of the {@link FolderEntity} item list
     */
    public Observable<List<FolderEntity>> folderPagesObservable(final FolderEntity folder) {
        return Observable.fromCallable(() -> fetchAllFolderItems(folder));
    }

    @Override
    protected boolean hasMorePages() {
        return hasMore;
    }

    @Override
    protected void resetPagination() {
        // Clearing the folder makes the next attachView treat it as a fresh open and load page 0.
        folder = null;
        refreshing = false;
        currentPage = 0;
        hasMore = true;
        loadingMore = false;
        super.resetPagination();
    }

    /**
     * Refreshes the content of the open storage list.
     */
    public void refresh() {
        // The load-more indicator is switched on before page 0 is loaded again. The page-0 load
        // cancels any load still in progress.
        setLoadingMore(true);
        loadPage(0);
    }

}
