/*
 * Binds MarkupListFragment's view fields to views found in an inflated layout, and clears them
 * again. The constructor looks up each id in the source view, checks the type where a class is
 * given, and stores the result on the fragment. unbind sets the same fields back to null. An
 * instance binds one fragment once: after unbind it holds no target, and any further unbind fails.
 */
package com.evrinex.bim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupListFragment_ViewBinding implements Unbinder {
  private MarkupListFragment target;

  @UiThread
  public MarkupListFragment_ViewBinding(MarkupListFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or of another type, and the quoted field name
    // goes into that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This id comes from the preference library's R class, not from the layout module's R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Lookups without a class argument are stored as a plain View.
    target.mEmptyStateView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
    target.mFiltersHeaderView = Utils.findRequiredView(source, R.id.filters_header, "field 'mFiltersHeaderView'");
    target.mFilterSelectionView = Utils.findRequiredViewAsType(source, R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
    target.mFilterCheckView = Utils.findRequiredViewAsType(source, R.id.filter_check, "field 'mFilterCheckView'", ImageView.class);
    target.mEmptyStateFiltersView = Utils.findRequiredView(source, R.id.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
    target.mEmptyStateFiltersResetButton = Utils.findRequiredView(source, R.id.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkupListFragment target = this.target;
    // The target is dropped before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyStateView = null;
    target.mFiltersHeaderView = null;
    target.mFilterSelectionView = null;
    target.mFilterCheckView = null;
    target.mEmptyStateFiltersView = null;
    target.mEmptyStateFiltersResetButton = null;
  }
}
