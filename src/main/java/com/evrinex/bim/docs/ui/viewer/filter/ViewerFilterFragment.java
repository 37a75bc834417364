/*
 * Bottom sheet, titled with the visibility string, that lists viewer filters and passes row
 * toggles on to ViewerFilterPresenter. onCreate injects and attaches the presenter, which at once
 * loads the filters and calls showFilters. onDestroy detaches it.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import android.os.Bundle;

import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.ui.base.listbottomlist.BottomSheetListDialog;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public class ViewerFilterFragment extends BottomSheetListDialog implements FilterListView, FilterItemListener {
    ViewerFilterPresenter presenter;

    @Override
    public void onFilterToggled(FilterItem filter) {
        presenter.toggleFilter(filter);
    }

    @Override
    protected int getTitleResId() {
        return R.string.visibility;
    }

    @Override
    public void showFilters(final List<FilterItem> filters) {
        // Each call builds a new adapter and passes this fragment as its row listener.
        setAdapter(new ViewerFilterListAdapter(this, filters));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because attachFilterView is called on the injected field.
        AppUtils.getAppComponent(getActivity()).injectViewerFilterFragment(this);
        presenter.attachFilterView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorReporter.showErrorToast(getContext(), error);
    }
}
