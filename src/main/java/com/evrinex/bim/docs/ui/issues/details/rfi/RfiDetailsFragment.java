/*
 * Shows an RFI issue on the shared details layout, relabelling the location and description fields
 * and adding suggested-answer, co-reviewer and distribution-list sections. Dependencies arrive
 * through injection in onCreate. After the base showIssue renders common fields, the three RFI
 * sections are bound from the entity, with names supplied by RfiDetailsPresenter. The suggested
 * answer starts collapsed, and a read-more control appears only if the text measures as ellipsized
 * after the next layout pass.
 */
package com.evrinex.bim.docs.ui.issues.details.rfi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class RfiDetailsFragment
  extends BaseIssueDetailsFragment<RfiEntity, RfiStatus, IssueDetailsView<RfiEntity, RfiStatus>>
  implements IssueDetailsView<RfiEntity, RfiStatus> {

  @BindView(R.id.coreviewers_container) View mCoReviewersContainer;
  @BindView(R.id.rfi_coreviewers) TextView mCoReviewers;
  @BindView(R.id.distribution_list_container) View mDistributionListContainer;
  @BindView(R.id.rfi_distribution_list) TextView mDistributionList;
  @BindView(R.id.issue_description_label) TextView mDescriptionLabel;
  @BindView(R.id.issue_suggested_answer) TextView mIssueSuggestedAnswer;
  @BindView(R.id.issue_suggested_answer_read_more) View mSuggestedAnswerReadMore;
  @BindView(R.id.issue_location_text) TextView mLocationLabel;
  @BindView(R.id.issue_suggested_answer_read_more_margin) View mSuggestedAnswerReadMoreMargin;
  @BindView(R.id.issue_suggested_answer_title) TextView mSuggestedAnswerTitle;
  /**
   * Set through RfiDetailsInjector during onCreate; getPresenter and every bind method use it.
   */
  RfiDetailsPresenter presenter;
  IssueTextHelper detailsHelper;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injecting here fills presenter before onCreateView and showIssue run.
    getActivityComponent().injectRfiDetailsFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Replaces the shared layout's labels with RFI wording once the base view has been created.
    mLocationLabel.setText(R.string.location);
    mDescriptionLabel.setText(R.string.question);
    return view;
  }

  @Override protected IssueDetailsBasePresenter<RfiEntity, RfiStatus, IssueDetailsView<RfiEntity, RfiStatus>> getPresenter() {
    return getIssueDetailsPresenter();
  }

  protected IssueDetailsBasePresenter<RfiEntity, RfiStatus, IssueDetailsView<RfiEntity, RfiStatus>> getIssueDetailsPresenter() {
    return presenter;
  }

  /**
   * Picks the subtitle. For example, with no assignee the presenter returns the "unassigned"
   * string; if co-reviewer names are non-empty they are shown instead, otherwise "unassigned"
   * stays. The check compares display text, so it depends on that exact resource string.
   */
  protected String getSubtitleText(@NonNull RfiEntity issue) {
    String assignedTo =
      presenter.getAssigneeName(getContext(), issue.getAttributes().getAssigneeId(), isAssigneeRemoved());

    String coReviewers =
      presenter.getCoReviewerNames(issue.getAttributes().getCoReviewerReferences(), getResources());

        /* Show the co-reviewers instead of "Unassigned" when there is no assignee */
    boolean showCoReviewers = getString(R.string.unassigned).equals(assignedTo) && !AppUtils.isNullOrEmpty(coReviewers);
    return showCoReviewers ? coReviewers : assignedTo;
  }

  @Override public void showIssue(@NonNull RfiEntity issue, @Nullable RfiEntity lastEntity,
    boolean isUpdating, boolean online, boolean editable, List<IssueAttachment> issueAttachments) {
    // Common fields are drawn first, then the three RFI-specific sections.
    super.showIssue(issue, lastEntity, isUpdating, online, editable, issueAttachments);
    bindSuggestedAnswer(issue);
    bindCoReviewers(issue);
    bindDistributionList(issue);
  }

  /**
   * Lifts the line limit and hides read-more; the margin becomes INVISIBLE so it keeps its space.
   */
  private void expandSuggestedAnswer(View view) {
    mIssueSuggestedAnswer.setMaxLines(Integer.MAX_VALUE);
    mSuggestedAnswerReadMore.setVisibility(View.GONE);
    mSuggestedAnswerReadMoreMargin.setVisibility(View.INVISIBLE);
  }

  /**
   * The click listener is re-set on every bind. An empty answer hides the text and title, but
   * leaves read-more visibility as it was.
   */
  private void bindSuggestedAnswer(@NonNull RfiEntity rfi) {
    mSuggestedAnswerReadMore.setOnClickListener(view -> expandSuggestedAnswer(view));
    String suggestedAnswer = rfi.getAttributes().getSuggestedAnswer();
    if (AppUtils.isNullOrEmpty(suggestedAnswer)) {
      AppUtils.setGone(mIssueSuggestedAnswer, mSuggestedAnswerTitle);
    } else {
      AppUtils.setVisible(mIssueSuggestedAnswer, mSuggestedAnswerTitle);
      mIssueSuggestedAnswer.setText(suggestedAnswer);
      watchSuggestedAnswerLayout();
    }
  }

  /**
   * One-shot listener: after the next layout it checks truncation, showing read-more and removing
   * the margin if truncated, or hiding read-more and keeping the margin's space otherwise. It
   * removes itself so it runs once per bind.
   */
  private void watchSuggestedAnswerLayout() {
    mIssueSuggestedAnswer.getViewTreeObserver().addOnGlobalLayoutListener(
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          boolean visible = AppUtils.isEllipsized(mIssueSuggestedAnswer);
          AppUtils.setVisibleOrGone(visible, mSuggestedAnswerReadMore);
          mSuggestedAnswerReadMoreMargin.setVisibility(visible ? View.GONE : View.INVISIBLE);
          mIssueSuggestedAnswer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
  }

  /**
   * The container is always shown; a null or empty id list, or an empty name string, shows
   * "unspecified".
   */
  private void bindDistributionList(@NonNull RfiEntity rfi) {
    AppUtils.setVisible(mDistributionListContainer);
    List<String> assigneeIds = rfi.getAttributes().getDistributionListIds();
    if (AppUtils.isEmptyCollection(assigneeIds)) {
      mDistributionList.setText(R.string.unspecified);
    } else {
      String names = presenter.getDistributionListNames(getContext(), assigneeIds, isAssigneeRemoved());
      mDistributionList.setText(names.isEmpty() ? getString(R.string.unspecified) : names);
    }
  }

  /**
   * The section is visible only while the status is OPEN, but its text is still filled in every
   * case; an empty id list shows "unspecified".
   */
  private void bindCoReviewers(@NonNull RfiEntity rfi) {
    boolean open = RfiStatus.OPEN.equals(rfi.getStatusMetadata());
    AppUtils.setVisibleOrGone(open, mCoReviewersContainer, mCoReviewers);
    List<String> coReviewerIds = rfi.getAttributes().getCoReviewerIds();
    String coReviewers = AppUtils.isEmptyCollection(coReviewerIds) ? getString(R.string.unspecified)
      : presenter.getDistributionListNames(getContext(), coReviewerIds, isAssigneeRemoved());
    mCoReviewers.setText(coReviewers);
  }
}
