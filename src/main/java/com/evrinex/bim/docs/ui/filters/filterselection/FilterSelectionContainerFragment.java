/*
 * Hosts the list fragment for whichever filter FilterSelectionPresenter reports. onCreateView
 * inflates and binds the layout, injects the presenter, then binds itself, which starts filter
 * observation. showFilters places the fragment built by the FilterListType into filter_container,
 * back presses go to that child, and onDestroyView detaches the presenter.
 */
package com.evrinex.bim.docs.ui.filters.filterselection;

import timber.log.Timber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

/**
 * Hosts the filter list fragment of the selected filter
 */

public class FilterSelectionContainerFragment extends ToolbarContainerFragment implements FilterSelectionView,
        BackPressHandler {

    FilterSelectionPresenter presenter;

    public FilterSelectionContainerFragment() {
    }

    @Override
    public boolean handleBackPress(boolean substituted) {
        return AppUtils.handleChildFragmentById(this, R.id.filter_container, substituted);
    }

    @Override
    public void showFilters(FilterListType filterListType) {
        // The presenter calls this only after createFilterListFragment returned non-null for the
        // same type.
        addFragmentToContainer(R.id.filter_container, filterListType.createFilterListFragment());
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final
    Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.filters_selection_container_fragment, container, false);
        ButterKnife.bind(this, root);
        // Injection has to come before bindView, because presenter stays null until the injector
        // sets it.
        getComponent().injectFilterSelectionContainerFragment(this);
        presenter.bindView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Once detached, a filter value that still reaches the presenter marks the filter as not
        // opened instead of calling showFilters.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo error) {
        Timber.e("Error in filter list");
        ErrorReporter.showErrorToast(getContext(), error);
    }
}
