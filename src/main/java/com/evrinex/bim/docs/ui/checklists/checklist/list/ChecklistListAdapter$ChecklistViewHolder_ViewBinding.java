/*
 * Binds the views of one checklist list row to the fields of its ChecklistViewHolder, and later
 * clears them. The constructor looks up each view by id inside the row's source view and assigns
 * it to the matching holder field. unbind then nulls every field so the holder no longer
 * references those views. unbind works only once for each binding object.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ChecklistListAdapter$ChecklistViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null to mark the binding as cleared.
   */
  private ChecklistListAdapter.ChecklistViewHolder target;

  @UiThread
  public ChecklistListAdapter$ChecklistViewHolder_ViewBinding(ChecklistListAdapter.ChecklistViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, with the field name in the
    // message, so a layout missing any of these views fails here instead of leaving a null field.
    target.itemContainer = Utils.findRequiredView(source, R.id.item_container, "field 'itemContainer'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.scheduleDate = Utils.findRequiredView(source, R.id.due_date, "field 'scheduleDate'");
    target.scheduleDateIcon = Utils.findRequiredView(source, R.id.schedule_date_icon, "field 'scheduleDateIcon'");
    target.scheduleDateWarningIcon = Utils.findRequiredView(source, R.id.schedule_date_warning_icon, "field 'scheduleDateWarningIcon'");
    target.scheduleDateText = Utils.findRequiredViewAsType(source, R.id.schedule_date_text, "field 'scheduleDateText'", TextView.class);
    // Unlike the other lookups, this id comes from the library's resource class, not the app
    // layout's R.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.assignedTo = Utils.findRequiredViewAsType(source, R.id.assigned_to, "field 'assignedTo'", TextView.class);
    target.locationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'locationContainer'");
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.notSyncedMessage = Utils.findRequiredView(source, R.id.not_synced_message, "field 'notSyncedMessage'");
    target.syncFailed = Utils.findRequiredView(source, R.id.sync_failed, "field 'syncFailed'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistListAdapter.ChecklistViewHolder target = this.target;
    // A second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes any later unbind call fail at
    // the check above.
    this.target = null;

    target.itemContainer = null;
    target.status = null;
    target.scheduleDate = null;
    target.scheduleDateIcon = null;
    target.scheduleDateWarningIcon = null;
    target.scheduleDateText = null;
    target.title = null;
    target.assignedTo = null;
    target.locationContainer = null;
    target.location = null;
    target.notSyncedMessage = null;
    target.syncFailed = null;
  }
}
