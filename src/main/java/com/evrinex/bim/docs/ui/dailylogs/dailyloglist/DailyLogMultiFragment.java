/*
 * Hosts the daily log list screen. The presenter is injected in onCreate, and onCreateView binds
 * the views, sets up the toolbar and refresh view, and connects a DailyLogMultiAdapter to the
 * recycler view before attaching itself to the presenter. The presenter drives the screen through
 * the view methods, pushing entries, highlight, scrolling, refreshing and empty state. Taps on
 * entries and on the filter selection go back to the presenter. The presenter is detached when the
 * view is destroyed, before the base class tears the view down.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.DailyLog;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.Refreshable;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import util.DialogUtils2;
import util.ToolbarUtils;
import util.ViewUtils;

import errors.ErrorInfo;

import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogItem;

public class DailyLogMultiFragment extends BaseRefreshableFragment
        implements DailyLogsView, DailyLogMultiAdapter.EntryClickListener, Refreshable {

    @Inject
    DailyLogPresenter presenter;

    /**
     * Created once and kept when the view is recreated, so its items and highlight outlive a
     * destroyed view.
     */
    DailyLogMultiAdapter adapter;

    @BindView(R.id.empty_state_filter_reset_btn)
    View mEmptyStateFiltersResetButton;

    @BindView(R.id.empty_state_filters_view)
    View mEmptyStateFiltersView;

    @BindView(R.id.empty_state_image)
    ImageView mEmptyStateImageView;

    @BindView(R.id.empty_state_text)
    TextView mEmptyStateTextView;

    @BindView(R.id.empty_state_view)
    View mEmptyStateView;

    @BindView(R.id.filter_check)
    ImageView mFilterCheckView;

    @BindView(R.id.filter_linear_layout)
    LinearLayout mFilterSelectionView;

    @BindView(R.id.filters_header)
    View mFiltersHeaderView;

    @BindView(R.id.recycler_view)
    SmoothScrollRecyclerView mRecyclerView;

    @BindView(R.id.refresh_view)
    View mRefreshView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private void onResetFiltersClick(View clickedView) {
        // Reset-filter taps are forwarded to the presenter's navigation handler.
        getPresenter().onNavigationClicked();
    }

    private void onFilterSelectionClick(View clickedView) {
        getPresenter().onFilterSelectionClicked();
    }

    @Override
    public void openItem(ErrorInfo errorInfo) {
        DialogUtils2.showError(getContext(), errorInfo);
    }

    @Override
    public void showEntries(List<DailyLogItem> items, boolean hasFilters, boolean hasDataset, String filterCaption) {
        // hasFilters becomes the adapter's showUnspecified flag and hasDataset becomes its
        // showNotSynced flag.
        adapter.setItems(items, hasFilters, hasDataset);
    }

    @Override
    public View.OnClickListener getNavigationClickListener() {
        // In single panel mode the base listener is returned; otherwise the fragment's own
        // listener is returned.
        if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
            return super.getNavigationClickListener();
        }
        // In two-panel mode, the navigation control calls the presenter's onNavigationClicked
        // through onResetFiltersClick.
        return (View v) -> onResetFiltersClick(v);
    }

    @Override
    protected String getFilterSummary() {
        return presenter.getFilterSummary();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.daily_logs);
    }

    @Override
    protected Toolbar getToolbar() {
        return this.mToolbar;
    }

    @Override
    public boolean onBackPressed(boolean isRoot) {
        Logger.e("onBackPressed: DailyLogMultiFragment");
        // Always returns false after logging the call.
        return false;
    }

    @Override
    public void scrollToItem(String id) {
        // highlightItem returns -1 when no entry has this id; the highlight is still recorded, but
        // no scroll happens.
        final int itemScrollIndex = adapter.highlightItem(id);

        if (itemScrollIndex >= 0) {
            mRecyclerView.smoothScrollTo(itemScrollIndex);
        }
    }

    @Override
    public void showRefreshing(boolean visible) {
        ViewUtils.setVisible(visible, mRefreshView);
    }

    @Override
    public void onEntryClicked(DailyLog item) {
        presenter.onEntrySelected(item);
    }

    @Override
    public void clearHighlight() {
        adapter.clearHighlight();
    }

    @Override
    public void showEmptyState(boolean visible) {
        // Text and image are set only when showing the empty state; the list and the empty view
        // are then shown exclusively of each other.
        if (visible) {
            mEmptyStateTextView.setText(R.string.daily_logs_list_empty_state);
            mEmptyStateImageView.setImageResource(R.drawable.empty_state);
        }

        ViewUtils.setVisible(!visible, mRecyclerView);
        ViewUtils.setVisible(visible, mEmptyStateView);
    }

    /*
     * Lifecycle related methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes the presenter available before onCreateView uses it.
        getActivityComponent().injectDailyLogMultiFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, v);

        ToolbarUtils.setupToolbar(mToolbar);
        initRefreshView();

        if (adapter == null) {
            adapter = new DailyLogMultiAdapter(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        ToolbarUtils.setupRecyclerView(mRecyclerView);

        mFilterSelectionView.setOnClickListener((View view) -> onFilterSelectionClick(view));

        // Attaching last means any presenter call made during attachView finds the adapter and
        // recycler view ready.
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks before the recycler view is cleared.
        presenter.detachView();
        ToolbarUtils.clearRecyclerView(mRecyclerView);

        super.onDestroyView();
    }

    @Override
    protected DailyLogPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.daily_logs_multi_list_fragment;
    }
}
