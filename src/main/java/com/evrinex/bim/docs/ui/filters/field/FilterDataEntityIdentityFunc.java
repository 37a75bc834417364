/*
 * Identity mapping for FilterDataEntity, used as the value selector when saved filter entities are
 * gathered into a map keyed by value.
 */
package com.evrinex.bim.docs.ui.filters.field;

import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;

import rx.functions.Func1;

public final class FilterDataEntityIdentityFunc implements Func1<FilterDataEntity, FilterDataEntity> {
  /**
   * One shared instance; the private constructor allows no others.
   */
  public static final FilterDataEntityIdentityFunc INSTANCE = new FilterDataEntityIdentityFunc();

  private FilterDataEntityIdentityFunc() {
  }

  @Override
  public FilterDataEntity call(FilterDataEntity model) {
    return (FilterDataEntity) model;
  }
}
