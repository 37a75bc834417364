/*
 * Rx mapping function that captures a repository, list type, filter type and filter data; for each
 * emitted Boolean it calls publishFilter with all four values plus that flag and emits the filter
 * data.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import rx.functions.Func1;

public final class FilterDataUpdate implements Func1 {
    public final IssueFilterRepository repository;
    public final FilterListType listType;
    public final FilterType filterType;
    public final FilterDataEntity filterData;

    public FilterDataUpdate(IssueFilterRepository issueFilterRepository, FilterListType filterListType, FilterType filterType, FilterDataEntity filterDataEntity) {
        this.repository = issueFilterRepository;
        this.listType = filterListType;
        this.filterType = filterType;
        this.filterData = filterDataEntity;
    }

    /**
     * The incoming value must be a Boolean; any other type fails the cast with ClassCastException
     * before publishFilter runs.
     */
    @Override
    public final Object call(Object obj) {
        this.repository.publishFilter(this.listType, this.filterType, this.filterData, (Boolean) obj);
        return this.filterData;
    }
}
