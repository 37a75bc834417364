/*
 * Shows the details of an IssueEntity with IssueStatusBasic status by giving
 * BaseIssueDetailsFragment an IssueCustomDetailsPresenter through getPresenter. The presenter
 * field is filled from outside the class, and onCreate finishes the base setup before calling
 * inject on the activity component.
 */
package com.evrinex.bim.docs.feature.issue.details.custom;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;

public class IssueCustomDetailsFragment extends BaseIssueDetailsFragment<IssueEntity, IssueStatusBasic, IssueDetailsView<IssueEntity, IssueStatusBasic>>
    implements IssueDetailsView<IssueEntity, IssueStatusBasic> {

  /**
   * Package-private so that IssueCustomDetailsFragmentInjector, in the same package, can assign
   * it; it stays null until then.
   */
  IssueCustomDetailsPresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  @Override protected IssueDetailsBasePresenter<IssueEntity, IssueStatusBasic, IssueDetailsView<IssueEntity, IssueStatusBasic>> getPresenter() {
    return getDetailsPresenter();
  }

  /**
   * getPresenter goes through this method, so a subclass can override it to hand a different
   * presenter to the base class.
   */
  protected IssueDetailsBasePresenter<IssueEntity, IssueStatusBasic, IssueDetailsView<IssueEntity, IssueStatusBasic>> getDetailsPresenter() {
    return presenter;
  }
}
