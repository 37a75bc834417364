/*
 * A fragment that lists checklist statuses as filter choices and takes its presenter from a
 * package-private field. onCreate runs the base setup and then has the activity component fill
 * that field, so getPresenter returns null before onCreate.
 */
package com.evrinex.bim.docs.ui.filters.checklist;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.BaseFilterSelectionListFragment;

public class ChecklistFilterFragment extends BaseFilterSelectionListFragment<ChecklistStatus, ChecklistStatusFilterStore> {

  ChecklistTypeFilterPresenter presenter;

  @Override
  public BaseFilterPresenter<ChecklistStatus, ChecklistStatusFilterStore> getPresenter() {
    return presenter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectChecklistFilterFragment(this);
  }
}
