/*
 * Single-choice list screen for due-date filter types. The base fragment handles layout binding,
 * the list and selection; this class supplies the adapter, the layout and the injected presenter.
 * A tap on the bound reset view asks the presenter to restore the current filter's default due
 * date, and the presenter switches that view on or off through setResetButtonEnabled.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim360.docs.layout.R;

public class FilterDueDateTypeListFragment extends SingleSelectableListFragment<DueDateTypeItem,
        FilterDueDateTypeListView<DueDateTypeItem>>
        implements FilterDueDateTypeListView<DueDateTypeItem> {

    @BindView(R.id.filter_reset_text) View mFilterResetButton;

    FilterDueDateTypePresenter presenter;

    private BaseSelectableListAdapter<DueDateTypeItem> adapter;

    @Override
    public BaseSelectableListAdapter<DueDateTypeItem> getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.filter_due_date_selectable_list_fragment;
    }

    @Override
    public FilterDueDateTypePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is filled here, after super.onCreate, so getPresenter returns null
        // during that call.
        getActivityComponent().inject(this);

        // The adapter is built once per fragment instance, with both constructor flags false, and
        // is reused when the view is recreated.
        if (adapter == null) {
            adapter = new BaseSelectableListAdapter<>(this, false, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is attached for each new view, because each new view brings its own reset
        // button.
        mFilterResetButton.setOnClickListener(this::onResetClicked);
        return view;
    }

    @Override
    public void setResetButtonEnabled(boolean enabled) {
        mFilterResetButton.setEnabled(enabled);
    }

    private void onResetClicked(View v) {
        getPresenter().resetToDefault();
    }
}
