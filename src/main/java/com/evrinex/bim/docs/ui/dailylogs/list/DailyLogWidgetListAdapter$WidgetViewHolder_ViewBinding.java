/*
 * Binds and releases the views that every daily log widget card shares: the card itself, its title
 * text and the sync status icon. It is the base of the labor, note and weather bindings. Their
 * constructors call it first, and their unbind methods end by calling its unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class DailyLogWidgetListAdapter$WidgetViewHolder_ViewBinding implements Unbinder {
  private DailyLogWidgetListAdapter.WidgetViewHolder target;

  @UiThread
  public DailyLogWidgetListAdapter$WidgetViewHolder_ViewBinding(DailyLogWidgetListAdapter.WidgetViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.iconSyncStatus = Utils.findRequiredView(source, R.id.icon_sync_status, "field 'iconSyncStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLogWidgetListAdapter.WidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.title = null;
    target.iconSyncStatus = null;
  }
}
