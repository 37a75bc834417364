/*
 * Binds the generic filter presenter to markup statuses. It fixes the item type to MarkupStatus
 * and the list source to MarkupStatusList, and all of its behavior comes from BaseFilterPresenter.
 */
package com.evrinex.bim.docs.ui.filters.markup;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;

import javax.inject.Inject;

/**
 * Filtering presenter focused on markup.
 */
public class MarkupFilter extends BaseFilterPresenter<MarkupStatus, MarkupStatusList> {

  /**
   * Receives its twelve collaborators by injection. MarkupFilterFactory.newMarkupFilter calls it
   * with the same arguments in the same order.
   */
  @Inject
  public MarkupFilter(MarkupStatusList viewModel,
      IssueFilterRepository repository,
      FilterViewModel filterViewModel,
      IssueViewerState userRoleViewModel,
      ResourceProvider resourceProvider,
      AssigneeManager assigneeManager, DueDateFilterModel dueDateFilterModel,
      AssigneeDataStore assigneeDataStore,
      AssigneeListModel assigneeListModel,
      IssueTypeFilterModel issueTypeFilterModel,
      IssueTypeListCache issueTypeListCache,
      AppSettingsStore appSettingsStore) {
    // Passes every argument straight through in the declared order and keeps none of them here, so
    // the base class owns all state.
    super(viewModel, repository, filterViewModel, userRoleViewModel, resourceProvider,
        assigneeManager, dueDateFilterModel, assigneeDataStore, assigneeListModel,
        issueTypeFilterModel, issueTypeListCache, appSettingsStore);
  }
}
