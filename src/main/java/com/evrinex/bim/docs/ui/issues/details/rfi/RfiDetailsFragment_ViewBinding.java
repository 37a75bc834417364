/*
 * Binds the RFI-only views of RfiDetailsFragment into its fields once the base binding has run,
 * and clears them on unbind. Each lookup is required: Utils.findRequiredView and
 * findRequiredViewAsType throw if the id is missing from the layout or the view has the wrong
 * type, naming the field in the error message.
 */
package com.evrinex.bim.docs.ui.issues.details.rfi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class RfiDetailsFragment_ViewBinding extends BaseIssueDetailsFragment_ViewBinding {
  private RfiDetailsFragment target;

  @UiThread
  public RfiDetailsFragment_ViewBinding(RfiDetailsFragment target, View source) {
    // The base constructor binds the shared fields first, and these RFI fields are assigned after
    // it.
    super(target, source);
    this.target = target;

    target.mIssueSuggestedAnswer = Utils.findRequiredViewAsType(source, R.id.issue_suggested_answer, "field 'mIssueSuggestedAnswer'", TextView.class);
    target.mSuggestedAnswerReadMore = Utils.findRequiredView(source, R.id.issue_suggested_answer_read_more, "field 'mSuggestedAnswerReadMore'");
    target.mSuggestedAnswerReadMoreMargin = Utils.findRequiredView(source, R.id.issue_suggested_answer_read_more_margin, "field 'mSuggestedAnswerReadMoreMargin'");
    target.mSuggestedAnswerTitle = Utils.findRequiredViewAsType(source, R.id.issue_suggested_answer_title, "field 'mSuggestedAnswerTitle'", TextView.class);
    target.mCoReviewersContainer = Utils.findRequiredView(source, R.id.coreviewers_container, "field 'mCoReviewersContainer'");
    target.mCoReviewers = Utils.findRequiredViewAsType(source, R.id.rfi_coreviewers, "field 'mCoReviewers'", TextView.class);
    target.mDistributionListContainer = Utils.findRequiredView(source, R.id.distribution_list_container, "field 'mDistributionListContainer'");
    target.mDistributionList = Utils.findRequiredViewAsType(source, R.id.rfi_distribution_list, "field 'mDistributionList'", TextView.class);
    target.mDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.issue_description_label, "field 'mDescriptionLabel'", TextView.class);
    target.mLocationLabel = Utils.findRequiredViewAsType(source, R.id.issue_location_text, "field 'mLocationLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RfiDetailsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIssueSuggestedAnswer = null;
    target.mSuggestedAnswerReadMore = null;
    target.mSuggestedAnswerReadMoreMargin = null;
    target.mSuggestedAnswerTitle = null;
    target.mCoReviewersContainer = null;
    target.mCoReviewers = null;
    target.mDistributionListContainer = null;
    target.mDistributionList = null;
    target.mDescriptionLabel = null;
    target.mLocationLabel = null;

    // Subclass fields are cleared before the base clears its own.
    super.unbind();
  }
}
