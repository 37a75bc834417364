/*
 * Shows a selectable list of PointStatus values for filtering by plugging an IssueTypePresenter
 * into StatusFilterFragment. The presenter field is filled from outside the class, and onCreate
 * finishes the base setup before calling inject on the activity component.
 */
package com.evrinex.bim.docs.ui.issues.list.types;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.SelectableStatusAdapter;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusFilterFragment;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;

public class IssueTypeFragment extends StatusFilterFragment<PointStatus> {

  IssueTypePresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  /**
   * Delegates to getPresenter, so both methods return the same field, which is null until it is
   * assigned.
   */
  @Override public StatusFilterPresenter<PointStatus> getFilterPresenter() {
    return getPresenter();
  }

  /**
   * Both flags are passed as false, and their meaning lies in SelectableStatusAdapter.
   */
  @Override protected SelectableStatusAdapter<PointStatus> createAdapter() {
    return new SelectableStatusAdapter<>(this, false, false);
  }

  @Override public IssueTypePresenter getPresenter() {
    return presenter;
  }
}
