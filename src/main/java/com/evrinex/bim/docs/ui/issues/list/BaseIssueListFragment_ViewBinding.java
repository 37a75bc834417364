/*
 * Fills the widget fields of a BaseIssueListFragment from its inflated layout and clears them
 * again on unbind. The constructor resolves twelve views by id, each one required, so binding
 * fails on a layout that lacks any of them. Unbind nulls the same fields once and rejects a second
 * call. A subclass binding can extend it, running this constructor first and this unbind last.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.preference.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;

public class BaseIssueListFragment_ViewBinding implements Unbinder {
  /**
   * A raw type, so the fields are set whatever the fragment's type arguments are; it is null after
   * unbind.
   */
  private BaseIssueListFragment target;

  @UiThread
  public BaseIssueListFragment_ViewBinding(BaseIssueListFragment target, View source) {
    this.target = target;

    // The plain R here is the imported androidx.legacy.preference R, which supplies recycler_view;
    // every other id is qualified with the app layout R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
    target.mEmptyStateView = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.empty_state_view, "field 'mEmptyStateView'");
    target.mEmptyStateTextView = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
    target.mEmptyStateImageView = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRefreshView = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.refresh_view, "field 'mRefreshView'");
    target.mFiltersHeaderView = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.filters_header, "field 'mFiltersHeaderView'");
    target.mFilterSelectionView = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
    target.mFilterCheckView = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.filter_check, "field 'mFilterCheckView'", ImageView.class);
    target.mEmptyStateFiltersView = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
    target.mEmptyStateFiltersResetButton = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
    target.mEmptyStateFilterTextView = Utils.findRequiredViewAsType(source, com.evrinex.bim360.docs.layout.R.id.empty_state_filters_text, "field 'mEmptyStateFilterTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseIssueListFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so any later unbind call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyStateView = null;
    target.mEmptyStateTextView = null;
    target.mEmptyStateImageView = null;
    target.mSwipeRefreshLayout = null;
    target.mRefreshView = null;
    target.mFiltersHeaderView = null;
    target.mFilterSelectionView = null;
    target.mFilterCheckView = null;
    target.mEmptyStateFiltersView = null;
    target.mEmptyStateFiltersResetButton = null;
    target.mEmptyStateFilterTextView = null;
  }
}
