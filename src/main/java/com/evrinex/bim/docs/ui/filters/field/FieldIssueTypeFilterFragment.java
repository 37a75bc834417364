/*
 * Multi-choice list for filtering by issue type, titled with the filter_by_type string. The base
 * fragment drives the list and selection; this class provides the adapter, the layout and the
 * injected IssueTypeFilterPresenter. It also binds a reset view whose tap calls resetFilter. The
 * presenter's setApplyEnabled signal enables or disables that reset view.
 */
package com.evrinex.bim.docs.ui.filters.field;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter;
import com.evrinex.bim360.docs.layout.R;

public class FieldIssueTypeFilterFragment extends BaseMultiSelectableListFragment<IssueTypeEntity, FieldFilterView<IssueTypeEntity>> implements FieldFilterView<IssueTypeEntity> {

    @BindView(R.id.filter_reset_text) View mResetButton;
    IssueTypeFilterPresenter presenter;

    @Override
    protected MultiSelectableListAdapter createAdapter() {
        // Returns a new adapter on each call, with both constructor flags false.
        return new MultiSelectableListAdapter<>(this, false, false);
    }

    @Override
    public MultiSelectableListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until this injection, which runs after super.onCreate.
        getActivityComponent().inject(this);
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.filter_by_type);
    }

    @Override public int getLayoutResId() {
        return R.layout.filter_multi_selectable_items_list_fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Set for every new view, because each view brings its own reset button.
        mResetButton.setOnClickListener(this::onResetClicked);
        return v;
    }

    @Override
    public void setApplyEnabled(boolean enabled) {
        // The enabled state is applied to the reset view bound by this class.
        mResetButton.setEnabled(enabled);
    }

    private void onResetClicked(View view) {
        presenter.resetFilter();
    }
}
