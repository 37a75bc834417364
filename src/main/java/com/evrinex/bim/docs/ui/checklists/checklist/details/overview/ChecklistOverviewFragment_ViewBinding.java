/*
 * Binds the Overview fragment's views after the base binding has done its own lookups: the
 * constructor finds each view id in the source view and assigns it to the matching fragment field.
 * The ButterKnife lookups throw when an id is missing, and the typed form also throws when the
 * view is not a TextView; the string names the field in that error. unbind clears every field and
 * the held target, then lets the base class clear its own fields.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class ChecklistOverviewFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  /**
   * Non-null while the views are bound; unbind sets it to null and relies on that to reject a
   * second unbind.
   */
  private ChecklistOverviewFragment target;

  @UiThread
  public ChecklistOverviewFragment_ViewBinding(ChecklistOverviewFragment target, View source) {
    // The base binding runs first, so its fields are set before this class's.
    super(target, source);

    this.target = target;

    // TextView fields use the typed lookup, which also checks the view's class; plain View fields
    // use the untyped lookup.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mCompletedSectionsIndicator = Utils.findRequiredViewAsType(source, R.id.completed_sections_indicator, "field 'mCompletedSectionsIndicator'", TextView.class);
    target.mInstructionsContainer = Utils.findRequiredView(source, R.id.instructions_container, "field 'mInstructionsContainer'");
    target.mInstructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'mInstructions'", TextView.class);
    target.mCreated = Utils.findRequiredViewAsType(source, R.id.created, "field 'mCreated'", TextView.class);
    target.mAssignedTo = Utils.findRequiredViewAsType(source, R.id.assigned_to, "field 'mAssignedTo'", TextView.class);
    target.mAssignedToBtn = Utils.findRequiredView(source, R.id.edit_assigned_to, "field 'mAssignedToBtn'");
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mLocationBtn = Utils.findRequiredView(source, R.id.edit_location_btn, "field 'mLocationBtn'");
    target.mScheduleDateContainer = Utils.findRequiredView(source, R.id.schedule_date_container, "field 'mScheduleDateContainer'");
    target.mLocationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'mLocationContainer'");
    target.mAssignedToContainer = Utils.findRequiredView(source, R.id.assigned_to_container, "field 'mAssignedToContainer'");
    target.mScheduleDate = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'mScheduleDate'", TextView.class);
    target.mScheduleDateBtn = Utils.findRequiredView(source, R.id.edit_schedule_date, "field 'mScheduleDateBtn'");
    target.mTemplateType = Utils.findRequiredViewAsType(source, R.id.template_type, "field 'mTemplateType'", TextView.class);
    target.mReadMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'mReadMore'", TextView.class);
    target.mReadMoreMargin = Utils.findRequiredView(source, R.id.read_more_margin, "field 'mReadMoreMargin'");
    target.mNotSyncedMessage = Utils.findRequiredView(source, R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
    target.mSyncFailed = Utils.findRequiredView(source, R.id.item_sync_failed_message, "field 'mSyncFailed'");
    target.mSyncFailedActionIcon = Utils.findRequiredView(source, R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
  }

  @Override
  public void unbind() {
    ChecklistOverviewFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding is marked spent even if a later step fails.
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy being torn down.
    target.mStatus = null;
    target.mCompletedSectionsIndicator = null;
    target.mInstructionsContainer = null;
    target.mInstructions = null;
    target.mCreated = null;
    target.mAssignedTo = null;
    target.mAssignedToBtn = null;
    target.mLocation = null;
    target.mLocationBtn = null;
    target.mScheduleDateContainer = null;
    target.mLocationContainer = null;
    target.mAssignedToContainer = null;
    target.mScheduleDate = null;
    target.mScheduleDateBtn = null;
    target.mTemplateType = null;
    target.mReadMore = null;
    target.mReadMoreMargin = null;
    target.mNotSyncedMessage = null;
    target.mSyncFailed = null;
    target.mSyncFailedActionIcon = null;

    // Base class fields are cleared last, after this class's own.
    super.unbind();
  }
}
