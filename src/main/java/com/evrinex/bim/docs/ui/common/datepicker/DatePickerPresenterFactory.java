package com.evrinex.bim.docs.ui.common.datepicker;

import com.evrinex.bim.docs.issue.display.IssueTextHelper;

import j.a.a;

/**
 * Builds a presenter from the provided helper and model each time get is called.
 */
public final class DatePickerPresenterFactory implements a {
  private final a<IssueTextHelper> formatterProvider;

  private final a<DatePickerModel> modelProvider;

  public DatePickerPresenterFactory(a<IssueTextHelper> formatterProvider, a<DatePickerModel> modelProvider) {
    this.formatterProvider = formatterProvider;
    this.modelProvider = modelProvider;
  }

  public static DatePickerPresenterFactory create(a<IssueTextHelper> formatterProvider, a<DatePickerModel> modelProvider) {
    return new DatePickerPresenterFactory(formatterProvider, modelProvider);
  }

  @Override
  public DatePickerPresenter get() {
    return newInstance(formatterProvider.get(), modelProvider.get());
  }

  public static DatePickerPresenter newInstance(IssueTextHelper formatter, DatePickerModel model) {
    return new DatePickerPresenter(formatter, model);
  }
}
