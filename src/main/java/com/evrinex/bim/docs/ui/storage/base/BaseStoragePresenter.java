/*
 * Shared presenter for the storage browsing screen. It tracks one selected entity, opens,
 * downloads and cancels files and folders, and applies the list/grid layout from preferences.
 * Every file open goes through the openRequests subject, which is throttled to one per 100 ms and
 * delivered to openFile; openFile then picks a viewer by type or downloads the file. Selection
 * state flows through the syncStatus BehaviorSubject: selectEntity pushes true so the view shows
 * the name dialog, and resetSelection pushes false so dialogs close. An offline open that needs
 * confirmation is parked in pendingFile until confirmPendingOpen or clearPendingFile, and is asked
 * again on rebind; subclasses supply createViewerContext.
 */
package com.evrinex.bim.docs.ui.storage.base;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.storage.navigation.StorageView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.NetworkUtils;
import com.evrinex.bim360.docs.layout.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public abstract class BaseStoragePresenter<T extends StorageView> extends BasePresenter<T> {

    /**
     * True while pendingFile waits for the user's confirmation; bindView shows the prompt again
     * while this is set.
     */
    private boolean hasPendingOpen = false;
    /**
     * Only the first bind clears the view's selection.
     */
    private boolean firstLoad = true;

    /**
     * Entity acted on by dismissSelection, deleteEntity and the name dialog. It must be set before
     * syncStatus emits true.
     */
    private StorageEntity selectedEntity;
    private FileEntity pendingFile;

    private StorageLayoutType viewLayout;
    /**
     * Last value accepted by subscribeToViewFormat. It starts null, so the first non-null value
     * always passes isFormatChanged.
     */
    private volatile String viewFormat;

    private final FileViewerManager fileActions;
    private final IssueSyncManager issueTypeSyncer;
    private final IssueViewerState viewerRouter;
    protected final BooleanStateHolder storageRouter;
    private final AppNetworkMonitor connectivity;
    private final ScreenListener analytics;
    private final AppSettingsStore storagePreferences;
    private final OfflineDownloadManager fileActionManager;
    private final PreferenceAccessor preferenceStore;
    private final FileOpener photoViewer;

    /**
     * A PublishSubject keeps no values, so a request made while nothing is subscribed, such as
     * before the first bind, is dropped.
     */
    private rx.subjects.PublishSubject<FileEntity> openRequests;
    /**
     * Starts false and replays its latest value to each new subscriber. Every bind therefore
     * either closes dialogs or, if a selection is still set, shows the name dialog again.
     */
    private BehaviorSubject<Boolean> syncStatus;


    public BaseStoragePresenter(
            FileViewerManager actions,
            IssueSyncManager issueTypeSyncer,
            OfflineFileStore fileStore,
            IssueViewerState viewerRouter,
            FilterViewModel filterViewModel,
            BooleanStateHolder storageRouter,
            AppNetworkMonitor connectivity,
            ScreenListener analytics,
            AppSettingsStore storagePreferences,
            OfflineDownloadManager fileActionManager,
            PreferenceAccessor preferenceStore,
            FileOpener photoViewer
    ) {
        this.fileActions = actions;
        this.issueTypeSyncer = issueTypeSyncer;
        this.viewerRouter = viewerRouter;
        this.storageRouter = storageRouter;
        this.connectivity = connectivity;
        this.analytics = analytics;
        this.storagePreferences = storagePreferences;
        this.fileActionManager = fileActionManager;
        this.preferenceStore = preferenceStore;
        this.photoViewer = photoViewer;

        openRequests = rx.subjects.PublishSubject.create();
        syncStatus = BehaviorSubject.create(Boolean.FALSE);
    }

    /**
     * The storage screens attach through attachView; binding starts the open, format and sync
     * subscriptions.
     */
    @Override
    public void attachView(T viewToAttach) {
        bindView(viewToAttach);
    }

    public void bindView(T viewToAttach) {
        super.attachView(viewToAttach);

        // The metadata sync runs on every bind, and its result is only logged.
        addSubscription(IssueSyncManager.syncAllMetadata(storagePreferences, connectivity, issueTypeSyncer)
                .subscribe(supported -> Timber.d("Field issue types and root causes synced successfully"),
                        throwable -> Timber.e(throwable, "Field issue types and root causes sync failed"))
        );

        if (firstLoad) {
            showEmpty();
        }

        loadViewLayout();

        firstLoad = false;

        subscribeToOpenRequests();
        subscribeToViewFormat();
        subscribeToSyncStatus();

        // A confirmation still pending when the previous view detached is asked again on the new
        // view.
        if (hasPendingOpen && isViewAttached()) {
            getView().showOpenConfirmation();
        }
    }

    public void resetSelection() {
        selectedEntity = null;
        // Pushing false also closes the name dialog through updateSyncState.
        syncStatus.onNext(false);

        if (isViewAttached()) {
            getView().dismissDialogs();
        }
    }

    public void clearPendingFile() {
        hasPendingOpen = false;
        pendingFile = null;
        if (isViewAttached()) {
            getView().dismissDialogs();
        }
    }

    public void loadViewLayout() {
        // A missing key falls back to GRID's value; repeated values are skipped, and each new one
        // goes to applyViewFormat.
        addSubscription(preferenceStore
                .getStringWithDefault(SessionPrefKey.STORAGE_VIEW_LAYOUT_LIST_GRID, StorageLayoutType.GRID.getValue())
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::applyViewFormat)
        );
    }

    /**
     * @return false only when the view is attached and nothing is selected, true otherwise
     */
    public boolean handleBackPress() {
        if (isViewAttached()) {
            if (getView().getSelectedCount() == 0) {
                return false;
            }
            // Any nonzero selection consumes the back press and shows loading, and only a single
            // selection also sets storageRouter to true. Example: 1 selected sets the state, while
            // 3 selected only show loading. When no view is attached, the method returns true.
            int selectionCount = getView().getSelectedCount();
            getView().showLoading();

            if (selectionCount == 1) {
                storageRouter.setState(true);
            }
        }
        return true;
    }

    public void dismissSelection() {
        // deleteEntity dereferences selectedEntity, hence this null check; the selection is reset
        // either way.
        if (selectedEntity != null) {
            deleteEntity();
        }

        resetSelection();
    }

    public void selectEntity(StorageEntity entity) {
        selectedEntity = entity;
        // selectedEntity is assigned before the emission so that updateSyncState can read it.
        syncStatus.onNext(true);
    }

    public void downloadEntity(StorageEntity toDownload) {
        // Static flag on OfflineFileStore, cleared before every download request whatever the
        // entity type.
        OfflineFileStore.useDocumentsDir = false;

        switch (toDownload.getStorageEntityType()) {
            case DOCUMENT:
            case REVIEW_DOCUMENT:
            case SEED_FILE:
                final FileEntity file = (FileEntity) toDownload;

                // CSV files also get the details view, and their download is queued as well.
                if (file.getFileName() != null && file.getFileName().endsWith(".csv") && isViewAttached()) {
                    getView().showFileDetails(file);
                }

                // first() takes one emission, and this subscription is not tracked with
                // addSubscription.
                fileActionManager.downloadFile(file)
                        .compose(AppUtils.getIoMainTransformer())
                        .first()
                        .subscribe(
                                empty -> Timber.d("download queued for %s", file.getUrn()),
                                error -> Timber.e(error, "failed to queue download for %s", file.getUrn())
                        );

                analytics.onFileOpened(file);

                break;
            case FOLDER:
                final FolderEntity folder = (FolderEntity) toDownload;
                fileActionManager.downloadFolder(folder);

                analytics.onFolderOpened(folder);
                break;
            default:
                Timber.e("Download is not defined for entity of type %s", toDownload.getStorageEntityType().name());
                break;
        }
    }

    public void onFileSelected(FileEntity file) {
        // Opens at once unless the device is offline and the file is up to date offline but not
        // shared; only that case asks for confirmation first. Example: online, any file opens;
        // offline, a file whose isUpToDateOfflineNotShared is false also opens.
        if (!connectivity.isOffline() || !file.isUpToDateOfflineNotShared()) {
            requestOpen(file);
        } else {
            pendingFile = file;
            hasPendingOpen = true;

            if (isViewAttached()) {
                getView().showOpenConfirmation();
            }
        }
    }

    public void openFolder(FolderEntity folder) {
        // Sets storageRouter to false before showing the folder's options.
        storageRouter.setState(false);
        if (isViewAttached()) {
            getView().showFolderOptions(folder);
        }
    }

    public void deleteSelected(StorageEntity entity) {
        selectedEntity = entity;
        deleteEntity();
    }


    public void confirmPendingOpen() {
        // Order matters here: clearPendingFile nulls pendingFile, so the request must be sent
        // first.
        requestOpen(pendingFile);
        clearPendingFile();
    }

    public void toggleViewLayout() {
        // Flips the layout, so a null viewLayout becomes GRID, and persists it under the same key
        // that loadViewLayout observes.
        viewLayout = viewLayout == StorageLayoutType.GRID ? StorageLayoutType.LIST : StorageLayoutType.GRID;
        preferenceStore.setString(SessionPrefKey.STORAGE_VIEW_LAYOUT_LIST_GRID, this.viewLayout.getValue());
        analytics.onStorageLayoutChanged(viewLayout);
    }

    public boolean isGridView() {
        return viewLayout == StorageLayoutType.GRID;
    }

    //region Private actions

    private void deleteEntity() {
        // Precondition: selectedEntity is non-null, so callers set or check it first. Files and
        // folders cancel their offline download and confirm with a message.
        switch (selectedEntity.getStorageEntityType()) {
            case DOCUMENT:
            case REVIEW_DOCUMENT:
            case SEED_FILE:
                FileEntity file = (FileEntity) selectedEntity;

                fileActionManager.cancelFileDownload(file);

                if (isViewAttached()) {
                    getView().showMessage(R.string.document_removed_message);
                }
                break;
            case FOLDER:
                FolderEntity folder = (FolderEntity) selectedEntity;

                fileActionManager.cancelFolderDownload(folder);

                if (isViewAttached()) {
                    getView().showMessage(R.string.folder_removed_message);
                }
                break;
            default:
                Timber.e("Cancel is not defined for entity of type %s", selectedEntity.getStorageEntityType().name());
                break;
        }
    }

    private void requestOpen(FileEntity file) {
        // Every open passes through the throttled subject instead of calling openFile directly.
        openRequests.onNext(file);
    }

    private void showEmpty() {
        if (isViewAttached()) {
            getView().clearSelection();
        }
    }

    //endregion


    protected abstract StorageType createViewerContext();

    private void openFile(FileEntity file) {
        // Every branch except PHOTO uses the view, so nothing opens while the view is detached.
        if (!isViewAttached()) {
            return;
        }

        // Offline and without an offline copy, the file is not opened at all. The empty state
        // appears only the first time, tracked by a stored flag.
        boolean isOfflineFirst = connectivity.isOffline() && !AppUtils.isTrue(file.getOfflineCopy());

        if (isOfflineFirst) {
            if (!storagePreferences.isShowedFirstOfflineFileViewMessage()) {
                getView().showEmptyState();
                storagePreferences.setShowedFirstOfflineFileViewMessage(true);
            }
            return;
        }

        // The subclass's viewer context is stored with the file in viewerRouter before dispatching
        // on viewer type.
        final StorageType context = createViewerContext();

        viewerRouter.setFileWithBrowser(file, context);

        final FileViewerManager.ViewerType type = fileActions.getViewerType(file);

        // The viewer type's label is reported to analytics before dispatch.
        analytics.onMessage(type.getLabel());

        switch (type) {
            case WEB:
                getView().confirmFileDelete(file);
                break;
            case LMV:
                getView().openFileWith(file, context);
                break;
            case PHOTO:
                photoViewer.openImage(file);
                break;
            default:
                // Any other viewer type falls back to downloading the file.
                downloadFile(file);
                break;
        }
    }

    private void refreshView() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    private void updateSyncState(Boolean isSyncing) {
        if (isViewAttached()) {
            if (isSyncing) {
                // Tells the dialog whether the selected entity's default sync status is
                // SYNC_IN_PROGRESS.
                boolean isSyncInProgress = SyncStatus.SYNC_IN_PROGRESS.equals(selectedEntity.getDefaultSyncStatus());
                getView().showNameDialog(selectedEntity.getName(), isSyncInProgress);
            } else {
                getView().dismissDialogs();
            }
        }
    }

    private Boolean isFormatChanged(String format) {
        return !format.equals(viewFormat);
    }

    private void setCurrentFormat(String format) {
        this.viewFormat = format;
        // Accepting a new value also hides the view's progress indicator.
        refreshView();
    }


    private void applyViewFormat(String selectedFormat) {
        Timber.d("Current View Format: %s", selectedFormat);
        // GRID is the fallback for values fromValue cannot resolve. The content is refreshed on
        // every value, and a null or empty stored value is replaced with the resolved layout's
        // value.
        this.viewLayout = StorageLayoutType.fromValue(selectedFormat, StorageLayoutType.GRID);
        getView().refreshContent();
        if (AppUtils.isNullOrEmpty(selectedFormat)) {
            preferenceStore.setString(SessionPrefKey.STORAGE_VIEW_LAYOUT_LIST_GRID, this.viewLayout.getValue());
        }
    }

    private void openDownloadedFile(File file) {
        if (isViewAttached()) {
            // Progress hides whether or not a file arrived; a null file is reported as a generic
            // external service error.
            getView().setDownloadProgressVisible(false);

            if (file != null) {
                // For a downloaded file, whether the view can preview it is reported to analytics.
                final boolean preview = getView().canPreview(file);

                analytics.onVisibilityChanged(preview);
            } else {
                ErrorReporter.presentError(this, null, R.string.error_generic_message, ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
            }
        }

    }

    private void showLoadError(FileEntity file, Throwable error) {
        Timber.e(error, "Error loading file object name %s", file.getFileName());

        if (isViewAttached()) {
            getView().setDownloadProgressVisible(false);
        }
        // HTTP 403 gets its own forbidden-document message; every other failure gets the generic
        // one.
        if (NetworkUtils.isHttpStatus(error, HttpURLConnection.HTTP_FORBIDDEN)) {
            ErrorReporter.presentError(this, error, R.string.error_forbidden_document, ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
        } else {
            ErrorReporter.presentError(this, error, R.string.error_generic_message, ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
        }
    }

    //region subscriptions


    private void subscribeToOpenRequests() {
        // throttleFirst keeps the first request in each 100 ms window and drops the rest, so a
        // double tap opens the file once.
        addSubscription(openRequests
                        .throttleFirst(100L, TimeUnit.MILLISECONDS)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::openFile)
        );
    }

    private void subscribeToSyncStatus() {
        addSubscription(syncStatus.compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateSyncState));
    }

    private void subscribeToViewFormat() {
        // Only values that differ from the last stored one pass; the filter compares against
        // viewFormat, which setCurrentFormat updates.
        addSubscription(storagePreferences.observeSelectedProjectIdString()
                .distinctUntilChanged()
                .filter(this::isFormatChanged)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::setCurrentFormat)
        );
    }
    //endregion

    /**
     * Downloads the file and passes it to the view.
     */
    private void downloadFile(FileEntity file) {
        if (isViewAttached()) {
            getView().setDownloadProgressVisible(true);
        }
        // Progress is shown before the request and hidden on both the success and error paths;
        // first() takes only the first emitted file.
        fileActions.getFile(file)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(
                        src -> openDownloadedFile(src),
                        error -> showLoadError(file, error)
                );
    }
}
