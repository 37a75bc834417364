/*
 * Decides whether a callout can be shown and opened, and sends open requests to IssueViewerState.
 * The fragment sets the wrapper and then calls attach, which stores the callout's sheet or file.
 * For files and links, attach also subscribes to sync and offline streams, and each emission
 * becomes an unavailable flag pushed to the view. onCalloutClick later reads the same fields,
 * including a file replaced by its offline record, and emits OPEN unless the offline rules block
 * it.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import timber.log.Timber;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Observable;

public class CalloutPresenter extends BasePresenter<CalloutView> {
    /**
     * Must be set before attach and before any click; both read it without a null check.
     */
    private CalloutWrapperEntity calloutWrapper;
    /**
     * sheet and currentFile are filled by loadCallout; currentFile may later be replaced by the
     * stored offline record in handleFileState.
     */
    private SheetEntity sheet;
    private FileEntity currentFile;
    private IssueViewerState navigator;
    /**
     * Supplies the offline flag for both the subscriptions and the click checks.
     */
    private AppNetworkMonitor fileDataSource;
    private FileViewerManager fileStore;

    public CalloutPresenter(IssueViewerState navigator, AppNetworkMonitor datasource, FileViewerManager fileStore) {
        this.navigator = navigator;
        this.fileDataSource = datasource;
        this.fileStore = fileStore;
    }

    public void attach(CalloutView view) {
        // The view is attached before loadCallout, so the first emissions already find it
        // attached.
        super.attachView(view);
        loadCallout();
    }

    public void onCalloutClick() {
        boolean isOffline = fileDataSource.isOffline();
        String link = calloutWrapper.getLink();

        switch (calloutWrapper.getType()) {
            case CALLOUT_TYPE_LINK:
                // Links open only when online and only when non-empty; otherwise the tap is
                // dropped silently.
                if (isOffline || AppUtils.isNullOrEmpty(link)) {
                    return;
                }
                navigator.emitCallout(IssueViewerState.CalloutTrigger.OPEN, calloutWrapper);
                break;
            case CALLOUT_TYPE_FILE:
                // Offline, a file opens only if its record is marked available offline; a null
                // currentFile counts as not available offline.
                if (isOffline && (currentFile == null || !AppUtils.isTrue(currentFile.getOfflineCopy()))) {
                    return;
                }

                // Sends currentFile rather than the wrapper's file, so once an offline record has
                // arrived, that record is what opens.
                navigator.emitCallout(IssueViewerState.CalloutTrigger.OPEN,
                        CalloutWrapperEntity.ofFile(CalloutType.CALLOUT_TYPE_FILE, currentFile));
                break;
            case CALLOUT_TYPE_SHEET:
                // Sheet callouts open regardless of network state.
                navigator.emitCallout(IssueViewerState.CalloutTrigger.OPEN,
                        CalloutWrapperEntity.ofSheet(CalloutType.CALLOUT_TYPE_SHEET, sheet));
                break;
            default:
                Timber.e("Error in callout click %s", calloutWrapper);
        }
    }

    private void loadCallout() {
        CalloutType type = calloutWrapper.getType();
        switch (type) {
            case CALLOUT_TYPE_SHEET:
                sheet = calloutWrapper.getSheet();
                break;
            case CALLOUT_TYPE_FILE:
                currentFile = calloutWrapper.getFile();
                // A null file falls back to an empty id for the sync lookup.
                String fileUrn = currentFile != null ? currentFile.getUrn() : "";
                // The combined flag is true when the file is synced or the offline stream emits
                // false. For example, an unsynced file while that stream emits true gives false,
                // which handleFileState turns into setUnavailable(true). distinctUntilChanged
                // skips repeated values, and switchMap drops a pending record lookup when a new
                // flag arrives.
                addSubscription(Observable.combineLatest(
                        fileStore.isSyncedById(fileUrn).distinctUntilChanged(),
                        fileDataSource.observeOffline().distinctUntilChanged(),
                        (isSynced, isOnline) -> isSynced || !isOnline)
                        .switchMap(this::loadFileState)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::handleFileState));
                break;
            case CALLOUT_TYPE_LINK:
                // For links, the offline stream's value goes straight to setUnavailable: true
                // shows the not-available label.
                addSubscription(fileDataSource.observeOffline().distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::handleLinkState));
                break;
            default:
                Timber.e("Callout type not implemented %s", type);
        }
    }

    private Observable<Pair<Boolean, FileEntity>> loadFileState(Boolean isOnline) {
        // Pairs the flag with the offline record found for currentFile, so both reach the UI
        // together.
        return fileStore.findOfflineRecord(currentFile)
                .map(callout -> new Pair<>(isOnline, callout));
    }

    private void handleFileState(Pair pair) {
        Boolean isOnline = (Boolean) pair.first;
        FileEntity callout = (FileEntity) pair.second;
        if (isViewAttached()) {
            // A null record keeps the file taken from the wrapper.
            if (callout != null) {
                currentFile = callout;
            }
            // Inverted: a false combined flag marks the callout unavailable.
            getView().setUnavailable(!isOnline);
        }
    }

    private void handleLinkState(Boolean isOnline) {
        // Emissions after detach are ignored.
        if (isViewAttached()) {
            getView().setUnavailable(isOnline);
        }
    }

    public void setCalloutWrapper(CalloutWrapperEntity calloutWrapper) {
        this.calloutWrapper = calloutWrapper;
    }
}
