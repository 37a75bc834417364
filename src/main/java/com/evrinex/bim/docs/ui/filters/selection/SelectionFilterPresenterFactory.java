package com.evrinex.bim.docs.ui.filters.selection;

import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;

import javax.inject.Provider;

/**
 * Injection/Initialization helper for {@link SelectionFilterPresenter}.
 */
public final class SelectionFilterPresenterFactory implements
        Provider<SelectionFilterPresenter> {
    /**
     * Each field is a Provider rather than a value, so a dependency is resolved on every get call,
     * not once when the factory is built.
     */
    private final Provider<IssueStatusDataSource> model;

    private final Provider<IssueFilterRepository> dataManager;

    private final Provider<FilterViewModel> dataSource;

    private final Provider<IssueViewerState> userManager;

    private final Provider<ResourceProvider> localStore;

    private final Provider<AssigneeManager> localSource;

    private final Provider<DueDateFilterModel> dueDateFilter;

    private final Provider<AssigneeDataStore> assigneeFilter;

    private final Provider<AssigneeListModel> optionSelector;

    private final Provider<IssueTypeFilterModel> fieldFilter;

    private final Provider<IssueTypeListCache> cacheStore;

    private final Provider<AppSettingsStore> settingsStore;

    public SelectionFilterPresenterFactory(Provider<IssueStatusDataSource> model, Provider<IssueFilterRepository>
            dataManager, Provider<FilterViewModel> dataSource, Provider<IssueViewerState> userManager, Provider
            <ResourceProvider> localStore, Provider<AssigneeManager> localSource, Provider<DueDateFilterModel>
                                                   dueDateFilter, Provider<AssigneeDataStore> assigneeFilter,
                                           Provider<AssigneeListModel> optionSelector, Provider<IssueTypeFilterModel>
                                                   fieldFilter, Provider<IssueTypeListCache> cacheStore,
                                           Provider<AppSettingsStore> settingsStore) {

        // Plain assignments with no null checks; a null provider only fails later, inside get.
        this.model = model;
        this.dataManager = dataManager;
        this.dataSource = dataSource;
        this.userManager = userManager;
        this.localStore = localStore;
        this.localSource = localSource;
        this.dueDateFilter = dueDateFilter;
        this.assigneeFilter = assigneeFilter;
        this.optionSelector = optionSelector;
        this.fieldFilter = fieldFilter;
        this.cacheStore = cacheStore;
        this.settingsStore = settingsStore;
    }

    // region Initialization Factory Methods

    /**
     * Creates a factory for {@link SelectionFilterPresenter}.
     * @return Instance of this factory.
     */
    public static SelectionFilterPresenterFactory newInstance(Provider<IssueStatusDataSource> model, Provider<IssueFilterRepository>
            dataManager, Provider<FilterViewModel> dataSource, Provider<IssueViewerState> userManager, Provider
                                                                      <ResourceProvider> localStore,
                                                              Provider<AssigneeManager> localSource, Provider
                                                                      <DueDateFilterModel> dueDateFilter,
                                                              Provider<AssigneeDataStore> assigneeFilter,
                                                              Provider<AssigneeListModel> optionSelector, Provider
                                                                      <IssueTypeFilterModel> fieldFilter,
                                                              Provider<IssueTypeListCache> cacheStore,
                                                              Provider<AppSettingsStore> settingsStore) {
        // Same as the constructor; kept so generated or wiring code can build the factory without
        // calling new.
        return new SelectionFilterPresenterFactory(model, dataManager, dataSource, userManager, localStore, localSource
                , dueDateFilter, assigneeFilter, optionSelector, fieldFilter, cacheStore, settingsStore);
    }

    /**
     * Constructs an instance of {@link SelectionFilterPresenter}.
     * @return New presenter instance.
     */
    public static SelectionFilterPresenter createPresenter(IssueStatusDataSource model, IssueFilterRepository
            dataManager, FilterViewModel dataSource, IssueViewerState userManager, ResourceProvider localStore,
                                                           AssigneeManager localSource, DueDateFilterModel
                                                                   dueDateFilter, AssigneeDataStore assigneeFilter,
                                                           AssigneeListModel optionSelector, IssueTypeFilterModel
                                                                   fieldFilter, IssueTypeListCache cacheStore,
                                                           AppSettingsStore settingsStore) {
        // Builds a presenter from already resolved values, so callers holding concrete instances
        // can skip the providers.
        return new SelectionFilterPresenter(model, dataManager, dataSource, userManager, localStore, localSource, dueDateFilter,
                assigneeFilter, optionSelector, fieldFilter, cacheStore, settingsStore);
    }

    /**
     * Every call builds a new presenter; any scoping or reuse depends on the providers, not on
     * this factory.
     */
    @Override
    public SelectionFilterPresenter get() {
        // Providers are called in parameter order, and each call may yield a fresh instance,
        // depending on how that provider is scoped.
        return createPresenter(model.get(), dataManager.get(), dataSource.get(), userManager.get(),
                localStore.get(), localSource.get(), dueDateFilter.get(), assigneeFilter.get(),
                optionSelector.get(), fieldFilter.get(), cacheStore.get(), settingsStore.get());
    }
    //endregion
}
