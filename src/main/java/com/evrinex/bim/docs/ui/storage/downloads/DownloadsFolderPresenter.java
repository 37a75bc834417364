package com.evrinex.bim.docs.ui.storage.downloads;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.ui.storage.base.BaseStorageListPresenter;
import com.evrinex.bim.docs.ui.storage.base.FolderListView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * A {@link BaseStorageListPresenter} listing the downloaded folders and files.
 */
public class DownloadsFolderPresenter extends BaseStorageListPresenter<FolderListView> {

    /**
     * Kept separately from the base subscriptions so each reload can cancel the previous query
     * before starting a new one.
     */
    private Subscription offlineFilesSubscription;

    /**
     * Constructor of the folder presenter for Downloads.
     *
     * @param folderSyncRepository the repository which provides folder content
     * @param projectManager       the repository which provides Project data
     * @param fileViewerManager    the file viewer manager
     * @param networkMonitor       the app network monitor
     * @param appSettingsStore     the store for application settings
     * @param preferenceAccessor   the {@link PreferenceAccessor} for preference operations
     */
    public DownloadsFolderPresenter(FolderSyncRepository folderSyncRepository, ProjectManager projectManager,
                                    FileViewerManager fileViewerManager, AppNetworkMonitor networkMonitor, AppSettingsStore appSettingsStore,
                                    PreferenceAccessor preferenceAccessor) {
        super(folderSyncRepository, projectManager, fileViewerManager, networkMonitor, appSettingsStore, preferenceAccessor);
    }

    /**
     * Downloads are loaded as a whole, so there is never a next page.
     */
    @Override
    protected void loadNextPage() {
        // do nothing
    }

    @Override
    protected boolean hasMorePages() {
        return false;
    }

    /**
     * Compose the list of all downloaded folders and files
     *
     * @param folderEntities the downloaded folders
     * @param fileEntities   the downloaded files
     * @return the folders followed by the files
     */
    private List<StorageEntity> mergeFolderAndFiles(List<FolderEntity> folderEntities,
                                                    List<FileEntity> fileEntities) {
        // Folders come first and files after, for example 2 folders and 3 files give 5 entries
        // with indices 0 to 1 as folders.
        List<StorageEntity> files = new ArrayList<>(fileEntities.size() + folderEntities.size());
        files.addAll(folderEntities);
        files.addAll(fileEntities);

        return files;
    }

    /**
     * Show page items or empty message based on the items' emptiness
     *
     * @param items the page items to display
     */
    private void showEntities(List items) {
        // Results that arrive after detaching are dropped.
        if (isViewAttached()) {
            getView().showEmptyState();
            // An empty list shows the downloads empty state text instead of hiding the progress
            // view.
            if (items.isEmpty()) {
                getView().showMessage(R.string.downloads_empty_state_title);
            } else {
                getView().hideProgress();
            }
            showItems(items, false);
            getView().showEmptyState();
        }
    }

    /**
     * Callback for storage preferences change.
     * load the folder content
     */
    private void onStorageChanged(String storage) {
        loadEntities();
    }

    // region Managing offline downloadedFiles

    /**
     * Load offline downloadedFiles to UI
     */
    private void loadEntities() {
        // Cancels any load still running so an older result cannot overwrite a newer one.
        AppUtils.unsubscribeQuietly(offlineFilesSubscription);

        // if not in a folder, retrieve all the downloads folders and files
        Observable<List<StorageEntity>> observable;
        // With no folder the root shows every downloaded folder and file; otherwise only the
        // children of that folder's urn.
        if (folder == null) {
            // Both queries are combined into one list whenever either of them emits.
            observable = Observable.combineLatest(repository.getDownloadedFolders(), repository.getDownloadedFiles(),
                    this::mergeFolderAndFiles);
        } else {
            observable = Observable.combineLatest(repository.getDownloadedSubfolders(folder.getUrn()),
                    repository.getDownloadedFolderFiles(folder.getUrn()), this::mergeFolderAndFiles);
        }

        // show downloads
        AppUtils.incrementSubscriptions();
        // Queries run on the io thread and results come back on the main thread for display.
        offlineFilesSubscription = observable
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showEntities);
    }

    /**
     * Called to initiate loading of a folder content. Eventually, called on attaching to {@link DownloadsFolderFragment}
     */
    private void startLoading() {
        // Resets the empty state and progress views before the first storage event arrives.
        if (isViewAttached()) {
            getView().hideEmptyState();
            getView().hideProgress();
        }
        // reload whenever the selected project (whose downloads are listed) emits
        addSubscription(storagePreferences.observeSelectedProjectId()
                .distinctUntilChanged()
                .compose(AppUtils.getIoTransformer())
                .subscribe(this::onStorageChanged));
    }
    // endregion

    // region MVP events

    @Override
    public void detachView() {
        // The downloads query is cancelled before the base detach, because the base class does not
        // track it.
        AppUtils.unsubscribeQuietly(offlineFilesSubscription);
        super.detachView();
    }

    @Override
    public void attachView(FolderListView view) {
        // The view must be bound before loading starts so the reset and the results can reach it.
        super.attachView(view);
        startLoading();
    }
    // endregion

}
