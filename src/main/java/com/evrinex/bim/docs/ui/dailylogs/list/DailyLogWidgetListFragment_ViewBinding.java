/*
 * Assigns the fragment's bound view fields by looking up each id in the given root view, and
 * clears them again on unbind. The constructor runs the base class binding before these lookups.
 * unbind nulls these fields before delegating to the base unbind, and calling unbind a second time
 * throws.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.layout.R;

public class DailyLogWidgetListFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  private DailyLogWidgetListFragment target;

  @UiThread
  public DailyLogWidgetListFragment_ViewBinding(DailyLogWidgetListFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookups throw if the id is missing from the view tree. The typed
    // variants also throw if the view is not of the given class. The quoted field name is used in
    // that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
    target.mRefreshView = Utils.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mEmptyStateView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
    target.mEmptyStateTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
    target.mEmptyStateImageView = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.daily_log_date, "field 'mDate'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.daily_log_status, "field 'mStatus'", TextView.class);
    target.mSubmitButton = Utils.findRequiredView(source, R.id.publish, "field 'mSubmitButton'");
    target.mNotSyncedMessage = Utils.findRequiredView(source, R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
    target.mSyncFailedMessage = Utils.findRequiredView(source, R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
    target.mViewOnlyMsg = Utils.findRequiredView(source, R.id.view_only_message, "field 'mViewOnlyMsg'");
  }

  @Override
  public void unbind() {
    DailyLogWidgetListFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind reaches this
    // exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mEmptyStateView = null;
    target.mEmptyStateTextView = null;
    target.mEmptyStateImageView = null;
    target.mDate = null;
    target.mStatus = null;
    target.mSubmitButton = null;
    target.mNotSyncedMessage = null;
    target.mSyncFailedMessage = null;
    target.mViewOnlyMsg = null;

    // The base binding is released last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
