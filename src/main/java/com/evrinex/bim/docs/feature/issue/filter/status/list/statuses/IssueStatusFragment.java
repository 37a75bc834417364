/*
 * Shows a selectable list of RfiStatus values for filtering by plugging an IssueStatusPresenter
 * into StatusFilterFragment. The presenter field is filled from outside the class, and onCreate
 * finishes the base setup before calling inject on the activity component.
 */
package com.evrinex.bim.docs.feature.issue.filter.status.list.statuses;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.ui.filter.statusbase.SelectableStatusAdapter;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusFilterFragment;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;

public class IssueStatusFragment extends StatusFilterFragment<RfiStatus> {

  IssueStatusPresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  /**
   * Delegates to getPresenter, so both methods return the same field, which is null until it is
   * assigned.
   */
  @Override public StatusFilterPresenter<RfiStatus> getFilterPresenter() {
    return getPresenter();
  }

  /**
   * Its two false flags carry the meaning SelectableStatusAdapter gives them.
   */
  @Override protected SelectableStatusAdapter<RfiStatus> createAdapter() {
    return new SelectableStatusAdapter<>(this, false, false);
  }

  @Override public IssueStatusPresenter getPresenter() {
    return presenter;
  }
}
