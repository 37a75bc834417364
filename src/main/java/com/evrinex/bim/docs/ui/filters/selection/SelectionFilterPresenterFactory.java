/*
 * Builds SelectionFilterPresenter instances under the javax.inject Provider contract. Twelve
 * dependency providers are stored at construction. Each get() pulls one value from every provider
 * and passes them to createPresenter, which calls the presenter constructor. newInstance is a
 * static wrapper around the constructor, and createPresenter can be called directly when the
 * dependencies are already at hand. The factory keeps no other state, so get() may be called any
 * number of times.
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
     * One provider per presenter dependency, in the same order as the presenter constructor
     * parameters. They are only read inside get(), never at construction, so no dependency is
     * fetched until a presenter is requested.
     */
    private final Provider<IssueStatusDataSource> issueStatusDataSource;

    private final Provider<IssueFilterRepository> issueFilterRepository;

    private final Provider<FilterViewModel> filterViewModel;

    private final Provider<IssueViewerState> issueViewerState;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<AssigneeManager> assigneeManager;

    private final Provider<DueDateFilterModel> dueDateFilter;

    private final Provider<AssigneeDataStore> assigneeFilter;

    private final Provider<AssigneeListModel> assigneeListModel;

    private final Provider<IssueTypeFilterModel> fieldFilter;

    private final Provider<IssueTypeListCache> issueTypeListCache;

    private final Provider<AppSettingsStore> settingsStore;

    /**
     * Stores the providers without calling them. This parameter order is the contract that
     * newInstance relies on, and that get() relies on through createPresenter.
     */
    public SelectionFilterPresenterFactory(Provider<IssueStatusDataSource> issueStatusDataSource, Provider<IssueFilterRepository>
            issueFilterRepository, Provider<FilterViewModel> filterViewModel, Provider<IssueViewerState> issueViewerState, Provider
            <ResourceProvider> resourceProvider, Provider<AssigneeManager> assigneeManager, Provider<DueDateFilterModel>
                                                   dueDateFilter, Provider<AssigneeDataStore> assigneeFilter,
                                           Provider<AssigneeListModel> assigneeListModel, Provider<IssueTypeFilterModel>
                                                   fieldFilter, Provider<IssueTypeListCache> issueTypeListCache,
                                           Provider<AppSettingsStore> settingsStore) {

        // No null checks are made here, so a null provider only fails later, with a
        // NullPointerException, when get() dereferences it.
        this.issueStatusDataSource = issueStatusDataSource;
        this.issueFilterRepository = issueFilterRepository;
        this.filterViewModel = filterViewModel;
        this.issueViewerState = issueViewerState;
        this.resourceProvider = resourceProvider;
        this.assigneeManager = assigneeManager;
        this.dueDateFilter = dueDateFilter;
        this.assigneeFilter = assigneeFilter;
        this.assigneeListModel = assigneeListModel;
        this.fieldFilter = fieldFilter;
        this.issueTypeListCache = issueTypeListCache;
        this.settingsStore = settingsStore;
    }

    // region Initialization Factory Methods

    /**
     * Creates a factory for {@link SelectionFilterPresenter}.
     * @return Instance of this factory.
     */
    public static SelectionFilterPresenterFactory newInstance(Provider<IssueStatusDataSource> issueStatusDataSource, Provider<IssueFilterRepository>
            issueFilterRepository, Provider<FilterViewModel> filterViewModel, Provider<IssueViewerState> issueViewerState, Provider
                                                                      <ResourceProvider> resourceProvider,
                                                              Provider<AssigneeManager> assigneeManager, Provider
                                                                      <DueDateFilterModel> dueDateFilter,
                                                              Provider<AssigneeDataStore> assigneeFilter,
                                                              Provider<AssigneeListModel> assigneeListModel, Provider
                                                                      <IssueTypeFilterModel> fieldFilter,
                                                              Provider<IssueTypeListCache> issueTypeListCache,
                                                              Provider<AppSettingsStore> settingsStore) {
        // Passes the twelve providers straight through, so the result behaves exactly like one
        // built with the constructor.
        return new SelectionFilterPresenterFactory(issueStatusDataSource, issueFilterRepository, filterViewModel, issueViewerState, resourceProvider, assigneeManager
                , dueDateFilter, assigneeFilter, assigneeListModel, fieldFilter, issueTypeListCache, settingsStore);
    }

    /**
     * Constructs an instance of {@link SelectionFilterPresenter}.
     * @return New presenter instance.
     */
    public static SelectionFilterPresenter createPresenter(IssueStatusDataSource issueStatusDataSource, IssueFilterRepository
            issueFilterRepository, FilterViewModel filterViewModel, IssueViewerState issueViewerState, ResourceProvider resourceProvider,
                                                           AssigneeManager assigneeManager, DueDateFilterModel
                                                                   dueDateFilter, AssigneeDataStore assigneeFilter,
                                                           AssigneeListModel assigneeListModel, IssueTypeFilterModel
                                                                   fieldFilter, IssueTypeListCache issueTypeListCache,
                                                           AppSettingsStore settingsStore) {
        // Matches the presenter constructor position for position: status data source, filter
        // repository, filter view model, viewer state, resource provider, assignee manager, due
        // date filter, assignee filter, assignee list model, field filter, type list cache,
        // settings store.
        return new SelectionFilterPresenter(issueStatusDataSource, issueFilterRepository, filterViewModel, issueViewerState, resourceProvider, assigneeManager, dueDateFilter,
                assigneeFilter, assigneeListModel, fieldFilter, issueTypeListCache, settingsStore);
    }

    /**
     * Each call builds a separate presenter with new. Whether the dependencies inside are shared
     * between presenters depends only on what the individual providers return.
     */
    @Override
    public SelectionFilterPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in declaration
        // order. If one throws, the later ones are not queried and no presenter is built.
        return createPresenter(issueStatusDataSource.get(), issueFilterRepository.get(), filterViewModel.get(), issueViewerState.get(),
                resourceProvider.get(), assigneeManager.get(), dueDateFilter.get(), assigneeFilter.get(),
                assigneeListModel.get(), fieldFilter.get(), issueTypeListCache.get(), settingsStore.get());
    }
    //endregion
}
