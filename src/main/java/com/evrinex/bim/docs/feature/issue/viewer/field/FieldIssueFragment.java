/*
 * Sets up the field-issue screen as a two-panel manager. createListFragment supplies a new
 * FieldIssueListFragment and createDetailsFragment a FieldIssueViewerFragment, while getPresenter
 * exposes the FieldIssuePresenter field. Layout comes from viewer_issue_manager_fragment, and
 * onCreate finishes the base setup before calling inject on the activity component.
 */
package com.evrinex.bim.docs.feature.issue.viewer.field;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.feature.issue.viewer.TwoPanelIssueFragment;
import com.evrinex.bim.docs.ui.base.twopanel.SelectionState;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelPresenter;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;
import com.evrinex.bim360.docs.layout.R;

public class FieldIssueFragment extends TwoPanelIssueFragment<FieldIssueEntity, IssueStatus> {

  /**
   * Package-private so FieldIssueFragmentInjector can set it; getPresenter returns null until that
   * happens.
   */
  FieldIssuePresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  @Override public TwoPanelPresenter<FieldIssueEntity, ? extends SelectionState, ? extends ViewMode> getPresenter() {
    return this.presenter;
  }

  /**
   * Returns 0 instead of a string resource id, and the two animation methods below return 0 in
   * place of animation resources too.
   */
  @Override protected int getEmptyStateTextRes() {
    return 0;
  }

  @Override public int getLayoutRes() {
    return R.layout.viewer_issue_manager_fragment;
  }

  @Override protected int getDetailsEnterAnim() {
    return 0;
  }

  @Override protected int getDetailsSwapAnim() {
    return 0;
  }

  /**
   * Passes the caller's anim flag through unchanged and always sets the second
   * FieldIssueViewerFragment argument to false.
   */
  @Override public Fragment createDetailsFragment(boolean anim) {
    return FieldIssueViewerFragment.newInstance(anim, false);
  }

  @Override
  public Fragment createListFragment() {
    return new FieldIssueListFragment();
  }
}
