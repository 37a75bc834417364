/*
 * Hosts a tree-browsing screen with a toolbar, a breadcrumb strip and a container for the tree
 * list, and implements the view callbacks that a TreeBrowserPresenter drives. Subclasses supply
 * the presenter, the toolbar title, the root crumb name and the child fragment. A breadcrumb tap
 * goes to the presenter's openFolder, which updates the selection store. The presenter then calls
 * clearBreadcrumbs, addBreadcrumb for each path element, showTreeFragment and
 * setBreadcrumbsVisible. The bound view fields are null until onCreateView runs, so these
 * callbacks need the view to exist first.
 */
package com.evrinex.bim.docs.ui.tree.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.appstate.SelectedItemHolder;
import com.evrinex.bim.docs.data.local.cache.HierarchicalEntityCache;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.controls.BreadcrumbScrollView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.bim.docs.util.ErrorInfo;

/**
 * The type parameters must match those of the presenter that getPresenter returns, so the
 * presenter's view type V is a TreeBrowserView this fragment can serve.
 */
public abstract class BaseTreeFragment<
        S extends NamedLeveledItem,
        V extends TreeBrowserView,
        T extends SelectedItemHolder<S>,
        K extends HierarchicalEntityCache<S>>
        extends ToolbarContainerFragment
        implements TreeBrowserView, BreadcrumbScrollView.OnBreadcrumbItemClickListener {

    @BindView(R.id.toolbar) protected Toolbar mToolbar;

    @BindView(R.id.breadcrumb_scroll_view)
    protected BreadcrumbScrollView mBreadcrumbScrollView;

    /**
     * Must return the presenter whose view is this fragment, since breadcrumb taps are forwarded
     * to it.
     */
    public abstract TreeBrowserPresenter<S, V, T, K> getPresenter();

    @Override
    public abstract String getToolbarTitle();

    public abstract String getBreadcrumbRootName();

    /**
     * Called on every showTreeFragment, which the presenter triggers for each path emission.
     */
    public abstract Fragment getTreeFragment();

    @Override
    public void clearBreadcrumbs() {
        mBreadcrumbScrollView.clearCrumbs();
    }

    @Override
    public void addBreadcrumb(String id, String title, int identation) {
        mBreadcrumbScrollView.addCrumb(id, title, identation);
    }

    @Override
    public void setBreadcrumbsVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mBreadcrumbScrollView);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The crumb name is not used; the presenter resolves the id with findItemById and keeps the
     * current selection if that returns null.
     */
    @Override
    public void onBreadcrumbItemClick(String id, String name) {
        getPresenter().openFolder(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tree_browser_fragment, container, false);
        // Binding must come first so that mToolbar and mBreadcrumbScrollView are non-null for the
        // steps below.
        ButterKnife.bind(this, rootView);
        initToolbar();
        mToolbar.setTitle(getToolbarTitle());
        // Registers this fragment so crumb taps reach onBreadcrumbItemClick.
        mBreadcrumbScrollView.setBreadcrumbItemClickListener(this);
        mBreadcrumbScrollView.setBreadcrumbRootItemName(getBreadcrumbRootName());
        return rootView;
    }

    @Override
    public void showTreeFragment() {
        // Puts the subclass's tree fragment into the container with id tree_list_hook.
        addFragmentToContainer(R.id.tree_list_hook, getTreeFragment());
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
