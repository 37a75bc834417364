/*
 * Shows a filter selection list of RfiStatus items. The base list fragment supplies the behaviour;
 * this class only hands over its presenter and asks for injection when created.
 */
package com.evrinex.bim.docs.ui.filters.selection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.BaseFilterSelectionListFragment;

/**
 * Filter selection list fragment backed by a {@link SelectionFilterPresenter}.
 */
public class SelectionFilterFragment extends BaseFilterSelectionListFragment<RfiStatus, IssueStatusDataSource> {

    /**
     * Package-private so SelectionFilterFragmentInjector, in the same package, can assign it;
     * getPresenter returns null until something sets it.
     */
    SelectionFilterPresenter presenter;

    @Override
    public BaseFilterPresenter<RfiStatus, IssueStatusDataSource> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }
}
