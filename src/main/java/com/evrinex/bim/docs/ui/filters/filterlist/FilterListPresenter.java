package com.evrinex.bim.docs.ui.filters.filterlist;

import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filters.BaseFilterPresenter;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;

/**
 * Presenter for a generic list of data to select
 */

public class FilterListPresenter extends BaseFilterPresenter<IssueStatusBasic, DraftOpenAllLoader> {
    /**
     * Creates the main presenter for issue states
     *
     * @param filterDataSource      The base filter datasource
     * @param dataManager           The issue filter repository for filter selection data
     * @param filterStateManager    The context for the selected filter
     * @param stateManager          The global context state of the user
     * @param localDataStore        The local cache resource store
     * @param assigneeManager       the cache  assignee prefs
     * @param dueDateStore          dateTimePicker model
     * @param assigneeStore         assignee model
     * @param commonStore           current user model
     * @param filterTypeStore       issue type filter model
     * @param issueTypeListCache    available type key
     * @param appSettingsStore      storage for app settings
     */
    public FilterListPresenter(final DraftOpenAllLoader filterDataSource,
                               final IssueFilterRepository dataManager,
                               final FilterViewModel filterStateManager,
                               final IssueViewerState stateManager,
                               final ResourceProvider localDataStore,
                               final AssigneeManager assigneeManager,
                               final DueDateFilterModel dueDateStore,
                               final AssigneeDataStore assigneeStore,
                               final AssigneeListModel commonStore,
                               final IssueTypeFilterModel filterTypeStore,
                               final IssueTypeListCache issueTypeListCache,
                               final AppSettingsStore appSettingsStore) {
        // Adds no behaviour of its own: the issue-status list is handled entirely by
        // BaseFilterPresenter, with the generic types fixed to IssueStatusBasic and
        // DraftOpenAllLoader.
        super(filterDataSource,
                dataManager,
                filterStateManager,
                stateManager,
                localDataStore,
                assigneeManager,
                dueDateStore,
                assigneeStore,
                commonStore,
                filterTypeStore,
                issueTypeListCache,
                appSettingsStore);
    }
}
