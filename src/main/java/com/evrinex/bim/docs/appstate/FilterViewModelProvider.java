/*
 * Supplies FilterViewModel objects through javax.inject Provider: get() and create() both build a
 * new, independent model on every call, while getInstance returns one shared provider.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class FilterViewModelProvider implements Provider<FilterViewModel> {
  @Override
  public FilterViewModel get() {
    return create();
  }

  public static FilterViewModelProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterViewModel create() {
    return new FilterViewModel();
  }

  private static final class InstanceHolder {
    private static final FilterViewModelProvider INSTANCE = new FilterViewModelProvider();
  }
}
