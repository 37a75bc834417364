/*
 * Shows one issue's details and lets the user start edits, handing most taps to a presenter that
 * subclasses supply through getPresenter. The presenter pushes data in through showIssue. That
 * method fills the title, byline, description, response, location, due date, assignee and photo
 * strip, and turns each field's edit affordance on or off from the issue's attribute keys. Several
 * dialogs share one dialog field, so only one is tracked at a time, and dismissDialog empties it.
 * Attachment taps flow from the photo strip into a PublishSubject. Its subscription is made in
 * onCreateView, dropped in onPause and remade in onResume, where the fragment also attaches itself
 * to the presenter again.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import timber.log.Timber;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseFragment;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.photos.PhotoSourceMenu;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.FontUtil;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import rx.Subscription;

/**
 * Generic over the issue entity T, its status type S and the view type V that the presenter is
 * typed on. The fragment itself implements IssueDetailsView<T, S> and is handed to the presenter
 * as its view in onResume.
 */
public abstract class BaseIssueDetailsFragment<T extends BaseIssueEntity, S extends StatusType, V
        extends IssueDetailsView<T, S>> extends IssueBaseFragment implements IssueDetailsView<T, S> {
	@BindView(R.id.issue_title) TextView mIssueTitle;
	@BindView(R.id.issue_title_container) protected View mTitleContainer;
	@BindView(R.id.issue_location) TextView mIssueLocation;
	@BindView(R.id.location_container) protected View mIssueLocationContainer;
	@BindView(R.id.edit_issue_location_btn) protected View mIssueLocationBtn;
	@BindView(R.id.assigned_to_container) protected View mIssueAssignedToContainer;
	@BindView(R.id.issue_assigned_to) TextView mIssueAssignedTo;
	@BindView(R.id.issue_created_by) TextView mIssueCreatedBy;
	@BindView(R.id.issue_due_date) TextView mIssueDueDate;
	@BindView(R.id.due_date_container) protected View mIssueDueDateContainer;
	@BindView(R.id.issue_description) TextView mIssueDescription;
	@BindView(R.id.edit_issue_description) protected View mEditDescriptionBtn;
	@BindView(R.id.edit_issue_title) protected View mEditTitleBtn;
	@BindView(R.id.assigned_to_text) protected View mEditAssignToBtn;
	@BindView(R.id.due_date_text) protected View mEditDueDateBtn;
	@BindView(R.id.issue_read_more) View mIssueReadMore;
	@BindView(R.id.issue_read_more_margin) View mIssueReadMoreMargin;
	@BindView(R.id.issue_response) @Nullable TextView mIssueResponse;
	@BindView(R.id.issue_response_container) @Nullable protected View mResponseContainer;
	@BindView(R.id.edit_issue_response) @Nullable protected View mEditResponseBtn;
	@BindView(R.id.issue_response_read_more) @Nullable View mIssueResponseReadMore;
	@BindView(R.id.issue_response_read_more_margin) @Nullable View mIssueResponseReadMoreMargin;
	@BindView(R.id.item_sync_failed_action_icon) View mSyncFailedActionIcon;
	@BindView(R.id.item_sync_failed_message) View mSyncFailedMessage;
	@BindView(R.id.sync_in_progress_message) View mSyncInProgressMessage;
	@BindView(R.id.item_not_synced_message) View mNotSyncedMessage;
	@BindView(R.id.issue_details_photos_add_btn) View mPhotosAddBtn;
	@BindView(R.id.issue_details_photo_container) View mPhotosContainer;
	@BindView(R.id.issue_details_no_photos_container) View mNoPhotosContainer;
	@BindView(R.id.issue_details_has_photos_container) View mHasPhotosContainer;
	@BindView(R.id.issue_details_gallery_btn) View mGalleryBtn;
	@BindView(R.id.issue_details_photos_list) PhotoStripLayout mPhotosList;
	@BindView(R.id.issue_details_photos_title) TextView mPhotosTitle;
	@BindView(R.id.sync_error_indicator) View mSyncErrorIndicator;
	@BindView(R.id.retry_progress_bar) View mRetryProgress;
	@BindView(R.id.sync_status_error_text) TextView mSyncStatusErrorText;
	@BindView(R.id.issue_details_photos_top_line) View mLineSeparator;
	@BindView(R.id.document_link) TextView mDocumentName;
	@BindView(R.id.document_link_container) View mDocumentContainer;
	@BindView(R.id.version_indicator) TextView mDocumentVersion;
	@BindView(R.id.issue_description_container) protected View mDescriptionContainer;
	/**
	 * Read through isAssigneeRemoved. When an assignee id is set but the store finds no record, it
	 * chooses between the assignee-removed text and an empty string.
	 */
	protected boolean assigneeRemoved = false;
	/**
	 * Formats the creator byline and the due date text for showIssue.
	 */
	IssueTextHelper issueFormatter;
	GlideImageLoader imageLoader;
	/**
	 * Source of assignee records for getAssigneeById. A null lookup drives the fallback texts in
	 * getAssigneeDisplayText.
	 */
	AssigneeManager assigneeStore;
	AppSettingsStore localStore;
	/**
	 * Single slot shared by the dialogs this fragment opens: sync failure, attachment retry,
	 * discard and the offline notice. Each show method builds a new dialog only when the slot is
	 * null or its dialog is not showing, so repeated requests do not stack dialogs.
	 */
	private Dialog dialog;
	/**
	 * Subscription to attachmentSubject. It is made in onCreateView or onResume and unsubscribed
	 * in onPause and onDestroyView.
	 */
	private Subscription subscription;
	/**
	 * Kept so a second tap does not open another menu, and so onPause can close the open one.
	 */
	private PhotoSourceMenu photoPopup;
	/**
	 * Handed to the photo strip in showPhotos, which emits tapped attachments into it. The
	 * subscription forwards each one to the presenter through onAttachmentClicked.
	 */
	private rx.subjects.PublishSubject<IssueAttachment> attachmentSubject = rx.subjects.PublishSubject.create();

	private void onDueDateContainerClick(View view) {
		getPresenter().onDueDateRequested();
	}

	private void onDocumentClick(View view) {
		getPresenter().onFileSelected();
	}

	private void onTitleContainerClick(View view) {
		getPresenter().onTitleClicked();
	}

	private void onDescriptionContainerClick(View view) {
		getPresenter().onDescriptionClicked();
	}

	private void onResponseContainerClick(View view) {
		getPresenter().onAddAssigneeClicked();
	}

	private void onLocationContainerClick(View view) {
		getPresenter().onAddLinkClicked();
	}

	private void onGalleryClick(View view) {
		getPresenter().onGalleryClicked();
	}

	/**
	 * The empty-photos area and the add button open the same source menu, anchored on whichever
	 * view was tapped.
	 */
	private void onNoPhotosClick(View view) {
		showPhotoSourceMenu(mNoPhotosContainer);
	}

	private void onAddPhotosClick(View view) {
		showPhotoSourceMenu(mPhotosAddBtn);
	}

	private void onSyncErrorIndicatorClick(View view) {
		getPresenter().onSyncErrorIndicatorClicked();
	}

	/**
	 * Buttons of the attachment dialog built in showRetryProgress. The presenter is called first,
	 * then dismissDialog closes the dialog and empties the shared slot.
	 */
	private void onRetryAttachmentsPositive(DialogInterface dialog, int which) {
		getPresenter().retryAttachmentChanges();
		dismissDialog();
	}

	private void onDiscardAttachmentsPositive(DialogInterface dialog, int which) {
		getPresenter().discardAttachmentChanges();
		dismissDialog();
	}

	private void onDiscardIssuePositive(DialogInterface dialog, int which) {
		getPresenter().discardIssueUpdate();
		dismissDialog();
	}

	private void onDialogNegative(DialogInterface dialog, int which) {
		dismissDialog();
	}

	private void onRetryIssuePositive(DialogInterface dialog, int which) {
		getPresenter().retryIssueUpdate();
	}

	/**
	 * Dismisses first, so the shared slot is already empty when the presenter discards the local
	 * changes.
	 */
	private void onDiscardLocalPositive(DialogInterface anInterface, int i) {
		dismissDialog();
		getPresenter().discardIssueLocalChanges();
	}

	/**
	 * Back press or an outside tap on the sync failure dialog. Emptying the slot lets the next tap
	 * on the failed message build a fresh dialog.
	 */
	private void onSyncDialogCancel(DialogInterface dialogInterface) {
		dismissDialog();
	}

	private void onSyncFailedMessageClick(View view) {
		showSyncFailedDialog();
	}

	/**
	 * Removes the line cap so the whole description shows. The read-more link is hidden with GONE,
	 * while its margin view is set to INVISIBLE so the space it occupies is kept.
	 */
	private void expandDescription(View v) {
		mIssueDescription.setMaxLines(Integer.MAX_VALUE);
		mIssueReadMore.setVisibility(View.GONE);
		mIssueReadMoreMargin.setVisibility(View.INVISIBLE);
	}

	private void expandResponse(View v) {
		mIssueResponse.setMaxLines(Integer.MAX_VALUE);
		mIssueResponseReadMore.setVisibility(View.GONE);
		mIssueResponseReadMoreMargin.setVisibility(View.INVISIBLE);
	}

	/**
	 * Replaces the subscription field on each call. onResume calls this only when the previous
	 * subscription is missing or unsubscribed, so no second subscription is added on top of the
	 * one onCreateView made.
	 */
	private void subscribeAttachments() {
		AppUtils.incrementSubscriptions();
		subscription = attachmentSubject
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(this::onAttachmentClicked);
	}

	/**
	 * Binds the text, or the given string resource when the text is null or empty. For example, a
	 * null location shows the unspecified string.
	 */
	private void setTextOrDefault(@Nullable final String text, final TextView textView,
								  @StringRes int defaultTextRes) {
		final String textToBind = AppUtils.isNullOrEmpty(text) ?
				getString(defaultTextRes) : text;
		textView.setText(textToBind);
	}

	/**
	 * Subclasses provide the presenter. It is reached from the click handlers, onPause, onResume,
	 * onConfigurationChanged and the photo logic, so it has to be available throughout the view's
	 * lifetime.
	 */
	protected abstract IssueDetailsBasePresenter<T, S, V> getPresenter();

	/**
	 * Creates the menu only when none is open, so repeated taps leave a single popup. The photo
	 * picker is fetched from the presenter each time a menu is built.
	 */
	private void showPhotoSourceMenu(View view) {
		if (photoPopup == null || !photoPopup.isShowing()) {
			photoPopup = new PhotoSourceMenu(view, getPresenter().getPhotoPicker());
			photoPopup.show();
		}
	}

	/**
	 * Closes the popup if it is showing and forgets it, so onPause leaves no popup anchored to
	 * this fragment's views.
	 */
	private void dismissPhotoPopup() {
		if (photoPopup != null) {
			if (photoPopup.isShowing()) {
				photoPopup.dismiss();
			}
			photoPopup = null;
		}
	}

	/**
	 * A new dialog is built unless one is already showing. Repeated taps while it is showing do
	 * not stack new ones.
	 */
	private void showSyncFailedDialog() {
		if (dialog == null || !dialog.isShowing()) {
			dialog = DialogUtils.createAlertDialog(getContext(),
					R.string.failed_to_sync,
					R.string.failed_to_sync_message,
					R.string.retry,
					R.string.discard_changes,
					this::onRetryIssuePositive,
					this::onDiscardLocalPositive);
			dialog.setOnCancelListener(this::onSyncDialogCancel);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}

	}

	private void onAttachmentClicked(IssueAttachment attachment) {
		getPresenter().onAttachmentClicked(attachment);
	}

	private void onStatusClicked(View view) {
		getPresenter().onStatusClicked();
	}

	/**
	 * With null attachments, the has-photos container is made visible while the title and the
	 * photos container become INVISIBLE and keep their space. Otherwise canAddPhotos and emptiness
	 * decide the rest. With no attachments and adding allowed, the empty state, add button and
	 * separator show. With no attachments and adding not allowed, the empty state, add button,
	 * separator and has-photos container are all GONE.
	 */
	private void showPhotos(List<IssueAttachment> attachments, boolean hasLocalChanges) {
		if (attachments == null) {
			AppUtils.setVisible(mHasPhotosContainer);
			AppUtils.setInvisible(mPhotosTitle, mPhotosContainer);
		} else {
			AppUtils.setVisible(mPhotosTitle, mPhotosContainer);
			AppUtils.setVisibleOrGone(getPresenter().canAddPhotos(), mPhotosAddBtn);
			AppUtils.setVisibleOrGone(attachments.isEmpty() && getPresenter().canAddPhotos(), mNoPhotosContainer);
			AppUtils.setVisibleOrGone(getPresenter().canAddPhotos() || !attachments.isEmpty(), mLineSeparator);
			AppUtils.setVisibleOrGone(!attachments.isEmpty(), mHasPhotosContainer);
			boolean hasError = false;
			// The photo count and the enlarged gallery touch area apply only when there is
			// something to open. For three attachments, 3 is formatted into issue_photos_title.
			if (!attachments.isEmpty()) {
				final Resources resources = mGalleryBtn.getResources();
				float size = resources.getDimension(
						R.dimen.extended_click_area_size_30);
				ViewUtils.expandTouchArea(mGalleryBtn, size);
				mPhotosTitle.setText(getString(R.string.issue_photos_title,
						attachments.size()));
				// Stops at the first attachment in SYNC_ERROR. With statuses synced, error,
				// synced, hasError turns true on the second item. The photos container is then
				// disabled and the error indicator appears.
				for (IssueAttachment attachment : attachments) {
					if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
						hasError = true;
						break;
					}
				}
			}
			mPhotosContainer.setActivated(true);
			mPhotosContainer.setEnabled(!hasError);
			AppUtils.setVisibleOrGone(hasError, mSyncErrorIndicator);
			// Attachments reach the strip through a one-shot global layout listener. It runs after
			// the next layout pass and then removes itself, so later layouts do not hand the same
			// list over again.
			mPhotosList.getViewTreeObserver().addOnGlobalLayoutListener(new
					                                                            ViewTreeObserver.OnGlobalLayoutListener() {
						                                                            @Override
				                                                            public void onGlobalLayout() {
					                                                            mPhotosList.showAttachments(attachments, hasLocalChanges,
							                                                            attachmentSubject);
					                                                            mPhotosList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				                                                            }
			                                                            });
		}
	}

	/**
	 * Opens a retry/discard dialog for attachment changes unless a dialog is already showing. Its
	 * buttons call retryAttachmentChanges or discardAttachmentChanges, then empty the slot.
	 */
	@Override
	public void showRetryProgress() {
		if (dialog == null || !dialog.isShowing()) {
			dialog = DialogUtils.createAlertDialog(getContext(),
					R.string.failed_to_sync,
					R.string.failed_to_sync_comment_message,
					R.string.retry,
					R.string.discard_changes,
					this::onRetryAttachmentsPositive,
					this::onDiscardAttachmentsPositive);
			dialog.show();
		}
	}

	@Override
	public void setPhotosEditable(boolean editable) {
		assigneeRemoved = editable;
	}

	@Override
	public void setLoadingVisible(boolean visible) {
		// Toggles only the sync-in-progress message. The retry progress view is handled in
		// showIssue and onRetryClicked.
		AppUtils.setVisibleOrGone(visible, mSyncInProgressMessage);
	}

	@Override
	public void onRetryClicked() {
		AppUtils.setVisible(mRetryProgress);
	}

	@Override
	public void addAttachment(FileEntity fileEntity, boolean clickable) {
		// A null file means the issue references a document that cannot be shown, so the version
		// label is hidden as well.
		if (fileEntity == null) { // we have document but not available
			mDocumentName.setText(R.string.document_not_available);
			AppUtils.setGone(mDocumentVersion);
		} else {
			CharSequence name = fileEntity.getName();
			// When clickable, the name is wrapped in a SpannableString whose ClickableSpan covers
			// its full length. Taps reach the presenter through the TextView's own listener, set
			// in onCreateView.
			if (clickable) {
				SpannableString spannable = new SpannableString(name);
				spannable.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
					}
				}, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				name = spannable;
			}
			mDocumentName.setText(name);

			// Reads the revision number of the current version. A revision of 4 is formatted into
			// version_short and shown, while a null revision hides the label.
			final Integer version = fileEntity.getCurrentVersion().getRevisionNumber();
			AppUtils.setVisibleOrGone(version != null, mDocumentVersion);
			if (version != null) {
				mDocumentVersion.setText(getString(R.string.version_short, version));
			}
		}
	}

	/**
	 * Shows a short toast saying photos are not available offline.
	 */
	@Override
	public void hideProgress() {
		Toast.makeText(getContext(), R.string.photos_are_not_available_offline,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a discard/cancel dialog unless one is already showing. Discard calls
	 * discardIssueUpdate, and both buttons empty the slot.
	 */
	@Override
	public void refreshPhotos() {
		if (dialog == null || !dialog.isShowing()) {
			dialog = DialogUtils.createTwoButtonDialog(getContext(),
					R.string.discard_new_item_message,
					R.string.discard,
					R.string.cancel,
					this::onDiscardIssuePositive,
					this::onDialogNegative);
			dialog.show();
		}
	}

	@Override
	public void onEditDueDate() {
		Toast.makeText(getContext(), R.string.changes_discarded, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Forwards configuration changes to the presenter. The fragment itself does not rebind its
	 * views here.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getPresenter().onConfigurationChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Views must be bound before any listener is set on them. Attachment clicks are subscribed
		// here, and again in onResume after onPause has dropped them.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		mIssueAssignedToContainer.setOnClickListener(this::onStatusClicked);
		mIssueDueDateContainer.setOnClickListener(this::onDueDateContainerClick);
		mTitleContainer.setOnClickListener(this::onTitleContainerClick);
		mDescriptionContainer.setOnClickListener(this::onDescriptionContainerClick);
		mResponseContainer.setOnClickListener(this::onResponseContainerClick);
		mIssueLocationContainer.setOnClickListener(this::onLocationContainerClick);
		mGalleryBtn.setOnClickListener(this::onGalleryClick);
		mNoPhotosContainer.setOnClickListener(this::onNoPhotosClick);
		mPhotosAddBtn.setOnClickListener(this::onAddPhotosClick);
		subscribeAttachments();
		// The string is parsed as HTML, so any markup inside failed_to_sync_underlined is rendered
		// rather than shown as text.
		mSyncStatusErrorText
				.setText(Html.fromHtml(getContext()
						.getString(R.string.failed_to_sync_underlined)));
		mSyncErrorIndicator.setOnClickListener(this::onSyncErrorIndicatorClick);
		mDocumentName.setOnClickListener(this::onDocumentClick);
		// Widens the document link's touch area by 8 dp, converted to whole pixels.
		ViewUtils.expandTouchArea(mDocumentName, ViewUtils.dipToPixelsRounded(8));
		return view;
	}

	@Override
	public void onDestroyView() {
		// Drops the attachment subscription before the views it would update are torn down.
		subscription.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// Closes the dialog and the popup while the window is still attached, stops attachment
		// events and detaches from the presenter; onResume reverses each of these.
		dismissDialog();
		dismissPhotoPopup();
		subscription.unsubscribe();
		getPresenter().detachView();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// After onCreateView the subscription is still live, so the first onResume does not
		// subscribe again. After onPause it is unsubscribed and is remade here.
		if (subscription == null || subscription.isUnsubscribed()) {
			subscribeAttachments();
		}
		// raw presenter: this fragment is attached as its own view type
		((IssueDetailsBasePresenter) getPresenter()).attachView(this);
	}

	/**
	 * Clearing the field matters: the show methods create a new dialog only when the field is null
	 * or not showing.
	 */
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (dialog != null) {
			dialog = null;
		}
	}

	@Override
	protected int getLayoutResId() {
		// Inflated by the base class in super.onCreateView. It must contain every bound id not
		// marked @Nullable, or ButterKnife.bind throws.
		return R.layout.issue_details_fragment_unified_issues;
	}

	@Override
	public void showIssue(@NonNull T issueEntity, @Nullable T previousIssue,
						  boolean hasLocalChanges, boolean hasSyncError, boolean showSyncLoading,
						  List<IssueAttachment> attachments) {

		Context context = getContext();

		// The entity's own sync status and the passed flags together decide which sync banner
		// shows. NOT_SYNCED with hasLocalChanges true shows the not-synced message, hides the
		// failed action icon, removes the failed message's click listener and closes any open
		// dialog. SYNC_ERROR with hasLocalChanges false shows the failed message with its icon,
		// and a tap opens the sync failure dialog.
		SyncStatus syncStatus = issueEntity.getDefaultSyncStatus();

		AppUtils.setVisibleOrGone(syncStatus == SyncStatus.NOT_SYNCED && hasLocalChanges,
				mNotSyncedMessage);
		AppUtils.setVisibleOrGone(syncStatus == SyncStatus.SYNC_ERROR ||
				hasSyncError, mSyncFailedMessage);
		AppUtils.setVisibleOrGone(!hasLocalChanges, mSyncFailedActionIcon);
		mSyncFailedMessage.setOnClickListener(hasLocalChanges ? null :
				view -> onSyncFailedMessageClick(view));
		if (hasLocalChanges) {
			dismissDialog();
		}
		// The retry progress view shows while a sync error is reported or a sync is loading.
		AppUtils.setVisibleOrGone(hasSyncError || showSyncLoading, mRetryProgress);

		// Title
		mIssueTitle.setText(issueEntity.getAttributes().getTitle());
		// Each field is editable only when the entity lists its attribute key. Otherwise its
		// container is disabled and its edit icon is GONE.
		setTitleEditable(issueEntity.hasAttributeKey(BaseIssueEntity.AttributeKey.Title));


		issueFormatter.bindByline(context, getAssigneeById(issueEntity
						.getAttributes().getCreatedById()),
				issueEntity.getAttributes().getCreatedAt(),
				mIssueCreatedBy, isAssigneeRemoved());

		// Description

		boolean visible = true;
		// An empty description is shown as an add prompt in bold when editable; otherwise the
		// container and text are hidden. A present description gets the primary text color and the
		// regular font.
		final boolean isDescriptionEditable = issueEntity
				.hasAttributeKey(BaseIssueEntity.AttributeKey.Description);
		final String description = issueEntity.getAttributes().getDescription();

		if (AppUtils.isNullOrEmpty(description)) {
			if (isDescriptionEditable) {
				mIssueDescription.setText(R.string.add_description);
				FontUtil.setFont(mIssueDescription,
						"fonts/ArtifaktElementBold.ttf");
			} else {
				visible = false;
			}
		} else {
			mIssueDescription.setText(description);
			mIssueDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
			FontUtil.setFont(mIssueDescription,
					"fonts/ArtifaktElementBook.ttf");
		}

		AppUtils.setVisibleOrGone(visible, mDescriptionContainer, mIssueDescription);
		ViewUtils.adjustLayoutPadding(mIssueDescription,
				mDescriptionContainer,
				mIssueReadMoreMargin,
				mIssueReadMore);

		setDescriptionEditable(isDescriptionEditable);

		// Response
		if (issueEntity.getKind() != IssueType.Point) {
			visible = true;
			final boolean isResponseEditable = issueEntity
					.hasAttributeKey(BaseIssueEntity.AttributeKey.Response);
			final String response = issueEntity.getAttributes().getResponse();

			// Same rule as the description, except that an editable empty response shows the
			// unspecified string.
			if (AppUtils.isNullOrEmpty(response)) {
				if (isResponseEditable) {
					mIssueResponse.setText(R.string.unspecified);
					FontUtil.setFont(mIssueResponse,
							"fonts/ArtifaktElementBold.ttf");
				} else {
					visible = false;
				}
			} else {
				mIssueResponse.setText(response);
				mIssueResponse.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
				FontUtil.setFont(mIssueResponse,
						"fonts/ArtifaktElementBook.ttf");
			}

			AppUtils.setVisibleOrGone(visible, mResponseContainer, mIssueResponse);
			ViewUtils.addLayoutAdjusterWithMargin(mIssueResponse,
					mResponseContainer,
					mIssueResponseReadMoreMargin,
					mIssueResponseReadMore,
					R.dimen.small_vertical_margin);

			setResponseEditable(isResponseEditable);
		}

		// Location
		setLocationEditable(issueEntity
				.hasAttributeKey(BaseIssueEntity.AttributeKey.LocationDescription));

		// set correct button handlers
		mIssueReadMore.setOnClickListener(v -> expandDescription(v));
		mIssueResponseReadMore.setOnClickListener(v -> expandResponse(v));

		// bind data
		setTextOrDefault(issueEntity.getAttributes().getLocation(), mIssueLocation,
				R.string.unspecified);

		// The due date is formatted month-day-year. A null or empty result shows unspecified
		// instead.
		setTextOrDefault(issueFormatter.formatEntityDate(issueEntity, DateFormatter.DateFormatType.MDY),
				mIssueDueDate, R.string.unspecified);

		mIssueAssignedTo.setText(getAssigneeDisplayText(issueEntity));

		// editable state
		setAssigneeEditable(issueEntity.hasAttributeKey(BaseIssueEntity.AttributeKey.AssignTo));
		setDueDateEditable(issueEntity.hasAttributeKey(BaseIssueEntity.AttributeKey.DueDate));

		// Runs after all the per-attribute edit states above. A Point whose status equals VOID's
		// value therefore ends with title, description, assignee, due date and location all
		// read-only, whatever its attribute keys are. Placed earlier, the later setter calls could
		// turn editing back on.
		if (issueEntity.getKind() == IssueType.Point) {
			final PointStatus pointStatus = PointStatus.VOID;
			if (issueEntity.getAttributes().getStatus().equals(pointStatus.getValue())) {
				setTitleEditable(false);
				setDescriptionEditable(false);
				setAssigneeEditable(false);
				setDueDateEditable(false);
				setLocationEditable(false);
			}
		} else {
			// The photo section is bound only for non-Point kinds.
			showPhotos(attachments, hasLocalChanges);
		}

		// The document row is hidden when the issue has no document id.
		if (AppUtils.isNullOrEmpty(issueEntity.getAttributes().getDocumentId())) {
			AppUtils.setGone(mDocumentContainer);
		}
	}

	/**
	 * Returns the unassigned string when there is no assignee id, and the full name when the store
	 * finds the assignee. When the id is set but unknown, it returns the assignee-removed string
	 * or an empty string, depending on isAssigneeRemoved.
	 */
	protected String getAssigneeDisplayText(@NonNull T issueEntity) {
		String assigneeText;
		String assigneeId = issueEntity.getAttributes().getAssigneeId();
		if (AppUtils.isNullOrEmpty(assigneeId)) {
			assigneeText = getString(R.string.unassigned);
		} else {
			AssigneeEntity assignee = getAssigneeById(assigneeId);
			if (assignee != null) {
				assigneeText = AssigneeDisplay.getAssigneeFullName(getActivity()
						.getResources(), assignee);
			} else {
				if (isAssigneeRemoved()) {
					assigneeText = getString(R.string.assignee_removed);
				} else {
					assigneeText = "";
				}
			}
		}
		return assigneeText;
	}

	public void setAssigneeEditable(boolean editable) {
		setEditableState(editable, mIssueAssignedToContainer, mEditAssignToBtn);
	}

	protected AssigneeEntity getAssigneeById(String assigneeId) {
		return assigneeStore.getById(assigneeId);
	}


	public void setDescriptionEditable(boolean editable) {
		setEditableState(editable, mDescriptionContainer, mEditDescriptionBtn);
	}

	public void setDueDateEditable(boolean editable) {
		setEditableState(editable, mIssueDueDateContainer, mEditDueDateBtn);
	}

	protected boolean isAssigneeRemoved() {
		return assigneeRemoved;
	}

	/**
	 * Used by each setXxxEditable method. A disabled container does not respond to taps, and the
	 * edit icon is GONE, so it takes no space.
	 */
	protected void setEditableState(boolean editable, View container, View icon) {
		container.setEnabled(editable);
		AppUtils.setVisibleOrGone(editable, icon);
	}

	@Override
	public void showError() {
		// Offline notice with a single acknowledge button, built only when no dialog is showing.
		if (dialog == null || !dialog.isShowing()) {
			dialog = DialogUtils.showConfirmDialog(getContext(),
					R.string.document_not_available_offline_title,
					R.string.not_available_offline_message,
					R.string.got_it);
			dialog.show();
		}
	}

	public void setLocationEditable(boolean editable) {
		setEditableState(editable, mIssueLocationContainer, mIssueLocationBtn);
	}

	public void setResponseEditable(boolean editable) {
		setEditableState(editable, mResponseContainer, mEditResponseBtn);
	}

	@Override
	public void showError(ErrorInfo error) {
		// Logs a fixed message and lets ErrorReporter show the error as a toast.
		Timber.e("Error in issue details");
		ErrorReporter.showErrorToast(getContext(), error);
	}

	public void setTitleEditable(boolean editable) {
		setEditableState(editable, mTitleContainer, mEditTitleBtn);
	}
}
