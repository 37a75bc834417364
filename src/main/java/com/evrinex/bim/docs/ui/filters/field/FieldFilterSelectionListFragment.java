/*
 * Filter selection list screen whose behaviour comes from the base filter fragment; it only
 * supplies the injected FieldFilterPresenter, which adds root-cause handling to the shared filter
 * list.
 */
package com.evrinex.bim.docs.ui.filters.field;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.BaseFilterSelectionListFragment;

public class FieldFilterSelectionListFragment extends BaseFilterSelectionListFragment<IssueStatus, StatusAllLoader> {

    FieldFilterPresenter presenter;

    @Override
    public BaseFilterPresenter<IssueStatus, StatusAllLoader> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is filled here, after super.onCreate, so it is still null during
        // that call.
        getActivityComponent().inject(this);
    }
}
