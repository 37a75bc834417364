/*
 * Shows an issue's activity feed of attachments, comments and change sets as rows of a
 * RecyclerView. getItemViewType uses each activity's event type ordinal, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the shared header before
 * handing off to the binder for that type. Change-set binding shows one row per changed field and
 * turns ids into names through injected caches. The removal flags and root cause name map stored
 * by updateActivities decide whether an id that cannot be resolved shows a removal label or blank
 * text. The injected fields are filled only when the adapter is attached to a RecyclerView, so
 * binding depends on that having happened first.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import timber.log.Timber;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.FieldIssueTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueSubTypeCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType;
import com.evrinex.bim.docs.data.model.container.IssueUtils;
import com.evrinex.bim.docs.data.model.container.TemplateType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link RecyclerView.Adapter} for {@link IssueActivityBase} instances
 */
public class BaseIssueActivitiesAdapter extends RecyclerView.Adapter<BaseIssueActivitiesAdapter.IssueActivityViewHolder> {

	/**
	 * An interface providing methods for handling clicks and taps performed on an Attachment view
	 */
	public interface ActivityActionListener {

		/**
		 * Triggered when an Attachment view is clicked
		 *
		 * @param attachment
		 * 		The attachment instance which the view is bound with
		 */
		void onAttachmentClicked(@NonNull IssueAttachment attachment);

		/**
		 * Called when the sync error message is clicked/tapped on a {@link IssueAttachment}
		 *
		 * @param base
		 * 		Attachment whose sync failed
		 */
		void onAttachmentSyncErrorClicked(@NonNull IssueAttachment base);

		/**
		 * Called when the sync error message is clicked/tapped on a {@link IssueComment}
		 *
		 * @param base
		 * 		Comment whose sync failed
		 */
		void onCommentSyncErrorClicked(@NonNull IssueComment base);
	}

	/**
	 * Holds a container and value view for every field a change set can touch, all in one layout;
	 * bindChangeSet sets each container's visibility on every bind, so a recycled holder never
	 * keeps rows from the item it showed before.
	 */
	protected class IssueActivityChangeSetViewHolder extends IssueActivityViewHolder {

		@BindView(R.id.issue_activity_change_status_container)
		View statusContainer;

		@BindView(R.id.issue_activity_change_status_title)
		TextView statusTitle;

		@BindView(R.id.issue_activity_change_status_label_from)
		TextView statusFrom;

		@BindView(R.id.issue_activity_change_status_arrow)
		View statusArrow;

		@BindView(R.id.issue_activity_change_status_label_to)
		TextView statusTo;

		@BindView(R.id.issue_activity_change_assigned_to_container)
		View assignedToContainer;

		@BindView(R.id.issue_activity_change_assigned_to)
		TextView assignedToAssignee;

		@BindView(R.id.issue_activity_added_distribution_list_container)
		View distributionListAddedContainer;

		@BindView(R.id.issue_activity_added_distribution_list_title)
		TextView distributionListAddedTitle;

		@BindView(R.id.issue_activity_added_distribution_list)
		TextView distributionListAdded;

		@BindView(R.id.issue_activity_removed_distribution_list_container)
		View distributionListRemovedContainer;

		@BindView(R.id.issue_activity_removed_distribution_list_title)
		TextView distributionListRemovedTitle;

		@BindView(R.id.issue_activity_removed_distribution_list)
		TextView distributionListRemoved;

		@BindView(R.id.issue_activity_added_co_reviewers_container)
		View coReviewersAddedContainer;

		@BindView(R.id.issue_activity_added_co_reviewers_title)
		TextView coReviewersAddedTitle;

		@BindView(R.id.issue_activity_added_co_reviewers)
		TextView coReviewersAdded;

		@BindView(R.id.issue_activity_removed_co_reviewers_container)
		View coReviewersRemovedContainer;

		@BindView(R.id.issue_activity_removed_co_reviewers_title)
		TextView coReviewersRemovedTitle;

		@BindView(R.id.issue_activity_removed_co_reviewers)
		TextView coReviewersRemoved;

		@BindView(R.id.issue_activity_change_location_description_container)
		View locationDescriptionContainer;

		@BindView(R.id.issue_activity_change_location_description)
		TextView locationDescription;

		@BindView(R.id.issue_activity_change_due_date_container)
		View dueDateContainer;

		@BindView(R.id.issue_activity_change_due_date)
		TextView dueDate;

		@BindView(R.id.issue_activity_change_description_container)
		View descriptionContainer;

		@BindView(R.id.issue_activity_change_description)
		TextView description;

		@BindView(R.id.issue_activity_change_description_label)
		TextView descriptionLabel;

		@BindView(R.id.issue_activity_change_root_cause_container)
		View rootCauseContainer;

		@BindView(R.id.issue_activity_change_root_cause)
		TextView rootCause;

		@BindView(R.id.issue_activity_change_owner_container)
		View ownerContainer;

		@BindView(R.id.issue_activity_change_owner)
		TextView owner;

		@BindView(R.id.issue_activity_change_issue_type_container)
		View issueTypeContainer;

		@BindView(R.id.issue_activity_change_issue_type)
		TextView issueType;

		@BindView(R.id.issue_activity_change_issue_sub_type_container)
		View issueSubTypeContainer;

		@BindView(R.id.issue_activity_change_issue_sub_type)
		TextView issueSubType;

		@BindView(R.id.issue_activity_change_lbs_location_container)
		View lbsLocationContainer;

		@BindView(R.id.issue_activity_change_lbs_location)
		TextView lbsLocation;

		/**
		 * Its children are the per-field rows that updateDividerBackgrounds restyles when no
		 * custom attributes are shown.
		 */
		@BindView(R.id.issue_activity_changes_container)
		ViewGroup activityChangesContainer;

		/**
		 * Shown only when none of the known change flags computed in bindChangeSet is true.
		 */
		@BindView(R.id.issue_activity_unknown_change)
		View unknownChange;

		@BindView(R.id.issue_activity_change_title_container)
		View titleContainer;

		@BindView(R.id.issue_activity_change_title)
		TextView title;

		@BindView(R.id.issue_activity_change_response_container)
		View responseContainer;

		@BindView(R.id.issue_activity_change_response)
		TextView response;

		@BindView(R.id.issue_activity_change_rfi_suggested_answer_container)
		View suggestedAnswerContainer;

		@BindView(R.id.issue_activity_change_rfi_suggested_answer)
		TextView suggestedAnswer;

		@BindView(R.id.issue_activity_change_rfi_custom_identifier_container)
		View customIdentifierContainer;

		@BindView(R.id.issue_activity_change_rfi_custom_identifier)
		TextView customIdentifier;

		/**
		 * Emptied and refilled with freshly inflated rows on each bind that shows custom
		 * attributes.
		 */
		@BindView(R.id.issue_activity_change_custom_attribute_container)
		ViewGroup customAttributesContainer;

		public IssueActivityChangeSetViewHolder(View itemView) {
			super(itemView);
			// Binds this holder's own fields; the base constructor has already bound the header
			// views on this same object.
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Image attachments use imageContainer and thumbnail, while other or unavailable attachments
	 * use placeholderContainer, fileName and attachmentText; bindAttachment shows one group and
	 * hides the other.
	 */
	protected class IssueActivityAttachmentViewHolder extends IssueActivityViewHolder {

		@BindView(R.id.issue_activity_header)
		View header;

		@BindView(R.id.sync_error_indicator)
		View mSyncErrorIndicator;

		@BindView(R.id.sync_error)
		View mSyncError;

		/**
		 * Given its text once in onCreateViewHolder, since that text is the same for every row.
		 */
		@BindView(R.id.sync_status_error_text)
		TextView mSyncStatusErrorText;

		@BindView(R.id.placeholder_container)
		View placeholderContainer;

		public IssueActivityAttachmentViewHolder(View itemView) {
			super(itemView);
			// Binds the attachment views declared below as well as the header views of the base
			// holder.
			ButterKnife.bind(this, itemView);
		}

		@BindView(R.id.thumbnail)
		ImageView thumbnail;

		@BindView(R.id.placeholder_file_icon)
		View mFileIcon;

		@BindView(R.id.placeholder)
		View placeholder;

		@BindView(R.id.attachment_text)
		TextView attachmentText;

		@BindView(R.id.attachment_image_container)
		View imageContainer;

		@BindView(R.id.file_name)
		TextView fileName;

	}

	/**
	 * Comment rows use these views for the body, the read-more control and the pending or failed
	 * sync state that bindComment toggles.
	 */
	protected class IssueActivityCommentViewHolder extends IssueActivityViewHolder {

		public IssueActivityCommentViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}

		@BindView(R.id.comment_body)
		TextView commentBody;

		@BindView(R.id.sync_indicator)
		View syncIndicator;

		@BindView(R.id.sync_status_pending)
		View syncStatusPending;

		@BindView(R.id.sync_status_error)
		View syncStatusError;

		@BindView(R.id.icon_sync_status)
		View iconSyncStatus;

		/**
		 * Tapping it removes the body's line limit; see the listener set in bindComment.
		 */
		@BindView(R.id.comment_read_more)
		View readMore;

		@BindView(R.id.comment_read_more_margin)
		View readMoreMargin;

		@BindView(R.id.comment_sync_status_margin)
		View commentSyncStatusMargin;

		@BindView(R.id.sync_status_error_text)
		TextView syncStatusErrorText;
	}

	/**
	 * bindActivityHeader runs for every view type, so each row layout must contain these four
	 * header view ids.
	 */
	public class IssueActivityViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.profile_image)
		ImageView profileImage;

		@BindView(R.id.profile_image_default)
		ImageView profileImageDefault;

		@BindView(R.id.created_by_name)
		TextView userName;

		@BindView(R.id.created_at)
		TextView creationDate;

		public IssueActivityViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Receives attachment and sync-error taps; set once in the constructor and never replaced.
	 */
	private ActivityActionListener listener;
	/**
	 * Owned by the adapter and changed only through ListDiffer in updateActivities; positions
	 * passed to the RecyclerView callbacks index into it.
	 */
	private List<IssueActivityBase> activities;
	/**
	 * These flags choose what an id that cannot be resolved shows: true gives a removal label,
	 * false gives empty text.
	 */
	private boolean assigneeRemoved;
	private boolean rootCauseRemoved;
	private boolean issueTypeRemoved;
	private boolean issueSubTypeRemoved;
	private boolean locationRemoved;
	/**
	 * While true, image attachments get a null URL and show only the placeholder drawable.
	 */
	private boolean placeholderOnly;
	/**
	 * Consulted only when custom root causes are enabled, mapping a root cause id to its display
	 * name.
	 */
	private Map<String, String> rootCauseNames;

	/**
	 * Stay null until onAttachedToRecyclerView runs the injector, and every bind method reads
	 * them.
	 */
	AssigneeManager assigneeRepository;
	LbsEntityCache lbsRepository;
	FieldIssueRootCauseCache rootCauseRepository;
	FieldIssueTypeCache fieldIssueTypeRepository;
	IssueTypeListCache issueTypeRepository;
	IssueSubTypeCache issueSubTypeRepository;
	GlideImageLoader imageLoader;
	IssueTextHelper textFormatter;
	DateFormatter dateFormatter;
	AppSettingsStore appSettingsStore;
	PhotoAttachmentStore photoAttachmentStore;
	ViewFlagModel viewFlagModel;
	FileViewerManager fileViewerManager;
	AppNetworkMonitor networkMonitor;
	RfiPresenter rfiPresenter;
	CustomAttributeRepository listMetadataLoader;

	/**
	 * Starts with an empty list, all removal flags false, placeholder-only mode on and an empty
	 * root cause map until updateActivities supplies real values.
	 */
	public BaseIssueActivitiesAdapter(@NonNull ActivityActionListener listener) {
		activities = new ArrayList<>();
		this.listener = listener;

		// Defaults
		assigneeRemoved = false;
		rootCauseRemoved = false;
		issueTypeRemoved = false;
		issueSubTypeRemoved = false;
		locationRemoved = false;
		// Images stay off until setPlaceholderOnly(false) is called, which then rebinds every row.
		placeholderOnly = true;
		rootCauseNames = new HashMap<>();
	}

	/**
	 * Returns the assignee matching the userId
	 *
	 * @param userId
	 * 		The userId to look up
	 *
	 * @return the assignee, or null if the user was not found
	 */
	@Nullable
	private AssigneeEntity findAssignee(@NonNull String userId) {
		// Returns null for an id the assignee manager does not know; callers then fall back to a
		// removal label or blank text.
		return assigneeRepository.getAssignee(userId);
	}

	/**
	 * Binds the provided {@link IssueActivityBase base} with the {@link IssueActivityViewHolder} provided.
	 *
	 * @param event
	 * 		The Activity and comments of an Issue
	 * @param holder
	 * 		The View holder on which the Activity data will be populated
	 */
	private void bindActivityHeader(@NonNull IssueActivityBase event, @NonNull IssueActivityViewHolder holder) {
		// Fills the creator name, avatar and timestamp shared by every activity type.
		final Context context = holder.itemView.getContext();
		// The creation time is shown with date and time (MDYHM), while due dates in change sets
		// use date only.
		holder.creationDate.setText(dateFormatter.formatServerDate(
				DateFormatter.DateFormatType.MDYHM,
				event.getCreatedBy().getCreatedAt()));

		// name starts empty so an unknown creator shows blank text unless assigneeRemoved is set;
		// description stays null when no assignee matches.
		String name = "", description = null;
		AssigneeEntity assignee = findAssignee(event.getCreatedBy().getUserId());
		if (assignee != null) {
			name = AssigneeDisplay.getAssigneeFullName(context.getResources(), assignee);
			description = assignee.getDescription();
		} else if (assigneeRemoved) {
			// Example: creator id not found and assigneeRemoved true gives the assignee_removed
			// string; with the flag false the name stays empty.
			name = context.getString(R.string.assignee_removed);
		}
		holder.userName.setText(name);

		// Receives the assignee's description, or null when the creator was not found, along with
		// the default avatar view and the small avatar drawable as fallback.
		AssigneeDisplay.loadAvatarWithFallback(
				context,
				description,
				holder.profileImage,
				holder.profileImageDefault,
				R.drawable.ic_avatar_small);
	}

	/**
	 * Populate the Header View with the Changed set
	 *
	 * @param base
	 * 		An Individual change of an Issue
	 * @param holder
	 * 		The View holder on which the selected change is to be populated.
	 */
	private void bindChangeSet(@NonNull IssueChangeSet base,
							   @NonNull IssueActivityChangeSetViewHolder holder) {
		// Goes through each field in a fixed order, setting its container's visibility before
		// writing its value. The flags gathered along the way decide at the end whether the
		// unknown-change row appears.
		final Context context = holder.itemView.getContext();

		// update enabled toggles
		final IssueChanges changes = base.getCreatedBy().getChanges();
		// Read once and used by both the legacy issue type branch and the NG issue type and
		// subtype rows.
		final boolean ngIssueTypesEnabled = appSettingsStore.isIssueSubTypesEnabled();

		// Status
		final boolean hasStatus = changes.hasStatus();
		// Visibility is set before the value check so a recycled holder hides rows the new change
		// set does not contain.
		AppUtils.setVisibleOrGone(hasStatus, holder.statusContainer);

		if (hasStatus) {
			final StatusType statusFrom = base.getPrimaryTarget();
			final StatusType statusTo = base.getSecondaryTarget();

			// A missing previous status hides both the from label and the arrow. Example: from
			// null and to set on an RFI change set shows only the to label with the rfi_status
			// title; with a from status the title becomes changed_status.
			final boolean hasStatusFrom = statusFrom != null;
			AppUtils.setVisibleOrGone(hasStatusFrom, holder.statusArrow, holder.statusFrom);
			if (hasStatusFrom) {
				textFormatter.bindStatusView(holder.statusFrom, statusFrom);
			}

			final boolean hasStatusTo = statusTo != null;
			AppUtils.setVisibleOrGone(hasStatusTo, holder.statusTo);
			if (hasStatusTo) {
				textFormatter.bindStatusView(holder.statusTo, statusTo);
			}

			int statusText;
			// Point and RFI change sets get their own status title; every other change set type
			// uses issue_status.
			switch (base.getChangeSetType()) {
				case Point:
					statusText = R.string.point_status;
					break;
				case RFI:
					statusText = R.string.rfi_status;
					break;
				default:
					statusText = R.string.issue_status;
					break;
			}
			holder.statusTitle.setText(hasStatusFrom ? R.string.changed_status : statusText);
		}

		// Assignee
		final boolean hasAssignedTo = changes.hasAssignedTo();
		AppUtils.setVisibleOrGone(hasAssignedTo, holder.assignedToContainer);
		if (hasAssignedTo) {
			String assignee = changes.getAssignedToValue();

			// A null or empty assignee value means the issue was unassigned, so the unassigned
			// string is shown.
			if (AppUtils.isNullOrEmpty(assignee)) {
				holder.assignedToAssignee.setText(R.string.unassigned);
			} else {
				AssigneeEntity assigneeEntity = findAssignee(assignee);
				if (assigneeEntity != null) {
					assignee = AssigneeDisplay.getAssigneeFullName(context.getResources(), assigneeEntity);
					holder.assignedToAssignee.setText(assignee);
				} else {
					// An id that cannot be resolved shows assignee_removed only when
					// assigneeRemoved was passed to updateActivities; otherwise the row is blank.
					holder.assignedToAssignee.setText(assigneeRemoved ? context.getString(R.string.assignee_removed) : "");
				}
			}
		}

		// Distribution List
		List<String> distributionListRemoved = changes.mergeDistributionListsReversed();
		List<String> distributionListAdded = changes.mergeDistributionLists();
		boolean hasDistributionListRemoved = !AppUtils.isEmptyCollection(distributionListRemoved);
		boolean hasDistributionListAdded = !AppUtils.isEmptyCollection(distributionListAdded);
		// Kept for the final unknown-change check, which needs only whether either list was
		// non-empty.
		boolean hasDistributionList = hasDistributionListRemoved || hasDistributionListAdded;

		AppUtils.setVisibleOrGone(hasDistributionListRemoved, holder.distributionListRemovedContainer);
		AppUtils.setVisibleOrGone(hasDistributionListAdded, holder.distributionListAddedContainer);

		if (hasDistributionListRemoved) {
			// The undefined string is passed to joinAssigneeNames as the fallback text for names
			// it cannot supply.
			String assignees = IssueUtils.joinAssigneeNames(assigneeRepository,
					changes.mergeDistributionListsReversed(),
					context.getString(R.string.undefined));
			holder.distributionListRemoved.setText(assignees);
		}

		if (hasDistributionListAdded) {
			final String assignees = IssueUtils.joinAssigneeNames(assigneeRepository,
					changes.mergeDistributionLists(),
					context.getString(R.string.undefined));
			holder.distributionListAdded.setText(assignees);
		}

		// Co-reviewers
		List<String> coReviewersRemoved = changes.mergeAssigneesWithCoReviewers();
		List<String> coReviewersAdded = changes.mergeCoReviewersWithAssignees();
		// A null list and an empty list both count as no change, so that row is hidden.
		boolean hasCoReviewersRemoved = coReviewersRemoved != null && coReviewersRemoved.size() > 0;
		boolean hasCoReviewersAdded = coReviewersAdded != null && coReviewersAdded.size() > 0;
		// Kept for the unknown-change check, like hasDistributionList.
		boolean hasCoReviewers = hasCoReviewersRemoved || hasCoReviewersAdded;

		AppUtils.setVisibleOrGone(hasCoReviewersRemoved, holder.coReviewersRemovedContainer);
		AppUtils.setVisibleOrGone(hasCoReviewersAdded, holder.coReviewersAddedContainer);

		if (hasCoReviewersRemoved) {
			String coReviewers = IssueUtils.joinAssigneeNames(assigneeRepository,
					changes.mergeAssigneesWithCoReviewers(),
					context.getString(R.string.undefined));
			holder.coReviewersRemoved.setText(coReviewers);
		}

		if (hasCoReviewersAdded) {
			String coReviewers = IssueUtils.joinAssigneeNames(assigneeRepository,
					changes.mergeCoReviewersWithAssignees(),
					context.getString(R.string.undefined));
			holder.coReviewersAdded.setText(coReviewers);
		}

		// Due Date
		final boolean hasDueDate = changes.hasDueDate();
		AppUtils.setVisibleOrGone(hasDueDate, holder.dueDateContainer);

		if (hasDueDate) {
			final String dueDate = changes.getDueDateValue();
			// An empty due date means it was cleared, shown as unspecified; otherwise the server
			// date is formatted as month, day and year.
			if (AppUtils.isNullOrEmpty(dueDate)) {
				holder.dueDate.setText(R.string.unspecified);
			} else {
				holder.dueDate.setText(
						dateFormatter.formatServerDate(DateFormatter.DateFormatType.MDY, dueDate));
			}
		}

		// Description
		final boolean hasDescription = changes.hasDescription();
		AppUtils.setVisibleOrGone(hasDescription, holder.descriptionContainer);

		if (hasDescription) {
			final String description = changes.getDescriptionValue();
			// Clearing the description shows unspecified rather than an empty row.
			if (AppUtils.isNullOrEmpty(description)) {
				holder.description.setText(R.string.unspecified);
			} else {
				holder.description.setText(description);
			}
		}

		// Location Description
		final boolean hasLocationDescription = changes.hasLocationDescription();
		AppUtils.setVisibleOrGone(hasLocationDescription, holder.locationDescriptionContainer);

		if (hasLocationDescription) {
			final String locationDescription = changes.getLocationDescriptionValue();
			if (AppUtils.isNullOrEmpty(locationDescription)) {
				holder.locationDescription.setText(R.string.unspecified);
			} else {
				holder.locationDescription.setText(locationDescription);
			}
		}

		// Root Cause
		final boolean hasRootCauseId = changes.hasRootCauseId();
		AppUtils.setVisibleOrGone(hasRootCauseId, holder.rootCauseContainer);

		if (hasRootCauseId) {
			final String rootCause = changes.getRootCauseIdValue();

			// Three cases: an empty id shows unspecified, a cache lookup runs when custom root
			// causes are off, and the rootCauseNames map is used when they are on.
			if (AppUtils.isNullOrEmpty(rootCause)) {
				holder.rootCause.setText(R.string.unspecified);
			} else if (!appSettingsStore.isCustomRootCauseEnabled()) {
				final FieldIssueRootCauseEntity rootCauseEntity = rootCauseRepository.findById(rootCause);
				if (rootCauseEntity != null) {
					holder.rootCause.setText(rootCauseEntity.getAttributes().getName());
				} else {
					// With custom root causes off, a missing cache entry obeys rootCauseRemoved:
					// removal label if true, blank if false.
					holder.rootCause.setText(rootCauseRemoved ? context.getString(R.string.root_cause_removed) : "");
				}
			} else { // key value pair
				// With custom root causes on, a missing key always shows root_cause_removed
				// regardless of rootCauseRemoved. Example: id not present in the map gives the
				// removal label.
				final String value = rootCauseNames.get(rootCause);
				holder.rootCause.setText(value == null ? context.getString(R.string.root_cause_removed) : value);
			}
		}

		// Owner
		final boolean hasOwner = changes.hasOwner();
		AppUtils.setVisibleOrGone(hasOwner, holder.ownerContainer);

		if (hasOwner) {
			String owner = changes.getOwnerValue();

			if (AppUtils.isNullOrEmpty(owner)) {
				holder.owner.setText(R.string.unassigned);
			} else {
				AssigneeEntity assigneeEntity = findAssignee(owner);
				if (assigneeEntity != null) {
					owner = AssigneeDisplay.getAssigneeFullName(context.getResources(), assigneeEntity);
					holder.owner.setText(owner);
				} else {
					// Uses the owner-specific owner_removed string but the same assigneeRemoved
					// flag as assignees.
					holder.owner.setText(assigneeRemoved ? context.getString(R.string.owner_removed) : "");
				}
			}
		}

		// Issue Type
		final boolean hasIssueTypeId = changes.hasIssueTypeIds();
		AppUtils.setVisibleOrGone(hasIssueTypeId, holder.issueTypeContainer);

		if (hasIssueTypeId) {
			final String issueType = changes.getIssueTypeIdValue();
			// With NG issue types disabled, the id is looked up in the field issue type cache;
			// with them enabled, it goes through TemplateType mapping instead.
			if (AppUtils.isNullOrEmpty(issueType)) {
				holder.issueType.setText(R.string.unspecified);
			} else if (!ngIssueTypesEnabled) {
				final FieldIssueTypeEntity issueTypeEntity = fieldIssueTypeRepository.findById(issueType);
				if (issueTypeEntity != null) {
					holder.issueType.setText(issueTypeEntity.getAttributes().getName());
				} else {
					holder.issueType.setText(issueTypeRemoved ? context.getString(R.string.issue_type_removed) : "");
				}
			} else { // mapped values
				final String mappedType = TemplateType.getValueForIssueTypeId(issueType);
				// A null mapping result always shows issue_type_removed, regardless of
				// issueTypeRemoved.
				holder.issueType.setText(mappedType == null ? context.getString(R.string.issue_type_removed) : mappedType);
			}
		}

		// NG Issue Types
		final boolean hasNgIssueTypeId = changes.hasNgIssueTypeIds() && ngIssueTypesEnabled;
		// Recomputes the shared container's visibility so an NG id alone also shows it. Both
		// branches write the same issueType view; when both ids are present the NG title, written
		// second, is what remains.
		AppUtils.setVisibleOrGone(hasNgIssueTypeId || hasIssueTypeId, holder.issueTypeContainer);

		if (hasNgIssueTypeId) {
			final String issueType = changes.getNgIssueTypeIdValue();
			if (AppUtils.isNullOrEmpty(issueType)) {
				holder.issueType.setText(R.string.unspecified);
			} else {
				final IssueTypeEntity type = issueTypeRepository.findById(issueType);
				if (type != null) {
					holder.issueType.setText(type.getTitle());
				} else {
					holder.issueType.setText(issueTypeRemoved ? context.getString(R.string.issue_type_removed) : "");
				}
			}
		}

		// NG Issue Sub Types
		final boolean hasIssueSubType = changes.hasNgIssueSubtypeIds() && ngIssueTypesEnabled;
		// Subtypes follow the same rule as NG types and stay hidden whenever the NG setting is
		// off.
		AppUtils.setVisibleOrGone(hasIssueSubType, holder.issueSubTypeContainer);

		if (hasIssueSubType) {
			final String issueSubType = changes.getNgIssueSubtypeIdValue();
			if (AppUtils.isNullOrEmpty(issueSubType)) {
				holder.issueSubType.setText(R.string.unspecified);
			} else {
				final IssueSubTypeEntity subType = issueSubTypeRepository.findById(issueSubType);
				if (subType != null) {
					holder.issueSubType.setText(subType.getTitle());
				} else {
					holder.issueSubType.setText(issueSubTypeRemoved ? context.getString(R.string.issue_sub_type_removed) : "");
				}
			}
		}

		// Location
		final boolean hasLbsLocation = changes.hasLbsLocation();
		AppUtils.setVisibleOrGone(hasLbsLocation, holder.lbsLocationContainer);

		if (hasLbsLocation) {
			final String location = changes.getLbsLocationValue();
			if (AppUtils.isNullOrEmpty(location)) {
				holder.lbsLocation.setText(R.string.unspecified);
			} else {
				// The location is rendered as the joined names returned by getAncestors for the
				// entity found by id; an empty join result falls back to the removal label or
				// blank, depending on locationRemoved.
				final LbsEntity lbsEntity = lbsRepository.getById(location);
				final List<LbsEntity> names = lbsRepository.getAncestors(lbsEntity);
				final String lbsLocation = AppUtils.joinNames(names);
				if (!AppUtils.isNullOrEmpty(lbsLocation)) {
					holder.lbsLocation.setText(lbsLocation);
				} else {
					holder.lbsLocation.setText(locationRemoved ? context.getString(R.string.location_removed) : "");
				}
			}
		}

		// If the change is updating the title of the RFI/Point
		final boolean hasTitle = changes.hasTitle();
		AppUtils.setVisibleOrGone(hasTitle, holder.titleContainer);

		if (hasTitle) {
			final String title = changes.getTitleValue();

			if (AppUtils.isNullOrEmpty(title)) {
				holder.title.setText(R.string.unspecified);
			} else {
				holder.title.setText(title);
			}
		}

		// If the change is updating the Answer for an RFI
		final boolean hasResponse = changes.hasAnswer();
		AppUtils.setVisibleOrGone(hasResponse, holder.responseContainer);

		if (hasResponse) {
			final String response = changes.getAnswerValue();

			if (AppUtils.isNullOrEmpty(response)) {
				holder.response.setText(R.string.unspecified);
			} else {
				holder.response.setText(response);
			}
		}

		// If the change is updating the Suggested Answer for an RFI
		final boolean hasSuggestedAnswer = changes.hasSuggestedAnswer();
		AppUtils.setVisibleOrGone(hasSuggestedAnswer, holder.suggestedAnswerContainer);

		if (hasSuggestedAnswer) {
			final String suggestedAnswer = changes.getSuggestedAnswerValue();

			if (AppUtils.isNullOrEmpty(suggestedAnswer)) {
				holder.suggestedAnswer.setText(R.string.unspecified);
			} else {
				holder.suggestedAnswer.setText(suggestedAnswer);
			}
		}

		// If the change is updating the custom identifier
		final boolean hasCustomIdentifier = changes.hasCustomIdentifier();
		AppUtils.setVisibleOrGone(hasCustomIdentifier, holder.customIdentifierContainer);

		if (hasCustomIdentifier) {
			final String customIdentifier = changes.getCustomIdentifierValue();

			if (AppUtils.isNullOrEmpty(customIdentifier)) {
				holder.customIdentifier.setText(R.string.unspecified);
			} else {
				holder.customIdentifier.setText(customIdentifier);
			}
		}

		// attributes changed
		final boolean hasCustomAttributes = appSettingsStore.isIssueCustomAttributeEnabled() && changes.hasCustomAttributes();
		AppUtils.setVisibleOrGone(hasCustomAttributes, holder.customAttributesContainer);

		// add them to the view
		if (hasCustomAttributes) {
			// Clears rows added by a previous bind; without this a recycled holder would pile up
			// attribute rows from earlier items.
			holder.customAttributesContainer.removeAllViews();

			for (CustomAttributeDescription customAttributeDescription : changes.getCustomAttributeDescriptions()) {
				final LayoutInflater inflater = LayoutInflater.from(holder.customAttributesContainer.getContext());

				// inflate the view
				final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.issue_activities_custom_attr_changed_item, null);

				// set the name
				final TextView attrName = view.findViewById(R.id.issue_activity_change_cuatom_attribute_title);
				attrName.setText(customAttributeDescription.getTitle());

				// set the value
				final TextView attrValue = view.findViewById(R.id.issue_activity_change_custom_attribute_value);

				// Non-list attributes show their stored value directly, or unspecified when it is
				// null or empty.
				if (!customAttributeDescription.getType().equals(CustomAttributeType.LIST)) { // not a list
					if (AppUtils.isNullOrEmpty(customAttributeDescription.getValue())) {
						attrValue.setText(R.string.unspecified);
					} else {
						attrValue.setText(customAttributeDescription.getValue());
					}
				} else { // load values from cache
					// Called once for each list attribute, just before its metadata load is
					// subscribed.
					AppUtils.incrementSubscriptions();

					// The metadata loads on the io scheduler and the result is written on the main
					// thread into this row's attrValue. Null metadata shows
					// attribute_value_removed; a null value shows unspecified; an option lookup
					// that returns null or empty also shows attribute_value_removed. On error only
					// a log entry is written, so the value view keeps its inflated text.
					listMetadataLoader.getListMetadata(customAttributeDescription.getId())
							.subscribeOn(io.reactivex.schedulers.Schedulers.io())
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(listMetadata -> {
								if (listMetadata == null) {
									attrValue.setText(R.string.attribute_value_removed);
								} else {
									if (customAttributeDescription.getValue() == null) {
										attrValue.setText(R.string.unspecified);
									} else {
										String s = listMetadata.getOptionValue(customAttributeDescription.getValue());
										if (AppUtils.isNullOrEmpty(s)) {
											attrValue.setText(R.string.attribute_value_removed);
										} else {
											attrValue.setText(s);
										}
									}
								}
							}, throwable -> Timber.e(throwable, "Unable to load list metadata"));
				}

				// Each row is added after its text is set, or for list attributes after the async
				// load has been started; the list value may arrive after the row is already
				// showing.
				holder.customAttributesContainer.addView(view);
			}
		}

		// Show the unknown change view if none is true
		AppUtils.setVisibleOrGone(!(
						hasDistributionList
								|| hasCoReviewers
								|| hasStatus
								|| hasAssignedTo
								|| hasDueDate
								|| hasDescription
								|| hasRootCauseId
								|| hasOwner
								|| hasIssueTypeId
								|| hasNgIssueTypeId
								|| hasIssueSubType
								|| hasLbsLocation
								|| hasResponse
								|| hasTitle
								|| hasCustomAttributes
								|| hasLocationDescription
								|| hasSuggestedAnswer
								|| hasCustomIdentifier),
				holder.unknownChange);

		// Only one container is restyled: the custom attribute rows when they are shown, otherwise
		// the fixed field rows.
		if (hasCustomAttributes) {
			updateDividerBackgrounds(holder.customAttributesContainer, context);
		} else {
			updateDividerBackgrounds(holder.activityChangesContainer, context);
		}
	}

	/**
	 * Populate the Header View with the Comment
	 *
	 * @param comment
	 * 		A comment on an Issue
	 * @param holder
	 * 		The View holder on which the selected comment is to be populated.
	 */
	private void bindComment(@NonNull IssueComment comment,
							 @NonNull IssueActivityCommentViewHolder holder) {
		// formatMentions fills mentionPositions with start and end index pairs into the text it
		// returns, built from the trimmed comment body.
		List<int[]> mentionPositions = new ArrayList<>();
		CharSequence commentSpanned = textFormatter.formatMentions(
				comment.getAttributes().getBody().trim(),
				mentionPositions);

		if (mentionPositions.size() > 0) {
			SpannableString formattedComment = new SpannableString(commentSpanned);
			for (int[] mention : mentionPositions) {
				// Each pair becomes a bold span with exclusive bounds, so text typed at either
				// edge would not inherit the bold style.
				formattedComment.setSpan(new StyleSpan(Typeface.BOLD),
						mention[0], mention[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			commentSpanned = formattedComment;
		}
		holder.commentBody.setText(commentSpanned);

		final TextView commentBody = holder.commentBody;
		// Gets the body, the read-more margin and button and a margin dimension, and handles the
		// collapsed layout of long comments.
		ViewUtils.addLayoutAdjuster(commentBody, commentBody, holder.readMoreMargin, holder.readMore, R.dimen.issue_comment_body_margin);

		// Expanding removes the line limit and hides the button. The margin becomes INVISIBLE
		// rather than GONE, so its space stays in the layout.
		holder.readMore.setOnClickListener(view -> {
			holder.commentBody.setMaxLines(Integer.MAX_VALUE);
			holder.readMore.setVisibility(View.GONE);
			holder.readMoreMargin.setVisibility(View.INVISIBLE);
		});

		// Any status other than SYNCED counts as pending, so a failed comment is both pending and
		// in error. Example: SYNC_ERROR shows the sync indicator and error view, hides the pending
		// view, and leaves the row disabled but activated.
		boolean isPendingSync = comment.getSyncStatus() != SyncStatus.SYNCED;
		boolean isSyncError = comment.getSyncStatus() == SyncStatus.SYNC_ERROR;

		AppUtils.setVisibleOrGone(isPendingSync, holder.syncIndicator);
		// The sync-status margin is shown only for synced comments, taking the place of the sync
		// indicator.
		AppUtils.setVisibleOrGone(!isPendingSync, holder.commentSyncStatusMargin);

		// Comments that have not reached the server are disabled so the row cannot be used as a
		// synced one.
		holder.itemView.setEnabled(!isPendingSync);
		holder.itemView.setActivated(isSyncError);
		holder.iconSyncStatus.setActivated(isSyncError);

		AppUtils.setVisibleOrGone(isSyncError, holder.syncStatusError);
		AppUtils.setVisibleOrGone(!isSyncError, holder.syncStatusPending);

		// Set on every bind; it only matters when the error view is visible, which happens for
		// SYNC_ERROR.
		holder.syncStatusError.setOnClickListener(view -> handleCommentSyncErrorClick(comment, view));
	}

	/**
	 * Hides the vertical line of the last visible child and clears the background of the others
	 *
	 * @param dividerContainer
	 * 		The ViewGroup container which contains the Dividers
	 * @param context
	 * 		The Context used to load the background drawable
	 */
	private void updateDividerBackgrounds(@NonNull final ViewGroup dividerContainer, @NonNull final Context context) {
		// Finds the last child that is visible so trailing hidden rows are skipped when choosing
		// which row gets the end background.
		final int LAST_CHILD_INDEX = ViewUtils.findLastVisibleChildIndex(dividerContainer);

		for (int i = 0; i < dividerContainer.getChildCount(); i++) {
			final View divider = dividerContainer.getChildAt(i);
			// Only the last visible row gets the background that hides its vertical line; every
			// other child has its background cleared, which also undoes styling left on a recycled
			// holder.
			if (i == LAST_CHILD_INDEX) {
				divider.setBackground(context.getDrawable(R.drawable.vertical_line_hide_background));
			} else {
				divider.setBackground(null);
			}
		}
	}

	/**
	 * These handlers forward to the listener and ignore the tapped view.
	 */
	private void handleCommentSyncErrorClick(@NonNull IssueComment base, @SuppressWarnings("unused") @NonNull View view) {
		listener.onCommentSyncErrorClicked(base);
	}

	private void handleAttachmentNameClick(@NonNull IssueAttachment base, @SuppressWarnings("unused") @NonNull View view) {
		listener.onAttachmentClicked(base);
	}

	private void handleAttachmentSyncErrorClick(@NonNull IssueAttachment base, @SuppressWarnings("unused") @NonNull View view) {
		listener.onAttachmentSyncErrorClicked(base);
	}

	/**
	 * Populate the Attachment View with the attachment of an Issue
	 *
	 * @param attachment
	 * 		An attachment of an Issue
	 * @param holder
	 * 		The View holder on which the selected attachment to be populated.
	 */
	private void bindAttachment(@NonNull IssueAttachment attachment,
								@NonNull IssueActivityAttachmentViewHolder holder) {
		// Decides between the image path and the file placeholder path, and sets the click
		// handlers for whichever is shown.
		IssueAttachmentAttributes attributes = attachment.getAttributes();
		boolean isImage = attachment.isImage();
		Boolean isUnavailable = attachment.getAttributes().isUnavailable();
		// A row is treated as an image only when the attachment is an image and is not marked
		// unavailable; unavailable images use the file placeholder path.
		boolean isImageAttachment = isImage && !isUnavailable;

		AppUtils.setVisibleOrGone(isImageAttachment, holder.imageContainer);
		AppUtils.setVisibleOrGone(!isImageAttachment, holder.placeholderContainer);

		// We want to hide the {header} when displaying different attachment placeholders.
		AppUtils.setVisibleOrGone(!isUnavailable, holder.header);
		// File name and status text belong only to the placeholder path.
		AppUtils.setVisibleOrGone(!isImageAttachment, holder.fileName, holder.attachmentText);

		if (isImageAttachment) {
			// In placeholder-only mode a null URL is passed, so the loader shows only the gallery
			// placeholder drawable.
			final String imageUrl = placeholderOnly ? null : attributes.getImageUrl();
			imageLoader.loadUrlWithPlaceholder(imageUrl, holder.thumbnail, R.drawable.ic_gallery_issue_placeholder);

			// The file icon becomes INVISIBLE rather than GONE in placeholder-only mode, keeping
			// its space in the layout.
			AppUtils.setVisibleOrInvisible(!placeholderOnly, holder.mFileIcon);
			AppUtils.setGone(holder.placeholder);

			holder.thumbnail.setOnClickListener(view -> handleAttachmentThumbnailClick(attachment, view));
			holder.mSyncErrorIndicator.setOnClickListener(view -> handleAttachmentSyncErrorClick(attachment, view));

			boolean isSyncError = attachment.getSyncStatus() == SyncStatus.SYNC_ERROR;

			// Image rows are always activated, and disabled only while their sync status is
			// SYNC_ERROR.
			holder.itemView.setActivated(true);
			holder.itemView.setEnabled(!isSyncError);

			// The error indicator and message appear together and only for SYNC_ERROR; tapping the
			// indicator reports the failure to the listener.
			AppUtils.setVisibleOrGone(isSyncError, holder.mSyncErrorIndicator, holder.mSyncError);
		} else {
			// Tapping the name reports the same onAttachmentClicked event as tapping an image
			// thumbnail.
			holder.fileName.setOnClickListener(view -> handleAttachmentNameClick(attachment, view));
			holder.fileName.setText(attributes.getFileName());

			if (isUnavailable) {
				holder.attachmentText.setText(R.string.attachment_unavailable);
				// setPaintFlags replaces every paint flag, so the available branch's 0 also clears
				// a strike-through left by a recycled holder.
				holder.fileName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				holder.attachmentText.setText(R.string.attachment_exists);
				holder.fileName.setPaintFlags(0);
			}
		}
	}

	private void handleAttachmentThumbnailClick(@NonNull IssueAttachment attachment,
												@SuppressWarnings("unused") @NonNull View view) {
		listener.onAttachmentClicked(attachment);
	}

	@Override
	public IssueActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// View types are IssueActivityType ordinals, matching what getItemViewType returns for
		// each position.
		if (viewType == IssueActivityType.Attachment.ordinal()) {
			IssueActivityAttachmentViewHolder holder = new IssueActivityAttachmentViewHolder(inflater
					.inflate(R.layout.issue_activities_list_attachment_item, parent, false));
			// The underlined failed-to-sync text comes from an HTML string and is parsed once when
			// the holder is created.
			holder.mSyncStatusErrorText.setText(Html.fromHtml(parent.getContext().getString(R.string.failed_to_sync_underlined)));
			return holder;
		} else if (viewType == IssueActivityType.Comment.ordinal()) {
			IssueActivityCommentViewHolder holder = new IssueActivityCommentViewHolder(inflater
					.inflate(R.layout.issue_activities_list_comment_item, parent, false));
			holder.syncStatusErrorText.setText(Html.fromHtml(parent.getContext().getString(R.string.failed_to_sync_underlined)));
			return holder;
		} else if (viewType == IssueActivityType.ChangeSet.ordinal()) {
			return new IssueActivityChangeSetViewHolder(inflater.inflate(R.layout.issue_activities_list_change_set_item, parent, false));
		}

		// Any event type without its own layout gets no holder.
		Timber.e("Unsupported IssueActivity, please implement");
		return null;
	}

	@Override
	public void onBindViewHolder(@NonNull IssueActivityViewHolder holder, int position) {
		IssueActivityBase base = activities.get(position);
		// The header is bound first for every type. The casts below rely on getItemViewType having
		// produced the holder class that matches the event type.
		bindActivityHeader(base, holder);
		switch (base.getEventType()) {
			case Attachment:
				bindAttachment((IssueAttachment) base, (IssueActivityAttachmentViewHolder) holder);
				break;
			case ChangeSet:
				bindChangeSet((IssueChangeSet) base, (IssueActivityChangeSetViewHolder) holder);
				break;
			case Comment:
				bindComment((IssueComment) base, (IssueActivityCommentViewHolder) holder);
				break;
			default:
				// Other event types get only the header binding.
				Timber.d("onBindViewHolder not implemented for unsupported IssueActivity %s", base.getEventType());
				break;
		}
	}

	@Override
	public int getItemCount() {
		return activities.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Must stay consistent with the ordinal checks in onCreateViewHolder and the switch in
		// onBindViewHolder.
		return activities.get(position).getEventType().ordinal();
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

		// The RecyclerView's context must be a TopFragmentActivity. Its activity component fills
		// every injected field before any row is bound.
		final TopFragmentActivity topFragmentActivity = (TopFragmentActivity) recyclerView.getContext();
		topFragmentActivity.getActivityComponent().inject(this);
	}

	/**
	 * Update the Activities list with a new set of dataset.
	 *
	 * @param activities
	 * 		A list of Activities {@link IssueActivityBase}
	 * @param assigneeRemoved
	 * 		Whether a missing {@link AssigneeEntity} is shown as removed
	 * @param rootCauseRemoved
	 * 		Whether a missing RootCause is shown as removed
	 * @param issueTypeRemoved
	 * 		Whether a missing IssueType is shown as removed
	 * @param issueSubTypeRemoved
	 * 		Whether a missing IssueSubType is shown as removed
	 * @param locationRemoved
	 * 		Whether a missing Location is shown as removed
	 * @param rootCauseNames
	 * 		A Map of the available names for the root cause Id
	 */
	public void updateActivities(@Nullable List<IssueActivityBase> activities,
								 boolean assigneeRemoved,
								 boolean rootCauseRemoved,
								 boolean issueTypeRemoved,
								 boolean issueSubTypeRemoved,
								 boolean locationRemoved,
								 @NonNull Map<String, String> rootCauseNames) {
		// The flags and name map are stored before the diff is applied, so rows rebound by
		// ListDiffer already read the new values.
		this.assigneeRemoved = assigneeRemoved;
		this.rootCauseRemoved = rootCauseRemoved;
		this.issueTypeRemoved = issueTypeRemoved;
		this.issueSubTypeRemoved = issueSubTypeRemoved;
		this.locationRemoved = locationRemoved;
		this.rootCauseNames = rootCauseNames;
		// The adapter's own list is updated to match the incoming one, which may be null.
		ListDiffer.applyDiffToAdapter(this.activities, activities, this);
	}

	/**
	 * Enables or disables placeholder only mode.
	 *
	 * @param placeholderOnly
	 * 		Toggle placeholder only mode (do not load images, only show placeholders).
	 */
	public void setPlaceholderOnly(boolean placeholderOnly) {
		this.placeholderOnly = placeholderOnly;
		// Rebinds every row, so image thumbnails load their URLs or drop back to placeholders
		// according to the new mode.
		notifyDataSetChanged();
	}
}
