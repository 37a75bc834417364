/*
 * Binds the attachment view holder's views from an inflated item layout and releases them again,
 * on top of the base binding that fills the shared author and date views. The constructor runs the
 * base binding first and then looks up each attachment view by id, so the holder is fully
 * populated once construction returns. unbind clears this level's fields, then delegates to the
 * base unbind, and a second unbind call fails fast.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseIssueActivitiesAdapter$IssueActivityAttachmentViewHolder_ViewBinding extends BaseIssueActivitiesAdapter$IssueActivityViewHolder_ViewBinding {
  /**
   * Kept apart from the base class's own reference; it is non-null from construction until unbind,
   * and its null state is what marks this level as cleared.
   */
  private BaseIssueActivitiesAdapter.IssueActivityAttachmentViewHolder target;

  @UiThread
  public BaseIssueActivitiesAdapter$IssueActivityAttachmentViewHolder_ViewBinding(BaseIssueActivitiesAdapter.IssueActivityAttachmentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field if source
    // lacks the id or the view has another type; findRequiredView skips the type check.
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.attachmentText = Utils.findRequiredViewAsType(source, R.id.attachment_text, "field 'attachmentText'", TextView.class);
    target.placeholderContainer = Utils.findRequiredView(source, R.id.placeholder_container, "field 'placeholderContainer'");
    target.imageContainer = Utils.findRequiredView(source, R.id.attachment_image_container, "field 'imageContainer'");
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.header = Utils.findRequiredView(source, R.id.issue_activity_header, "field 'header'");
    target.mSyncErrorIndicator = Utils.findRequiredView(source, R.id.sync_error_indicator, "field 'mSyncErrorIndicator'");
    target.mSyncStatusErrorText = Utils.findRequiredViewAsType(source, R.id.sync_status_error_text, "field 'mSyncStatusErrorText'", TextView.class);
    target.mSyncError = Utils.findRequiredView(source, R.id.sync_error, "field 'mSyncError'");
    target.mFileIcon = Utils.findRequiredView(source, R.id.placeholder_file_icon, "field 'mFileIcon'");
  }

  @Override
  public void unbind() {
    BaseIssueActivitiesAdapter.IssueActivityAttachmentViewHolder target = this.target;
    // A second unbind throws here, before any field or the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
    target.attachmentText = null;
    target.placeholderContainer = null;
    target.imageContainer = null;
    target.thumbnail = null;
    target.placeholder = null;
    target.header = null;
    target.mSyncErrorIndicator = null;
    target.mSyncStatusErrorText = null;
    target.mSyncError = null;
    target.mFileIcon = null;

    super.unbind();
  }
}
