/*
 * Wires the template header view holder's fields to views found in an inflated item layout, and
 * later clears them. The constructor looks up each view by id in the given source view and assigns
 * it to the matching field of the target holder. unbind then nulls every field and forgets the
 * target, so it can succeed only once per binding.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChecklistTemplateItemsAdapter$TemplateHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks this binding as already cleared.
   */
  private ChecklistTemplateItemsAdapter.TemplateHeaderViewHolder target;

  @UiThread
  public ChecklistTemplateItemsAdapter$TemplateHeaderViewHolder_ViewBinding(ChecklistTemplateItemsAdapter.TemplateHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist in source, and the typed variant also casts it to the
    // given class; the quoted text names the field in the failure message.
    target.mTitleWrapper = Utils.findRequiredViewAsType(source, R.id.title_wrapper, "field 'mTitleWrapper'", TextInputLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    // Container fields are looked up as plain View with no cast, because the adapter only sets
    // click listeners or visibility on them.
    target.mAssignedToContainer = Utils.findRequiredView(source, R.id.assigned_to_container, "field 'mAssignedToContainer'");
    target.mAssignedToText = Utils.findRequiredViewAsType(source, R.id.assigned_to_text, "field 'mAssignedToText'", TextView.class);
    target.mLocationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'mLocationContainer'");
    target.mLbsLocationContainer = Utils.findRequiredView(source, R.id.lbs_location_container, "field 'mLbsLocationContainer'");
    target.mLbsLocationText = Utils.findRequiredViewAsType(source, R.id.lbs_location_text, "field 'mLbsLocationText'", TextView.class);
    target.mScheduleDateContainer = Utils.findRequiredView(source, R.id.due_date_container, "field 'mScheduleDateContainer'");
    target.mScheduleDateText = Utils.findRequiredViewAsType(source, R.id.due_date_text, "field 'mScheduleDateText'", TextView.class);
    target.mDescriptionTitle = Utils.findRequiredView(source, R.id.checklist_details_overview_description_title, "field 'mDescriptionTitle'");
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.checklist_details_overview_description, "field 'mDescription'", TextView.class);
    target.mTypeTitle = Utils.findRequiredViewAsType(source, R.id.checklist_details_overview_type_title, "field 'mTypeTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.checklist_details_overview_type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has the
    // holder to work on.
    ChecklistTemplateItemsAdapter.TemplateHeaderViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the inflated views.
    target.mTitleWrapper = null;
    target.mTitle = null;
    target.mAssignedToContainer = null;
    target.mAssignedToText = null;
    target.mLocationContainer = null;
    target.mLbsLocationContainer = null;
    target.mLbsLocationText = null;
    target.mScheduleDateContainer = null;
    target.mScheduleDateText = null;
    target.mDescriptionTitle = null;
    target.mDescription = null;
    target.mTypeTitle = null;
    target.mType = null;
  }
}
