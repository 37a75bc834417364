/*
 * Holds a filter screen's state. Two BehaviorSubjects publish the chosen FilterListType and the
 * current FilterStage, replay the latest value to new subscribers, and answer the getters
 * synchronously. The filter name and FilterType are plain fields that notify no one.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class FilterViewModel implements Clearable {

  /**
   * Starts at null, so getCurrentFilter returns null until setCurrentFilter is called.
   */
  private final BehaviorSubject<FilterListType> filterSubject = BehaviorSubject.create((FilterListType) null);
  private final BehaviorSubject<FilterStage> stateSubject =
      BehaviorSubject.create(FilterStage.FILTER_NOT_OPENED);

  private String filterName;
  private FilterType filter;

  public FilterViewModel() {}

  public String getFilterName() {
    return filterName;
  }

  public FilterStage getState() {
    return stateSubject.getValue();
  }

  public Observable<FilterStage> observeState() {
    return stateSubject;
  }

  public Observable<FilterListType> observeFilter() {
    // Drops consecutive equal values, so setting the same FilterListType twice notifies
    // subscribers once.
    return filterSubject.distinctUntilChanged();
  }

  @Override
  public void clear() {
    // Resets only the stage; the filter name, FilterType and current filter list keep their
    // values.
    stateSubject.onNext(FilterStage.FILTER_NOT_OPENED);
  }

  public FilterListType getCurrentFilter() {
    return filterSubject.getValue();
  }

  public FilterType getFilter() {
    return filter;
  }

  public void setFilterName(String name) {
    this.filterName = name;
  }

  public void setState(final FilterStage state) {
    stateSubject.onNext(state);
  }

  public void setCurrentFilter(FilterListType currentFilter) {
    filterSubject.onNext(currentFilter);
  }

  public void setFilter(FilterType filter) {
    this.filter = filter;
  }

  public enum FilterStage {
    FILTER_NOT_OPENED, FILTER_SELECTION, FILTER_SELECTED, FILTER_DETAILS;
  }
}
