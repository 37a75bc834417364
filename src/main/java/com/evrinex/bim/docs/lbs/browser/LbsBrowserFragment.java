/*
 * Hosts the location tree browser, wiring a modal flag and an injected presenter into the shared
 * tree-fragment base. The flag is written into the arguments by newInstance and read back in
 * onCreate, then drives the tab type and the nested list fragment. The presenter is injected in
 * onCreate, attached to this view in onCreateView and detached in onDestroyView, so it only talks
 * to the view while the view exists.
 */
package com.evrinex.bim.docs.lbs.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragment;
import com.evrinex.bim.docs.ui.tree.browser.BaseTreeFragment;
import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserPresenter;
import com.evrinex.bim360.docs.layout.R;

/**
 * Tree browser screen for locations.
 */
public class LbsBrowserFragment extends
        BaseTreeFragment<LbsEntity, LbsBrowserView, LbsSelectionHolder, LbsEntityCache>
        implements LbsBrowserView, BackPressHandler {

    /**
     * Package-private so LbsBrowserFragmentInjector in this package can set it; it stays null
     * until injection in onCreate.
     */
    LbsBrowserPresenter presenter;

    private boolean modal = false;

    public static LbsBrowserFragment newInstance(boolean modal) {
        Bundle args = new Bundle();
        // The "modal" key must match the one read in onCreate; keeping it in the arguments lets
        // the value come back when the fragment is recreated.
        args.putBoolean("modal", modal);
        LbsBrowserFragment fragment = new LbsBrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleBackPress(boolean modal) {
        return presenter.handleBackPress(modal);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.location);
    }

    @Override
    public ModeCache.ViewMode getTabType() {
        return modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
    }

    @Override
    public String getBreadcrumbRootName() {
        return getString(R.string.project);
    }

    @Override
    public Fragment getTreeFragment() {
        return LbsListFragment.newInstance(modal);
    }

    @Override
    public TreeBrowserPresenter<LbsEntity, LbsBrowserView, LbsSelectionHolder, LbsEntityCache> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses the presenter.
        getActivityComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            modal = arguments.getBoolean("modal", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter.attach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detach before the base tears the view down.
        presenter.detachView();
        super.onDestroyView();
    }
}
