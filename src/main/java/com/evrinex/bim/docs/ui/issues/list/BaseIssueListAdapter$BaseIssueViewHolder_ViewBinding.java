/*
 * Wires each view of an issue list row into the matching field of a
 * BaseIssueListAdapter.BaseIssueViewHolder, and later clears those fields. The constructor looks
 * up every view by id in the inflated row and assigns it. Unbind nulls the same eleven fields and
 * drops the holder reference, so it can succeed only once per binding.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseIssueListAdapter$BaseIssueViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null once unbind has run.
   */
  private BaseIssueListAdapter.BaseIssueViewHolder target;

  @UiThread
  public BaseIssueListAdapter$BaseIssueViewHolder_ViewBinding(
      BaseIssueListAdapter.BaseIssueViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView fails with an exception quoting the field description when
    // the id is absent from the row; the AsType variant also casts the view, here to TextView.
    target.issueContainer = Utils.findRequiredView(source, R.id.issue_container, "field 'issueContainer'");
    target.issueLayout = Utils.findRequiredView(source, R.id.issue_layout, "field 'issueLayout'");
    target.identifierAndTitle = Utils.findRequiredViewAsType(source, R.id.identifier_and_title, "field 'identifierAndTitle'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.iconSyncStatus = Utils.findRequiredView(source, R.id.icon_sync_status, "field 'iconSyncStatus'");
    target.dueDate = Utils.findRequiredView(source, R.id.due_date, "field 'dueDate'");
    target.dueDateWarningIcon = Utils.findRequiredView(source, R.id.due_date_warning_icon, "field 'dueDateWarningIcon'");
    target.dueDateText = Utils.findRequiredViewAsType(source, R.id.due_date_text, "field 'dueDateText'", TextView.class);
    target.assignedTo = Utils.findRequiredViewAsType(source, R.id.assigned_to, "field 'assignedTo'", TextView.class);
    target.locationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'locationContainer'");
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseIssueListAdapter.BaseIssueViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the holder.
    this.target = null;

    target.issueContainer = null;
    target.issueLayout = null;
    target.identifierAndTitle = null;
    target.status = null;
    target.iconSyncStatus = null;
    target.dueDate = null;
    target.dueDateWarningIcon = null;
    target.dueDateText = null;
    target.assignedTo = null;
    target.locationContainer = null;
    target.location = null;
  }
}
