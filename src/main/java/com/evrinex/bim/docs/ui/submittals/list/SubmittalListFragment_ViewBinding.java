/*
 * Binds the submittal list screen's toolbar, list, refresh and empty-state views, and its filter
 * header controls, into fields of SubmittalListFragment, and drops them all in unbind. The
 * constructor must run with the inflated root before the fragment uses these fields, and unbind
 * may run once.
 */
package com.evrinex.bim.docs.ui.submittals.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public final class SubmittalListFragment_ViewBinding implements Unbinder {
  private SubmittalListFragment target;

  @UiThread
  public SubmittalListFragment_ViewBinding(SubmittalListFragment target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.ResourceIds.toolbar, "field 'toolbarView'", Toolbar.class);
    // recycler_view comes from the androidx.legacy.preference R class, not the app's ResourceIds,
    // so that id must exist in the inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // progressBar is bound to the refresh_view id as a plain View, with no cast to a progress
    // widget class.
    target.progressBar = Utils.findRequiredView(source, R.ResourceIds.refresh_view, "field 'progressBar'");
    target.emptyStateView = Utils.findRequiredView(source, R.ResourceIds.empty_state_view, "field 'emptyStateView'");
    target.itemsFilteredOut = Utils.findRequiredView(source, R.ResourceIds.empty_state_filters_view, "field 'itemsFilteredOut'");
    target.resetFiltersButton = Utils.findRequiredView(source, R.ResourceIds.empty_state_filter_reset_btn, "field 'resetFiltersButton'");
    // The swipe layout is cast to SwipeRefreshLayout; any other class at swipe_refresh_layout
    // makes the constructor throw.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.ResourceIds.swipe_refresh_layout, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.filtersContainer = Utils.findRequiredView(source, R.ResourceIds.filters_header, "field 'filtersContainer'");
    target.filterButton = Utils.findRequiredView(source, R.ResourceIds.filter_selection, "field 'filterButton'");
    target.filterCheckView = Utils.findRequiredView(source, R.ResourceIds.filter_check, "field 'filterCheckView'");
  }

  @Override
  public void unbind() {
    SubmittalListFragment target = this.target;
    // A repeated unbind throws here, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyStateView = null;
    target.itemsFilteredOut = null;
    target.resetFiltersButton = null;
    target.pullToRefresh = null;
    target.filtersContainer = null;
    target.filterButton = null;
    target.filterCheckView = null;
  }
}
