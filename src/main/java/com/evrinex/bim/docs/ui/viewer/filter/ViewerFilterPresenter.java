/*
 * Builds the viewer filter list from IssueViewerState when a view attaches, and passes user
 * toggles back to that state. The markup filter is always included. The points and field-issue
 * filters appear only when their AppSettingsStore checks are true. Each item's isEnabled is
 * derived from a boolean state value read at load time.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ViewerFilterPresenter extends BasePresenter<FilterListView> {
    private final IssueViewerState viewerState;
    private final AppSettingsStore repository;

    public ViewerFilterPresenter(IssueViewerState viewerState, GeoRegionStore geoRegionStore, AppSettingsStore repository, FeatureVisibility featureVisibility) {
        super();
        this.viewerState = viewerState;
        this.repository = repository;
    }

    /**
     * Rows come out in the order points, markup, field issues. Each toBlocking().first() call
     * blocks the calling thread until its observable emits.
     */
    private void loadFilters() {
        final List<FilterItem> result = new ArrayList<>();

        if (repository.isLayoutInViewerOn()) {
            FilterItem pointsFilter = viewerState.getPointFilter().toBlocking().first();
            // A filter is enabled when the matching state value is false; getPointEnabled at true
            // leaves the points filter disabled.
            pointsFilter.isEnabled = !viewerState.getPointEnabled().getValue();
            result.add(pointsFilter);
        }

        FilterItem markupFilter = viewerState.getMarkupFilter().toBlocking().first();
        markupFilter.isEnabled = !viewerState.getMarkupVisible().getValue();
        result.add(markupFilter);

        if (repository.isFieldIssuesInViewerEnabled()) {
            FilterItem filterItem = viewerState.getFieldIssueFilter().toBlocking().first();
            // The field-issue item's isEnabled is derived from getMarkupEnabled.
            filterItem.isEnabled = !viewerState.getMarkupEnabled().getValue();
            result.add(filterItem);
        }

        // The view is non-null here because loadFilters is only called right after attachView.
        getView().showFilters(result);
    }

    public void attachFilterView(FilterListView filterListView) {
        super.attachView(filterListView);
        loadFilters();
    }

    public void toggleFilter(FilterItem filter) {
        // Sets source to Manual before the item is handed to applyFilter.
        filter.source = FilterItem.ItemSource.Manual;
        viewerState.applyFilter(filter);
    }
}
