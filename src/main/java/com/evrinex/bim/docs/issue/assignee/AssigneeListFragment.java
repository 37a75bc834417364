/*
 * Shows users that can be picked as assignees, reusing the generic assignee list fragment with
 * UserEntity as its type. newInstance stores the display type in the fragment arguments through
 * the base class helper. onCreate has the activity component fill presenter and assigneeStore,
 * then builds the adapter from assigneeStore; the base class reaches both through getAdapter and
 * getPresenter.
 */
package com.evrinex.bim.docs.issue.assignee;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListAdapter;

/**
 * Fragment that displays Assignee List.
 * <p>
 * It is a subclass of the base assignee list fragment for {@link UserEntity} type.
 */
public class AssigneeListFragment extends com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment<UserEntity> {

  AssigneePresenter presenter;
  LoginManager assigneeStore;

  private AssigneeListAdapter<UserEntity> adapter;

  public static AssigneeListFragment newInstance(AssigneeType displayType) {
    Bundle args = com.evrinex.bim.docs.ui.base.assignee.AssigneeListFragment.createArguments(displayType);
    AssigneeListFragment fragment = new AssigneeListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to come first, because the adapter below is built with assigneeStore, which is
    // empty until then.
    getActivityComponent().injectAssigneeListFragment(this);

    // An adapter that already exists on this instance is kept rather than replaced.
    if (adapter == null) {
      adapter = new AssigneeListAdapter<>(assigneeStore, this, false);
    }
  }

  @Override
  public AssigneeListAdapter<UserEntity> getAdapter() {
    return adapter;
  }

  @Override
  public AssigneePresenter getPresenter() {
    return presenter;
  }
}
