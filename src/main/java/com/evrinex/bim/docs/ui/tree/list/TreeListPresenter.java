/*
 * Drives a flat child list. The per-tab store's primary item is loaded into its sorted children,
 * which are paired with a loading flag to toggle the list, empty state and progress in a
 * TreeListView. Separately, secondary-item changes are forwarded to the view together with the
 * previous selection. bindView must run first, because both subscriptions read the store.
 * selectItem writes the primary item, which reloads the list; replaceSelection and clearSelection
 * record lastSelected and then write the secondary item.
 */
package com.evrinex.bim.docs.ui.tree.list;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.appstate.SelectedItemHolder;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

import rx.Observable;

@Deprecated
public abstract class TreeListPresenter<
                S extends NamedLeveledItem & Comparable<S>,
                V extends TreeListView<S>,
                T extends ModeCache>
        extends BasePresenter<V> {

    protected SelectedItemHolder<S> store;
    /**
     * Previous secondary item, reported as previousSelection by notifySelectionChanged and then
     * replaced by the new one.
     */
    private S lastSelected;
    private final T storeFactory;

    public abstract List<S> findItemsById(String id);

    protected abstract Observable<Boolean> getLoadingObservable();

    public TreeListPresenter(T storeProvider) {
        this.storeFactory = storeProvider;
    }

    public void bindView(V view) {
        store = storeFactory.getOrCreate(view.getTabType());
        super.attachView(view);
        subscribeItems();
        subscribeSelection();
    }

    /**
     * distinctUntilChanged keeps a repeated flag from restarting anything; each new flag value
     * makes switchMap drop the old items chain and subscribe to observePrimary again.
     */
    public Observable<List<S>> getItemsObservable() {
        return getLoadingObservable()
                .distinctUntilChanged()
                .switchMap(this::createItemsObservable);
    }

    public S getSelectedItem() {
        return store.getSecondary();
    }

    public Observable<S> getSelectionObservable() {
        return store.observeSecondary();
    }

    public void selectItem(S item) {
        store.setPrimary(item);
    }

    public void clearSelection(S item) {
        // Records the current secondary so notifySelectionChanged can report it as the previous
        // selection.
        lastSelected = store.getSecondary();
        store.setSecondary(null);
    }

    public void replaceSelection(S item) {
        lastSelected = store.getSecondary();
        store.setSecondary(item);
    }

    private Observable createItemsObservable(Boolean isLoading) {
        // Each primary emission loads children through loadChildrenFor, then ItemsSorter sorts
        // them in place in natural order and passes null through.
        return store.observePrimary()
                .map(this::loadChildrenFor)
                .map(ItemsSorter.INSTANCE);
    }

    private void subscribeSelection() {
        addSubscription(
                getSelectionObservable()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::notifySelectionChanged));
    }

    private void subscribeItems() {
        addSubscription(
                Observable.combineLatest(getLoadingObservable().distinctUntilChanged(), getItemsObservable(), Pair::new)
                        .onBackpressureDrop()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::showItems));
    }

    private void notifySelectionChanged(S item) {
        if (isViewAttached()) {
            getView().onSelectionChanged(item, lastSelected);
            lastSelected = item;
        }
    }

    private List<S> loadChildrenFor(S folder) {
        // If the emitted folder is null, the id falls back to getSelected; if both are null, no
        // lookup runs and a null list is shown, giving progress or empty state.
        String id = folder != null ? folder.getId() :
                (store.getSelected() != null ? store.getSelected().getId() : null);

        if (id != null) {
            return findItemsById(id);
        } else {
            return null;
        }
    }

    /** @param params The first item is the loaded flag, second is items to present */
    private void showItems(Pair<Boolean, List<S>> params) {
        Boolean isLoaded = params.first;
        List<S> items = params.second;
        if (isViewAttached()) {
            // Example: loaded with no items shows only the empty state; not loaded with no items
            // shows only progress; any items show only the list. With no items, setItems is
            // skipped, so the adapter keeps its old rows while the list is hidden.
            boolean hasItems = items != null && items.size() > 0;
            getView().setEmptyStateVisible(isLoaded && !hasItems);
            getView().setProgressVisible(!isLoaded && !hasItems);
            getView().setListVisible(hasItems);
            if (hasItems) {
                getView().setItems(items);
            }
        }
    }
}
