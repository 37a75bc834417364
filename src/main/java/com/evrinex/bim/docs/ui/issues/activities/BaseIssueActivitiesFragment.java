/*
 * Base screen for an issue's activity feed: it shows activity entries in a RecyclerView through an
 * adapter and turns taps and failed-sync dialog choices into calls on a presenter that subclasses
 * supply through getPresenter. onCreateView binds the views, builds the adapter with a listener,
 * rebuilds any failed-sync dialog restored by the child fragment manager, and only then attaches
 * itself to the presenter; onDestroyView detaches it again. The presenter calls back through the
 * view methods to fill the list, toggle the empty state, and show errors, toasts and dialogs.
 * Failed-sync dialogs keep their comment or attachment as a parcelable argument, so they can be
 * rebuilt after recreation.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.issue.base.IssueBaseFragment;
import com.evrinex.bim.docs.ui.common.dialog.AlertDialogFragment;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;
import java.util.Map;

abstract public class BaseIssueActivitiesFragment<T extends BaseIssueEntity>
    extends IssueBaseFragment
    implements BaseIssueActivitiesView {

  /**
   * The tags let onCreateView find restored dialog fragments, and the argument keys hold the item
   * each dialog acts on.
   */
  private static final String DIALOG_TAG_COMMENT_FAILED_TO_SYNC = "DIALOG_TAG_COMMENT_FAILED_TO_SYNC";
  private static final String DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC =
      "DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC";
  private static final String DIALOG_ARG_ISSUE_COMMENT = "DIALOG_ARG_ISSUE_COMMENT";
  private static final String DIALOG_ARG_ISSUE_ATTACHMENT = "DIALOG_ARG_ISSUE_ATTACHMENT";

  private BaseIssueActivitiesAdapter adapter;

  @BindView(R.id.activities_section) View mActivitiesSection;
  @BindView(R.id.empty_state) View mEmptyState;
  @BindView(R.id.activities_not_available) TextView mActivitiesNotAvailableText;

  @BindView(androidx.legacy.preference.R.id.recycler_view) RecyclerView mRecyclerView;

  /**
   * The retry button goes to retryAttachmentChanges and the negative button to
   * discardAttachmentChanges, each closing over attachment; the message text is the same resource
   * the comment dialog uses.
   */
  private AlertDialog attachmentFailedDialog(IssueAttachment attachment) {
    return DialogUtils.createAlertDialog(getActivity(),
        R.string.failed_to_sync, R.string.failed_to_sync_comment_message, R.string.retry,
        R.string.discard_changes,
        (di, i) -> retryAttachmentChanges(attachment, di, i),
        (di, i) -> discardAttachmentChanges(attachment, di, i));
  }

  /**
   * Same shape as the attachment dialog, but the negative action deletes the comment rather than
   * discarding changes.
   */
  private AlertDialog commentFailedDialog(IssueComment comment) {
    return DialogUtils.createAlertDialog(getActivity(),
        R.string.failed_to_sync, R.string.failed_to_sync_comment_message, R.string.retry,
        R.string.delete_comment,
        (di, i) -> retryCommentChanges(comment, di, i),
        (di, i) -> deleteComment(comment, di, i));
  }

  /**
   * The dialog and button index are ignored; only the captured item is forwarded to the presenter.
   */
  private void retryAttachmentChanges(IssueAttachment attachment,
      DialogInterface dialog, int which) {
    getPresenter().retryAttachmentChanges(attachment);
  }

  private void discardAttachmentChanges(IssueAttachment attachment,
      @SuppressWarnings("unused") DialogInterface dialog,
      @SuppressWarnings("unused") int which) {
    getPresenter().discardAttachmentChanges(attachment);
  }

  private void retryCommentChanges(IssueComment comment,
      DialogInterface dialog, int which) {
    getPresenter().retryCommentChanges(comment);
  }

  private void deleteComment(IssueComment comment,
      DialogInterface dialog, int which) {
    getPresenter().deleteComment(comment);
  }

  /**
   * The message text changes only when visible is true, choosing the offline wording when
   * isOffline is set; visible then shows or hides mEmptyState, and hiding leaves the last text in
   * place.
   */
  @Override
  public void setActivitiesVisibility(boolean visible, boolean isOffline) {
    if (visible) {
      mActivitiesNotAvailableText.setText(
          isOffline ? R.string.not_available_offline_activity : R.string.not_available_activity
      );
    }

    ViewUtils.setVisibleOrGone(visible, mEmptyState);
  }

  @Override
  public void showAttachmentError(IssueAttachment attachment) {
    final AlertDialogFragment dialogFragment = AlertDialogFragment
        .newInstance(attachmentFailedDialog(attachment));
    // The attachment is stored in the fragment arguments because the built dialog's lambdas are
    // lost on recreation; onCreateView reads it back to rebuild them.
    final Bundle args = new Bundle();
    args.putParcelable(DIALOG_ARG_ISSUE_ATTACHMENT, attachment);
    dialogFragment.setArguments(args);
    dialogFragment.show(getChildFragmentManager(), DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC);
  }

  @Override
  public void showAttachmentNotFound() {
    // Shown as a plain dialog rather than through AlertDialogFragment, so the fragment manager
    // does not restore it after recreation.
    DialogUtils.createDialogFromResources(
        getActivity(),
        R.string.attachment_not_available_offline_title,
        R.string.attachment_not_available_message,
        R.string.got_it, null, true)
        .show();
  }

  @Override
  public void showActivities(List<IssueActivityBase> activityEntries,
      boolean isOnline,
      boolean decodeMarkdown,
      boolean isIssuePendingSync,
      boolean isIssueInError,
      boolean isIssueDeleted,
      Map<String, String> allRolesMap) {
    adapter.updateActivities(activityEntries, isOnline, decodeMarkdown, isIssuePendingSync,
        isIssueInError, isIssueDeleted, allRolesMap
    );
    // Scrolls to the last entry only when there are at least two: with 5 items it scrolls to
    // position 4, and with 0 or 1 it stays put.
    int count = adapter.getItemCount();
    if (count > 1) mRecyclerView.smoothScrollToPosition(count - 1);
  }

  @Override
  public void showMessage(@StringRes int resodConfId) {
    Toast.makeText(getContext(), resodConfId, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showCommentError(IssueComment comment) {
    final AlertDialogFragment dialogFragment = AlertDialogFragment
        .newInstance(commentFailedDialog(comment));
    final Bundle args = new Bundle();
    args.putParcelable(DIALOG_ARG_ISSUE_COMMENT, comment);
    dialogFragment.setArguments(args);
    dialogFragment.show(getChildFragmentManager(), DIALOG_TAG_COMMENT_FAILED_TO_SYNC);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding must follow the super call because it needs the view that call returns.
    ButterKnife.bind(this, view);

    // The listener maps the adapter's tap events to presenter calls: a comment's sync error to
    // retryCommentDisplay, an attachment to openAttachment, and an attachment's sync error to
    // retryAttachmentDisplay.
    adapter = createAdapter(new BaseIssueActivitiesAdapter.ActivityActionListener() {
      @Override public void onCommentSyncErrorClicked(IssueComment comment) {
        getPresenter().retryCommentDisplay(comment);
      }

      @Override public void onAttachmentClicked(IssueAttachment attachment) {
        getPresenter().openAttachment(attachment);

      }

      @Override public void onAttachmentSyncErrorClicked(IssueAttachment attachment) {
        getPresenter().retryAttachmentDisplay(attachment);
      }
    });
    mRecyclerView.setAdapter(adapter);
    ViewUtils.addDefaultDividers(mRecyclerView);

    // re-attach the dialogs of restored failed-to-sync dialog fragments
    AlertDialogFragment dialogFragment =
        (AlertDialogFragment) getFragmentByTag(DIALOG_TAG_COMMENT_FAILED_TO_SYNC);
    // getArguments is expected to be non-null here because showCommentError sets arguments before
    // showing a fragment under this tag.
    if (dialogFragment != null) {
      IssueComment comment = dialogFragment.getArguments()
          .getParcelable(DIALOG_ARG_ISSUE_COMMENT);
      dialogFragment.setDialog(commentFailedDialog(comment));
    }

    dialogFragment =
        (AlertDialogFragment) getFragmentByTag(DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC);
    if (dialogFragment != null) {
      IssueAttachment attachment = dialogFragment.getArguments()
          .getParcelable(DIALOG_ARG_ISSUE_ATTACHMENT);
      dialogFragment.setDialog(attachmentFailedDialog(attachment));
    }

    // Attached last, so presenter callbacks that arrive right away find the adapter and bound
    // views ready.
    getPresenter().attachView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaching before super.onDestroyView stops the presenter from calling into views that are
    // being torn down.
    getPresenter().detachView();
    super.onDestroyView();
  }

  @Override
  abstract protected BaseIssueActivitiesPresenter<T> getPresenter();

  /**
   * Subclasses can override this to supply a different adapter; the listener passed in must be
   * kept, since it routes taps to the presenter.
   */
  protected BaseIssueActivitiesAdapter createAdapter(BaseIssueActivitiesAdapter.
      ActivityActionListener activityActionListener) {
    return new BaseIssueActivitiesAdapter(activityActionListener);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.issue_activities_fragment;
  }

  @Override
  public void setCommentsEnabled(boolean enabled) {
    // Passes the inverted enabled flag to the adapter's placeholder-only setting.
    adapter.setPlaceholderOnly(!enabled);
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    ErrorReporter.showErrorFromFragment(this, errorInfo);
  }

  /**
   * Uses a different not-available string than setActivitiesVisibility and toggles the same
   * mEmptyState view; hiding leaves the text unchanged.
   */
  @Override
  public void setEmptyStateVisible(boolean visible) {
    if (visible) {
      mActivitiesNotAvailableText.setText(R.string.not_available_activity2);
    }
    ViewUtils.setVisibleOrGone(visible, mEmptyState);
  }
}
