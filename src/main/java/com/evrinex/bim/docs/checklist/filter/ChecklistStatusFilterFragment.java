/*
 * Checklist-status page of the shared multi-select status filter: it gets its presenter through
 * injection and gives the base class a status adapter, while the presenter and adapter do the
 * filtering work.
 */
package com.evrinex.bim.docs.checklist.filter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.ui.common.status.BaseFilterStatusMultiSelectionFragment;
import com.evrinex.bim.docs.ui.common.status.StatusFilterAdapter;
import com.evrinex.bim.docs.ui.common.status.StatusFilterPresenter;

public class ChecklistStatusFilterFragment
        extends BaseFilterStatusMultiSelectionFragment<ChecklistStatus> {

    /**
     * Package-private so ChecklistStatusFilterFragmentInjector can assign it, and null until
     * something does.
     */
    ChecklistStatusFilterPresenter presenter2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter2 stays null until this line runs, so neither getter can be relied on before
        // it.
        getActivityComponent().injectChecklistStatusFilterFragment(this);
    }

    @Override
    public StatusFilterPresenter getFilterPresenter() {
        // Returns the same instance as getPresenter.
        return getPresenter();
    }

    @Override
    protected StatusFilterAdapter<ChecklistStatus> createAdapter() {
        return new StatusFilterAdapter<>(this, false, false);
    }

    @Override
    public ChecklistStatusFilterPresenter getPresenter() {
        return presenter2;
    }
}
