/*
 * Shows the Answered and Open point statuses as a list; its presenter arrives by field injection
 * during onCreate and is what getPresenter hands to StatusListFragmentBase.
 */
package com.evrinex.bim.docs.ui.filter.answeredopen;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.status.StatusListAdapter;
import com.evrinex.bim.docs.status.StatusListFragmentBase;

/**
 * View to display UI logic for Answered, and Open statuses.
 */
public class AnsweredOpenFragment extends StatusListFragmentBase<PointStatus> {

    /**
     * Package-private so AnsweredOpenFragmentInjector can assign it; stays null until the inject
     * call in onCreate runs.
     */
    AnsweredOpenPresenter presenter;

    @Override
    protected StatusListAdapter<PointStatus> createAdapter() {
        // The fragment itself is passed as the adapter's first argument, with both flags false.
        return new StatusListAdapter<>(this, false, false);
    }

    @Override
    public AnsweredOpenPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so anything the base class does there sees a null presenter.
        getActivityComponent().inject(this);
    }
}
