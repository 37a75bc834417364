/*
 * Builds a FilterSelectionPresenter from a FilterViewModel provider: each get() takes one view
 * model from the provider and passes it to newPresenter, which calls the constructor.
 */
package com.evrinex.bim.docs.ui.filters.filterselection;

import com.evrinex.bim.docs.appstate.FilterViewModel;

import javax.inject.Provider;

public final class FilterSelectionPresenterFactory implements Provider<FilterSelectionPresenter> {
  private final Provider<FilterViewModel> viewModelProvider;

  public FilterSelectionPresenterFactory(Provider<FilterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public FilterSelectionPresenter get() {
  return newPresenter(viewModelProvider.get());
  }

  public static FilterSelectionPresenterFactory create(Provider<FilterViewModel> viewModelProvider) {
    return new FilterSelectionPresenterFactory(viewModelProvider);
  }

  /**
   * Builds a presenter directly from a view model already at hand.
   */
  public static FilterSelectionPresenter newPresenter(FilterViewModel viewModel) {
    return new FilterSelectionPresenter(viewModel);
  }
}
