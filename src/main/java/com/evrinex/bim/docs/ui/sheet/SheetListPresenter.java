/*
 * Drives the sheet list screen from the current viewer file. On attach it subscribes to the file's
 * sheet list and to the viewer's selected-sheet subject and pushes both to the view. selectSheet
 * asks SheetDownloadUseCase to start loading and shows an offline error when it reports the sheet
 * unavailable or fails. Every subscription goes through addSubscription, and every callback checks
 * that a view is still attached before using it.
 */
package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;

import java.util.List;

import timber.log.Timber;

public class SheetListPresenter extends BasePresenter<SheetListView> {

    private final FileViewerManager sheetRepository;
    private final IssueViewerState viewerState;
    private final SheetDownloadUseCase sheetLoader;
    private final ScreenListener analytics;

    public SheetListPresenter(FileViewerManager sheetRepository, IssueViewerState viewerState,
                              SheetDownloadUseCase sheetLoader,
                              ScreenListener analytics) {
        this.sheetRepository = sheetRepository;
        this.viewerState = viewerState;
        this.sheetLoader = sheetLoader;
        this.analytics = analytics;
    }

    /**
     * A null sheet is ignored, so the highlight stays as it was.
     */
    private void showSelectedSheet(SheetEntity sheet) {
        if (isViewAttached() && sheet != null) {
            getView().setSelectedSheet(sheet.getGuid());
        }
    }

    private void showSheetList(List<SheetEntity> sheets) {
        if (isViewAttached()) {
            getView().showSheets(sheets);
        }
    }

    /**
     * true needs no action here, because the use case has already started the load before it
     * returns.
     */
    private void onOfflineCheck(Boolean offlineDataAvailable) {
        if (!offlineDataAvailable && isViewAttached()) {
            getView().applySort(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    /**
     * A failed check is handled the same as unavailable data, so the user sees the same
     * retry-offline error.
     */
    private void onOfflineCheckError(Throwable throwable) {
        Timber.e(throwable, "Couldn't get offline data availability. assuming data not available");
        if (isViewAttached()) {
            getView().applySort(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    private void observeSelectedSheet() {
        addSubscription(viewerState.getSheetSubject()
            .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showSelectedSheet));
    }

    private void loadSheets() {
        // Errors are only logged, so the view keeps whatever list it already shows.
        addSubscription(sheetRepository.getSheets(viewerState.getFile())
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::showSheetList,
                error -> Timber.e(error, "Error loading sheets")));
    }

    public void attach(SheetListView mvpView) {
        // The view is attached before subscribing, so the isViewAttached checks pass when results
        // arrive.
        super.attachView(mvpView);
        loadSheets();
        observeSelectedSheet();
    }

    public void selectSheet(SheetEntity sheet) {
        // Progress is signalled before availability is known, so it fires even when the load is
        // then refused as offline.
        analytics.onShowProgress();
        addSubscription(sheetLoader.loadSheetSingle(sheet)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onOfflineCheck,
                this::onOfflineCheckError));

    }
}
