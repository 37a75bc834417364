/*
 * Binds the views of the issue details fragment's layout to that fragment's fields, and clears
 * them again later. The constructor first lets the parent binding fill its own fields, then finds
 * each view by resource id. Most views are required and make the lookup fail with the field name
 * when missing, while the response views may be absent and are left null. unbind works in reverse:
 * it drops its reference to the fragment, nulls every field it set, then hands off to the parent's
 * unbind. The fragment is held only between these two calls, and unbind may succeed once.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim360.docs.layout.R;

/**
 * The subclass of the parent binding handles only the fields declared on the issue details
 * fragment, and leaves the inherited ones to the parent.
 */
public class BaseIssueDetailsFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  /**
   * Holds the fragment until unbind runs; unbind uses its null state to tell whether the bindings
   * were already cleared.
   */
  private BaseIssueDetailsFragment target;

  /**
   * The source view must be the fragment's inflated layout, and the call must run on the main
   * thread as the annotation marks.
   */
  @UiThread
  public BaseIssueDetailsFragment_ViewBinding(BaseIssueDetailsFragment target, View source) {
    // The parent binds its fields first, so an inherited view is in place before any of these
    // lookups run.
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is not found in source, and names the field in its
    // message, so a layout without this view fails here.
    target.mNotSyncedMessage = Utils.findRequiredView(source, R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
    target.mSyncInProgressMessage = Utils.findRequiredView(source, R.id.sync_in_progress_message, "field 'mSyncInProgressMessage'");
    target.mSyncFailedMessage = Utils.findRequiredView(source, R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
    target.mSyncFailedActionIcon = Utils.findRequiredView(source, R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
    target.mRetryProgress = Utils.findRequiredView(source, R.id.retry_progress_bar, "field 'mRetryProgress'");
    // The AsType lookups also cast the view; a view under this id that is not a TextView makes the
    // lookup fail rather than cause a later ClassCastException.
    target.mIssueTitle = Utils.findRequiredViewAsType(source, R.id.issue_title, "field 'mIssueTitle'", TextView.class);
    target.mTitleContainer = Utils.findRequiredView(source, R.id.issue_title_container, "field 'mTitleContainer'");
    target.mEditTitleBtn = Utils.findRequiredView(source, R.id.edit_issue_title, "field 'mEditTitleBtn'");
    target.mIssueCreatedBy = Utils.findRequiredViewAsType(source, R.id.issue_created_by, "field 'mIssueCreatedBy'", TextView.class);
    target.mIssueDescription = Utils.findRequiredViewAsType(source, R.id.issue_description, "field 'mIssueDescription'", TextView.class);
    target.mDescriptionContainer = Utils.findRequiredView(source, R.id.issue_description_container, "field 'mDescriptionContainer'");
    target.mEditDescriptionBtn = Utils.findRequiredView(source, R.id.edit_issue_description, "field 'mEditDescriptionBtn'");
    // The response text view is optional: a layout without issue_response leaves the field null,
    // so code reading it must check for null.
    target.mIssueResponse = Utils.findOptionalViewAsType(source, R.id.issue_response, "field 'mIssueResponse'", TextView.class);
    // These plain findViewById calls also return null when the id is absent, so the response
    // container and its edit button may be null too.
    target.mResponseContainer = source.findViewById(R.id.issue_response_container);
    target.mEditResponseBtn = source.findViewById(R.id.edit_issue_response);
    target.mIssueReadMore = Utils.findRequiredView(source, R.id.issue_read_more, "field 'mIssueReadMore'");
    target.mIssueReadMoreMargin = Utils.findRequiredView(source, R.id.issue_read_more_margin, "field 'mIssueReadMoreMargin'");
    // The response read-more view and its margin may also be null, unlike the description's
    // read-more views above, which are required.
    target.mIssueResponseReadMore = source.findViewById(R.id.issue_response_read_more);
    target.mIssueResponseReadMoreMargin = source.findViewById(R.id.issue_response_read_more_margin);
    target.mLineSeparator = Utils.findRequiredView(source, R.id.issue_details_photos_top_line, "field 'mLineSeparator'");
    target.mIssueLocation = Utils.findRequiredViewAsType(source, R.id.issue_location, "field 'mIssueLocation'", TextView.class);
    target.mIssueLocationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'mIssueLocationContainer'");
    target.mIssueLocationBtn = Utils.findRequiredView(source, R.id.edit_issue_location_btn, "field 'mIssueLocationBtn'");
    target.mIssueAssignedTo = Utils.findRequiredViewAsType(source, R.id.issue_assigned_to, "field 'mIssueAssignedTo'", TextView.class);
    target.mIssueAssignedToContainer = Utils.findRequiredView(source, R.id.assigned_to_container, "field 'mIssueAssignedToContainer'");
    target.mIssueDueDate = Utils.findRequiredViewAsType(source, R.id.issue_due_date, "field 'mIssueDueDate'", TextView.class);
    target.mIssueDueDateContainer = Utils.findRequiredView(source, R.id.due_date_container, "field 'mIssueDueDateContainer'");
    target.mEditAssignToBtn = Utils.findRequiredView(source, R.id.assigned_to_text, "field 'mEditAssignToBtn'");
    target.mEditDueDateBtn = Utils.findRequiredView(source, R.id.due_date_text, "field 'mEditDueDateBtn'");
    target.mSyncErrorIndicator = Utils.findRequiredView(source, R.id.sync_error_indicator, "field 'mSyncErrorIndicator'");
    target.mSyncStatusErrorText = Utils.findRequiredViewAsType(source, R.id.sync_status_error_text, "field 'mSyncStatusErrorText'", TextView.class);
    target.mPhotosContainer = Utils.findRequiredView(source, R.id.issue_details_photo_container, "field 'mPhotosContainer'");
    target.mPhotosTitle = Utils.findRequiredViewAsType(source, R.id.issue_details_photos_title, "field 'mPhotosTitle'", TextView.class);
    target.mPhotosAddBtn = Utils.findRequiredView(source, R.id.issue_details_photos_add_btn, "field 'mPhotosAddBtn'");
    // The photo strip is cast to PhotoStripLayout, so the layout must use that class for this id.
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.issue_details_photos_list, "field 'mPhotosList'", PhotoStripLayout.class);
    target.mHasPhotosContainer = Utils.findRequiredView(source, R.id.issue_details_has_photos_container, "field 'mHasPhotosContainer'");
    target.mNoPhotosContainer = Utils.findRequiredView(source, R.id.issue_details_no_photos_container, "field 'mNoPhotosContainer'");
    target.mGalleryBtn = Utils.findRequiredView(source, R.id.issue_details_gallery_btn, "field 'mGalleryBtn'");
    target.mDocumentContainer = Utils.findRequiredView(source, R.id.document_link_container, "field 'mDocumentContainer'");
    target.mDocumentName = Utils.findRequiredViewAsType(source, R.id.document_link, "field 'mDocumentName'", TextView.class);
    target.mDocumentVersion = Utils.findRequiredViewAsType(source, R.id.version_indicator, "field 'mDocumentVersion'", TextView.class);
  }

  /**
   * Clears every field this constructor set, so the fragment holds no stale views once this
   * returns.
   */
  @Override
  public void unbind() {
    BaseIssueDetailsFragment target = this.target;
    // A second unbind hits this check and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even if a later step fails,
    // another unbind still sees the bindings as cleared.
    this.target = null;

    target.mNotSyncedMessage = null;
    target.mSyncInProgressMessage = null;
    target.mSyncFailedMessage = null;
    target.mSyncFailedActionIcon = null;
    target.mRetryProgress = null;
    target.mIssueTitle = null;
    target.mTitleContainer = null;
    target.mEditTitleBtn = null;
    target.mIssueCreatedBy = null;
    target.mIssueDescription = null;
    target.mDescriptionContainer = null;
    target.mEditDescriptionBtn = null;
    target.mIssueResponse = null;
    target.mResponseContainer = null;
    target.mEditResponseBtn = null;
    target.mIssueReadMore = null;
    target.mIssueReadMoreMargin = null;
    target.mIssueResponseReadMore = null;
    target.mIssueResponseReadMoreMargin = null;
    target.mLineSeparator = null;
    target.mIssueLocation = null;
    target.mIssueLocationContainer = null;
    target.mIssueLocationBtn = null;
    target.mIssueAssignedTo = null;
    target.mIssueAssignedToContainer = null;
    target.mIssueDueDate = null;
    target.mIssueDueDateContainer = null;
    target.mEditAssignToBtn = null;
    target.mEditDueDateBtn = null;
    target.mSyncErrorIndicator = null;
    target.mSyncStatusErrorText = null;
    target.mPhotosContainer = null;
    target.mPhotosTitle = null;
    target.mPhotosAddBtn = null;
    target.mPhotosList = null;
    target.mHasPhotosContainer = null;
    target.mNoPhotosContainer = null;
    target.mGalleryBtn = null;
    target.mDocumentContainer = null;
    target.mDocumentName = null;
    target.mDocumentVersion = null;

    // The parent clears its fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
