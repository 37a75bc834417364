/*
 * Binds the point form's views to their CreatePointFragment fields by resource id and releases
 * them again. The constructor first lets the base binding fill the shared create-issue fields,
 * then looks up each point field in the inflated layout. Missing required views make the lookup
 * fail, while the point attributes container may be absent and stay null. unbind reverses the
 * process: it nulls each point field, then hands off to the base binding.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

public class CreatePointFragment_ViewBinding extends BaseCreateIssueFragment_ViewBinding {

  /**
   * Non-null only between construction and unbind; it doubles as the marker for whether the
   * bindings were already cleared.
   */
  private CreatePointFragment target;

  @UiThread
  public CreatePointFragment_ViewBinding(CreatePointFragment target, View source) {
    // The base binding runs first, so inherited fields are already set before the point fields are
    // looked up.
    super(target, source);

    this.target = target;

    // Looked up without the required-view check, which is what lets the fragment declare this
    // field nullable.
    target.mPointAttributesContainer = source.findViewById(R.id.issue_details_point_attributes_container);
    // findRequiredView throws with the quoted field description when the id is missing, so a
    // layout change that drops one of these ids fails at bind time instead of later.
    target.mFieldAttributesContainer = Utils.findRequiredView(source, R.id.issue_details_field_attributes_container, "field 'mFieldAttributesContainer'");
    target.mFieldAttributesTypeContainer = Utils.findRequiredView(source, R.id.issue_details_field_type_container, "field 'mFieldAttributesTypeContainer'");
    target.mFieldAttributesSubTypeContainer = Utils.findRequiredView(source, R.id.issue_details_field_sub_type_container, "field 'mFieldAttributesSubTypeContainer'");
    target.mFieldAttributesOwnerContainer = Utils.findRequiredView(source, R.id.issue_details_field_owner_container, "field 'mFieldAttributesOwnerContainer'");
    target.mFieldAttributesRootCauseContainer = Utils.findRequiredView(source, R.id.issue_details_field_root_cause_container, "field 'mFieldAttributesRootCauseContainer'");
    // The typed lookups also check that the found view can be cast to the expected class before
    // assigning it.
    target.mCustomAttributesContainer = Utils.findRequiredViewAsType(source, R.id.issue_details_custom_attributes_container, "field 'mCustomAttributesContainer'", LinearLayout.class);
    target.mPhotoContainer = Utils.findRequiredView(source, R.id.create_issue_photo_container, "field 'mPhotoContainer'");
    target.mPhotosLine = Utils.findRequiredView(source, R.id.photos_line, "field 'mPhotosLine'");
    target.mEditIssueLbsLocationContainer = Utils.findRequiredView(source, R.id.lbs_location_container, "field 'mEditIssueLbsLocationContainer'");
    target.mEditIssueLbsLocation = Utils.findRequiredViewAsType(source, R.id.lbs_location_text, "field 'mEditIssueLbsLocation'", TextView.class);
    target.mDescriptionWrapper = Utils.findRequiredViewAsType(source, R.id.description_wrapper, "field 'mDescriptionWrapper'", TextInputLayout.class);
    target.mRoleContainer = Utils.findRequiredView(source, R.id.point_role_container, "field 'mRoleContainer'");
    target.mEditPointRole = Utils.findRequiredViewAsType(source, R.id.point_role, "field 'mEditPointRole'", TextView.class);
    target.mTypeContainer = Utils.findRequiredView(source, R.id.point_type_container, "field 'mTypeContainer'");
    target.mEditPointType = Utils.findRequiredViewAsType(source, R.id.point_type, "field 'mEditPointType'", TextView.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.point_notes, "field 'mNotes'", TextView.class);
    target.mOffsetDistanceContainer = Utils.findRequiredViewAsType(source, R.id.offset_distance_container, "field 'mOffsetDistanceContainer'", TextInputLayout.class);
    target.mOffsetDistance = Utils.findRequiredViewAsType(source, R.id.offset_distance, "field 'mOffsetDistance'", TextView.class);
    target.mOffsetAzimuthContainer = Utils.findRequiredViewAsType(source, R.id.offset_azimuth_container, "field 'mOffsetAzimuthContainer'", TextInputLayout.class);
    target.mOffsetAzimuth = Utils.findRequiredViewAsType(source, R.id.offset_azimuth, "field 'mOffsetAzimuth'", TextView.class);
    target.mOffsetPerpContainer = Utils.findRequiredViewAsType(source, R.id.offset_perp_container, "field 'mOffsetPerpContainer'", TextInputLayout.class);
    target.mOffsetPerp = Utils.findRequiredViewAsType(source, R.id.offset_perp, "field 'mOffsetPerp'", TextView.class);
    target.mOffsetVerticalContainer = Utils.findRequiredViewAsType(source, R.id.offset_vertical_container, "field 'mOffsetVerticalContainer'", TextInputLayout.class);
    target.mOffsetVertical = Utils.findRequiredViewAsType(source, R.id.offset_vertical, "field 'mOffsetVertical'", TextView.class);
    target.mBtnOffset = Utils.findRequiredView(source, R.id.button_offset, "field 'mBtnOffset'");
    target.mBtnAzimuth = Utils.findRequiredView(source, R.id.button_azimuth, "field 'mBtnAzimuth'");
    target.mX = Utils.findRequiredViewAsType(source, R.id.point_x, "field 'mX'", TextView.class);
    target.mY = Utils.findRequiredViewAsType(source, R.id.point_y, "field 'mY'", TextView.class);
    target.mZ = Utils.findRequiredViewAsType(source, R.id.point_z, "field 'mZ'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePointFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Each field is nulled so the fragment keeps no references to views from a destroyed layout.
    target.mPointAttributesContainer = null;
    target.mFieldAttributesContainer = null;
    target.mFieldAttributesTypeContainer = null;
    target.mFieldAttributesSubTypeContainer = null;
    target.mFieldAttributesOwnerContainer = null;
    target.mFieldAttributesRootCauseContainer = null;
    target.mCustomAttributesContainer = null;
    target.mPhotoContainer = null;
    target.mPhotosLine = null;
    target.mEditIssueLbsLocationContainer = null;
    target.mEditIssueLbsLocation = null;
    target.mDescriptionWrapper = null;
    target.mRoleContainer = null;
    target.mEditPointRole = null;
    target.mTypeContainer = null;
    target.mEditPointType = null;
    target.mNotes = null;
    target.mOffsetDistanceContainer = null;
    target.mOffsetDistance = null;
    target.mOffsetAzimuthContainer = null;
    target.mOffsetAzimuth = null;
    target.mOffsetPerpContainer = null;
    target.mOffsetPerp = null;
    target.mOffsetVerticalContainer = null;
    target.mOffsetVertical = null;
    target.mBtnOffset = null;
    target.mBtnAzimuth = null;
    target.mX = null;
    target.mY = null;
    target.mZ = null;

    // The base binding is released last, after this class's own fields, mirroring the order used
    // in the constructor.
    super.unbind();
  }
}
