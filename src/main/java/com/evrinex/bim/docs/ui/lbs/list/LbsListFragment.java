/*
 * Screen for browsing the LBS hierarchy on top of BaseTreeListFragment, shown either as a full
 * screen or as a modal. The modal flag travels in the fragment arguments, is read in onCreate and
 * decides the view mode reported by getTabType. The view binds itself to the injected presenter
 * when its view is created and detaches it when the view is destroyed. Adapter callbacks are
 * forwarded to presenter selection calls.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.ui.tree.list.BaseTreeListFragment;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;
import com.evrinex.bim.docs.ui.tree.list.TreeListPresenter;
import com.evrinex.bim.docs.ui.tree.list.TreeListView;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

/**
 * Displays the LBS list, either as a regular screen or as a modal.
 */

public class LbsListFragment extends BaseTreeListFragment<LbsEntity, TreeListView<LbsEntity>, LbsSelectionScope>
        implements TreeListView<LbsEntity>, LbsListAdapter.Callbacks {

    private static final String ARG_IS_MODAL = "modal";

    /**
     * Set from outside the class, for example by LbsListFragmentInjector; onCreateView and the
     * item callbacks rely on it.
     */
    LbsListPresenter presenter;

    private LbsListAdapter adapter;
    private boolean modal;

    public static LbsListFragment newInstance(boolean modal) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_IS_MODAL, modal);
        LbsListFragment fragment = new LbsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ModeCache.ViewMode getTabType() {
        return modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
    }

    @Override
    public TreeListAdapter<LbsEntity, ?, ?> getAdapter() {
        return adapter;
    }

    @Override
    public TreeListPresenter<LbsEntity, TreeListView<LbsEntity>, LbsSelectionScope> getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lbs_empty_state;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        Bundle arguments = getArguments();
        // Without arguments, or without the key, modal stays false and the screen reports the
        // regular view mode.
        if (arguments != null) {
            modal = arguments.getBoolean(ARG_IS_MODAL, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new adapter is created on every view creation, after the presenter is bound and before
        // syncSelectedId runs.
        presenter.bindView(this);
        adapter = new LbsListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        syncSelectedId();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(LbsEntity item) {
        presenter.selectEntity(item);
    }

    @Override
    public void onItemOpen(LbsEntity item) {
        presenter.clearSelection(item);
    }

    @Override
    public void onItemAction(LbsEntity item) {
        presenter.replaceSelection(item);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
