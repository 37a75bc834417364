package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;

/**
 * The comment bar under a field issue (and an RFI); its presenter follows the selected issue.
 */
public class IssueCommentsFragment extends BaseIssueActivitiesBottomFragment<BaseIssueEntity> {

  /** Set by IssueCommentsFragmentInjector while onCreate injects. */
  IssueCommentPresenter<BaseIssueEntity> presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once the activity is known. Subclasses override inject() to pick
    // the list presenter.
    inject();
  }

  /** Injects the presenter of the issue kind this bar belongs to: here the field issues. */
  protected void inject() {
    injectFor(getAppComponent().fieldIssueListPresenter());
  }

  protected AppComponent getAppComponent() {
    // requireActivity throws when the fragment is not attached to an activity.
    return ((BimLayoutApplication) requireActivity().getApplication()).getAppComponent();
  }

  /** Builds the presenter over the list presenter that holds the selected issue. */
  @SuppressWarnings("unchecked")
  protected void injectFor(BaseIssueListPresenter<? extends BaseIssueEntity> issueListPresenter) {
    AppComponent component = getAppComponent();
    // Each call builds a new presenter. The unchecked cast lets one presenter type serve the
    // field, document and RFI lists alike.
    IssueCommentsFragmentInjector.injectPresenter(this, new IssueCommentPresenter<>(
        component.issueSyncManager(),
        (BaseIssueListPresenter<BaseIssueEntity>) issueListPresenter,
        component.appNetworkMonitor(),
        component.assigneeManager(),
        component.photoSourceSubject(),
        component.appSettingsStore()));
  }

  @Override
  protected IssueCommentPresenter<BaseIssueEntity> getPresenter() {
    return presenter;
  }
}
