/*
 * Builds ChecklistTemplateDetailsPresenter from six injection providers. The factory keeps the
 * providers. Each get() call draws one value from every provider and constructs a new presenter,
 * passing arguments in the constructor's order: repository, form store, date formatter, date
 * picker model, assignee store, LBS selection scope. The static create builds the factory, and the
 * static newInstance builds a presenter directly from ready values.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.util.DateFormatter;

public final class ChecklistTemplateDetailsPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<ChecklistSyncRepository> checklistProvider;

  private final javax.inject.Provider<ChecklistFormStore> checklistFormStoreProvider;

  /**
   * Its value is passed into the presenter's constructor, which does not store it.
   */
  private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

  private final javax.inject.Provider<DatePickerModel> datePickerProvider;

  private final javax.inject.Provider<AssigneeDataStore> assigneeProvider;

  private final javax.inject.Provider<LbsSelectionScope> lbsSelectionScopeProvider;

  public ChecklistTemplateDetailsPresenter_Factory(
      javax.inject.Provider<ChecklistSyncRepository> checklistProvider,
      javax.inject.Provider<ChecklistFormStore> checklistFormStoreProvider, javax.inject.Provider<DateFormatter> dateFormatterProvider,
      javax.inject.Provider<DatePickerModel> datePickerProvider, javax.inject.Provider<AssigneeDataStore> assigneeProvider,
      javax.inject.Provider<LbsSelectionScope> lbsSelectionScopeProvider) {
    this.checklistProvider = checklistProvider;
    this.checklistFormStoreProvider = checklistFormStoreProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.datePickerProvider = datePickerProvider;
    this.assigneeProvider = assigneeProvider;
    this.lbsSelectionScopeProvider = lbsSelectionScopeProvider;
  }

  @Override
  public ChecklistTemplateDetailsPresenter get() {
    // Each call asks every provider again, so the result is a fresh presenter holding whatever
    // instances the providers return.
    return newInstance(checklistProvider.get(), checklistFormStoreProvider.get(), dateFormatterProvider.get(), datePickerProvider.get(), assigneeProvider.get(), lbsSelectionScopeProvider.get());
  }

  public static ChecklistTemplateDetailsPresenter_Factory create(
      javax.inject.Provider<ChecklistSyncRepository> checklistProvider,
      javax.inject.Provider<ChecklistFormStore> checklistFormStoreProvider, javax.inject.Provider<DateFormatter> dateFormatterProvider,
      javax.inject.Provider<DatePickerModel> datePickerProvider, javax.inject.Provider<AssigneeDataStore> assigneeProvider,
      javax.inject.Provider<LbsSelectionScope> lbsSelectionScopeProvider) {
    return new ChecklistTemplateDetailsPresenter_Factory(checklistProvider, checklistFormStoreProvider, dateFormatterProvider, datePickerProvider, assigneeProvider, lbsSelectionScopeProvider);
  }

  /**
   * The argument order here must match the presenter constructor's parameter order.
   */
  public static ChecklistTemplateDetailsPresenter newInstance(
      ChecklistSyncRepository checklistRepository, ChecklistFormStore checklistFormStore,
      DateFormatter dateFormatter, DatePickerModel datePickerModel,
      AssigneeDataStore assigneeStore, LbsSelectionScope selectionScope) {
    return new ChecklistTemplateDetailsPresenter(checklistRepository, checklistFormStore, dateFormatter, datePickerModel, assigneeStore, selectionScope);
  }
}
