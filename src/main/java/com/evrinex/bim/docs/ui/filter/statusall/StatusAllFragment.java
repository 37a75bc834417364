/*
 * Shows every IssueStatus value as a selectable filter list. One injected StatusAllPresenter, set
 * in onCreate, is returned by both getPresenter and getFilterPresenter, so the list and the filter
 * logic share one instance.
 */
package com.evrinex.bim.docs.ui.filter.statusall;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;
import com.evrinex.bim.docs.ui.filter.statusbase.SelectableStatusAdapter;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusFilterFragment;

/**
 * View to display UI logic for All statuses.
 */
public class StatusAllFragment extends StatusFilterFragment<IssueStatus> {

    /**
     * Package-private so StatusAllFragmentInjector can assign it; null until onCreate injects it.
     */
    StatusAllPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so base-class setup in that call sees no presenter yet.
        getActivityComponent().inject(this);
    }

    @Override
    public StatusFilterPresenter getFilterPresenter() {
        // Returns the same object as getPresenter; StatusAllPresenter counts as a
        // StatusFilterPresenter through StatusTypeFilterPresenter.
        return getPresenter();
    }

    /**
     * The current fragment receives selection callbacks.
     */
    @Override
    protected SelectableStatusAdapter<IssueStatus> createAdapter() {
        // allowMultiSelection and addAllItem are both passed as false.
        return new SelectableStatusAdapter<>(this, false, false);
    }

    @Override
    public StatusAllPresenter getPresenter() {
        return presenter;
    }
}
