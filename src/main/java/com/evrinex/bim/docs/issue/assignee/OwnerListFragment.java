/*
 * Item list screen titled with the owner string, whose content is an AssigneeListFragment listing
 * users. The base class creates the content fragment and checks it by class. onCreate injects this
 * fragment's own dependencies after the base setup.
 */
package com.evrinex.bim.docs.issue.assignee;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListView;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterItemListFragment;
import com.evrinex.bim360.docs.layout.R;

/**
 * Fragment that displays Owner List.
 */
public class OwnerListFragment extends
    PresenterItemListFragment<ItemListPresenter<ItemListView>> {

  @Override
  protected Fragment createContentFragment() {
    // USER limits the embedded assignee list to individual users.
    return AssigneeListFragment.newInstance(AssigneeType.USER);
  }

  @Override
  protected Class getContentFragmentClass() {
    // Must name the same class that createContentFragment builds.
    return AssigneeListFragment.class;
  }

  @Override
  protected String getScreenName() {
    return getString(R.string.owner);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectOwnerListFragment(this);
  }
}
