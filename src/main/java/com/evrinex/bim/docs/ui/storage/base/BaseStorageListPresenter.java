/*
 * Shared presenter logic for paged folder listings. It tracks the folder being shown, the items
 * loaded so far and whether every page has arrived, and it relays connectivity, project-archived
 * and list/grid layout changes to the attached view. Binding a view first settles which folder is
 * shown, then starts the connectivity, layout and archived-flag streams and sets the upload toggle
 * once. Subclasses supply loadNextPage and hasMorePages, which onScrolled calls near the end of
 * the list, and their results pass through mergeItems and showItems. The layout subscription is
 * held apart from the others and released in detachView.
 */
package com.evrinex.bim.docs.ui.storage.base;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordMap;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public abstract class BaseStorageListPresenter<T extends FolderListView> extends BasePresenter<T> {

    /**
     * Folder being listed. It is taken from the view on the first bind and replaced, with
     * pagination reset, when a later bind brings a different folder.
     */
    protected FolderEntity folder;

    protected final FolderSyncRepository repository;
    protected final ProjectManager folderRepository;
    protected final FileViewerManager fileActions;
    protected final AppSettingsStore storagePreferences;

    private final AppNetworkMonitor connectivity;
    private final PreferenceAccessor preferenceStore;

    /**
     * Items loaded so far across pages; resetPagination sets this back to null.
     */
    protected List<StorageEntity> items;
    /**
     * Cleared by resetPagination together with items.
     */
    protected boolean allLoaded = false;
    /**
     * Null until subscribeToViewLayout primes it during bind; getSpanSize reads it.
     */
    private StorageLayoutType viewLayout;
    /**
     * Kept out of addSubscription so it can be replaced on every bind and released in detachView.
     */
    private Subscription layoutSubscription;


    public BaseStorageListPresenter(FolderSyncRepository repository,
                                    ProjectManager folderRepository,
                                    FileViewerManager fileActions,
                                    AppNetworkMonitor connectivity, AppSettingsStore storagePreferences,
                                    PreferenceAccessor preferenceStore) {
        super();

        this.repository = repository;
        this.folderRepository = folderRepository;
        this.fileActions = fileActions;
        this.connectivity = connectivity;
        this.storagePreferences = storagePreferences;
        this.preferenceStore = preferenceStore;
    }


    private void updateConnectivity(Boolean isConnected) {
        if (isViewAttached()) {
            getView().setConnected(isConnected);
        }
    }

    private void updateSyncFlag(Boolean syncArchived) {
        if (isViewAttached()) {
            getView().setSyncEnabled(syncArchived);
        }
    }


    private void subscribeToConnectivity() {
        addSubscription(connectivity.observeConnectivity()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateConnectivity)
        );
    }

    private void subscribeToViewLayout() {
        // The stored layout is read once synchronously, so viewLayout is set before the view lays
        // out any items. Later changes are then followed through the subscription below.
        final Observable<String> viewLayoutStream = preferenceStore.getString(SessionPrefKey.STORAGE_VIEW_LAYOUT_LIST_GRID);
        //prime
        applyViewLayout(viewLayoutStream.toBlocking().first());

        // Drops the subscription from a previous bind so that rebinding never leaves two listeners
        // applying the layout.
        AppUtils.unsubscribeQuietly(layoutSubscription);
        AppUtils.incrementSubscriptions();
        layoutSubscription = viewLayoutStream
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::applyViewLayout);
    }

    private void updateAllowedActions() {
        if (isViewAttached()) {
            // The upload toggle follows the offline viewer setting. It is read once per bind, not
            // observed.
            getView().setUploadEnabled(storagePreferences.isOfflineViewerEnabled());
        }
    }


    private void subscribeToSyncFlag() {
        // The selected project's archived flag drives the sync toggle; repeated values are
        // skipped.
        addSubscription(folderRepository.observeSelectedProjectArchived()
                .distinctUntilChanged()
                .subscribe(this::updateSyncFlag)
        );
    }

    private void applyViewLayout(String viewLayout) {
        this.viewLayout = StorageLayoutType.fromValue(viewLayout);
        // fromValue still resolves a null or empty stored value to a layout, and that resolved
        // value is written back so the preference no longer holds an empty value.
        if (AppUtils.isNullOrEmpty(viewLayout)) {
            preferenceStore.setString(SessionPrefKey.STORAGE_VIEW_LAYOUT_LIST_GRID, this.viewLayout.getValue());
        }
        if (isViewAttached()) {
            getView().setViewLayout(this.viewLayout);
        }
    }


    @Override
    public void detachView() {
        AppUtils.unsubscribeQuietly(layoutSubscription);
        super.detachView();
    }

    /**
     * The lists attach through attachView; binding starts the connectivity, layout and sync-flag
     * subscriptions.
     */
    @Override
    public void attachView(T viewToAttach) {
        bindView(viewToAttach);
    }

    public void bindView(T viewToAttach) {
        super.attachView(viewToAttach);

        // A different folder on rebind drops the loaded pages and takes the new folder.
        if (folder != null && !folder.equals(viewToAttach.getFolder())) {
            resetPagination();
            folder = viewToAttach.getFolder();
        }

        // Covers the first bind. When the view returns the same folder on a rebind, the pages
        // already loaded are kept.
        if (folder == null) {
            folder = viewToAttach.getFolder();
        }

        // The streams start only after the folder is settled; viewLayout is primed synchronously
        // inside subscribeToViewLayout.
        subscribeToConnectivity();
        subscribeToViewLayout();
        updateAllowedActions();
        subscribeToSyncFlag();
    }

    /**
     * Builds one list with all folders first, in their order, followed by each file paired with
     * the offline record stored under its URN in pendingUpdates. The list is presized to hold both
     * inputs exactly. Example: 2 folders and 3 files give 5 entries, with the folders at indexes 0
     * and 1.
     */
    protected List<StorageEntity> mergeItems(
            List<FolderEntity> folders,
            List<FileEntity> files,
            OfflineFilesRecordMap pendingUpdates) {

        final List<StorageEntity> updatedFiles = new ArrayList<>(folders.size() + files.size());
        updatedFiles.addAll(folders);
        for (FileEntity file : files) {
            updatedFiles.add(DocumentFileUtils.withOfflineRecord(file, pendingUpdates.get(file.getUrn())));
        }

        return updatedFiles;
    }


    /**
     * Returns how many of maxColumns an entry spans. In GRID mode, an entry whose type (derived
     * from viewLayout for count) has no title takes one column; everything else takes the full
     * row. Example: GRID with maxColumns 3 fits three untitled tiles per row, while a titled
     * entry, or any entry in LIST mode, spans all 3.
     */
    public int getSpanSize(int count, int maxColumns) {
        StorageEntity.StorageEntityType type = viewLayout.toStorageEntityType(count);

        if (viewLayout == StorageLayoutType.GRID && !type.hasTitle()) {
            return 1;
        }

        return maxColumns;
    }


    public void onScrolled(int mainStream, int totalCount, int dy) {
        // load more while scrolling down within 20 items of the end; StorageScrollListener passes
        // the item count first, then the last visible position
        if (dy > 0 && mainStream - totalCount < 20 && hasMorePages()) {
            loadNextPage();
        }
    }

    protected abstract void loadNextPage();

    protected abstract boolean hasMorePages();

    /**
     * Forgets the loaded items and the all-loaded mark.
     */
    protected void resetPagination() {
        items = null;
        allLoaded = false;
    }


    protected void showItems(List<StorageEntity> result, boolean append) {
        // The download setting is read on every call, so a changed preference applies to the next
        // page shown.
        final boolean allowsDownload = storagePreferences.isDownloadFolderEnabled();
        if (isViewAttached()) {
            getView().showItems(result, append, allowsDownload);
        }
    }

}
