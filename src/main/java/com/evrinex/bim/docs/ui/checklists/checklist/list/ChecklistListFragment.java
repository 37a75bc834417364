/*
 * Hosts the checklist list screen and implements the view interface its presenter calls. The
 * presenter and adapter are injected in onCreate. onCreateView binds the views, wires the adapter
 * and click listeners, and attaches the presenter last; onDestroyView detaches it first. Presenter
 * callbacks toggle visibility of the list, empty state, filter header and progress, and use the
 * adapter to update rows or highlight and scroll to a synced checklist. Row clicks and filter
 * buttons are forwarded to the presenter.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import timber.log.Timber;

public class ChecklistListFragment extends BaseRefreshableFragment
        implements ChecklistListView, ChecklistListAdapter.ChecklistClickListener, BackPressHandler {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.refresh_view) View mRefreshView;
    @BindView(R.id.filters_header) View mFiltersHeaderView;
    @BindView(R.id.filter_linear_layout) LinearLayout mFilterSelectionView;
    @BindView(R.id.filter_check) ImageView mFilterCheckView;
    @BindView(androidx.legacy.preference.R.id.recycler_view) SmoothScrollRecyclerView mRecyclerView;
    @BindView(R.id.empty_state_view) View mEmptyStateView;
    @BindView(R.id.empty_state_filters_view) View mEmptyStateFiltersView;
    @BindView(R.id.empty_state_image) ImageView mEmptyStateImageView;
    @BindView(R.id.empty_state_text) TextView mEmptyStateTextView;
    @BindView(R.id.empty_state_filter_reset_btn) View mEmptyStateFiltersResetButton;

    /**
     * Injected in onCreate, so it is available before onCreateView attaches this view to it.
     */
    ChecklistListPresenter presenter;
    /**
     * May be injected. When it is not, onCreateView creates one and keeps it across view
     * recreation, so its rows and highlight survive.
     */
    ChecklistListAdapter adapter;

    private void onFilterResetClicked(View ignored) {
        // Used as the toolbar navigation action only in two-panel mode.
        getPresenter().showTwoPanel();
    }

    private void onFilterSelectionClicked(View ignored) {
        getPresenter().onClearFilters();
    }

    private void onEmptyFilterResetClicked(View ignored) {
        getPresenter().onFilterClick();
    }

    @Override
    public boolean handleBackPress(boolean animate) {
        Timber.i("onBackPressed: ChecklistListFragment");
        // Back press is consumed only if a ChecklistDetailsFragment child handles it.
        return AppUtils.handleChildFragmentByClass(this, ChecklistDetailsFragment.class, animate);
    }

    @Override
    public View.OnClickListener createNavigationClickListener() {
        // Single-panel layouts keep the base class's navigation behaviour.
        if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
            return super.createNavigationClickListener();
        }
        return this::onFilterResetClicked;
    }

    @Override
    protected String getSubtitle() {
        return getPresenter().getProjectId();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.checklists);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showSyncMessage(String checklistId) {
        // Scrolls only when the checklist is found; a position of -1 means it is not in the list.
        int position = adapter.highlightChecklist(checklistId);
        if (position >= 0) {
            mRecyclerView.scrollToPositionSmoothly(position);
        }
    }

    @Override
    public void showChecklists(List<ChecklistEntity2> checklists, boolean hasFilters,
                               boolean hasLocationFilter, boolean readOnly) {
        adapter.setItems(checklists, hasFilters, hasLocationFilter, readOnly);
    }

    @Override
    public void onChecklistClicked(ChecklistEntity2 checklist) {
        presenter.onChecklistClicked(checklist);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Progress is shown by toggling the filter check icon.
        AppUtils.setVisibleOrGone(visible, mFilterCheckView);
    }

    @Override
    public void setRefreshViewVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mRefreshView);
    }

    /**
     * Called once the project is known, so the toolbar shows its name.
     */
    @Override
    public void setUpToolbar() {
        setToolbarAsActionBar();
    }

    @Override
    public void showSyncFailure() {
        // Drops any pending highlight so no row stays marked after a failed sync.
        adapter.clearPendingHighlight();
    }

    @Override
    public void setFilterHeaderVisible(boolean visible) {
        // This flag toggles the empty-state filters view, not the filters header.
        AppUtils.setVisibleOrGone(visible, mEmptyStateFiltersView);
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        // Text and image are set only when showing the empty state. The list and the empty state
        // are always toggled to opposite visibility.
        if (visible) {
            mEmptyStateTextView.setText(R.string.checklists_empty_state);
            mEmptyStateImageView.setImageResource(R.drawable.empty_state);
        }
        AppUtils.setVisibleOrGone(!visible, mRecyclerView);
        AppUtils.setVisibleOrGone(visible, mEmptyStateView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectChecklistListFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The base class inflates getLayoutResId(); the views must be bound before the toolbar is
        // initialised.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        ViewUtils.clearToolbarTitle(mToolbar);
        initToolbar();

        if (adapter == null) {
            adapter = new ChecklistListAdapter(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        mFilterSelectionView.setOnClickListener(this::onFilterSelectionClicked);
        mEmptyStateFiltersResetButton.setOnClickListener(this::onEmptyFilterResetClicked);

        // Attached last, so any presenter callback finds the adapter and listeners already set.
        presenter.attachChecklistView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the RecyclerView is reset and the view destroyed, so the presenter stops
        // calling into views being torn down.
        presenter.detachView();
        ViewUtils.resetRecyclerView(mRecyclerView);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.checklist_list_fragment;
    }

    @Override
    protected ChecklistListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setContentVisible(boolean visible) {
        // Content visibility controls only the filters header.
        AppUtils.setVisibleOrGone(visible, mFiltersHeaderView);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only shown as a toast; nothing else on the screen changes.
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
