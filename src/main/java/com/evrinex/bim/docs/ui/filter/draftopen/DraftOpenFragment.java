/*
 * Shows the Draft and Open issue statuses as a list; its presenter arrives by field injection
 * during onCreate and is what getPresenter hands to StatusListFragmentBase.
 */
package com.evrinex.bim.docs.ui.filter.draftopen;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.status.StatusListAdapter;
import com.evrinex.bim.docs.status.StatusListFragmentBase;

/**
 * View to display UI logic for Draft, and Open statuses.
 */
public class DraftOpenFragment extends StatusListFragmentBase<IssueStatusBasic> {

    /**
     * Package-private so DraftOpenFragmentInjector can assign it; stays null until the inject call
     * in onCreate runs.
     */
    DraftOpenPresenter presenter;

    @Override
    protected StatusListAdapter<IssueStatusBasic> createAdapter() {
        // The fragment itself is passed as the adapter's first argument, with both flags false.
        return new StatusListAdapter<>(this, false, false);
    }

    @Override
    public DraftOpenPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so anything the base class does there sees a null presenter.
        getActivityComponent().inject(this);
    }
}
