/*
 * A Func1 step that uses its input only as a flag. It publishes the stored filter list through the
 * repository, then returns the stored items list in place of the input.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.List;

import rx.functions.Func1;

/**
 * Publishes the filter list and returns the items.
 */
public final class ApplyFilterAction implements Func1 {

  public final IssueFilterRepository service;
  public final FilterListType filter;
  public final FilterType options;
  public final List items;

  public ApplyFilterAction(IssueFilterRepository service, FilterListType filter, FilterType options, List items) {
    this.service = service;
    this.filter = filter;
    this.options = options;
    this.items = items;
  }

  @Override
  public final Object call(Object s) {
    // An input that is not a Boolean throws ClassCastException here, before anything is published.
    service.publishList(filter, options, items, (Boolean) s);
    return items;
  }
}
