/*
 * Looks up every view that the submittal details screen writes to in the inflated layout and
 * stores each one in a field of SubmittalDetailsFragment. The constructor runs with the fragment's
 * root view, and the fields stay usable until unbind is called. unbind clears all twenty-seven
 * references so the fragment holds no views once its layout is gone, and it can run only once per
 * binding. There is no superclass to chain to, so this class alone holds the full list of fields.
 */
package com.evrinex.bim.docs.ui.submittals.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SubmittalDetailsFragment_ViewBinding implements Unbinder {
  private SubmittalDetailsFragment target;

  @UiThread
  public SubmittalDetailsFragment_ViewBinding(SubmittalDetailsFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, so a layout change shows up here and not later as a null field; fields assigned
    // before a failing lookup stay set.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.ResourceIds.toolbar, "field 'toolbarView'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.ResourceIds.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.ResourceIds.status, "field 'status'", TextView.class);
    // title uses an id from the butterknife R class, not the app layout's ResourceIds, so the
    // inflated layout must carry that id or binding throws.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // Containers are bound as plain View with no cast, so any view class placed at that id is
    // accepted.
    target.descriptionContainer = Utils.findRequiredView(source, R.ResourceIds.description_container, "field 'descriptionContainer'");
    target.description = Utils.findRequiredViewAsType(source, R.ResourceIds.description, "field 'description'", TextView.class);
    target.assignedToLabel = Utils.findRequiredViewAsType(source, R.ResourceIds.assigned_to_label, "field 'assignedToLabel'", TextView.class);
    target.assignedTo = Utils.findRequiredViewAsType(source, R.ResourceIds.assigned_to, "field 'assignedTo'", TextView.class);
    target.dueDate = Utils.findRequiredViewAsType(source, R.ResourceIds.due_date, "field 'dueDate'", TextView.class);
    target.specSection = Utils.findRequiredViewAsType(source, R.ResourceIds.spec_section, "field 'specSection'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.ResourceIds.type, "field 'type'", TextView.class);
    target.revision = Utils.findRequiredViewAsType(source, R.ResourceIds.revision, "field 'revision'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.ResourceIds.priority, "field 'priority'", TextView.class);
    target.manager = Utils.findRequiredViewAsType(source, R.ResourceIds.manager, "field 'manager'", TextView.class);
    target.reviewer = Utils.findRequiredViewAsType(source, R.ResourceIds.reviewer, "field 'reviewer'", TextView.class);
    target.coReviewers = Utils.findRequiredViewAsType(source, R.ResourceIds.co_reviewers, "field 'coReviewers'", TextView.class);
    target.responsibleContractor = Utils.findRequiredViewAsType(source, R.ResourceIds.responsible_contractor, "field 'responsibleContractor'", TextView.class);
    target.distributionList = Utils.findRequiredViewAsType(source, R.ResourceIds.distribution_list, "field 'distributionList'", TextView.class);
    target.officialResponseContainer = Utils.findRequiredView(source, R.ResourceIds.official_response_container, "field 'officialResponseContainer'");
    target.officialResponseTitle = Utils.findRequiredViewAsType(source, R.ResourceIds.official_response_title, "field 'officialResponseTitle'", TextView.class);
    target.officialResponseRespondedBy = Utils.findRequiredViewAsType(source, R.ResourceIds.official_response_responded_by, "field 'officialResponseRespondedBy'", TextView.class);
    target.officialResponseRespondedAt = Utils.findRequiredViewAsType(source, R.ResourceIds.official_response_responded_at, "field 'officialResponseRespondedAt'", TextView.class);
    target.officialResponseComment = Utils.findRequiredViewAsType(source, R.ResourceIds.official_response_comment, "field 'officialResponseComment'", TextView.class);
    // The attachments title is an untyped View, unlike the other title fields, which are cast to
    // TextView.
    target.officialResponseAttachmentsTitle = Utils.findRequiredView(source, R.ResourceIds.official_response_attachments_title, "field 'officialResponseAttachmentsTitle'");
    // The attachments container is cast to ViewGroup, so the element at that id must be a
    // ViewGroup or binding fails.
    target.officialResponseAttachmentsContainer = Utils.findRequiredViewAsType(source, R.ResourceIds.official_response_attachments_container, "field 'officialResponseAttachmentsContainer'", ViewGroup.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.ResourceIds.profile_image, "field 'profileImage'", ImageView.class);
    target.profileImageDefault = Utils.findRequiredViewAsType(source, R.ResourceIds.profile_image_default, "field 'profileImageDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmittalDetailsFragment target = this.target;
    // Fails on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the fragment while the
    // local copy is used to null the fields below.
    this.target = null;

    // Field order mirrors the constructor; a field added there needs a matching null here, or the
    // fragment keeps that view after unbind.
    target.toolbarView = null;
    target.appBarLayout = null;
    target.status = null;
    target.title = null;
    target.descriptionContainer = null;
    target.description = null;
    target.assignedToLabel = null;
    target.assignedTo = null;
    target.dueDate = null;
    target.specSection = null;
    target.type = null;
    target.revision = null;
    target.priority = null;
    target.manager = null;
    target.reviewer = null;
    target.coReviewers = null;
    target.responsibleContractor = null;
    target.distributionList = null;
    target.officialResponseContainer = null;
    target.officialResponseTitle = null;
    target.officialResponseRespondedBy = null;
    target.officialResponseRespondedAt = null;
    target.officialResponseComment = null;
    target.officialResponseAttachmentsTitle = null;
    target.officialResponseAttachmentsContainer = null;
    target.profileImage = null;
    target.profileImageDefault = null;
  }
}
