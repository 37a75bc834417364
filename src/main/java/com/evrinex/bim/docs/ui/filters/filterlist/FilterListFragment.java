/*
 * Shows the issue-status selection list by handing a FilterListPresenter to the shared
 * filter-selection fragment base. FilterListInjector sets the package-private presenter field from
 * outside, and onCreate asks the component to inject this fragment right after the base onCreate.
 */
package com.evrinex.bim.docs.ui.filters.filterlist;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.BaseFilterSelectionListFragment;

/**
 * List fragment for filter list
 */

public class FilterListFragment extends BaseFilterSelectionListFragment<IssueStatusBasic, DraftOpenAllLoader> {

    FilterListPresenter presenter;

    public FilterListFragment() {
    }

    @Override
    public BaseFilterPresenter<IssueStatusBasic, DraftOpenAllLoader> getPresenter() {
        // Null until the injector has set the field.
        return presenter;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().injectFilterListFragment(this);
    }
}
