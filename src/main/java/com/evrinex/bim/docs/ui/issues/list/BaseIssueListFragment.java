/*
 * Drives a screen listing issues of one kind, acting both as the view a presenter updates and as
 * the listener for row taps. onCreateView inflates the subclass layout, binds the widgets, builds
 * the subclass adapter and hooks swipe-to-refresh and the two filter buttons to the presenter. The
 * presenter holds the fragment only between onResume and onPause. Its calls push a new item list
 * into the adapter, select a row, report errors, or toggle the empty-state, filter and progress
 * views. Subclasses supply the layout, adapter, presenter, issue type and empty-state resources.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import timber.log.Timber;

/**
 * Base fragment for displaying list of issues.
 *
 * @param <T> An issue entity.
 * @param <S> An issue list view.
 */
public abstract class BaseIssueListFragment<T extends BaseIssueEntity, S extends IssueListView<T>>
        extends ToolbarContainerFragment implements IssueListView<T>, IssueSelectionListener<T> {

    /**
     * This id resolves through the androidx.legacy.preference R class rather than the app's layout
     * R used by the other fields, so the layout must declare that id.
     */
    @BindView(androidx.legacy.preference.R.id.recycler_view)
    SmoothScrollRecyclerView mRecyclerView;

    @BindView(R.id.empty_state_view)
    View mEmptyStateView;

    @BindView(R.id.empty_state_text)
    TextView mEmptyStateTextView;

    @BindView(R.id.empty_state_image)
    ImageView mEmptyStateImageView;


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shown or hidden by setFilterVisible.
     */
    @BindView(R.id.refresh_view)
    View mRefreshView;

    /**
     * Shown or hidden by setContentVisible.
     */
    @BindView(R.id.filters_header)
    View mFiltersHeaderView;

    @BindView(R.id.filter_linear_layout)
    LinearLayout mFilterSelectionView;

    /**
     * Shown or hidden by setProgressVisible.
     */
    @BindView(R.id.filter_check)
    ImageView mFilterCheckView;

    @BindView(R.id.empty_state_filters_view)
    View mEmptyStateFiltersView;

    /**
     * Its click calls the presenter's persistCurrentFilter.
     */
    @BindView(R.id.empty_state_filter_reset_btn)
    View mEmptyStateFiltersResetButton;

    @BindView(R.id.empty_state_filters_text)
    TextView mEmptyStateFilterTextView;

    /**
     * Adapter.
     */
    private BaseIssueListAdapter<T> adapter;

    /**
     * Abstract method, that must provide view.
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Abstract method, that must provide issue list adapter.
     */
    protected abstract BaseIssueListAdapter<T> createAdapter();

    /**
     * Read only when setCreateButtonEnabled is passed true, together with getEmptyStateTextRes.
     */
    @DrawableRes
    protected abstract int getEmptyStateImageRes();

    @StringRes
    protected abstract int getEmptyStateTextRes();

    /**
     * Returning 0 keeps the text already in the layout, because setFooterVisible skips setText for
     * 0.
     */
    @StringRes
    protected abstract int getEmptyFilterTextRes();

    /**
     * Supplies the message toasted by showNoSheetError.
     */
    protected abstract IssueType getIssueType();

    /**
     * Abstract method, that must provide presenter instance.
     */
    protected abstract IssueListPresenter<T, S> getPresenter();

    @Override
    public void setCreateButtonEnabled(boolean empty) {
        // The flag means the list is empty. True fills the empty-state text and image from the
        // subclass and hides the list. False shows the list and hides the empty state, leaving its
        // old content untouched.
        if (empty) {
            mEmptyStateTextView.setText(getEmptyStateTextRes());
            mEmptyStateImageView.setImageResource(getEmptyStateImageRes());
        }
        mRecyclerView.setVisibility((!empty) ? View.VISIBLE : View.GONE);
        mEmptyStateView.setVisibility((!empty) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNoSheetError() {
        Toast.makeText(getContext(), getIssueType().getNoSheetExistsMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setFooterVisible(boolean visible) {
        if (visible) {
            final int emptyFilterTextRes = getEmptyFilterTextRes();
            if (emptyFilterTextRes != 0) {
                mEmptyStateFilterTextView.setText(emptyFilterTextRes);
            }
        }

        AppUtils.setVisibleOrGone(visible, mEmptyStateFiltersView);
    }

    @Override
    public void showIssues(@NonNull List<T> list, boolean showRemovedAssignees) {
        // The adapter either diffs the new list against its current one or replaces it and redraws
        // everything. The flag decides whether an unknown assignee reads as removed or as blank.
        adapter.setItems(list, showRemovedAssignees);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutRes(), container, false);
        // Binding must come before the adapter setup below, because mRecyclerView is null until
        // then.
        ButterKnife.bind(this, contentView);
        // A fresh adapter is made for each view. The field stays null before the first
        // onCreateView, so presenter callbacks that use it need the view created.
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewUtils.disableChangeAnimations(mRecyclerView);

        IssueListPresenter<T, S> presenter = getPresenter();
        // The method reference captures the presenter returned at this moment, so later swipes go
        // to that instance.
        mSwipeRefreshLayout.setOnRefreshListener(presenter::refreshIssues);

        mFilterSelectionView.setOnClickListener(v -> onFilterSelectionClicked(v));
        mEmptyStateFiltersResetButton.setOnClickListener(v -> onResetFiltersClicked(v));

        return contentView;
    }

    private void onFilterSelectionClicked(View v) {
        getPresenter().openFilterSelection();
    }

    private void onResetFiltersClicked(View v) {
        getPresenter().persistCurrentFilter();
    }


    @Override
    public void showMessage(String issueId) {
        // selectItem clears any earlier highlight, marks this id (matched against the server id or
        // the temporary local id) and returns its index. It returns -1 when no row has that id,
        // for example one outside the filtered list. Only a found row is scrolled to.
        int position = adapter.selectItem(issueId);
        if (position >= 0) {
            mRecyclerView.scrollToPositionSmoothly(position);
        }
    }

    @Override
    public void showRefreshing() {
        Timber.d("Data changed.");
        // Rebinds every row without changing the list, so selection and sync state are redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Only drops the row highlight; the ErrorInfo overload below is the one that shows an
        // error.
        adapter.clearSelection();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.resetRecyclerView(mRecyclerView);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The presenter holds this fragment as its view only from onResume to onPause.
        getPresenter().detachView();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The unchecked cast hands this fragment over as the subclass view type S, so a concrete
        // fragment is expected to implement S.
        getPresenter().attachView((S) this);
        super.onResume();
    }

    @Override
    public void onIssueSelected(T issue) {
        // Row taps from the adapter are forwarded to the presenter.
        getPresenter().onIssueSelected(issue);
    }

    @Override
    public void showAccessDenied() {
        // Shown on the fragment's root view with the offline try-again error code.
        ErrorReporter.showSnackbarError(getView(), ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }

    @Override
    public void setLoadingIndicator(boolean visible) {
        mSwipeRefreshLayout.setRefreshing(visible);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mFilterCheckView);
    }

    @Override
    public void setFilterVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mRefreshView);
    }

    @Override
    public void setContentVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mFiltersHeaderView);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Logs a fixed message and leaves the details to the toast.
        Timber.e("Error in issue list");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }
}
