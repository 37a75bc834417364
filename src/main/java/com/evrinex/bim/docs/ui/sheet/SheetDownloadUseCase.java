/*
 * Decides whether a sheet can be opened and, if so, resets the shared viewer state to start
 * loading it. loadSheetSingle defers the check to subscription time and reports the outcome as a
 * Boolean, while loadSheet starts the load without checking. Both paths end in prepareSheetLoad,
 * which writes to the IssueViewerState and ModelPartCache passed in through the constructor.
 */
package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.MarkupSelectionMode;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Observable;

public class SheetDownloadUseCase {
    private final IssueViewerState viewerState;
    private final AppNetworkMonitor offlineAvailability;
    private final ModelPartCache cacheManager;

    public SheetDownloadUseCase(IssueViewerState viewerState,
                                AppNetworkMonitor offlineAvailability, ModelPartCache cacheManager) {
        this.viewerState = viewerState;
        this.offlineAvailability = offlineAvailability;
        this.cacheManager = cacheManager;
    }

    /**
     * Loading goes ahead when the current file has an offline copy or the monitor does not report
     * offline; a file with no offline copy on an offline device returns FALSE and leaves all state
     * untouched.
     */
    private Boolean loadIfAvailable(SheetEntity sheet) throws Exception {
        if (AppUtils.isTrue(viewerState.getFile().getOfflineCopy()) || !offlineAvailability.isOffline()) {
            prepareSheetLoad(sheet);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Loads a particular sheet if its file is available offline or the network is connected.
     *
     * @return true when we are loading the sheet,
     * false otherwise.
     */
    public Observable<Boolean> loadSheetSingle(SheetEntity sheet) {
        // fromCallable runs the check only when subscribed, so network state is read at that
        // moment; an exception thrown inside reaches the subscriber's error callback instead of
        // the caller.
        return Observable.fromCallable(() -> loadIfAvailable(sheet));
    }

    /**
     * The sheet is set last, after the issue is cleared, the state is marked LOADING and the cache
     * is reset, so code reading viewer state once the sheet changes finds the earlier state
     * already in place.
     */
    private void prepareSheetLoad(SheetEntity sheet) {
        viewerState.setExpanded(false);
        viewerState.selectSource(MarkupSelectionMode.SelectionSource.INTERNAL);
        viewerState.clearIssue();
        viewerState.setSheetLoadState(IssueViewerState.SheetLoadState.LOADING);
        cacheManager.reset();
        viewerState.setSheet(sheet);
    }

    /**
     * Skips the offline and network check that loadSheetSingle applies, so it loads even with no
     * connection and no offline copy.
     */
    public void loadSheet(SheetEntity sheet) {
        prepareSheetLoad(sheet);
    }
}
