/*
 * Binds the shared filter presenter base to RfiStatus items from an IssueStatusDataSource. All
 * list and filter behaviour lives in BaseFilterPresenter; this subclass only fixes the type
 * arguments and passes its dependencies through.
 */
package com.evrinex.bim.docs.ui.filters.selection;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;

/**
 * Presenter for the selection filter list.
 */
public class SelectionFilterPresenter extends BaseFilterPresenter<RfiStatus, IssueStatusDataSource> {
    /**
     * SelectionFilterPresenterFactory.createPresenter passes the twelve dependencies in this same
     * order. When editing, match the arguments by type, not by parameter name.
     */
    public SelectionFilterPresenter(IssueStatusDataSource model, IssueFilterRepository dataManager, FilterViewModel
            dataSource, IssueViewerState userManager, ResourceProvider localStore, AssigneeManager localSource,
                                    DueDateFilterModel dueDateFilter, AssigneeDataStore assigneeFilter, AssigneeListModel
                                            optionSelector, IssueTypeFilterModel fieldFilter,
                                    IssueTypeListCache cacheStore, AppSettingsStore settingsStore) {
        // Forwards every argument unchanged and in the same position, so this order must track the
        // BaseFilterPresenter constructor exactly.
        super(model, dataManager, dataSource, userManager, localStore, localSource, dueDateFilter, assigneeFilter,
                optionSelector, fieldFilter, cacheStore, settingsStore);
    }
}
