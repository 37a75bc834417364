/*
 * Connects and releases the five view fields of a BaseWidgetFragment. The constructor looks each
 * one up by id in the inflated view and stores it on the target, and unbind sets them back to
 * null. Every lookup is required, so a layout that lacks any of these ids fails while binding
 * rather than leaving a null field.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;

public class BaseWidgetFragment_ViewBinding implements Unbinder {
  private BaseWidgetFragment target;

  @UiThread
  public BaseWidgetFragment_ViewBinding(BaseWidgetFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.daily_log_date, "field 'mDate'", TextView.class);
    target.mNotSyncedMessage = Utils.findRequiredView(source, R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
    target.mSyncFailedMessage = Utils.findRequiredView(source, R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWidgetFragment target = this.target;
    // Unbinding works only once: the target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mDate = null;
    target.mNotSyncedMessage = null;
    target.mSyncFailedMessage = null;
  }
}
