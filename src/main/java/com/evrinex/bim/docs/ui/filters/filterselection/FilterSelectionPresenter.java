package com.evrinex.bim.docs.ui.filters.filterselection;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

/**
 * Presenter for selecting the correct filter
 */

public class FilterSelectionPresenter extends BasePresenter<FilterSelectionView> {
    /**
     * Source of the selected filter and owner of the filter stage that this presenter resets.
     */
    private final FilterViewModel filterRepository;

    /**
     * Must be injected
     *
     * @param filterRepository The filter repository to use
     */
    public FilterSelectionPresenter(FilterViewModel filterRepository) {
        this.filterRepository = filterRepository;
    }

    /**
     * Shows the observed filter, or marks the filter as not opened when it can't be shown
     *
     * @param observedFilter which filter to use
     */
    private void onFilterLoaded(FilterListType observedFilter) {
        // createFilterListFragment is called here only to test for null; showFilters builds a
        // second fragment. A detached view or a type with no fragment both reset the stage to
        // FILTER_NOT_OPENED.
        if(isViewAttached() && observedFilter.createFilterListFragment() != null) {
            getView().showFilters(observedFilter);
        } else {
            filterRepository.setState(FilterViewModel.FilterStage.FILTER_NOT_OPENED);
        }
    }

    /**
     * Loads the observed filter
     */
    private void loadFilter() {
        // Only emissions that are FilterListType are kept; work runs on io and results arrive on
        // main before onFilterLoaded.
        addSubscription(filterRepository.observeFilter()
                .ofType(FilterListType.class)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onFilterLoaded));
    }

    /**
     * Attaches the view and starts observing the selected filter
     */
    public void bindView(FilterSelectionView mvpView) {
        // The view has to be attached before the subscription starts, because a value that arrives
        // at once is checked against isViewAttached.
        super.attachView(mvpView);
        loadFilter();
    }
}
