/*
 * Shows a checklist's items in a RecyclerView and acts as the ChecklistItemsView that the injected
 * presenter drives. The presenter calls back to update progress texts and sync banners and to open
 * confirmation, error and input dialogs, whose buttons call presenter methods in turn.
 * onCreateView binds views and injects before it builds the adapter on the presenter and attaches
 * this view; onDestroyView detaches it. Scrolling and flinging keep a sticky section header and
 * the presenter's open section in step with the first visible row. Input dialogs live in tagged
 * child AlertDialogFragments, one per tag, while the sync and signing dialogs share one
 * AlertDialog field.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.common.dialog.AlertDialogFragment;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChecklistItemsFragment extends BaseRefreshableFragment implements ChecklistItemsView {

    /**
     * Each tag names one child dialog fragment. While a fragment with that tag is in the child
     * fragment manager, the matching show method opens no second copy.
     */
    private static final String EDIT_NUMERIC_CONTENT_DIALOG_TAG = "EDIT_NUMERIC_CONTENT_DIALOG_TAG";
    private static final String EDIT_TEXT_CONTENT_DIALOG_TAG = "EDIT_TEXT_CONTENT_DIALOG_TAG";
    private static final String EDIT_SIGNATURE_NAME_DIALOG_TAG = "EDIT_SIGNATURE_NAME_DIALOG_TAG";
    private static final String EDIT_SIGNATURE_COMPANY_DIALOG_TAG = "EDIT_SIGNATURE_COMPANY_DIALOG_TAG";

    /**
     * This id is resolved through androidx.legacy.preference.R, not through the layout module's R
     * that the other views use.
     */
    @BindView(androidx.legacy.preference.R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.checklist_collapse_button) View mChecklistCollapseButton;
    @BindView(R.id.checklist_completion_progress) TextView mChecklistCompletionProgress;
    @BindView(R.id.checklist_signature_completion_progress) TextView mChecklistSignatureCompletionProgress;
    @BindView(R.id.checklist_signature_completion_progress_container) View mChecklistSignatureCompletionProgressContainer;
    @BindView(R.id.checklist_submit_button) TextView mChecklistSubmitButton;
    @BindView(R.id.checklist_submitted_indicator) View mChecklistSubmittedIndicator;
    @BindView(R.id.section_header) View mSectionHeader;
    @BindView(R.id.item_not_synced_message) View mNotSyncedMessage;
    @BindView(R.id.item_sync_failed_message) View mSyncFailedMessage;
    @BindView(R.id.item_sync_failed_action_icon) View mSyncFailedActionIcon;

    @Inject
    ChecklistItemsPresenter presenter;

    @Inject
    PhotoSourcePicker photoHelper;

    @Inject
    FileOpener fileOpener;

    /**
     * Shared by closeScreen and showSyncErrorDialog. It is cleared only by dismissDialog, and only
     * when it was showing.
     */
    private AlertDialog dialog;

    /**
     * Created in onCreateView with the presenter, so item rows talk to the same presenter as this
     * fragment.
     */
    private ChecklistItemsAdapter adapter;

    /**
     * Null until the first scroll or fling measures the first visible row. It is reset in
     * onDestroyView so that a new view hierarchy is measured again.
     */
    private Integer sectionHeaderHeight;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // The superclass inflates the root. Binding must follow directly, because every step below
        // uses bound fields.
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);

        // Injection must come before the adapter is built, since the adapter receives the
        // presenter field.
        getActivityComponent().injectChecklistItemsFragment(this);

        adapter = new ChecklistItemsAdapter(presenter);

        mRecyclerView.setAdapter(adapter);
        setUpRecyclerListeners();

        ViewUtils.addDefaultDividers(mRecyclerView);
        ViewUtils.disableChangeAnimations(mRecyclerView);

        // Attached only after the adapter is set, so a presenter callback into showItems or
        // showSectionInfo finds a non-null adapter.
        presenter.attachView(this);

        mChecklistCollapseButton.setOnClickListener(this::onCollapseClicked);
        mChecklistSubmitButton.setOnClickListener(this::onSubmitClicked);

        // text dialogs
        final AlertDialogFragment editTextFragment = (AlertDialogFragment) getFragmentByTag(EDIT_TEXT_CONTENT_DIALOG_TAG);
        // When the fragment is recreated while a text dialog fragment is still attached, a new
        // dialog with an empty default is set on it. Its confirm listener is bound again so that
        // confirming still reaches presenter.onNoteChanged.
        if (savedInstanceState != null && editTextFragment != null) {
            final AlertDialog dialog = createTextDialog("");
            editTextFragment.setDialog(dialog);
            attachDialogButtons(editTextFragment, dialog);
        }

        final AlertDialogFragment editNumericFragment = (AlertDialogFragment) getFragmentByTag(EDIT_NUMERIC_CONTENT_DIALOG_TAG);
        // Same rebuild for the numeric dialog, which again gets the numeric validator and the
        // note-changed listener.
        if (savedInstanceState != null && editNumericFragment != null) {
            final AlertDialog dialog = createNumericDialog("");
            editNumericFragment.setDialog(dialog);
            attachDialogButtons(editNumericFragment, dialog);
        }

        return root;
    }

    private void onCollapseClicked(final View view) {
        presenter.refreshAll();
    }

    @Override
    public void onDestroyView() {
        // Cleared before detaching, so a rebuilt view measures its own first row instead of
        // reusing a stale height.
        sectionHeaderHeight = null;
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The adapter's photo popup is released on every pause, not only when the view is
        // destroyed.
        adapter.releasePhotoPopup();
        super.onPause();
    }

    private void onSubmitClicked(final View view) {
        presenter.completeChecklistAction();
    }

    private void onShowSignaturesClicked(final DialogInterface dialog, final int which) {
        presenter.reloadItems();
    }

    private void onCloseAllSectionsConfirmed(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        presenter.disableSignatureEvents();
    }

    private void onDeleteSignatureConfirmed(final DialogInterface dialog, final int which) {
        presenter.deleteSignature();
    }

    @Override
    public void setLoadingState(final boolean synced, final boolean syncFailed) {
        // Shows one of three states. When neither flag is set, the progress texts show. When
        // syncFailed is set, the submitted indicator shows. When synced is set, the submit button
        // shows. With both flags true, the progress views are gone and both the indicator and the
        // button show.
        AppUtils.setVisibleOrGone(!synced && !syncFailed, mChecklistCompletionProgress, mChecklistSignatureCompletionProgressContainer);
        AppUtils.setVisibleOrGone(syncFailed, mChecklistSubmittedIndicator);
        AppUtils.setVisibleOrGone(synced, mChecklistSubmitButton);
    }

    @Override
    public void showProgress(final int signed, final int submitters) {
        mChecklistSignatureCompletionProgress.setText(getString(R.string.completion_signed_progress, signed, submitters));
    }

    @Override
    public void showCounts(final int completedCount, final int totalCount) {
        // The total count is passed before the completed count, so the format string must expect
        // them in that order.
        mChecklistCompletionProgress.setText(getString(R.string.completion_progress, totalCount, completedCount));
    }

    @Override
    public void showEmptyState() {
        showReopenDialog(R.string.checklist_reopen_checklist_title, R.string.checklist_reopen_checklist_description);
    }

    @Override
    public void showPhotoForItem(final PhotoSource photoSource, final ChecklistSectionItem checklistItem) {
        // The photo source picked by the user goes to the picker. Its result and the item are
        // handed to the presenter, which runs the attachment flow.
        presenter.createPhotoAttachmentFlow(photoHelper.requestPhoto(photoSource, getActivity()), checklistItem);
    }

    @Override
    public void showSignatureDialog() {
        DialogUtils.createAlertDialog(
            getContext(),
            R.string.checklist_signature_signed_title, R.string.checklist_signature_signed_description,
            R.string.show_signatures, R.string.cancel,
            this::onShowSignedSignaturesClicked, this::onShowSignaturesOnReopenClicked
        ).show();
    }

    @Override
    public void setSubmitEnabled(final boolean enabled) {
        // Only the signature progress container is toggled; the submit button keeps the state set
        // by setLoadingState.
        AppUtils.setVisibleOrGone(enabled, mChecklistSignatureCompletionProgressContainer);
    }

    @Override
    public void showSectionInfo(final ChecklistItemsSummary section) {
        adapter.bindHeaderView(mSectionHeader, section);
    }

    @Override
    public void showRetryMessage() {
        showReopenDialog(R.string.checklist_reopen_section_title, R.string.checklist_reopen_section_description);
    }

    @Override
    public void setButtonsState(final boolean syncFailed, final boolean disabled) {
        // On a sync failure the message always shows, but its action icon and click handler exist
        // only when not disabled. On success only the message is hidden; the icon keeps its last
        // visibility.
        if (syncFailed) {
            AppUtils.setVisible(mSyncFailedMessage);
            AppUtils.setVisibleOrGone(!disabled, mSyncFailedActionIcon);

            // Disabling also dismisses the shared dialog, so a retry or sign prompt cannot outlive
            // the state that allowed it.
            if (disabled && dialog != null && dialog.isShowing()) {
                dismissDialog();
            }

            // A null listener removes any retry handler set by an earlier call.
            mSyncFailedMessage.setOnClickListener(disabled ? null : this::onSyncRetryClicked);
        } else {
            AppUtils.setGone(mSyncFailedMessage);
        }

    }

    @Override
    public void showNoItems() {
        // A one-button notice: it shows the no-permission title and body for adding an issue, with
        // an OK button.
        DialogUtils.showConfirmDialog(
            this.getContext(),
            R.string.checklist_item_no_permissions,
            R.string.checklist_item_add_issue_no_permission_body,
            R.string.ok
        ).show();
    }

    @Override
    public void hideNoItems() {
        // Offers to show signatures, which reloads items, or to close, which stops signature
        // events.
        DialogUtils.createAlertDialog(
            this.getContext(),
            R.string.checklist_all_sections_completed_title, R.string.checklist_all_sections_completed_description,
            R.string.show_signatures, R.string.close_adjective,
            this::onShowSignaturesClicked, this::onCloseAllSectionsConfirmed
        ).show();
    }

    @Override
    public void showList() {
        // Only the positive button has a handler, which reopens the checklist; the negative button
        // has none.
        DialogUtils.createAlertDialog(
            this.getContext(),
            R.string.checklist_signature_reopen_signed_title, R.string.checklist_signature_reopen_signed_description,
            R.string.reopen_and_show_signatures, R.string.cancel,
            this::onReopenAndShowSignaturesClicked, null
        ).show();
    }

    @Override
    public void setNotSyncedMessageVisible(final boolean visible) {
        AppUtils.setVisibleOrGone(visible, mNotSyncedMessage);
    }

    /**
     * The dialog is reused only while it is showing; otherwise the next call builds a new one.
     */
    @Override
    public void closeScreen() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogUtils.createAlertDialog(
                this.getContext(),
                R.string.failed_to_sync_signature, R.string.signing_old_version_message,
                R.string.sign_anyway, R.string.discard_changes,
                this::onSignAnywayClicked, this::onSignDiscardClicked
            );
        }

        // A dialog that is already showing is left as it is, so repeated calls do not stack
        // copies.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void onCompanyInputConfirmed(final AlertDialog dialog, final View v) {
        // The input view is looked up on the dialog at confirm time. If it is not found, nothing
        // is sent to the presenter.
        final EditText content = dialog.findViewById(R.id.dialog_content);
        if (content != null) {
            presenter.updateSignatureCompany(content.getText().toString());
        }
    }

    private void onNameInputConfirmed(final AlertDialog dialog, final View v) {
        final EditText content = dialog.findViewById(R.id.dialog_content);
        if (content != null) {
            presenter.updateSignatureName(content.getText().toString());
        }
    }

    private void onReopenAndDeleteClicked(final DialogInterface dialog, final int which) {
        presenter.reopenAndDeleteSignature();
    }

    private void onReopenSectionClicked(final DialogInterface dialogInterface, final int i) {
        // Confirming a reopen calls completeChecklist, not reopenChecklist.
        presenter.completeChecklist();
    }

    private void onReopenSectionCancelled(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        presenter.disableSignatureEvents();
    }

    private void onShowSignedSignaturesClicked(final DialogInterface dialog, final int which) {
        presenter.reloadItems();
    }

    private void onShowSignaturesOnReopenClicked(final DialogInterface dialog, final int which) {
        presenter.hideSignatureDialog();
    }

    private void onReopenAndShowSignaturesClicked(final DialogInterface dialog, final int which) {
        presenter.reopenChecklist();
    }

    private void onSignDiscardClicked(final DialogInterface dialog, final int which) {
        // The presenter is told first. dismissDialog then clears the field, so the next
        // closeScreen or sync error builds a fresh dialog.
        presenter.discardChecklist();
        dismissDialog();
    }

    private void onSignAnywayClicked(final DialogInterface dialog, final int which) {
        presenter.forceSignature();
        dismissDialog();
    }

    private void onRetryClicked(final DialogInterface dialog, final int which) {
        // Same order as the discard handlers: the presenter call first, then the shared dialog is
        // dismissed and released.
        presenter.retryChecklistAction();
        dismissDialog();
    }

    private void onRetryDiscardClicked(final DialogInterface dialog, final int which) {
        presenter.discardChecklist();
        dismissDialog();
    }

    private void onSyncRetryClicked(final View view) {
        // Tapping the sync-failed message forces signing; this listener is only set while the
        // message is not disabled.
        presenter.forceSign();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.checklist_items_fragment;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }


    // Pushes the sticky section header up while the next section row scrolls into its place.
    private void updateSectionHeaderOffset(final View firstChild) {
        // The first row's bottom edge marks how far the next row has risen into the header's
        // space.
        final int top = firstChild.getBottom();

        // Reads the second visible child; with fewer than two rows laid out the header is left as is.
        if (mRecyclerView.getChildCount() < 2) {
            return;
        }
        // Maps the second visible child to its adapter position and fetches that element from the
        // presenter.
        final ChecklistElement view = getItemAt(1);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSectionHeader.getLayoutParams();

        // Needs sectionHeaderHeight to be set, which updateStickyHeader does before calling here.
        // Example: with a height of 60, a first-row bottom of 40 and a SECTION as the second item,
        // topMargin is 40 - 60 = -20, which pushes the header up by 20. With a bottom of 70, or
        // with a non-section next item, the margin is 0.
        final boolean isHidden = top < sectionHeaderHeight && view.type() == ChecklistItemType.SECTION;
        layoutParams.topMargin = isHidden ? firstChild.getBottom() - sectionHeaderHeight : 0;

        mSectionHeader.setLayoutParams(layoutParams);
    }

    private void setUpRecyclerListeners() {
        // Returning false lets the RecyclerView still perform the fling; the listener only
        // refreshes the header as the fling starts.
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(final int velocityX, final int velocityY) {
                updateStickyHeader();
                return false;
            }
        });

        // Runs on every scroll delta, so the open section and the header offset follow each step
        // of the scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateStickyHeader();
            }
        });
    }

    private void showReopenDialog(final @StringRes int titleRes, final @StringRes int messageRes) {
        // Reopen calls presenter.completeChecklist. Cancel dismisses the dialog and stops
        // signature events.
        DialogUtils.createAlertDialog(
            getContext(),
            titleRes, messageRes,
            R.string.reopen, R.string.cancel,
            this::onReopenSectionClicked, this::onReopenSectionCancelled
        ).show();
    }

    /**
     * Shares the dialog field with closeScreen: if that dialog is still showing, it is kept and
     * these titles and buttons are ignored.
     */
    private void showSyncErrorDialog(final @StringRes int titleRes, final @StringRes int messageRes) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogUtils.createAlertDialog(
                getContext(),
                titleRes, messageRes,
                R.string.retry, R.string.discard_changes,
                this::onRetryClicked, this::onRetryDiscardClicked
            );
        }

        // As in closeScreen, a dialog that is already showing is not shown again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void attachDialogButtons(final AlertDialogFragment dialogFragment, final Dialog dialog) {
        // Only a positive listener is set; it passes the typed text to presenter.onNoteChanged. No
        // negative listener is set.
        dialogFragment.setClickListeners(v -> onTextDialogConfirmed(dialog, v), null);
    }

    /**
     * The field is cleared only when the dialog was showing; a hidden but existing dialog stays
     * until a new one replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // Opens the section that the first visible item belongs to.
    private void saveCurrentItem() {
        final ChecklistElement item = getItemAt(0);
        // The presenter's result is cast, so it must be a ChecklistItemsSummary or this throws
        // ClassCastException on scroll.
        final ChecklistItemsSummary currentSection = (ChecklistItemsSummary) presenter.findSectionForItem(item);
        presenter.openSection(currentSection);
    }

    private void updateStickyHeader() {
        final View firstChild = mRecyclerView.getChildAt(0);
        // With no laid-out rows, such as an empty list, neither the section nor the header is
        // touched.
        if (firstChild == null) {
            return;
        }

        // Only the first measurement is kept. Later rows of other heights do not change the value
        // until onDestroyView resets it.
        if (sectionHeaderHeight == null) {
            sectionHeaderHeight = firstChild.getMeasuredHeight();
        }

        // The section is opened before the header is moved, so the header offset is applied after
        // the presenter learns the section.
        saveCurrentItem();
        updateSectionHeaderOffset(firstChild);
    }

    private AlertDialog createNumericDialog(final String defaultValue) {
        // Accepts signed decimal input from the keyboard and validates each answer with
        // validateNumericInput. An invalid answer shows the not-a-valid-number error.
        return DialogUtils.showValidatedInputDialogWithTitleRes(
            getActivity(),
            R.string.numeric_response,
            defaultValue,
            R.layout.dialog_edittext, R.id.dialog_wrapper, R.id.dialog_content, false,
            0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL,
            this::validateNumericInput, R.string.error_not_valid_number
        );
    }

    private AlertDialog createTextDialog(final String defaultValue) {
        return createDialogWithDefaultLimit(defaultValue, R.string.response);
    }

    private AlertDialog createDialogWithDefaultLimit(final String defaultValue, final @StringRes int titleRes) {
        // Free-text responses are capped at 1000 characters. The signature name and company
        // dialogs use 50.
        return createDialogWithLimit(defaultValue, titleRes, 1000);
    }

    private AlertDialog createDialogWithLimit(final String defaultValue, final @StringRes int titleRes, final int limit) {
        return DialogUtils.showInputDialogWithTitleRes(
            getActivity(),
            titleRes,
            defaultValue,
            R.layout.dialog_edittext, R.id.dialog_wrapper, R.id.dialog_content, true,
            limit
        );
    }

    private ChecklistElement getItemAt(final int position) {
        // Child indexes count visible rows only, so index 0 is the first row on screen, not the
        // first item of the list.
        final int childAdapterPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(position));
        return presenter.getChecklistItem(childAdapterPosition);
    }

    private void onTextDialogConfirmed(final Dialog dialog, final View v) {
        final EditText content = dialog.findViewById(R.id.dialog_content);
        if (content != null) {
            presenter.onNoteChanged(content.getText().toString());
        }
    }

    private Boolean validateNumericInput(final String input) {
        // An empty answer clears the response (ChecklistItemsPresenter.onNoteChanged).
        if (AppUtils.isNullOrEmpty(input)) {
            return true;
        }
        try {
            // Double.parseDouble accepts forms such as "-3.5" or "1e3" and rejects "3,5", which
            // makes the dialog show its error.
            Double.parseDouble(input);
            return true;
        } catch (final NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void showPhotos() {
        // Shows the retry or discard dialog for a general sync failure. Retry calls
        // retryChecklistAction and discard calls discardChecklist.
        showSyncErrorDialog(
            R.string.failed_to_sync,
            R.string.failed_to_sync_message
        );
    }

    @Override
    public void hidePhotos() {
        // Only the delete button has a handler, which deletes the signature.
        DialogUtils.createAlertDialog(
            getContext(),
            R.string.checklist_signature_delete_title, R.string.checklist_signature_delete_description,
            R.string.delete, R.string.cancel,
            this::onDeleteSignatureConfirmed, null
        ).show();
    }

    @Override
    public void showFilters() {
        // Only the confirm button has a handler, which reopens the checklist and deletes the
        // signature in one presenter call.
        DialogUtils.createAlertDialog(
            getContext(),
            R.string.checklist_signature_reopen_delete_title, R.string.checklist_signature_reopen_delete_description,
            R.string.reopen_and_delete, R.string.cancel,
            this::onReopenAndDeleteClicked, null
        ).show();
    }

    @Override
    public void showItems(
        final List<ChecklistElement> items,
        final Map<String, Pair<List<FieldIssueEntity>, Integer>> associatedIssues,
        final Map<String, List<ChecklistItemAttachmentEntity>> associatedPhotos,
        final Map<String, Boolean> sections,
        final boolean filterVisible
    ) {
        // Hands the items, issue, photo and section maps to the adapter; filterVisible is not
        // passed on.
        adapter.updateData(items, associatedIssues, associatedPhotos, sections);
    }

    @Override
    public void showSnackbar(final String defaultValue) {
        // Opens the free-text response dialog prefilled with defaultValue, unless a dialog with
        // this tag is already attached.
        if (getFragmentByTag(EDIT_TEXT_CONTENT_DIALOG_TAG) == null) {
            final AlertDialog dialog = createTextDialog(defaultValue);
            final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(dialog);
            attachDialogButtons(dialogFragment, dialog);
            dialogFragment.show(getChildFragmentManager(), EDIT_TEXT_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        // The same fixed text is shown for every error; errorInfo is not read.
        Toast.makeText(getContext(), "Failed to update item", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyList() {
        showSyncErrorDialog(
            R.string.failed_to_sync_signature,
            R.string.signing_already_signed_message
        );
    }

    @Override
    public void showSubtitle(final String defaultValue) {
        // Opens the numeric response dialog prefilled with defaultValue, at most one at a time
        // through its tag.
        if (getFragmentByTag(EDIT_NUMERIC_CONTENT_DIALOG_TAG) == null) {
            final AlertDialog dialog = createNumericDialog(defaultValue);
            final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(dialog);
            attachDialogButtons(dialogFragment, dialog);
            dialogFragment.show(getChildFragmentManager(), EDIT_NUMERIC_CONTENT_DIALOG_TAG);
        }
    }

    @Override
    public void showTitle(final String defaultValue) {
        if (getFragmentByTag(EDIT_SIGNATURE_COMPANY_DIALOG_TAG) == null) {
            // The company is limited to 50 characters. Confirming sends the text to
            // updateSignatureCompany.
            final AlertDialog dialog = createDialogWithLimit(defaultValue, R.string.company, 50);
            final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(dialog);
            dialogFragment.setClickListeners(v -> onCompanyInputConfirmed(dialog, v), null);
            dialogFragment.show(getChildFragmentManager(), EDIT_SIGNATURE_COMPANY_DIALOG_TAG);
        }
    }

    @Override
    public void showNote(final String defaultValue) {
        if (getFragmentByTag(EDIT_SIGNATURE_NAME_DIALOG_TAG) == null) {
            // The signer's name is limited to 50 characters. Confirming sends the text to
            // updateSignatureName.
            final AlertDialog dialog = createDialogWithLimit(defaultValue, R.string.name, 50);
            final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(dialog);
            dialogFragment.setClickListeners(v -> onNameInputConfirmed(dialog, v), null);
            dialogFragment.show(getChildFragmentManager(), EDIT_SIGNATURE_NAME_DIALOG_TAG);
        }
    }

    @Override
    public void setEditable(final boolean value) {
        // Toggles the sticky section header's visibility, not the editability of any input.
        AppUtils.setVisibleOrGone(value, mSectionHeader);
    }

    @Override
    public void showSubmitDialog() {
        DialogUtils.showConfirmDialog(
            getContext(),
            R.string.checklist_signature_sign_not_allowed_title, R.string.checklist_signature_sign_not_allowed_description,
            R.string.got_it
        )
            .show();
    }

    @Override
    public void showDialog() {
        // The single button only dismisses the dialog; no presenter call follows.
        DialogUtils.createDialogFromResources(
            getContext(),
            R.string.signature_not_available_title, R.string.signature_not_available_description,
            R.string.got_it, (d, i) -> d.dismiss(), true
        )
            .show();
    }

    @Override
    public void showMessage(@StringRes final int title, @StringRes final int message) {
        // getContext is used without a null check, so this must run only while the fragment is
        // attached.
        Context context = getContext();
        DialogUtils.createTitledDialog(
            context,
            context.getString(title), context.getString(message),
            context.getString(R.string.got_it), null, true
        ).show();
    }

    @Override
    public void showError(final @StringRes int title, final @StringRes int message) {
        DialogUtils.showConfirmDialog(
            getContext(),
            title, message,
            R.string.ok
        )
            .show();
    }

    @Override
    public void hideError() {
        // Shows the short toast saying photos are not available offline.
        Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT).show();
    }
}
