/*
 * Configures the shared issue-list panel fragment for RfiEntity items. It supplies an RFI adapter,
 * empty-state and toolbar resources, and IssueType.RFI, and delegates list behaviour to an
 * injected RfiPresenter.
 */
package com.evrinex.bim.docs.ui.issues.list.projectissues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.RfiIssueListAdapter;
import com.evrinex.bim360.docs.layout.R;

public class RfiListFragment
    extends AbstractIssueListPanelFragment<RfiEntity, ToolbarIssueListView<RfiEntity>> {

  /**
   * Package-private so RfiListFragmentInjector can assign it directly. It stays null until
   * assigned.
   */
  RfiPresenter presenter;

  @Override
  protected BaseIssueListAdapter<RfiEntity> createAdapter() {
    return new RfiIssueListAdapter(this);
  }

  @Override
  protected RfiPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected int getEmptyStateImageRes() {
    return R.drawable.empty_state;
  }

  @Override
  protected int getEmptyStateTextRes() {
    return R.string.project_rfis_empty_state;
  }

  @Override
  protected int getEmptyFilterTextRes() {
    return R.string.filter_rfi_empty_state;
  }

  @Override
  protected BaseIssueListPresenter getListPresenter() {
    return getPresenter();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.issue_list_project_fragment;
  }

  @Override
  protected String getToolbarTitle() {
    // getString needs the fragment to be attached to a context and throws IllegalStateException
    // otherwise.
    return getString(R.string.rfis);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreateView so that presenter is populated before any
    // base-class view setup that might ask for it.
    getActivityComponent().inject(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected IssueType getIssueType() {
    return IssueType.RFI;
  }
}
