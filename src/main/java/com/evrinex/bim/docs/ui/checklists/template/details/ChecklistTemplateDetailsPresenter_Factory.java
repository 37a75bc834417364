package com.evrinex.bim.docs.ui.checklists.template.details;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.util.DateFormatter;

/**
 * Builds a new presenter on every get, taking each dependency from its provider at that moment.
 */
public final class ChecklistTemplateDetailsPresenter_Factory implements j.a.a {
  private final j.a.a<ChecklistSyncRepository> checklistProvider;

  private final j.a.a<ChecklistFormStore> editStateProvider;

  private final j.a.a<DateFormatter> utilProvider;

  private final j.a.a<DatePickerModel> datePickerProvider;

  private final j.a.a<AssigneeDataStore> assigneeProvider;

  private final j.a.a<LbsSelectionScope> templateProvider;

  public ChecklistTemplateDetailsPresenter_Factory(
      j.a.a<ChecklistSyncRepository> checklistProvider,
      j.a.a<ChecklistFormStore> editStateProvider, j.a.a<DateFormatter> utilProvider,
      j.a.a<DatePickerModel> datePickerProvider, j.a.a<AssigneeDataStore> assigneeProvider,
      j.a.a<LbsSelectionScope> templateProvider) {
    this.checklistProvider = checklistProvider;
    this.editStateProvider = editStateProvider;
    this.utilProvider = utilProvider;
    this.datePickerProvider = datePickerProvider;
    this.assigneeProvider = assigneeProvider;
    this.templateProvider = templateProvider;
  }

  @Override
  public ChecklistTemplateDetailsPresenter get() {
    return newInstance(checklistProvider.get(), editStateProvider.get(), utilProvider.get(), datePickerProvider.get(), assigneeProvider.get(), templateProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static ChecklistTemplateDetailsPresenter_Factory create(
      j.a.a<ChecklistSyncRepository> checklistProvider,
      j.a.a<ChecklistFormStore> editStateProvider, j.a.a<DateFormatter> utilProvider,
      j.a.a<DatePickerModel> datePickerProvider, j.a.a<AssigneeDataStore> assigneeProvider,
      j.a.a<LbsSelectionScope> templateProvider) {
    return new ChecklistTemplateDetailsPresenter_Factory(checklistProvider, editStateProvider, utilProvider, datePickerProvider, assigneeProvider, templateProvider);
  }

  /**
   * Passes its arguments straight to the presenter constructor in the same order.
   */
  public static ChecklistTemplateDetailsPresenter newInstance(
      ChecklistSyncRepository checklistRepository, ChecklistFormStore editState,
      DateFormatter dateFormatter, DatePickerModel datePickerModel,
      AssigneeDataStore assigneeStore, LbsSelectionScope selectionScope) {
    return new ChecklistTemplateDetailsPresenter(checklistRepository, editState, dateFormatter, datePickerModel, assigneeStore, selectionScope);
  }
}
