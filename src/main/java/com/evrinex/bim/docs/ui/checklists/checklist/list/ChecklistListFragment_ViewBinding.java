/*
 * Looks up the checklist list screen's views in an inflated layout and stores them on the
 * fragment, then clears them again on unbind. The constructor lets the base class bind its own
 * views first and then resolves each id in turn. unbind nulls this class's fields before handing
 * over to the base unbind, and may run only once per binding.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.layout.R;

public class ChecklistListFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private ChecklistListFragment target;

  @UiThread
  public ChecklistListFragment_ViewBinding(ChecklistListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing from the layout, and the quoted field name
    // appears in that error message; the typed lookups also fail when the view is not of the given
    // class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
    target.mRefreshView = Utils.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mEmptyStateView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
    target.mEmptyStateTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
    target.mEmptyStateImageView = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
    target.mFiltersHeaderView = Utils.findRequiredView(source, R.id.filters_header, "field 'mFiltersHeaderView'");
    target.mFilterCheckView = Utils.findRequiredViewAsType(source, R.id.filter_check, "field 'mFilterCheckView'", ImageView.class);
    target.mFilterSelectionView = Utils.findRequiredViewAsType(source, R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
    target.mEmptyStateFiltersView = Utils.findRequiredView(source, R.id.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
    target.mEmptyStateFiltersResetButton = Utils.findRequiredView(source, R.id.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
  }

  @Override
  public void unbind() {
    ChecklistListFragment target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mEmptyStateView = null;
    target.mEmptyStateTextView = null;
    target.mEmptyStateImageView = null;
    target.mFiltersHeaderView = null;
    target.mFilterCheckView = null;
    target.mFilterSelectionView = null;
    target.mEmptyStateFiltersView = null;
    target.mEmptyStateFiltersResetButton = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
