/*
 * Connects the point details fragment's view fields to views in its inflated layout, and clears
 * them again. The constructor lets the base binding fill its own fields first, then looks up each
 * point-specific view by id. unbind nulls the same fields before calling the base unbind.
 */
package com.evrinex.bim.docs.ui.issues.details.point;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class PointDetailsFragment_ViewBinding extends BaseIssueDetailsFragment_ViewBinding {
  /**
   * Kept so that unbind clears exactly the instance it bound; it is set to null on the first
   * unbind.
   */
  private PointDetailsFragment target;

  @UiThread
  public PointDetailsFragment_ViewBinding(PointDetailsFragment target, View source) {
    // The base-class fields are bound before the point fields.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the inflated layout, and the quoted field
    // name appears in the message, so each id listed here must exist in that layout.
    target.mRoleContainer = Utils.findRequiredView(source, R.id.point_role_container, "field 'mRoleContainer'");
    target.mEditRole = Utils.findRequiredView(source, R.id.edit_point_role, "field 'mEditRole'");
    target.mTypeContainer = Utils.findRequiredView(source, R.id.point_type_container, "field 'mTypeContainer'");
    target.mEditType = Utils.findRequiredView(source, R.id.edit_point_type, "field 'mEditType'");
    // The AsType variants also check the view's class and fail if it is not a TextView, or a
    // Button for buttonSetupNext.
    target.mRole = Utils.findRequiredViewAsType(source, R.id.point_role, "field 'mRole'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.point_type, "field 'mType'", TextView.class);
    target.mPointAttributesContainer = Utils.findRequiredView(source, R.id.issue_details_point_attributes_container, "field 'mPointAttributesContainer'");
    target.mPointNotesContainer = Utils.findRequiredView(source, R.id.point_notes_container, "field 'mPointNotesContainer'");
    target.mEditPointNotes = Utils.findRequiredView(source, R.id.edit_point_notes, "field 'mEditPointNotes'");
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.point_notes, "field 'mNotes'", TextView.class);
    target.mOffsetDistanceContainer = Utils.findRequiredView(source, R.id.offset_distance_container, "field 'mOffsetDistanceContainer'");
    target.mOffsetDistance = Utils.findRequiredViewAsType(source, R.id.offset_distance, "field 'mOffsetDistance'", TextView.class);
    target.mOffsetAzimuthContainer = Utils.findRequiredView(source, R.id.offset_azimuth_container, "field 'mOffsetAzimuthContainer'");
    target.mOffsetAzimuth = Utils.findRequiredViewAsType(source, R.id.offset_azimuth, "field 'mOffsetAzimuth'", TextView.class);
    target.mOffsetVerticalContainer = Utils.findRequiredView(source, R.id.offset_vertical_container, "field 'mOffsetVerticalContainer'");
    target.mOffsetVertical = Utils.findRequiredViewAsType(source, R.id.offset_vertical, "field 'mOffsetVertical'", TextView.class);
    target.mBtnAzimuth = Utils.findRequiredView(source, R.id.button_azimuth, "field 'mBtnAzimuth'");
    target.mOffsetAzimuthTitle = Utils.findRequiredViewAsType(source, R.id.offset_azimuth_title, "field 'mOffsetAzimuthTitle'", TextView.class);
    target.mPhotosContainer = Utils.findRequiredView(source, R.id.issue_details_photo_container, "field 'mPhotosContainer'");
    target.mFieldLbsLocation = Utils.findRequiredViewAsType(source, R.id.issue_lbs_location, "field 'mFieldLbsLocation'", TextView.class);
    target.mFieldLbsLocationContainer = Utils.findRequiredView(source, R.id.lbs_location_container, "field 'mFieldLbsLocationContainer'");
    target.mEditFieldLbsLocationBtn = Utils.findRequiredView(source, R.id.edit_issue_lbs_location_btn, "field 'mEditFieldLbsLocationBtn'");
    target.buttonSetupNext = Utils.findRequiredViewAsType(source, R.id.button_setup_next, "field 'buttonSetupNext'", Button.class);
  }

  @Override
  public void unbind() {
    PointDetailsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment code that reads them, such as its click handlers, must not
    // run until the next bind.
    target.mRoleContainer = null;
    target.mEditRole = null;
    target.mTypeContainer = null;
    target.mEditType = null;
    target.mRole = null;
    target.mType = null;
    target.mPointAttributesContainer = null;
    target.mPointNotesContainer = null;
    target.mEditPointNotes = null;
    target.mNotes = null;
    target.mOffsetDistanceContainer = null;
    target.mOffsetDistance = null;
    target.mOffsetAzimuthContainer = null;
    target.mOffsetAzimuth = null;
    target.mOffsetVerticalContainer = null;
    target.mOffsetVertical = null;
    target.mBtnAzimuth = null;
    target.mOffsetAzimuthTitle = null;
    target.mPhotosContainer = null;
    target.mFieldLbsLocation = null;
    target.mFieldLbsLocationContainer = null;
    target.mEditFieldLbsLocationBtn = null;
    target.buttonSetupNext = null;

    // The base unbind runs last, after the point fields are cleared.
    super.unbind();
  }
}
