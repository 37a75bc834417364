/*
 * Shows a multi-selection filter over markup statuses by plugging an injected presenter and a
 * status adapter into the shared status-filter fragment base. onCreate runs the base setup first
 * and then has the activity component fill the presenter field. getFilterPresenter and
 * getPresenter both return that field, so they yield null until onCreate has run.
 */
package com.evrinex.bim.docs.ui.markup.filter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.ui.common.status.BaseFilterStatusMultiSelectionFragment;
import com.evrinex.bim.docs.ui.common.status.StatusFilterAdapter;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;

public class MarkupStatusFilterFragment
    extends BaseFilterStatusMultiSelectionFragment<MarkupStatus> {

  MarkupStatusFilterPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getActivityComponent().injectMarkupStatusFilterFragment(this);
  }

  @Override
  public StatusFilterPresenter getFilterPresenter() {
    return getPresenter();
  }

  @Override
  protected StatusFilterAdapter<MarkupStatus> createAdapter() {
    // The two false flags go unchanged to StatusFilterAdapter, which decides what they switch off.
    return new StatusFilterAdapter<>(this, false, false);
  }

  @Override
  public MarkupStatusFilterPresenter getPresenter() {
    return presenter;
  }
}
