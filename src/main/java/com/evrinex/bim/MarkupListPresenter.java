/*
 * Feeds the markup list screen for the file held by the viewer state. attachView opens all of its
 * streams at once: the filtered markups, the file's versions, the viewer selection, the filter
 * settings and the offline flag. Each callback checks that the view is still attached before it
 * touches the view. Markups that arrive are sorted, and their thumbnails are fetched once per id
 * for each attachment. The row tap, pull to refresh, the filter header, discard and retry come in
 * through the public methods, which pass the work to the repositories or the viewer state.
 */
package com.evrinex.bim;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.MarkupSelectionMode;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FilterSummaries;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.filters.IndexedList;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import timber.log.Timber;

/**
 * Drives the markup list of the file open in the viewer: the markups that pass the markup status
 * filter (stored under the file's urn, as FilterViewModel names it), their thumbnails, the one
 * selected in the viewer, the sync of the file's markup actions, and retrying or discarding a
 * markup whose sync failed.
 */
public class MarkupListPresenter extends BasePresenter<MarkupListFragmentView> {

    private final MarkupRepository markupRepository;
    private final IssueViewerState viewerState;
    private final IssueFilterRepository filterRepository;
    private final FilterViewModel filterViewModel;
    private final AppSettingsStore settingsStore;
    private final AppNetworkMonitor networkMonitor;
    private final FileViewerManager fileViewerManager;
    private final MarkupStateHolder markupStateHolder;
    private final ResourceProvider resourceProvider;

    /** Ids whose thumbnail was already asked for, so a reload does not download them again. */
    private final Set<String> thumbnailsRequested = new HashSet<>();
    /**
     * Kept out of addSubscription so that a second pull to refresh can cancel the sync still
     * running, and so detachView can release it itself.
     */
    private Subscription syncSubscription;

    public MarkupListPresenter(MarkupRepository markupRepository,
                               IssueViewerState viewerState,
                               IssueFilterRepository filterRepository,
                               FilterViewModel filterViewModel,
                               AppSettingsStore settingsStore,
                               AppNetworkMonitor networkMonitor,
                               FileViewerManager fileViewerManager,
                               MarkupStateHolder markupStateHolder,
                               ResourceProvider resourceProvider) {
        this.markupRepository = markupRepository;
        this.viewerState = viewerState;
        this.filterRepository = filterRepository;
        this.filterViewModel = filterViewModel;
        this.settingsStore = settingsStore;
        this.networkMonitor = networkMonitor;
        this.fileViewerManager = fileViewerManager;
        this.markupStateHolder = markupStateHolder;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(MarkupListFragmentView view) {
        super.attachView(view);
        FileEntity file = viewerState.getFile();
        // Without an open file, no stream is opened and the thumbnail set is left as it was.
        if (file == null) {
            getView().showSheetNotFound();
            return;
        }
        // Cleared on each attach, so a new view fetches its thumbnails again; within one
        // attachment, Set.add in onMarkupsLoaded stops a reloaded markup from being fetched twice.
        thumbnailsRequested.clear();
        // Deleted markups are removed by filterOutDeleted before the MARKUP filter stored under
        // the file's urn is applied.
        addSubscription(filterRepository.loadFilterResult(FilterListType.MARKUP,
                markupRepository.getMarkupsForFile(file).map(MarkupEntity::filterOutDeleted), file.getUrn())
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(result -> onMarkupsLoaded(file, result),
                        e -> Timber.e(e, "Failed to load the markups")));
        addSubscription(fileViewerManager.getVersions(file)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onVersionsLoaded, e -> Timber.e(e, "Failed to load the versions")));
        addSubscription(viewerState.getSelectionSubject()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSelectionChanged));
        // combineLatest emits only after both the enabled setting and the stored MARKUP filters
        // have given a value. It then emits again whenever either one changes, always pairing the
        // latest of each.
        addSubscription(rx.Observable.combineLatest(settingsStore.observeFiltersEnabled(),
                filterRepository.fetchFilters(FilterListType.MARKUP, file.getUrn()), Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onFilterStateChanged, e -> Timber.e(e, "Failed to read the markup filters")));
        // The retry and discard menu of a failed markup opens only while actions are disabled,
        // that is while the device is online.
        addSubscription(networkMonitor.observeOffline()
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(offline -> {
                    // The offline flag goes straight to setDownloadEnabled, true while offline;
                    // distinctUntilChanged above means a repeated value does not call the view
                    // again.
                    if (isViewAttached()) {
                        getView().setDownloadEnabled(offline);
                    }
                }));
    }

    @Override
    public void detachView() {
        // Only the sync subscription is released here by hand, before the base class detaches.
        AppUtils.unsubscribeQuietly(syncSubscription);
        super.detachView();
    }

    private void onMarkupsLoaded(FileEntity file, IndexedList<MarkupEntity> result) {
        if (!isViewAttached()) {
            return;
        }
        // Copied so that the sort below does not reorder the list held by the filter result.
        List<MarkupEntity> markups = new ArrayList<>(result.getItems());
        // Uses the natural order of MarkupEntity, which must be Comparable for this call to
        // compile.
        Collections.sort(markups);
        getView().showMarkups(file, markups);
        // The index is the size before filtering: markups exist but the filters hide them all.
        boolean allFiltered = markups.isEmpty() && result.getIndex() > 0;
        // Worked cases: index 4 with no items shows the filter hint and not the empty state; index
        // 0 shows the empty state only; index 4 with 2 items shows neither.
        getView().setFiltersVisible(allFiltered);
        getView().setEmptyState(result.getIndex() == 0);
        // Reapplies the viewer's current selection to the rows just shown.
        getView().setSelectedSheetTitle(viewerState.getSelectedMarkupId());
        for (MarkupEntity markup : markups) {
            // Set.add returns false for an id already requested, so only new ids start a download.
            // A failed download stays in the set and is not retried until the next attach.
            if (thumbnailsRequested.add(markup.getId())) {
                addSubscription(markupRepository.getMarkupThumbnail(file, markup)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(bytes -> showThumbnail(markup.getId(), bytes),
                                e -> Timber.w(e, "No thumbnail for markup %s", markup.getId())));
            }
        }
    }

    private void showThumbnail(String markupId, byte[] bytes) {
        // A null result is ignored, and a thumbnail that arrives after detach is dropped.
        if (isViewAttached() && bytes != null) {
            getView().showThumbnail(markupId, bytes);
        }
    }

    private void onVersionsLoaded(List<FileVersionEntity> versions) {
        // Keyed by version number; if two versions share a number, the later one in the list wins.
        // The map is built even when the view is gone.
        Map<Integer, FileVersionEntity> versionMap = new HashMap<>();
        for (FileVersionEntity version : versions) {
            versionMap.put(version.getVersionNumber(), version);
        }
        if (isViewAttached()) {
            getView().setSheetMap(versionMap);
        }
    }

    private void onSelectionChanged(MarkupSelectionMode selection) {
        if (!isViewAttached()) {
            return;
        }
        // A selected id equal to this marker string clears the selection. Any other id, null
        // included, is passed to the view as a selection.
        if ("$$$_NO_SELECTION".equals(selection.getSelectedMarkupId())) {
            getView().clearSheetSelection();
        } else {
            getView().setSelectedSheet(selection.getSelectedMarkupId());
            getView().setSelectedSheetTitle(selection.getSelectedMarkupId());
        }
    }

    /** The header shows while filters are enabled; its check mark while one of them is active. */
    private void onFilterStateChanged(Pair<Boolean, List<FilterDataEntity>> filterState) {
        if (!isViewAttached()) {
            return;
        }
        // Example: when enabled with two active MARKUP filters, content and progress both show;
        // when enabled with none, content shows alone; when disabled, both are hidden whatever the
        // filters are.
        boolean enabled = AppUtils.isTrue(filterState.first);
        getView().setContentVisible(enabled);
        getView().setProgressVisible(enabled && FilterSummaries.countActiveFilters(
                resourceProvider.getResources(), FilterListType.MARKUP, filterState.second, null) > 0);
    }

    /** Back is kept by the list while a markup is being edited or saved. */
    public boolean isOfflineEditAllowed() {
        // Returns the busy state of the shared markup state holder and checks nothing else.
        return markupStateHolder.isBusy();
    }

    /** Pull to refresh: replays the open file's pending and failed markup actions. */
    public void syncMarkups() {
        FileEntity file = viewerState.getFile();
        // With no open file or no view, nothing happens, not even the offline message.
        if (file == null || !isViewAttached()) {
            return;
        }
        // Offline, the filtered view is hidden, the message is shown and no sync starts.
        if (networkMonitor.isOffline()) {
            getView().hideFilteredView();
            getView().showOfflineMessage();
            return;
        }
        getView().showFilteredView();
        // Cancels a sync still running, so its end cannot hide the view of the new one.
        AppUtils.unsubscribeQuietly(syncSubscription);
        syncSubscription = markupRepository.syncMarkupsForFile(file.getUrn())
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(done -> onSyncFinished(), e -> {
                    Timber.e(e, "Markup sync failed");
                    onSyncFinished();
                });
    }

    private void onSyncFinished() {
        if (isViewAttached()) {
            getView().hideFilteredView();
        }
    }

    /** The filter header: opens the markup status filter of the open file. */
    public void clearFilters() {
        FileEntity file = viewerState.getFile();
        // The type is set, then the name, then the stage, so the stage changes only after the
        // filter it refers to is in place. With no open file, the name keeps its earlier value.
        filterViewModel.setCurrentFilter(FilterListType.MARKUP);
        if (file != null) {
            filterViewModel.setFilterName(file.getUrn());
        }
        filterViewModel.setState(FilterViewModel.FilterStage.FILTER_SELECTION);
    }

    /** The empty state's reset button: deletes the markup filters, then saves the defaults. */
    public void observeFilters() {
        FileEntity file = viewerState.getFile();
        if (file == null) {
            return;
        }
        // first() takes only the delete's first result, and the defaults are saved after it; a
        // failed delete is logged and nothing is saved.
        addSubscription(filterRepository.deleteFilters(FilterListType.MARKUP, file.getUrn())
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(deleted -> filterRepository.saveFilters(FilterListType.MARKUP, file.getUrn()),
                        e -> Timber.e(e, "Failed to reset the markup filters")));
    }

    /** A tap on a row selects the markup in the viewer. */
    public void openMarkup(@NonNull MarkupEntity entity) {
        viewerState.selectMarkupValue(new MarkupSelectionMode(entity.getId(),
                MarkupSelectionMode.SelectionSource.INTERNAL));
    }

    /** "Discard changes" of a failed markup asks first. */
    public void discardMarkup(@NonNull MarkupEntity entity) {
        if (isViewAttached()) {
            // Nothing changes yet; the discard happens only when discardMarkupUpdate is called
            // with this id.
            getView().showDiscardConfirmation(entity.getId());
        }
    }

    /** Confirmed discard: the markup's failed action is dropped and its server state requested. */
    public void discardMarkupUpdate(String markupId) {
        // A null id does nothing.
        if (markupId == null) {
            return;
        }
        // Only the first result is taken; success and failure are logged, and the view is not
        // updated here.
        addSubscription(markupRepository.refreshMarkup(markupId)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(done -> Timber.d("Discarded the changes of markup %s", markupId),
                        e -> Timber.e(e, "Failed to discard markup %s", markupId)));
    }

    /** "Retry" of a failed markup queues its sync again. */
    public void retryMarkupAction(@NonNull MarkupEntity entity) {
        // Unlike syncMarkups, an offline retry shows only the message and leaves the filtered view
        // alone.
        if (networkMonitor.isOffline()) {
            if (isViewAttached()) {
                getView().showOfflineMessage();
            }
            return;
        }
        // The entity's id is passed to queueDelete and only the first result is taken; the outcome
        // is only logged.
        addSubscription(markupRepository.queueDelete(entity.getId())
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(done -> Timber.d("Queued markup %s again", entity.getId()),
                        e -> Timber.e(e, "Failed to retry markup %s", entity.getId())));
    }
}
