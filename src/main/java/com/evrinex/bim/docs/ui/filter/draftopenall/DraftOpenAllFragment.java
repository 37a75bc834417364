/*
 * Shows every IssueStatusBasic value as a selectable filter list. One injected
 * DraftOpenAllPresenter, set in onCreate, is returned both by getPresenter and by
 * getFilterPresenter, so the list and the filter logic share one instance.
 */
package com.evrinex.bim.docs.ui.filter.draftopenall;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;
import com.evrinex.bim.docs.ui.filter.statusbase.SelectableStatusAdapter;
import com.evrinex.bim.docs.ui.filter.statusbase.StatusFilterFragment;

/**
 * View to display UI logic for all {@link IssueStatusBasic} statuses.
 */
public class DraftOpenAllFragment extends StatusFilterFragment<IssueStatusBasic> {

    /**
     * Package-private so DraftOpenAllFragmentInjector can assign it; null until onCreate injects
     * it.
     */
    DraftOpenAllPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so base-class setup in that call sees no presenter yet.
        getActivityComponent().inject(this);
    }

    @Override
    public StatusFilterPresenter getFilterPresenter() {
        // Returns the same object as getPresenter; DraftOpenAllPresenter counts as a
        // StatusFilterPresenter through StatusTypeFilterPresenter.
        return getPresenter();
    }

    @Override
    protected SelectableStatusAdapter<IssueStatusBasic> createAdapter() {
        // Passes this fragment as selection listener, with allowMultiSelection and addAllItem both
        // false.
        return new SelectableStatusAdapter<>(this, false, false);
    }

    @Override
    public DraftOpenAllPresenter getPresenter() {
        return presenter;
    }
}
