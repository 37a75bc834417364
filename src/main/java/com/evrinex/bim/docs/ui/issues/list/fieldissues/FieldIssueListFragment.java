/*
 * Shows the field issues of the checklist section chosen in ChecklistPresenter, in a toolbar list
 * screen. The base fragment reads the adapter, issue type, presenter, title and empty-state
 * resources through the overrides here. The presenter is injected in onCreateView, before
 * super.onCreateView builds the view.
 */
package com.evrinex.bim.docs.ui.issues.list.fieldissues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ToolbarIssueListView;
import com.evrinex.bim360.docs.layout.R;

/** Fragment showing a list of field issues. */
public class FieldIssueListFragment extends BaseToolbarIssueListFragment<FieldIssueEntity, ToolbarIssueListView<FieldIssueEntity>>
    implements ToolbarIssueListView<FieldIssueEntity> {

  /**
   * Package-private so FieldIssueListFragmentInjector can assign it. It stays null until
   * onCreateView runs the activity component's injection.
   */
  FieldIssueListPresenter presenter;

  @Override
  protected BaseIssueListAdapter<FieldIssueEntity> createAdapter() {
    // The adapter gets this fragment, which is also the list's ToolbarIssueListView.
    return new FieldIssueListAdapter(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injection has to happen before super.onCreateView, so the presenter field is set by the time
    // the base view setup runs.
    getActivityComponent().inject(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void setUpToolbar() {
    // BaseIssueListPresenter calls this each time the selected project entity updates. Here it
    // only installs the toolbar as the action bar again.
    setToolbarAsActionBar();
  }

  @Override
  protected IssueType getIssueType() {
    return IssueType.FieldIssue;
  }

  @Override
  protected FieldIssueListPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.all_issues_under_item);
  }

  @Override
  protected int getEmptyStateImageRes() {
    return R.drawable.empty_state;
  }

  @Override
  protected int getEmptyStateTextRes() {
    return R.string.issues_empty_state;
  }

  @Override
  protected int getEmptyFilterTextRes() {
    // Returns 0 instead of a string resource id, which matches the presenter's null filter option.
    return 0;
  }
}
