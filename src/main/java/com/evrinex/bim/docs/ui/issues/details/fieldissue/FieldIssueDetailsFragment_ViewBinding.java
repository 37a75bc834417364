/*
 * Binds every field issue view field of the fragment by resource id from the given root view, and
 * clears them again on unbind. The constructor binds the base class fields first through super and
 * then assigns the fragment's own fields. unbind works in the reverse order, nulling the
 * fragment's fields before handing over to the base unbind. The stored fragment reference marks
 * whether the binding is still active, so unbind can only succeed once. Each lookup is required: a
 * missing id makes the ButterKnife lookup throw, and the quoted field name is used in that error
 * message.
 */
package com.evrinex.bim.docs.ui.issues.details.fieldissue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class FieldIssueDetailsFragment_ViewBinding extends BaseIssueDetailsFragment_ViewBinding {
  private FieldIssueDetailsFragment fragment;

  @UiThread
  public FieldIssueDetailsFragment_ViewBinding(FieldIssueDetailsFragment fragment, View source) {
    // The base binding runs first, so the inherited views are assigned before the subclass ones.
    super(fragment, source);

    // Kept only so unbind can reach the fragment; null means the bindings were cleared.
    this.fragment = fragment;

    fragment.mFieldAttributesHeaderContainer = Utils.findRequiredView(source, R.id.issue_details_field_attributes_header_container, "field 'mFieldAttributesHeaderContainer'");
    fragment.mFieldAttributesFooterContainer = Utils.findRequiredView(source, R.id.issue_details_field_attributes_footer_container, "field 'mFieldAttributesFooterContainer'");
    // The typed lookup also casts the found view to TextView, failing if the view at that id is
    // another type.
    fragment.mIssueType = Utils.findRequiredViewAsType(source, R.id.field_issue_type, "field 'mIssueType'", TextView.class);
    fragment.mIssueOwner = Utils.findRequiredViewAsType(source, R.id.field_issue_owner, "field 'mIssueOwner'", TextView.class);
    fragment.mIssueRootCause = Utils.findRequiredViewAsType(source, R.id.field_issue_root_cause, "field 'mIssueRootCause'", TextView.class);
    fragment.mFieldIssueTypeContainer = Utils.findRequiredView(source, R.id.issue_details_field_type_container, "field 'mFieldIssueTypeContainer'");
    fragment.mEditFieldIssueTypeBtn = Utils.findRequiredView(source, R.id.edit_field_issue_type, "field 'mEditFieldIssueTypeBtn'");
    fragment.mFieldOwnerContainer = Utils.findRequiredView(source, R.id.issue_details_field_owner_container, "field 'mFieldOwnerContainer'");
    fragment.mEditFieldOwnerBtn = Utils.findRequiredView(source, R.id.edit_field_issue_owner, "field 'mEditFieldOwnerBtn'");
    fragment.mFieldRootCauseContainer = Utils.findRequiredView(source, R.id.issue_details_field_root_cause_container, "field 'mFieldRootCauseContainer'");
    fragment.mEditFieldRootCauseBtn = Utils.findRequiredView(source, R.id.edit_field_issue_root_cause, "field 'mEditFieldRootCauseBtn'");
    fragment.mFieldLbsLocation = Utils.findRequiredViewAsType(source, R.id.issue_lbs_location, "field 'mFieldLbsLocation'", TextView.class);
    fragment.mFieldLbsLocationContainer = Utils.findRequiredView(source, R.id.lbs_location_container, "field 'mFieldLbsLocationContainer'");
    fragment.mEditFieldLbsLocationBtn = Utils.findRequiredView(source, R.id.edit_issue_lbs_location_btn, "field 'mEditFieldLbsLocationBtn'");
    fragment.mCustomAttributesContainer = Utils.findRequiredViewAsType(source, R.id.custom_attributes_container, "field 'mCustomAttributesContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FieldIssueDetailsFragment fragment = this.fragment;
    // A second unbind finds the reference already null and throws instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which marks this binding as spent.
    this.fragment = null;

    fragment.mFieldAttributesHeaderContainer = null;
    fragment.mFieldAttributesFooterContainer = null;
    fragment.mIssueType = null;
    fragment.mIssueOwner = null;
    fragment.mIssueRootCause = null;
    fragment.mFieldIssueTypeContainer = null;
    fragment.mEditFieldIssueTypeBtn = null;
    fragment.mFieldOwnerContainer = null;
    fragment.mEditFieldOwnerBtn = null;
    fragment.mFieldRootCauseContainer = null;
    fragment.mEditFieldRootCauseBtn = null;
    fragment.mFieldLbsLocation = null;
    fragment.mFieldLbsLocationContainer = null;
    fragment.mEditFieldLbsLocationBtn = null;
    fragment.mCustomAttributesContainer = null;

    // The base fields are cleared last, which mirrors the constructor's order.
    super.unbind();
  }
}
