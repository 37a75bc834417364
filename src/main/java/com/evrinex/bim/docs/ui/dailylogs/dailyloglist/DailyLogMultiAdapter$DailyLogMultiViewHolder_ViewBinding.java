/*
 * Looks up the seven views of a daily log entry row and stores them in the holder's fields when
 * constructed, then sets all seven back to null on unbind. Any unbind after the first throws,
 * because the target reference is cleared before the fields.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class DailyLogMultiAdapter$DailyLogMultiViewHolder_ViewBinding implements Unbinder {
  private DailyLogMultiAdapter.DailyLogMultiViewHolder target;

  @UiThread
  public DailyLogMultiAdapter$DailyLogMultiViewHolder_ViewBinding(
      DailyLogMultiAdapter.DailyLogMultiViewHolder target, View source) {
    this.target = target;

    // Four of the views are bound as plain View and three as TextView; the typed lookups also
    // check the class of the view they find.
    target.itemContainer = Utils.findRequiredView(source, R.id.item_container, "field 'itemContainer'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.created_by, "field 'createdBy'", TextView.class);
    target.notSyncedMessage = Utils.findRequiredView(source, R.id.not_synced_message, "field 'notSyncedMessage'");
    target.syncFailed = Utils.findRequiredView(source, R.id.sync_failed, "field 'syncFailed'");
    target.mAvailableOffline = Utils.findRequiredView(source, R.id.available_offline, "field 'mAvailableOffline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLogMultiAdapter.DailyLogMultiViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The holder's view fields are released, so the row views are no longer reachable through the
    // holder after unbinding.
    target.itemContainer = null;
    target.status = null;
    target.title = null;
    target.createdBy = null;
    target.notSyncedMessage = null;
    target.syncFailed = null;
    target.mAvailableOffline = null;
  }
}
