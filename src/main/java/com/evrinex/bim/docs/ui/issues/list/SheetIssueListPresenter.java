/*
 * Presenter base for issues shown on a sheet of an open file. The file name serves as the search
 * query, and fetchIssues is replaced so the inherited pipeline starts, and restarts, on each
 * viewer manifest, which is stored for later sheet lookups. Selecting an issue placed on another
 * sheet of a normal-folder file first loads that sheet, waits for the loaded signal, and only then
 * forwards the selection to the inherited handling. Sheet-specific subscriptions are replaced on
 * each new request and released on detach before the inherited cleanup.
 */
package com.evrinex.bim.docs.ui.issues.list;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.SheetUtils;

import rx.Observable;
import rx.Subscription;

public abstract class SheetIssueListPresenter<T extends BaseIssueEntity, S extends IssueListView<T>> extends IssueListPresenter<T, S> {

    protected final IssueViewerState sheetProvider;
    private final SheetDownloadUseCase sheetSelector;

    private Subscription stateSubscription;
    public Subscription sheetSubscription;
    private Subscription sheetCheckSubscription;
    /**
     * Latest manifest from the viewer signal, null until one arrives; resolveSheet reads its sheet
     * list, so a mismatched selection needs a manifest first.
     */
    private Manifest viewerState;

    protected SheetIssueListPresenter(IssueSyncManager issueRepository, BaseIssueListPresenter<T> baseIssueListPresenter, FileEntityCache localIssueStore,
                                      AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
                                      ResourceProvider resourceProvider, FilterViewModel filterNavigator,
                                      IssueFilterRepository issueFilterRepository,
                                      IssueFormState issueFormState,
                                      IssueViewerState sheetProvider, SheetDownloadUseCase sheetSelector, IssueTypeListCache issueTypeListCache) {
        super(issueRepository, baseIssueListPresenter, localIssueStore, assigneeManager, appSettingsStore, resourceProvider, filterNavigator, issueFilterRepository, issueFormState, issueTypeListCache);
        this.sheetProvider = sheetProvider;
        this.sheetSelector = sheetSelector;
    }

    @Override
    protected String getSearchQuery() {
        // The filter repository receives this file name as its query whenever the pipelines are
        // built or a filter is persisted.
        return sheetProvider.getFileName();
    }

    @Override
    public void onIssueSelected(@NonNull T issue) {
        FileEntity file = sheetProvider.getFile();
        String fileName = file.getFileName();
        BaseIssueAttributes attributes = issue.getAttributes();
        // getFile must return a non-null file here. Only normal-folder files with a name are
        // checked for a sheet mismatch; otherwise, or when no mismatch is found, selection goes
        // straight to the inherited handling.
        if (file.getParentFolderType() == FolderType.Normal && fileName != null
                && SheetUtils.isSheetMismatch(attributes, sheetProvider.getCurrentSheet(), fileName)) {
            if (isViewAttached()) {
                getView().showMessage(issue.getId());
            }
            // Dropping the pending check means only the latest selected issue goes on to sheet
            // loading.
            AppUtils.unsubscribeQuietly(sheetCheckSubscription);
            AppUtils.incrementSubscriptions();
            sheetCheckSubscription = resolveSheet(attributes, fileName)
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(result -> onSheetCheckResult(issue, result));
        } else {
            super.onIssueSelected(issue);
        }
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeEach(sheetSubscription, stateSubscription, sheetCheckSubscription);
        super.detachView();
    }

    /**
     * Stores each emitted viewer manifest and maps it to true.
     */
    private Observable<Boolean> observeViewerState() {
        return sheetProvider.getViewerSignal()
                .map(this::storeViewerState);
    }

    @Override
    public void fetchIssues() {
        // Base attachView calls this override, so the issue pipeline waits for a manifest; each
        // new manifest rebuilds it through super.fetchIssues, which drops the previous fetch
        // subscription.
        AppUtils.unsubscribeQuietly(stateSubscription);
        AppUtils.incrementSubscriptions();
        stateSubscription = observeViewerState()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::reloadAfterStateChange);
    }

    private void reloadAfterStateChange(Boolean hasSheet) {
        super.fetchIssues();
    }

    private Boolean storeViewerState(Manifest viewerState) {
        this.viewerState = viewerState;
        return Boolean.TRUE;
    }

    private void onSheetCheckResult(T issue, Boolean result) {
        // A false result shows access denied; true goes on to wait for the sheet to finish
        // loading.
        if (!result && isViewAttached()) {
            getView().showAccessDenied();
        } else if (result) {
            checkIssueSheet(issue);
        }
    }

    private void checkIssueSheet(T issue) {
        AppUtils.unsubscribeQuietly(sheetSubscription);
        AppUtils.incrementSubscriptions();
        // Waits for the first loaded signal that is null or true, skipping false values; a null
        // ends the wait, but onEntitySheetChecked then skips the selection.
        sheetSubscription = sheetProvider.getLoadedSignal().filter(status -> status == null || status)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(status -> onEntitySheetChecked(issue, status));
    }

    private void onEntitySheetChecked(T issue, Boolean result) {
        if (result != null) {
            super.onIssueSelected(issue);
        }
    }

    private Observable<Boolean> resolveSheet(final BaseIssueAttributes attributes, final String fileName) {
        // When no sheet matches the issue, the no-sheet error is shown and the manifest's first
        // sheet is loaded instead, which needs a non-empty sheet list.
        SheetEntity sheet = SheetUtils.findSheetByIdentifier(viewerState.sheets, attributes, fileName);
        if (sheet == null && isViewAttached()) {
            getView().showNoSheetError();
        }
        if (sheet == null) {
            sheet = viewerState.sheets.get(0);
        }
        // The Boolean this emits decides in onSheetCheckResult between access denied and waiting
        // for the load.
        return sheetSelector.loadSheetSingle(sheet);
    }
}
