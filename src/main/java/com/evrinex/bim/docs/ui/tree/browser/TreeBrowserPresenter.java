/*
 * Follows the current folder in a per-tab selection store and turns each change into a breadcrumb
 * path for a TreeBrowserView. bindView must run first: it fetches the store for the view's tab
 * type, attaches the view, and subscribes to the store's primary item. Each emitted folder is
 * mapped through dataSource.getPath, passed through AppUtils.getIoMainTransformer, and rendered by
 * showItems. openFolder and setCurrentFolder write to the same store that this subscription
 * observes.
 */
package com.evrinex.bim.docs.ui.tree.browser;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.appstate.SelectedItemHolder;
import com.evrinex.bim.docs.data.local.cache.HierarchicalEntityCache;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

import rx.Observable;

public abstract class TreeBrowserPresenter<
        S extends NamedLeveledItem,
        V extends TreeBrowserView,
        M extends SelectedItemHolder<S>,
        K extends HierarchicalEntityCache<S>>
        extends BasePresenter<V> {

    /**
     * Null until bindView, so openFolder and setCurrentFolder need bindView to have run.
     */
    protected SelectedItemHolder<S> store;
    protected final K dataSource;
    private final ModeCache<S, M> storeFactory;

    public TreeBrowserPresenter(ModeCache<S, M> storeFactory, K dataSource) {
        this.storeFactory = storeFactory;
        this.dataSource = dataSource;
    }

    public abstract S findItemById(String id);

    public abstract String formatName(String name);

    public void bindView(V view) {
        // The store must be set before subscribeToFolders, because getFolderObservable reads it.
        store = storeFactory.getOrCreate(view.getTabType());
        super.attachView(view);
        subscribeToFolders();
    }

    public void openFolder(String id) {
        setCurrentFolder(findItemById(id));
    }

    protected void setCurrentFolder(S folder) {
        S selected = store.getSelected();
        // A null folder, such as an unknown id from openFolder, re-sets primary to the current
        // getSelected value instead of to null.
        store.setPrimary(folder == null ? selected : folder);
    }

    private void subscribeToFolders() {
        addSubscription(
                getFolderObservable()
                        .map(this::loadChildren)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::showItems));
    }

    private Observable<S> getFolderObservable() {
        return store.observePrimary();
    }

    private List loadChildren(S selectedFolder) {
        // The false flag is passed as-is; its meaning is defined by the cache's getPath.
        return dataSource.getPath(selectedFolder, false);
    }

    private void showItems(List<S> path) {
        // Paths that arrive after the view is detached are dropped.
        if (isViewAttached()) {

            getView().clearBreadcrumbs();
            // Example: a path of root plus one subfolder (size 2) shows two crumbs and the strip;
            // a root-only path adds one crumb but hides the strip; a null path clears the crumbs
            // and hides the strip.
            boolean multiLevel = path != null && path.size() > 1;

            if (path != null) {
                for (S item : path) {
                    getView().addBreadcrumb(item.getId(), formatName(item.getName()), item.getLevel());
                }
            }

            // Runs for every emission, including a null path.
            getView().showTreeFragment();
            getView().setBreadcrumbsVisible(multiLevel);
        }
    }
}
