/*
 * Binds the change-set view holder to the views of an item layout whose ids are grouped per
 * changed attribute, and releases them on unbind. Most attributes are represented by a pair: a
 * container found without a type check and a TextView found with one, so the holder can reach the
 * container and the text separately. The base binding runs first to fill the shared author and
 * date views; unbind then clears this level's fields and delegates to the base unbind.
 * Construction fails with IllegalStateException when the layout lacks any listed id.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

/**
 * Extends the base activity binding, so a single construction fills both the inherited fields and
 * the change-set fields of the holder.
 */
public class BaseIssueActivitiesAdapter$IssueActivityChangeSetViewHolder_ViewBinding extends BaseIssueActivitiesAdapter$IssueActivityViewHolder_ViewBinding {
  /**
   * Subclass-typed reference to the same holder the base binding stores; it becomes null after
   * unbind.
   */
  private BaseIssueActivitiesAdapter.IssueActivityChangeSetViewHolder target;

  /**
   * Must run on the UI thread, since it reads from the view hierarchy under source.
   */
  @UiThread
  public BaseIssueActivitiesAdapter$IssueActivityChangeSetViewHolder_ViewBinding(BaseIssueActivitiesAdapter.IssueActivityChangeSetViewHolder target,
      View source) {
    // The base constructor runs first and assigns the profile images, user name and creation date,
    // so all inherited fields are set before the change-specific ones below.
    super(target, source);

    this.target = target;

    // Typed as ViewGroup rather than a plain View, so a layout element with this id that is not a
    // ViewGroup makes construction throw.
    target.activityChangesContainer = Utils.findRequiredViewAsType(source, R.id.issue_activity_changes_container, "field 'activityChangesContainer'", ViewGroup.class);
    // Status binds a title, separate from and to labels and an arrow view, unlike the single-text
    // changes that follow.
    target.statusContainer = Utils.findRequiredView(source, R.id.issue_activity_change_status_container, "field 'statusContainer'");
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_status_title, "field 'statusTitle'", TextView.class);
    target.statusFrom = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_status_label_from, "field 'statusFrom'", TextView.class);
    target.statusTo = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_status_label_to, "field 'statusTo'", TextView.class);
    // Found as an untyped View, so any view class may carry this id.
    target.statusArrow = Utils.findRequiredView(source, R.id.issue_activity_change_status_arrow, "field 'statusArrow'");
    target.assignedToContainer = Utils.findRequiredView(source, R.id.issue_activity_change_assigned_to_container, "field 'assignedToContainer'");
    target.assignedToAssignee = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_assigned_to, "field 'assignedToAssignee'", TextView.class);
    target.dueDateContainer = Utils.findRequiredView(source, R.id.issue_activity_change_due_date_container, "field 'dueDateContainer'");
    target.dueDate = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_due_date, "field 'dueDate'", TextView.class);
    target.descriptionContainer = Utils.findRequiredView(source, R.id.issue_activity_change_description_container, "field 'descriptionContainer'");
    target.description = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_description, "field 'description'", TextView.class);
    // Description is the one single-value change that also binds a separate label TextView next to
    // its value.
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_description_label, "field 'descriptionLabel'", TextView.class);
    target.locationDescriptionContainer = Utils.findRequiredView(source, R.id.issue_activity_change_location_description_container, "field 'locationDescriptionContainer'");
    target.locationDescription = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_location_description, "field 'locationDescription'", TextView.class);
    target.responseContainer = Utils.findRequiredView(source, R.id.issue_activity_change_response_container, "field 'responseContainer'");
    target.response = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_response, "field 'response'", TextView.class);
    target.rootCauseContainer = Utils.findRequiredView(source, R.id.issue_activity_change_root_cause_container, "field 'rootCauseContainer'");
    target.rootCause = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_root_cause, "field 'rootCause'", TextView.class);
    target.ownerContainer = Utils.findRequiredView(source, R.id.issue_activity_change_owner_container, "field 'ownerContainer'");
    target.owner = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_owner, "field 'owner'", TextView.class);
    target.issueTypeContainer = Utils.findRequiredView(source, R.id.issue_activity_change_issue_type_container, "field 'issueTypeContainer'");
    target.issueType = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_issue_type, "field 'issueType'", TextView.class);
    target.issueSubTypeContainer = Utils.findRequiredView(source, R.id.issue_activity_change_issue_sub_type_container, "field 'issueSubTypeContainer'");
    target.issueSubType = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_issue_sub_type, "field 'issueSubType'", TextView.class);
    target.lbsLocationContainer = Utils.findRequiredView(source, R.id.issue_activity_change_lbs_location_container, "field 'lbsLocationContainer'");
    target.lbsLocation = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_lbs_location, "field 'lbsLocation'", TextView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.issue_activity_change_title_container, "field 'titleContainer'");
    target.title = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_title, "field 'title'", TextView.class);
    // Suggested answer and custom identifier come from ids carrying an rfi segment, but are bound
    // exactly like the other container and text pairs.
    target.suggestedAnswerContainer = Utils.findRequiredView(source, R.id.issue_activity_change_rfi_suggested_answer_container, "field 'suggestedAnswerContainer'");
    target.suggestedAnswer = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_rfi_suggested_answer, "field 'suggestedAnswer'", TextView.class);
    target.customIdentifierContainer = Utils.findRequiredView(source, R.id.issue_activity_change_rfi_custom_identifier_container, "field 'customIdentifierContainer'");
    target.customIdentifier = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_rfi_custom_identifier, "field 'customIdentifier'", TextView.class);
    // Distribution list changes bind the removed and added sides separately, giving each side its
    // own container, title TextView and value TextView.
    target.distributionListRemovedContainer = Utils.findRequiredView(source, R.id.issue_activity_removed_distribution_list_container, "field 'distributionListRemovedContainer'");
    target.distributionListAddedContainer = Utils.findRequiredView(source, R.id.issue_activity_added_distribution_list_container, "field 'distributionListAddedContainer'");
    target.distributionListRemovedTitle = Utils.findRequiredViewAsType(source, R.id.issue_activity_removed_distribution_list_title, "field 'distributionListRemovedTitle'", TextView.class);
    target.distributionListRemoved = Utils.findRequiredViewAsType(source, R.id.issue_activity_removed_distribution_list, "field 'distributionListRemoved'", TextView.class);
    target.distributionListAddedTitle = Utils.findRequiredViewAsType(source, R.id.issue_activity_added_distribution_list_title, "field 'distributionListAddedTitle'", TextView.class);
    target.distributionListAdded = Utils.findRequiredViewAsType(source, R.id.issue_activity_added_distribution_list, "field 'distributionListAdded'", TextView.class);
    // Co-reviewer changes follow the same removed and added arrangement as the distribution list:
    // two containers, two titles and two value TextViews.
    target.coReviewersRemovedContainer = Utils.findRequiredView(source, R.id.issue_activity_removed_co_reviewers_container, "field 'coReviewersRemovedContainer'");
    target.coReviewersAddedContainer = Utils.findRequiredView(source, R.id.issue_activity_added_co_reviewers_container, "field 'coReviewersAddedContainer'");
    target.coReviewersRemovedTitle = Utils.findRequiredViewAsType(source, R.id.issue_activity_removed_co_reviewers_title, "field 'coReviewersRemovedTitle'", TextView.class);
    target.coReviewersRemoved = Utils.findRequiredViewAsType(source, R.id.issue_activity_removed_co_reviewers, "field 'coReviewersRemoved'", TextView.class);
    target.coReviewersAddedTitle = Utils.findRequiredViewAsType(source, R.id.issue_activity_added_co_reviewers_title, "field 'coReviewersAddedTitle'", TextView.class);
    target.coReviewersAdded = Utils.findRequiredViewAsType(source, R.id.issue_activity_added_co_reviewers, "field 'coReviewersAdded'", TextView.class);
    // Bound untyped as a plain View, like the containers, with no paired text view.
    target.unknownChange = Utils.findRequiredView(source, R.id.issue_activity_unknown_change, "field 'unknownChange'");
    // Custom attributes get a ViewGroup container and no fixed child views here, so any children
    // it holds are not bound by this class.
    target.customAttributesContainer = Utils.findRequiredViewAsType(source, R.id.issue_activity_change_custom_attribute_container, "field 'customAttributesContainer'", ViewGroup.class);
  }

  /**
   * unbind nulls the same fields the constructor assigned, so any field added to the constructor
   * needs a matching null assignment here or the holder keeps a reference to the old view.
   */
  @Override
  public void unbind() {
    BaseIssueActivitiesAdapter.IssueActivityChangeSetViewHolder target = this.target;
    // A repeated unbind throws before touching anything, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; the order has no effect, since each
    // line only drops a reference.
    target.activityChangesContainer = null;
    target.statusContainer = null;
    target.statusTitle = null;
    target.statusFrom = null;
    target.statusTo = null;
    target.statusArrow = null;
    target.assignedToContainer = null;
    target.assignedToAssignee = null;
    target.dueDateContainer = null;
    target.dueDate = null;
    target.descriptionContainer = null;
    target.description = null;
    target.descriptionLabel = null;
    target.locationDescriptionContainer = null;
    target.locationDescription = null;
    target.responseContainer = null;
    target.response = null;
    target.rootCauseContainer = null;
    target.rootCause = null;
    target.ownerContainer = null;
    target.owner = null;
    target.issueTypeContainer = null;
    target.issueType = null;
    target.issueSubTypeContainer = null;
    target.issueSubType = null;
    target.lbsLocationContainer = null;
    target.lbsLocation = null;
    target.titleContainer = null;
    target.title = null;
    target.suggestedAnswerContainer = null;
    target.suggestedAnswer = null;
    target.customIdentifierContainer = null;
    target.customIdentifier = null;
    target.distributionListRemovedContainer = null;
    target.distributionListAddedContainer = null;
    target.distributionListRemovedTitle = null;
    target.distributionListRemoved = null;
    target.distributionListAddedTitle = null;
    target.distributionListAdded = null;
    target.coReviewersRemovedContainer = null;
    target.coReviewersAddedContainer = null;
    target.coReviewersRemovedTitle = null;
    target.coReviewersRemoved = null;
    target.coReviewersAddedTitle = null;
    target.coReviewersAdded = null;
    target.unknownChange = null;
    target.customAttributesContainer = null;

    // The base unbind runs last and clears the author and date fields; it also throws if its own
    // reference was already cleared.
    super.unbind();
  }
}
