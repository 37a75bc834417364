/*
 * Shows a checklist's Overview tab: its status, section progress, instructions, creator, assignee,
 * location, scheduled date, template type and sync state, and turns taps into presenter calls.
 * Views are bound in onCreateView, then dependencies are injected and the presenter attached, so
 * the presenter can call back into showChecklist and the dialog methods; onDestroyView detaches
 * it. The assignee, location and schedule date rows are enabled, with their edit icons shown, only
 * when the checklist grants the matching permission. The sign-conflict and sync-error dialogs
 * share one dialog field, so at most one of them is held and shown at a time.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermission;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import timber.log.Timber;

/**
 * Represents checklist details 'Overview' tab.
 */
public class ChecklistOverviewFragment extends BaseRefreshableFragment implements ChecklistOverviewView {

  /**
   * Fields annotated with BindView are assigned when the binding is created in onCreateView and
   * set back to null by the binding's unbind, so they are null outside that span.
   */
  @BindView(R.id.status)
  TextView mStatus;

  @BindView(R.id.completed_sections_indicator)
  TextView mCompletedSectionsIndicator;

  @BindView(R.id.instructions_container)
  View mInstructionsContainer;

  @BindView(R.id.instructions)
  TextView mInstructions;

  @BindView(R.id.created)
  TextView mCreated;

  @BindView(R.id.assigned_to)
  TextView mAssignedTo;

  @BindView(R.id.edit_assigned_to)
  View mAssignedToBtn;

  @BindView(R.id.location)
  TextView mLocation;

  @BindView(R.id.edit_location_btn)
  View mLocationBtn;

  @BindView(R.id.schedule_date_container)
  View mScheduleDateContainer;

  @BindView(R.id.location_container)
  View mLocationContainer;

  @BindView(R.id.assigned_to_container)
  View mAssignedToContainer;

  @BindView(R.id.schedule_date)
  TextView mScheduleDate;

  @BindView(R.id.edit_schedule_date)
  View mScheduleDateBtn;

  @BindView(R.id.template_type)
  TextView mTemplateType;

  @BindView(R.id.read_more)
  TextView mReadMore;

  @BindView(R.id.read_more_margin)
  View mReadMoreMargin;

  @BindView(R.id.item_not_synced_message)
  View mNotSyncedMessage;

  @BindView(R.id.item_sync_failed_message)
  View mSyncFailed;

  @BindView(R.id.item_sync_failed_action_icon)
  View mSyncFailedActionIcon;

  /**
   * These four fields are package-visible and assigned by
   * ChecklistOverviewFragmentMembersInjector; they stay null until the injection call in
   * onCreateView.
   */
  ChecklistDetailsPresenter presenter;

  LbsEntityCache dataStore;

  DateFormatter dateFormatter;

  AssigneeManager preferences;

  /**
   * Holds the one dialog this fragment shows; the show methods reuse it while it is on screen, and
   * dismissDialog nulls it after dismissing.
   */
  private AlertDialog dialog;

  public ChecklistOverviewFragment() {
  }

  @Override
  public @Nullable
  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The base class builds the root view; binding comes next so the view fields are set before
    // the presenter is attached and can call back.
    View root = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, root);
    // Injection must come before attach, because presenter is null until this call assigns it.
    getActivityComponent().injectChecklistOverviewFragment(this);
    presenter.attach(this);
    // Row taps map to numbered presenter actions: schedule date to the third, location to the
    // second and assignee to the first; these pairings must stay in step with the presenter.
    mScheduleDateContainer.setOnClickListener(this::onScheduleDateClick);
    mAssignedToContainer.setOnClickListener(this::onAssignedToClick);
    mLocationContainer.setOnClickListener(this::onLocationClick);
    return root;
  }

  @Override
  public void onDestroyView() {
    // Detaching first means the presenter no longer holds this view when super tears the view
    // down.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.checklist_overview_fragment;
  }

  @Override
  protected RefreshPresenter getPresenter() {
    return presenter;
  }

  /**
   * Fills every field from the checklist's attributes; isMember is passed to the creator and
   * assignee name lookups, and isOfflineCreated decides whether the sync-failed banner offers a
   * retry.
   */
  @Override
  public void showChecklist(ChecklistEntity2 checklist, boolean isMember, boolean canSign,
                            int totalSections, int completedSections,
                            boolean isOfflineCreated) {
    ChecklistAttributes checklistAttributes = checklist.getAttributes();
    final Resources resources = getContext().getResources();
    final ChecklistStatus checklistStatus = checklistAttributes.getStatus();
    mStatus.setText(checklistStatus.getTextStringResId());
    mStatus.setBackground(ContextCompat.getDrawable(getContext(), checklistStatus.getLabelDrawableResId()));
    // Example: completedSections 3 and totalSections 5 fill the completion_progress_sections
    // format with 3 first, then 5.
    mCompletedSectionsIndicator.setText(getString(R.string.completion_progress_sections,
        completedSections, totalSections));
    mReadMore.setOnClickListener(this::onReadMoreClick);
    // Only a null instructions value hides the row; an empty string still shows it.
    AppUtils.setVisibleOrGone(checklistAttributes.getInstructions() != null, mInstructionsContainer);
    mInstructions.setText(checklistAttributes.getInstructions() != null ? checklistAttributes.getInstructions() : "");
    // Called after the text is set, so the padding adjustment works on the final instructions
    // text.
    ViewUtils.adjustLayoutPadding(mInstructions, mInstructionsContainer, mReadMoreMargin, mReadMore);
    final String created = dateFormatter.formatServerDate(DateFormatter.DateFormatType.MDY, checklistAttributes.getCreatedBy());
    final String createdByName = ViewUtils.getAssigneeDisplayName(resources, preferences, isMember,
        checklistAttributes.getUpdatedBy(), R.string.anonymous);
    // The issue_by format receives the name first and the formatted date second.
    mCreated.setText(getString(R.string.issue_by, createdByName, created));
    final List<ChecklistAssignee> assigneeList = checklistAttributes.getAssignees();
    // Only the first assignee is shown; a null or empty list gives an empty id, which goes to the
    // lookup together with the unassigned fallback label.
    final String assigneeId = assigneeList != null && !assigneeList.isEmpty() ? assigneeList.get(0).getAssigneeId() : "";
    final String assigneeName = ViewUtils.getAssigneeDisplayName(resources, preferences, isMember,
        assigneeId, R.string.unassigned);
    mAssignedTo.setText(assigneeName);
    setAssignedToEnabled(checklist.hasPermission(ChecklistPermission.Assignees));
    // The location id is looked up in the cache and the names of its ancestors are joined; a null
    // join result shows the unspecified label.
    LbsEntity location = dataStore.getById(checklistAttributes.getLocation());
    String unitName = AppUtils.joinNames(dataStore.getAncestors(location));
    mLocation.setText(unitName == null ? getString(R.string.unspecified) : unitName);
    setLocationEnabled(checklist.hasPermission(ChecklistPermission.Location));
    // A null formatted scheduled date shows the unspecified label.
    String scheduledDate = dateFormatter.formatServerDate(DateFormatter.DateFormatType.MDY, checklistAttributes.getScheduledDate());
    mScheduleDate.setText(scheduledDate == null ? getString(R.string.unspecified) : scheduledDate);
    setScheduleDateEnabled(checklist.hasPermission(ChecklistPermission.ScheduledDate));
    // A missing template type shows the unspecified label instead of a name.
    String templateType = checklistAttributes.getTemplateType() != null ?
        checklistAttributes.getTemplateType().getName() :
        getString(R.string.unspecified);
    mTemplateType.setText(templateType);
    // The sync-failed banner is visible only when the status is SYNC_ERROR.
    AppUtils.setVisibleOrGone(checklist.getSyncStatus() == SyncStatus.SYNC_ERROR, mSyncFailed);
    // When isOfflineCreated is true the banner gets no click listener and its action icon is
    // hidden, so a retry tap is possible only when it is false.
    mSyncFailed.setOnClickListener(isOfflineCreated ? null : this::onSyncRetryClick);
    AppUtils.setVisibleOrGone(!isOfflineCreated, mSyncFailedActionIcon);
  }

  /**
   * Opens the shared dialog with Retry and Discard buttons, titled failed_to_sync.
   */
  @Override
  public void showSyncError(ChecklistEntity2 checklist) {
    showSyncErrorDialog(checklist, R.string.failed_to_sync, R.string.failed_to_sync_message);
  }

  /**
   * A dialog that is not showing stays in the field; the next show call then builds a new one,
   * because both show methods rebuild whenever the dialog is not on screen.
   */
  @Override
  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * Same Retry and Discard dialog as a sync failure; only the title and message differ.
   */
  @Override
  public void showSignAlreadySignedError(ChecklistEntity2 checklist) {
    showSyncErrorDialog(checklist, R.string.failed_to_sync_signature, R.string.signing_already_signed_message);
  }

  /**
   * Offers Sign anyway and Discard instead of Retry and Discard.
   */
  @Override
  public void showOldVersionSignError(ChecklistEntity2 checklist) {
    showSignDialog(R.string.signing_old_version_message, checklist);
  }

  /**
   * The error is only logged at debug level; nothing is shown to the user.
   */
  @Override
  public void showError(ErrorInfo error) {
    Timber.d("View error: %s", error.getMessage());
  }

  @Override
  public ModeCache.ViewMode getTabType() {
    // This tab always reports the REGULAR view mode.
    return ModeCache.ViewMode.REGULAR;
  }

  @Override
  public void setNotSyncedVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mNotSyncedMessage);
  }

  @Override
  public void setLocationVisible(boolean visible) {
    AppUtils.setVisibleOrGone(visible, mLocationContainer);
  }

  private void setScheduleDateEnabled(boolean enabled) {
    setEnabledWithButton(enabled, mScheduleDateContainer, mScheduleDateBtn);
  }

  private void setLocationEnabled(boolean enabled) {
    setEnabledWithButton(enabled, mLocationContainer, mLocationBtn);
  }

  private void setAssignedToEnabled(boolean enabled) {
    setEnabledWithButton(enabled, mAssignedToContainer, mAssignedToBtn);
  }

  /**
   * A disabled row ignores taps and hides its edit icon; an enabled row accepts taps and shows it.
   */
  private void setEnabledWithButton(boolean enabled, View container, View button) {
    container.setEnabled(enabled);
    AppUtils.setVisibleOrGone(enabled, button);
  }

  /**
   * Lifts the line limit on the instructions and hides the read-more link; its margin becomes
   * INVISIBLE rather than GONE, so it keeps taking up space.
   */
  private void onReadMoreClick(View view) {
    mInstructions.setMaxLines(Integer.MAX_VALUE);
    mReadMore.setVisibility(View.GONE);
    mReadMoreMargin.setVisibility(View.INVISIBLE);
  }

  private void onScheduleDateClick(View view) {
    presenter.sendThirdAction();
  }

  private void onLocationClick(View view) {
    presenter.sendSecondAction();
  }

  private void onAssignedToClick(View view) {
    presenter.sendFirstAction();
  }

  /**
   * Both sign-dialog buttons tell the presenter first and then call dismissDialog, which closes
   * the dialog and clears the field.
   */
  private void onSignAnywayClicked(ChecklistEntity2 checklist, DialogInterface dialogInterface, int which) {
    presenter.forceSign(checklist);
    dismissDialog();
  }

  private void onDiscardSignClicked(ChecklistEntity2 checklist, DialogInterface dialogInterface, int which) {
    presenter.discardChecklist(checklist);
    dismissDialog();
  }

  private void showSignDialog(@StringRes int message, ChecklistEntity2 checklist) {
    // A dialog that is still showing is reused as is, so a new message or checklist is ignored
    // until it closes.
    if (dialog == null || !dialog.isShowing()) {
      // The title is always failed_to_sync_signature; only the message varies between callers.
      dialog = DialogUtils.createAlertDialog(getContext(), R.string.failed_to_sync_signature,
          message, R.string.sign_anyway, R.string.discard_changes,
          (dialogInterface, i) -> onSignAnywayClicked(checklist, dialogInterface, i),
          (dialogInterface, i) -> onDiscardSignClicked(checklist, dialogInterface, i));
    }
    // Shows a newly built dialog; one already on screen is left as it is.
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  /**
   * Tapping the sync-failed banner calls onSignaturePending, not retryChecklistAction.
   */
  private void onSyncRetryClick(View view) {
    presenter.onSignaturePending();
  }

  /**
   * Retry hands the same checklist the dialog was built with back to the presenter, then closes
   * the dialog.
   */
  private void onRetryClicked(ChecklistEntity2 checklist, DialogInterface dialogInterface, int which) {
    presenter.retryChecklistAction(checklist);
    dismissDialog();
  }

  private void onDiscardRetryClicked(ChecklistEntity2 checklist, DialogInterface dialogInterface, int which) {
    presenter.discardChecklist(checklist);
    dismissDialog();
  }

  private void showSyncErrorDialog(ChecklistEntity2 checklist,
                                   @StringRes int titleRes,
                                   @StringRes int messageRes) {
    // As in showSignDialog, a dialog still showing is kept rather than rebuilt with these
    // arguments.
    if (dialog == null || !dialog.isShowing()) {
      // Uses the caller's title and message, with Retry calling retryChecklistAction and Discard
      // calling discardChecklist.
      dialog = DialogUtils.createAlertDialog(getContext(), titleRes,
          messageRes, R.string.retry, R.string.discard_changes,
          (dialogInterface, i) -> onRetryClicked(checklist, dialogInterface, i),
          (dialogInterface, i) -> onDiscardRetryClicked(checklist, dialogInterface, i));
    }
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }
}
