/*
 * Finds the fragment's ten field-issue views in the inflated layout and assigns them to its
 * fields, after the base binding has filled the inherited ones. Construction and unbind form a
 * pair. unbind clears target first, so a second call throws, then nulls each field and finally
 * lets the base class clear its own fields.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class CreateFieldIssueFragment_ViewBinding extends BaseCreateIssueFragment_ViewBinding {

  /**
   * Non-null from construction until unbind; it also marks whether the bindings have already been
   * cleared.
   */
  private CreateFieldIssueFragment target;

  /**
   * The base fields are bound first by super. findRequiredView throws when an id is missing from
   * the layout, and the AsType variant also casts to the given class, so the layout must contain
   * every id listed here.
   */
  @UiThread
  public CreateFieldIssueFragment_ViewBinding(CreateFieldIssueFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mFieldAttributesContainer = Utils
        .findRequiredView(source, R.id.issue_details_field_attributes_container,
            "field 'mFieldAttributesContainer'");
    target.mFieldAttributesTypeContainer = Utils
        .findRequiredView(source, R.id.issue_details_field_type_container,
            "field 'mFieldAttributesTypeContainer'");
    target.mEditIssueType = Utils.findRequiredViewAsType(source, R.id.field_issue_type,
        "field 'mEditIssueType'", TextView.class);
    target.mEditIssueLbsLocationContainer = Utils
        .findRequiredView(source, R.id.lbs_location_container,
            "field 'mEditIssueLbsLocationContainer'");
    target.mEditIssueLbsLocation = Utils
        .findRequiredViewAsType(source, R.id.lbs_location_text, "field 'mEditIssueLbsLocation'",
            TextView.class);
    target.mFieldAttributesOwnerContainer = Utils
        .findRequiredView(source, R.id.issue_details_field_owner_container,
            "field 'mFieldAttributesOwnerContainer'");
    target.mEditIssueOwner = Utils
        .findRequiredViewAsType(source, R.id.field_issue_owner, "field 'mEditIssueOwner'",
            TextView.class);
    target.mFieldAttributesRootCauseContainer = Utils
        .findRequiredView(source, R.id.issue_details_field_root_cause_container,
            "field 'mFieldAttributesRootCauseContainer'");
    target.mEditIssueRootCause = Utils
        .findRequiredViewAsType(source, R.id.field_issue_root_cause, "field 'mEditIssueRootCause'",
            TextView.class);
    target.mCustomAttributesContainer = Utils.findRequiredViewAsType(source,
        R.id.issue_details_custom_attributes_container, "field 'mCustomAttributesContainer'",
        LinearLayout.class);
  }

  /**
   * target is read and cleared before the fields are nulled, so a repeated call fails at the guard
   * instead of clearing twice. The base unbind runs last.
   */
  @Override
  public void unbind() {
    CreateFieldIssueFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFieldAttributesContainer = null;
    target.mFieldAttributesTypeContainer = null;
    target.mEditIssueType = null;
    target.mEditIssueLbsLocationContainer = null;
    target.mEditIssueLbsLocation = null;
    target.mFieldAttributesOwnerContainer = null;
    target.mEditIssueOwner = null;
    target.mFieldAttributesRootCauseContainer = null;
    target.mEditIssueRootCause = null;
    target.mCustomAttributesContainer = null;

    super.unbind();
  }
}
