package com.evrinex.bim.docs.ui.filters;

import com.evrinex.bim.docs.data.model.filter.FilterListType;

import rx.functions.Func1;

/**
 * Maps the result of clearing the filters back to the cleared filter list.
 */
public final class FilterResultFunc implements Func1<Boolean, FilterListType> {

    /**
     * The cleared list is kept so that deleteFilter can save it again after the delete.
     */
    public final FilterListType filter;

    public FilterResultFunc(final FilterListType filter) {
        this.filter = filter;
    }

    @Override
    public FilterListType call(final Boolean note) {
        // The delete result is ignored. The cleared list is always returned.
        return filter;
    }
}
