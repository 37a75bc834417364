/*
 * Shows the selectable markup-status filters as a list, which BaseFilterSelectionListFragment
 * drives through the injected MarkupFilter presenter. onCreate fills the filter field from the
 * activity component, so getPresenter returns null until injection has run.
 */
package com.evrinex.bim.docs.ui.filters.markup;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.BaseFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;

import javax.inject.Inject;

/**
 * Selection list of Markup filters.
 */
public class MarkupFilterSelectionFragment
    extends BaseFilterSelectionListFragment<MarkupStatus, MarkupStatusList> {

  @Inject
  MarkupFilter filter;

  @Override
  public BaseFilterPresenter<MarkupStatus, MarkupStatusList> getPresenter() {
    return filter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectMarkupFilterSelectionFragment(this);
  }
}
