package com.evrinex.bim.docs.ui.storage.downloads;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.storage.base.BaseStoragePresenter;
import com.evrinex.bim.docs.ui.storage.navigation.StorageView;

/**
 * Implementation of {@link BaseStoragePresenter} to manage downloads navigation inside Downloads screen.
 */
public class DownloadsNavigationPresenter extends BaseStoragePresenter<StorageView> {

    /**
     * the downloads navigation presenter constructor
     *
     * @param fileViewerManager      the file viewer manager
     * @param issueSyncManager       the issue sync manager
     * @param offlineFileStore       the offline file store
     * @param issueViewerState       the issue viewer state
     * @param filterViewModel        the filter view state
     * @param booleanStateHolder     holder for boolean app states
     * @param networkMonitor         the app network monitor
     * @param screenListener         the screen listener
     * @param appSettingsStore       the store for app settings
     * @param offlineDownloadManager the offline download manager
     * @param preferenceAccessor     the preference accessor
     * @param fileOpener             file opening helper
     */
    public DownloadsNavigationPresenter(FileViewerManager fileViewerManager, IssueSyncManager issueSyncManager, OfflineFileStore offlineFileStore,
                                        IssueViewerState issueViewerState, FilterViewModel filterViewModel, BooleanStateHolder booleanStateHolder,
                                        AppNetworkMonitor networkMonitor, ScreenListener screenListener, AppSettingsStore appSettingsStore,
                                        OfflineDownloadManager offlineDownloadManager, PreferenceAccessor preferenceAccessor, FileOpener fileOpener) {
        // All dependencies pass straight to the base presenter in the same order; this class adds
        // no state of its own.
        super(fileViewerManager, issueSyncManager, offlineFileStore, issueViewerState, filterViewModel, booleanStateHolder,
                networkMonitor, screenListener, appSettingsStore, offlineDownloadManager, preferenceAccessor, fileOpener);
    }

    /**
     * Tags this presenter's viewer context as the downloads storage, which separates it from other
     * storage screens.
     */
    @Override
    protected StorageType createViewerContext() {
        return StorageType.DOWNLOADS;
    }
}
