/*
 * Builds presenters from injected providers. get() pulls a formatter and a model from them on
 * every call, and newInstance creates a presenter directly from the given parts.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

import javax.inject.Provider;

public final class DatePickerPresenterFactory implements Provider<DatePickerPresenter> {
  private final Provider<IssueTextHelper> formatterProvider;

  private final Provider<DatePickerModel> modelProvider;

  public DatePickerPresenterFactory(Provider<IssueTextHelper> formatterProvider, Provider<DatePickerModel> modelProvider) {
    this.formatterProvider = formatterProvider;
    this.modelProvider = modelProvider;
  }

  public static DatePickerPresenterFactory create(Provider<IssueTextHelper> formatterProvider, Provider<DatePickerModel> modelProvider) {
    return new DatePickerPresenterFactory(formatterProvider, modelProvider);
  }

  @Override
  public DatePickerPresenter get() {
    // Nothing is cached here, so each call yields a separate presenter.
    return newInstance(formatterProvider.get(), modelProvider.get());
  }

  public static DatePickerPresenter newInstance(IssueTextHelper formatter, DatePickerModel model) {
    return new DatePickerPresenter(formatter, model);
  }
}
