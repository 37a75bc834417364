package com.evrinex.bim.docs.ui.base.twopanel;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.Clearable;
import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.util.AppUtils;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public abstract class TwoPanelStore<T, M extends SelectionState, P extends ViewMode> implements Clearable {

    // Id of the last applied selection, used to reset the item when the selection changes
    private String selectedId = "$$$_NO_SELECTION";
    /**
     * The default values are built inside field initializers, so subclass overrides run before the
     * subclass's own fields have been set.
     */
    protected BehaviorSubject<M> selectionSubject = BehaviorSubject.create(createDefaultSelection());
    protected BehaviorSubject<P> itemSubject = BehaviorSubject.create(createDefaultItem());
    protected PublishSubject<M> pendingSelection = PublishSubject.create();
    protected final ProjectManager repository;

    private final LoginSessionStore localStore;

    public TwoPanelStore(ProjectManager repository, LoginSessionStore localStore) {
        this.repository = repository;
        this.localStore = localStore;
        // Both subscriptions are started in the constructor and never stored, so they stay active
        // as long as the sources keep emitting.
        observeSyncState();
        observeSelection();
    }

    /**
     * Forwards the pending selections to the selection stream.
     */
    private void observeSelection() {
        AppUtils.incrementSubscriptions();
        // Selections go through a serialized path and are handed on on the io scheduler, not the
        // main thread.
        pendingSelection
                .onBackpressureDrop()
                .compose(AppUtils.getIoTransformer())
                .subscribe(this::onSelectionUpdate);
    }

    /**
     * Resets the store whenever the logged in user or the selected project changes.
     */
    private void observeSyncState() {
        AppUtils.incrementSubscriptions();
        Observable.combineLatest(
                localStore.getLoggedInUserId(),
                repository.observeSelectedProjectId(),
                Pair::new
        )
                .compose(AppUtils.getIoMainTransformer())
                .distinctUntilChanged()
                .skip(1)
                .subscribe(this::onStateChanged);
    }

    /**
     * Get the data for the selected entry
     *
     * @param model current selection
     * @return the loaded item, or null when nothing is selected
     */
    private Observable<T> getDataFor(SelectionState model) {
        // With no item selected, the stream emits a single null instead of loading anything.
        return model.hasItem()
                ? loadItem(model.getSelectedId())
                : Observable.just(null);
    }

    private void onSelectionUpdate(M model) {
        // Conditional reset for retaining the old item if the given one is same as previous
        if (!selectedId.equals(model.getSelectedId())) {
            itemSubject.onNext(createDefaultItem());
        }
        selectedId = model.getSelectedId();
        selectionSubject.onNext(model);
    }

    private void onStateChanged(Pair pair) {
        reset();
    }

    /**
     * Loads the data of the item with the given id.
     */
    public abstract Observable<T> loadItem(String selectedId);

    /**
     * Creates a default selection
     *
     * @return a selection without a specific mode
     */
    protected abstract M createDefaultSelection();

    /**
     * Creates a default item
     */
    protected abstract P createDefaultItem();

    /**
     * Selects the item with the given id and mode.
     */
    public abstract void updateSelection(String id, ItemType mode);

    /**
     * Reset the store for reuse between project changes
     */
    @Override
    public void clear() {
        reset();
    }

    public void reset() {
        // The id sentinel is restored first, so the next real selection always differs from it and
        // resets the item.
        selectedId = "$$$_NO_SELECTION";
        itemSubject.onNext(createDefaultItem());
        selectionSubject.onNext(createDefaultSelection());
    }

    /**
     * Replaces the current item with the default one, so it can be refreshed
     */
    public void refresh() {
        setItem(createDefaultItem());
    }

    public Observable<P> getItemStream() {
        return itemSubject.onBackpressureBuffer();
    }

    public P getItem() {
        return itemSubject.getValue();
    }

    public ItemType getSelectionMode() {
        return selectionSubject.getValue().getMode();
    }

    public Observable<M> getSelectionStream() {
        return selectionSubject.onBackpressureBuffer();
    }

    public Observable<T> getDataStream() {
        return selectionSubject.onBackpressureBuffer().switchMap(this::getDataFor);
    }

    public String getSelectedId() {
        return selectionSubject.getValue().getSelectedId();
    }

    /**
     * @return whether the mode of the current item differs from the default item's mode.
     */
    public boolean isItemModeChanged() {
        // Returns true once the current item's mode differs from a freshly built default item's
        // mode.
        return itemSubject.getValue().getMode() != createDefaultItem().getMode();
    }

    public boolean isSelectionPinned() {
        return selectionSubject.getValue().hasItem();
    }

    /**
     * Clear the current selection
     */
    public void clearSelection() {
        // Clearing goes through updateSelection with the same sentinel id that the store uses when
        // nothing is selected.
        updateSelection("$$$_NO_SELECTION", ItemType.NONE);
    }

    public void setItem(P issueViews) {
        itemSubject.onNext(issueViews);
    }

    public void setSelection(M issue) {
        pendingSelection.onNext(issue);
    }
}
