/*
 * Wires the form's views into a BaseCreateIssueFragment, using ButterKnife's Unbinder contract.
 * The constructor looks up each id in source and assigns the result to the matching field of
 * target; the AsType lookups also cast to the given class. The description string names the field
 * in the exception thrown when a required view is absent. unbind nulls those same fields and
 * releases target, so bound views are no longer held through the fragment.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

public class BaseCreateIssueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null marks the bindings as cleared.
   */
  private BaseCreateIssueFragment target;

  @UiThread
  public BaseCreateIssueFragment_ViewBinding(BaseCreateIssueFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditIssueStatusContainer = Utils.findRequiredView(source, R.id.issue_status_container, "field 'mEditIssueStatusContainer'");
    target.mEditIssueStatus = Utils.findRequiredViewAsType(source, R.id.edit_issue_status, "field 'mEditIssueStatus'", TextView.class);
    target.mEditIssueStatusMarker = Utils.findRequiredView(source, R.id.edit_issue_status_marker, "field 'mEditIssueStatusMarker'");
    target.mEditIssueAssignedToContainer = Utils.findRequiredView(source, R.id.assigned_to_container, "field 'mEditIssueAssignedToContainer'");
    target.mEditIssueAssignedTo = Utils.findRequiredViewAsType(source, R.id.assigned_to_text, "field 'mEditIssueAssignedTo'", TextView.class);
    target.mEditIssueDueDate = Utils.findRequiredViewAsType(source, R.id.due_date_text, "field 'mEditIssueDueDate'", TextView.class);
    target.mEditIssueDueDateContainer = Utils.findRequiredView(source, R.id.due_date_container, "field 'mEditIssueDueDateContainer'");
    target.mTitleInputEditText = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleInputEditText'", EditText.class);
    target.mTitleInputLayout = Utils.findRequiredViewAsType(source, R.id.title_wrapper, "field 'mTitleInputLayout'", TextInputLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mLocationDescription = Utils.findRequiredViewAsType(source, R.id.edit_issue_location, "field 'mLocationDescription'", EditText.class);
    target.mLocationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'mLocationContainer'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mKeyboardStub = Utils.findRequiredView(source, R.id.keyboard_stub, "field 'mKeyboardStub'");
    target.mAddPhotoBtn = Utils.findRequiredView(source, R.id.issue_details_photos_add_btn, "field 'mAddPhotoBtn'");
    target.mPhotosTitle = Utils.findRequiredViewAsType(source, R.id.issue_details_photos_title, "field 'mPhotosTitle'", TextView.class);
    target.mPhotosGalleryBtn = Utils.findRequiredView(source, R.id.issue_details_gallery_btn, "field 'mPhotosGalleryBtn'");
    target.mPhotos = Utils.findRequiredViewAsType(source, R.id.issue_details_photos_list, "field 'mPhotos'", PhotoStripLayout.class);
    // The four ids match the fragment's @BindViews list and are each looked up as required;
    // listFilteringNull builds the list in that order, leaving out any null view.
    target.mKeyboardHidingContainers = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'mKeyboardHidingContainers'"), Utils.findRequiredView(source, R.id.input_linear_layout, "field 'mKeyboardHidingContainers'"), Utils.findRequiredView(source, R.id.title_wrapper, "field 'mKeyboardHidingContainers'"), Utils.findRequiredView(source, R.id.description_wrapper, "field 'mKeyboardHidingContainers'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCreateIssueFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above already trips on any
    // later call.
    this.target = null;

    target.mToolbar = null;
    target.mEditIssueStatusContainer = null;
    target.mEditIssueStatus = null;
    target.mEditIssueStatusMarker = null;
    target.mEditIssueAssignedToContainer = null;
    target.mEditIssueAssignedTo = null;
    target.mEditIssueDueDate = null;
    target.mEditIssueDueDateContainer = null;
    target.mTitleInputEditText = null;
    target.mTitleInputLayout = null;
    target.mDescription = null;
    target.mLocationDescription = null;
    target.mLocationContainer = null;
    target.mScrollView = null;
    target.mKeyboardStub = null;
    target.mAddPhotoBtn = null;
    target.mPhotosTitle = null;
    target.mPhotosGalleryBtn = null;
    target.mPhotos = null;
    target.mKeyboardHidingContainers = null;
  }
}
