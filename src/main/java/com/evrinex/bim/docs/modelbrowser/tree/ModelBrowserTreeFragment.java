/*
 * Model browser tree screen built on BaseTreeFragment and typed to ModelPartEntity,
 * ModelPartSelectionHolder and ModelPartCache. It supplies the toolbar title, breadcrumb root name
 * and REGULAR tab mode, and it hosts ModelPartsListFragment as the list. The presenter is injected
 * in onCreate, bound once the base view exists, and detached before the view is destroyed.
 */
package com.evrinex.bim.docs.modelbrowser.tree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListFragment;
import com.evrinex.bim.docs.ui.tree.browser.BaseTreeFragment;
import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserPresenter;
import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserView;
import com.evrinex.bim360.docs.layout.R;

public class ModelBrowserTreeFragment extends BaseTreeFragment<ModelPartEntity, TreeBrowserView,
        ModelPartSelectionHolder, ModelPartCache> implements TreeBrowserView {

    /**
     * Package-visible so TreePresenterInjector can set it; it is injected in onCreate, before
     * onCreateView runs.
     */
    ModelTreePresenter presenter;

    @Override
    public String getToolbarTitle() {
        return getString(R.string.model_browser);
    }

    @Override
    public ModeCache.ViewMode getTabType() {
        return ModeCache.ViewMode.REGULAR;
    }

    @Override
    public String getBreadcrumbRootName() {
        return getString(R.string.model_browser_breadcrumb_model);
    }

    @Override
    public Fragment getTreeFragment() {
        // Returns a new list fragment on every call, never a cached one.
        return new ModelPartsListFragment();
    }

    @Override
    public TreeBrowserPresenter<ModelPartEntity, TreeBrowserView, ModelPartSelectionHolder, ModelPartCache> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate and ahead of any view creation, so the presenter
        // exists when the view is built.
        getComponent().injectModelBrowserTreeFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is bound only after the base class has built the view hierarchy.
        presenter.bindView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base teardown so the presenter stops driving a dying view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showTreeFragment() {
        // Adds the list only when none is already present, so repeated calls never stack duplicate
        // list fragments in tree_list_hook.
        if (getFragment(ModelPartsListFragment.class) == null) {
            addFragmentToContainer(R.id.tree_list_hook, new ModelPartsListFragment());
        }
    }
}
