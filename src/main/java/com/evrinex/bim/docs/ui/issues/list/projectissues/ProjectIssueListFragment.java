/*
 * Field issue list for the selected project in the panel layout. Its FieldIssueMetadataPresenter
 * is injected in onCreateView, before the base view is built. From AbstractIssueListPanelFragment
 * it inherits the project-name subtitle, and in two-panel mode a navigation button that opens the
 * detail panel.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueListAdapter;
import com.evrinex.bim360.docs.layout.R;

public class ProjectIssueListFragment extends AbstractIssueListPanelFragment<FieldIssueEntity, ToolbarIssueListView<FieldIssueEntity>> {

  /**
   * Set by ProjectIssueListFragmentInjector; null before onCreateView.
   */
  FieldIssueMetadataPresenter presenter;

  @Override
  protected BaseIssueListAdapter<FieldIssueEntity> createAdapter() {
    return new FieldIssueListAdapter(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injects first, so the presenter exists before the base view setup.
    getActivityComponent().inject(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected IssueType getIssueType() {
    return IssueType.FieldIssue;
  }

  @Override
  protected FieldIssueMetadataPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected BaseIssueListPresenter getListPresenter() {
    // The same instance as getPresenter, returned as a raw BaseIssueListPresenter for the panel
    // base class.
    return getPresenter();
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.issues);
  }

  @Override
  protected int getEmptyStateImageRes() {
    return R.drawable.empty_state;
  }

  @Override
  protected int getEmptyStateTextRes() {
    return R.string.project_issues_empty_state;
  }


  @Override
  protected int getEmptyFilterTextRes() {
    // Text for a filtered list with no matches.
    return R.string.filter_field_issue_empty_state;
  }

  @Override
  protected int getLayoutRes() {
    // Replaces the layout the base class inflates.
    return R.layout.issue_list_project_fragment;
  }
}
