/*
 * Storage-section presenter. It only passes its twelve collaborators unchanged to
 * BaseStoragePresenter and reports StorageType.STORAGE as its viewer context.
 * StoragePresenterFactory builds it, and StorageNavigationFragment attaches itself as the
 * StorageView after injection.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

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

public class StoragePresenter extends BaseStoragePresenter<StorageView> {

	public StoragePresenter(FileViewerManager fileViewerManager, IssueSyncManager issueSyncManager,
	                        OfflineFileStore fileStore, IssueViewerState issueDetailsState,
	                        FilterViewModel filterViewModel, BooleanStateHolder issueDrawer,
	                        AppNetworkMonitor appNetworkMonitor, ScreenListener navigator,
	                        AppSettingsStore appSettingsStore, OfflineDownloadManager offlineDownloadManager,
	                        PreferenceAccessor preferenceAccessor, FileOpener fileOpener) {
		// Arguments are passed in the order received, which must follow the base constructor's
		// parameter list; the ScreenListener goes in as navigator.
		super(fileViewerManager, issueSyncManager, fileStore, issueDetailsState, filterViewModel,
				issueDrawer, appNetworkMonitor, navigator, appSettingsStore, offlineDownloadManager,
				preferenceAccessor, fileOpener);
	}

	@Override
	protected StorageType createViewerContext() {
		// Fixed to STORAGE for every instance of this presenter.
		return StorageType.STORAGE;
	}
}
