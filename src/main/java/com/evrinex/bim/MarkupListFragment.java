/*
 * Hosts the markup list screen. It inflates the layout, creates the MarkupListAdapter with itself
 * as item listener, and attaches the MarkupListPresenter. It then applies the presenter's calls to
 * the toolbar, list, filter header, empty states and refresh spinner. Adapter row events are
 * forwarded to presenter methods. The presenter is attached at the end of onCreateView, once the
 * adapter and views exist, and detached in onDestroy. At most one discard confirmation dialog is
 * held at a time.
 */
package com.evrinex.bim;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This is the main fragment that renders the entire list of markups.
 */
public class MarkupListFragment
        extends ToolbarContainerFragment
        implements
        MarkupListFragmentView,
        MarkupItemListener,
        BackPressHandler {
    /**
     * Filled by the injection call at the start of onCreateView.
     */
    @Inject
    MarkupListPresenter presenter;

    /**
     * The RecyclerView id is resolved from androidx.legacy.preference.R, so the layout must use
     * that resource id.
     */
    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.filter_linear_layout)
    LinearLayout mFilterSelectionView;

    @BindView(R.id.empty_state_view)
    View mEmptyStateView;

    @BindView(R.id.empty_state_filter_reset_btn)
    View mEmptyStateFiltersResetButton;

    @BindView(R.id.empty_state_filters_view)
    View mEmptyStateFiltersView;

    @BindView(R.id.filters_header)
    View mFiltersHeaderView;

    @BindView(R.id.filter_check)
    ImageView mFilterCheckView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created in onCreateView; every view callback that uses it relies on that having run first.
     */
    private MarkupListAdapter adapter;
    /**
     * The discard dialog currently held, or null; showDiscardConfirmation checks it to avoid
     * stacking dialogs.
     */
    private Dialog dialog;

    @Override
    public boolean handleBackPress(boolean fromToolbar) {
        return presenter.isOfflineEditAllowed();
    }

    private void dismissDialog() {
        // The dialog is dismissed only while showing. The reference is then dropped, so the next
        // confirmation builds a fresh dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onRefresh() {
        presenter.syncMarkups();
    }

    private void onFilterClick(View v) {
        presenter.clearFilters();
    }

    private void onResetFiltersClick(View v) {
        presenter.observeFilters();
    }

    private void onDiscardMarkupConfirmed(@Nullable String urn,
                                          DialogInterface dialog,
                                          int which) {
        // The urn is the one captured when the dialog was built and may be null. The dialog and
        // which parameters are unused.
        presenter.discardMarkupUpdate(urn);

        dismissDialog();
    }

    private void onDiscardCancelled(DialogInterface dialog, int which) {
        dismissDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection must come first: the presenter and the adapter's listener calls use it later
        // in this method.
        getActivityComponent().injectMarkupListFragment(this);

        final View view = inflater.inflate(R.layout.markup_list_fragment, container, false);
        // Fills every @BindView field from the inflated view before any of them is used.
        ButterKnife.bind(this, view);
        ViewUtils.clearToolbarTitle(mToolbar);

        adapter = new MarkupListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        ViewUtils.disableChangeAnimations(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initToolbar();

        // The presenter is attached only after the adapter, layout manager and toolbar are ready,
        // so its first calls back can use them.
        presenter.attachView(this);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        mFilterSelectionView.setOnClickListener(this::onFilterClick);
        mEmptyStateFiltersResetButton.setOnClickListener(this::onResetFiltersClick);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy rather than onDestroyView, so the presenter stays attached while
        // the fragment exists.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void setSheetMap(Map<Integer, FileVersionEntity> versionMap) {
        adapter.setVersions(versionMap);
    }

    @Override
    public void onMarkupClicked(@NonNull MarkupEntity entity) {
        presenter.discardMarkup(entity);
    }

    @Override
    public void onMarkupPublishRequested(@NonNull MarkupEntity entity) {
        presenter.openMarkup(entity);
    }

    @Override
    public void onMarkupDeleteRequested(@NonNull MarkupEntity entity) {
        presenter.retryMarkupAction(entity);
    }

    @Override
    public void showMarkups(
            @NonNull FileEntity file,
            List<MarkupEntity> markups) {
        // The title includes the list size, so markups must not be null.
        mToolbar.setTitle(getString(R.string.markups_list_title, markups.size()));
        adapter.setMarkups(markups, file);
        // After setMarkups applies its diff, notifyDataSetChanged rebinds every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOfflineMessage() {
        ErrorReporter.showSnackbarError(getView(), ChangeEvents.ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }

    @Override
    public void setContentVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mFiltersHeaderView);
    }

    @Override
    public void setSelectedSheet(String urn) {
        adapter.selectMarkup(urn);
    }

    @Override
    public void clearSheetSelection() {
        adapter.clearSelection();
    }

    @Override
    public void setSelectedSheetTitle(String urn) {
        int index = adapter.findPosition(urn);
        // A markup that is not in the list (index -1) leaves the scroll position unchanged.
        if (index >= 0) {
            mRecyclerView.scrollToPosition(index);
        }
    }

    @Override
    public void showThumbnail(String urn, byte[] bytes) {
        // Raw thumbnail bytes go to the adapter, which decodes and caches them.
        adapter.onThumbnailLoaded(urn, bytes);
    }

    @Override
    public void showFilteredView() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mFilterCheckView);
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }

    @Override
    public void setDownloadEnabled(boolean enable) {
        adapter.setActionsEnabled(enable);
    }

    @Override
    public void showSheetNotFound() {
        Toast.makeText(getContext(), R.string.markups_list_no_sheet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setEmptyState(boolean noMarkups) {
        AppUtils.setVisibleOrGone(noMarkups, mEmptyStateFiltersView);
    }

    @Override
    public void hideFilteredView() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setFiltersVisible(boolean setFiltered) {
        // True hides the list and shows the empty-state view; false does the reverse.
        mRecyclerView.setVisibility(setFiltered ? View.GONE : View.VISIBLE);
        mEmptyStateView.setVisibility(setFiltered ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDiscardConfirmation(String urn) {
        //Check if dialog is already displayed then do nothing
        if (dialog == null || !dialog.isShowing()) {
            // When a dialog is already showing, a second request is ignored, along with its urn.
            // Confirming sends the captured urn to the presenter; both buttons end by clearing the
            // held dialog.
            dialog = DialogUtils.createTwoButtonDialog(getContext(),
                    R.string.markup_discard_message,
                    R.string.discard,
                    R.string.cancel,
                    (d, which) -> onDiscardMarkupConfirmed(urn, d, which),
                    this::onDiscardCancelled);
            dialog.show();
        }
    }
}
