/*
 * Binds the comment view holder's body, read-more and sync status views from an item layout and
 * clears them on unbind, layered over the base binding for the shared author and date views.
 * Construction runs the base lookups first; unbind nulls this level's fields, then hands over to
 * the base unbind, which clears the rest.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseIssueActivitiesAdapter$IssueActivityCommentViewHolder_ViewBinding extends BaseIssueActivitiesAdapter$IssueActivityViewHolder_ViewBinding {
  private BaseIssueActivitiesAdapter.IssueActivityCommentViewHolder target;

  @UiThread
  public BaseIssueActivitiesAdapter$IssueActivityCommentViewHolder_ViewBinding(BaseIssueActivitiesAdapter.IssueActivityCommentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException quoting the field name if source lacks the id or,
    // for the typed lookups, if the view is not a TextView.
    target.commentBody = Utils.findRequiredViewAsType(source, R.id.comment_body, "field 'commentBody'", TextView.class);
    target.readMore = Utils.findRequiredView(source, R.id.comment_read_more, "field 'readMore'");
    target.readMoreMargin = Utils.findRequiredView(source, R.id.comment_read_more_margin, "field 'readMoreMargin'");
    target.syncIndicator = Utils.findRequiredView(source, R.id.sync_indicator, "field 'syncIndicator'");
    target.commentSyncStatusMargin = Utils.findRequiredView(source, R.id.comment_sync_status_margin, "field 'commentSyncStatusMargin'");
    target.iconSyncStatus = Utils.findRequiredView(source, R.id.icon_sync_status, "field 'iconSyncStatus'");
    target.syncStatusPending = Utils.findRequiredView(source, R.id.sync_status_pending, "field 'syncStatusPending'");
    target.syncStatusError = Utils.findRequiredView(source, R.id.sync_status_error, "field 'syncStatusError'");
    target.syncStatusErrorText = Utils.findRequiredViewAsType(source, R.id.sync_status_error_text, "field 'syncStatusErrorText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseIssueActivitiesAdapter.IssueActivityCommentViewHolder target = this.target;
    // Guards against a double unbind, so fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentBody = null;
    target.readMore = null;
    target.readMoreMargin = null;
    target.syncIndicator = null;
    target.commentSyncStatusMargin = null;
    target.iconSyncStatus = null;
    target.syncStatusPending = null;
    target.syncStatusError = null;
    target.syncStatusErrorText = null;

    // Called last so the base-level fields are cleared after this level's, the reverse of
    // construction order.
    super.unbind();
  }
}
