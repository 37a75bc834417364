/*
 * Builds and holds the Provider for each presenter, helper and store the app injects. A
 * Get*Provider wrapper forwards every get() to a CoreComponent accessor. A presenter provider
 * wraps its factory in DoubleCheck so that one instance is shared. Factories copy the provider
 * fields they are given when created, so the assignment order in initialize2 and the constructor's
 * order of the two initialize steps decide whether those fields are filled. MarkupComponentImpl,
 * returned by plus, uses coreComponent and some scoped providers of this object to inject
 * fragments, views and adapters, building most of their dependencies anew on each call.
 */
package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.di.module.MarkupModule;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.domain.manager.MarkupRepository;
import com.evrinex.bim.docs.domain.manager.ProjectSyncManager;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsPresenterFactory;
import com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayout;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The Dagger-generated implementation of the {@link AppComponent} interface.
 */
public final class AppComponentImpl implements AppComponent {
  // region *** PROVIDER FIELDS ***
  private Provider<com.evrinex.bim.docs.ui.base.ViewHelper> viewHelperProvider;
  /**
   * Assigned once in initialize2 to a DoubleCheck over IssueFilterPresenterFactory. Its factory
   * takes eighteen providers, the most of any filter presenter.
   */
  private Provider<com.evrinex.bim.docs.ui.filters.issue.IssueFilterPresenter> issueFilterPresenterProvider;
  /**
   * Not assigned in initialize2, yet passed there to the create issue, issue details, issue form,
   * checklist items, template item and details, daily log manager, list and widget factories.
   */
  private Provider<com.evrinex.bim.docs.util.DateHelper> dateHelperProvider;
  /**
   * Captured by the issue details and issue form presenters, the template item presenter, and the
   * checklist list and overview presenters.
   */
  private Provider<com.evrinex.bim.docs.data.local.user.UserStore> userStoreProvider;
  /**
   * Assigned from CoreComponent just before the category filter presenter factory that captures
   * it.
   */
  private Provider<com.evrinex.bim.docs.feature.store.cache.query.filter.category.CategoryFilterDataSource> categoryFilterDataSourceProvider;
  private Provider<com.evrinex.bim.docs.ui.filters.category.CategoryFilterPresenter> categoryFilterPresenterProvider;
  private Provider<com.evrinex.bim.docs.feature.store.cache.query.filter.status.StatusFilterDataSource> statusFilterDataSourceProvider;
  private Provider<com.evrinex.bim.docs.ui.filters.status.StatusFilterPresenter> statusFilterPresenterProvider;
  /**
   * Passed to most factories in initialize2, among them every filter presenter, the weather and
   * image markup presenters, and the checklist and daily log presenters. initialize2 never assigns
   * it.
   */
  private Provider<com.evrinex.bim.docs.data.local.AppPreferences> appPreferencesProvider;
  private Provider<com.evrinex.bim.docs.ui.markup.filter.data.source.MarkupFilterDataSource> markupFilterDataSourceProvider;
  private Provider<com.evrinex.bim.docs.ui.filters.markup.MarkupFilterPresenter> markupFilterPresenterProvider;
  private Provider<com.evrinex.bim.docs.feature.admin.account.company.CompanyFilterDataSource> companyFilterDataSourceProvider;
  /**
   * Captured by the checklist sync manager and by the checklist list, details, overview and items
   * presenters. initialize2 does not assign it.
   */
  private Provider<com.evrinex.bim.docs.feature.store.entity.EntityRepository> entityRepositoryProvider;
  private Provider<com.evrinex.bim.MarkupListPresenter> markupListPresenterProvider;
  private Provider<com.evrinex.bim.docs.ui.filters.company.CompanyFilterOptions> companyFilterOptionsProvider;
  /**
   * In initialize2 it is read only by the checklist sync manager and checklist items factories.
   */
  private Provider<com.evrinex.bim.docs.feature.checklist.data.section.ChecklistSectionRepository> checklistSectionRepositoryProvider;
  /**
   * Scoped company filter presenter. Its factory takes sixteen providers, four more than the
   * category, status and markup filters.
   */
  private Provider<com.evrinex.bim.docs.ui.filters.company.CompanyFilterPresenter> companyFilterPresenterProvider;
  private Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupStyleManager> markupStyleManagerProvider;
  private Provider<com.evrinex.bim.docs.ui.filters.sorting.SortingPresenter> sortingPresenterProvider;
  /**
   * Forwarding provider from CoreComponent. The project list presenter captures it.
   */
  private Provider<com.evrinex.bim.docs.domain.manager.shared.ProjectRepository> projectRepositoryProvider;
  private Provider<com.evrinex.bim.docs.domain.manager.shared.ProjectSyncStatusManager> projectSyncStatusManagerProvider;
  /**
   * Both the project list and the project sync presenters capture this one forwarding provider, so
   * they reach the same CoreComponent accessor.
   */
  private Provider<ProjectSyncManager> projectSyncManagerProvider;
  /**
   * Passed to most issue, photo and checklist factories in initialize2 and to the checklist sync
   * manager. initialize2 itself never assigns it.
   */
  private Provider<IssueSyncManager> issueSyncManagerProvider;
  /**
   * Scoped. Built from the project selection, repository, sync status, sync manager, session and
   * event bus providers, in that order.
   */
  private Provider<com.evrinex.bim.docs.ui.projects.list.ProjectListPresenter> projectListPresenterProvider;
  private Provider<com.evrinex.bim.docs.ui.projects.sync.ProjectSyncPresenter> projectSyncPresenterProvider;
  /**
   * Read by all six filter presenters and by the analytics tracker.
   */
  private Provider<com.evrinex.bim.docs.domain.manager.shared.CurrentProjectManager> currentProjectManagerProvider;
  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsRepository> weatherSettingsRepositoryProvider;
  /**
   * Read by all six filter presenters, the sorting presenter, the checklist sync manager and the
   * checklist list presenter.
   */
  private Provider<com.evrinex.bim.docs.domain.manager.shared.UserAccountManager> userAccountManagerProvider;
  /**
   * Captured by the create issue, issue details and issue form presenters.
   */
  private Provider<com.evrinex.bim.docs.feature.store.permissions.PermissionRepository> permissionRepositoryProvider;
  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter> weatherSettingsPresenterProvider;
  /**
   * Captured by the create issue, issue details, issue form, checklist details and template
   * details presenters, and by the daily log manager.
   */
  private Provider<com.evrinex.bim.docs.ui.common.datepicker.DatePickerHelper> datePickerHelperProvider;
  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitsPresenter> weatherUnitsPresenterProvider;
  private Provider<com.evrinex.bim.docs.feature.analytics.AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Captured by the create issue, issue details and issue form presenters, the image markup and
   * review presenters, and the checklist details and items presenters.
   */
  private Provider<com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupHelper> imageMarkupHelperProvider;
  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.line.LineStylePresenter> lineStylePresenterProvider;
  /**
   * Assigned first in initialize2, so every factory after it there captures a value that is
   * already set.
   */
  private Provider<com.evrinex.bim.docs.ui.common.assignee.AssigneeHelper> assigneeHelperProvider;
  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStylePresenter> fillStylePresenterProvider;
  private Provider<com.evrinex.bim.docs.feature.store.cache.query.sort.issue.IssueSortRepository> issueSortRepositoryProvider;
  private Provider<com.evrinex.bim.docs.ui.projects.spinner.ProjectSpinnerPresenter> projectSpinnerPresenterProvider;
  /**
   * One CreateIssuePresenter for all injection sites. Its factory takes fifteen providers.
   */
  private Provider<com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter> createIssuePresenterProvider;
  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherLocationPresenter> weatherLocationPresenterProvider;
  private Provider<com.evrinex.bim.docs.data.local.user.UserSettingsStore> userSettingsStoreProvider;
  private Provider<ChecklistFormStore> checklistFormStoreProvider;
  private Provider<com.evrinex.bim.docs.domain.manager.shared.AttachmentManager> attachmentManagerProvider;
  private Provider<com.evrinex.bim.docs.ui.checklists.template.item.TemplateItemPresenter> templateItemPresenterProvider;
  private Provider<CustomAttributeRepository> customAttributeRepositoryProvider;
  private Provider<com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupContextualMenuHelper> markupContextualMenuHelperProvider;
  private Provider<com.evrinex.bim.docs.feature.store.cache.query.sort.field.FieldSortRepository> fieldSortRepositoryProvider;
  private Provider<com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupContextualMenuPresenter> markupContextualMenuPresenterProvider;
  /**
   * In initialize2 only the issue details presenter captures it.
   */
  private Provider<com.evrinex.bim.docs.feature.store.cache.issue.IssueCache> issueCacheProvider;
  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleContainerPresenter> markupStyleContainerPresenterProvider;
  private Provider<com.evrinex.bim.docs.feature.store.cache.selection.SelectionDataSource> selectionDataSourceProvider;
  private Provider<com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupPresenter> imageMarkupPresenterProvider;
  private Provider<com.evrinex.bim.docs.ui.base.navigation.Navigator> navigatorProvider;
  /**
   * Not assigned in initialize2. The contextual menu presenter factory captures whatever value it
   * holds by then.
   */
  private Provider<MarkupRepository> markupRepositoryProvider;
  /**
   * The only CoreComponent reference kept after construction. The Get*Provider wrappers get the
   * same object through initialize2's parameter instead of this field.
   */
  private final CoreComponent coreComponent;

  /**
   * Second half of provider wiring. It reads many fields it never assigns here
   * (appPreferencesProvider, sessionManagerProvider, issueSyncManagerProvider and others), so it
   * must run after initialize has set them. Each factory keeps the Provider reference it is given
   * at creation time. A field that is still null at that moment stays null inside the factory and
   * only fails with a NullPointerException on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize2(CoreComponent coreComponent) {
    // Plain Get*Provider wrappers defer to the matching CoreComponent accessor on every get().
    // They add no caching of their own, so lifetime is whatever CoreComponent gives back.
    this.assigneeHelperProvider = new GetAssigneeHelperProvider(coreComponent);
    // Assigned before the CreateIssuePresenter factory below because that factory captures this
    // field's current value. Moving this line after the factory would hand it a null provider.
    this.issueSortRepositoryProvider = new GetIssueSortRepositoryProvider(coreComponent);
    // DoubleCheck.provider memoises the first instance and reuses it, with thread-safe lazy
    // creation. Every consumer of this field shares one CreateIssuePresenter for the life of this
    // component. Nothing is built until the first get().
    this.createIssuePresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenterFactory.create(
                            appPreferencesProvider,
                            sessionManagerProvider,
                            currentUserProvider,
                            issueSyncManagerProvider,
                            networkStateProvider,
                            syncQueueProvider,
                            issueDraftStoreProvider,
                            permissionRepositoryProvider,
                            mediaRepositoryProvider,
                            this.dateHelperProvider,
                            this.imageMarkupHelperProvider,
                            this.assigneeHelperProvider,
                            this.datePickerHelperProvider,
                            this.issueSortRepositoryProvider,
                            fileManagerProvider));
    // These five providers, plus filterStateStoreProvider below, must all be set before
    // IssueDetailsPresenterFactory.create reads them.
    this.userSettingsStoreProvider = new GetUserSettingsStoreProvider(coreComponent);
    // Also captured further down by the issue form, checklist details, checklist overview and
    // template details presenters.
    this.attachmentManagerProvider = new GetAttachmentManagerProvider(coreComponent);
    // In initialize2 only the issue details presenter reads this, the field sort provider, the
    // issue cache and the selection data source.
    this.customAttributeRepositoryProvider = new GetCustomAttributeRepositoryProvider(coreComponent);
    this.fieldSortRepositoryProvider = new GetFieldSortRepositoryProvider(coreComponent);
    this.issueCacheProvider = new GetIssueCacheProvider(coreComponent);
    this.selectionDataSourceProvider = new GetSelectionDataSourceProvider(coreComponent);
    // Shared by the issue details presenter and several filter presenters below. It must stay
    // above every factory that lists it.
    this.filterStateStoreProvider = new GetFilterStateStoreProvider(coreComponent);
    // Single shared IssueDetailsPresenter. Argument order must match the factory's create
    // signature exactly, since several parameters share provider types only by position.
    this.issueDetailsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.issues.create.IssueDetailsPresenterFactory.create(
                            appPreferencesProvider,
                            currentUserProvider,
                            issueSyncManagerProvider,
                            networkStateProvider,
                            syncQueueProvider,
                            permissionRepositoryProvider,
                            mediaRepositoryProvider,
                            this.dateHelperProvider,
                            this.assigneeHelperProvider,
                            this.datePickerHelperProvider,
                            uploadManagerProvider,
                            sessionManagerProvider,
                            this.userSettingsStoreProvider,
                            this.userStoreProvider,
                            this.attachmentManagerProvider,
                            this.customAttributeRepositoryProvider,
                            this.imageMarkupHelperProvider,
                            this.fieldSortRepositoryProvider,
                            this.issueCacheProvider,
                            this.selectionDataSourceProvider,
                            fileManagerProvider,
                            locationHelperProvider,
                            this.filterStateStoreProvider));
    // The four issue form stores are only consumed by IssueFormPresenterFactory below, so they
    // must be set before it.
    this.issueTypeStoreProvider = new GetIssueTypeStoreProvider(coreComponent);
    // The issue form factory takes these four in the order type, root cause, status, owner,
    // matching the order of these assignments.
    this.rootCauseStoreProvider = new GetRootCauseStoreProvider(coreComponent);
    this.issueStatusStoreProvider = new GetIssueStatusStoreProvider(coreComponent);
    this.issueOwnerStoreProvider = new GetIssueOwnerStoreProvider(coreComponent);
    // Reuses dateHelper, imageMarkupHelper, assigneeHelper and datePickerHelper from initialize.
    // Those fields must already be non-null when this runs.
    this.issueFormPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.issues.create.IssueFormPresenterFactory.create(
                            appPreferencesProvider,
                            currentUserProvider,
                            issueSyncManagerProvider,
                            networkStateProvider,
                            syncQueueProvider,
                            permissionRepositoryProvider,
                            mediaRepositoryProvider,
                            this.dateHelperProvider,
                            this.imageMarkupHelperProvider,
                            this.assigneeHelperProvider,
                            this.datePickerHelperProvider,
                            uploadManagerProvider,
                            sessionManagerProvider,
                            this.issueTypeStoreProvider,
                            this.rootCauseStoreProvider,
                            this.issueStatusStoreProvider,
                            this.issueOwnerStoreProvider,
                            fileManagerProvider,
                            this.userStoreProvider,
                            this.attachmentManagerProvider));
    // Depends only on providers set in initialize, so its position among these lines is free.
    this.photoGalleryPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.photos.PhotoGalleryPresenterFactory.create(
                            issueSyncManagerProvider, fileManagerProvider, eventBusProvider, downloadManagerProvider,
                            sessionManagerProvider, mediaRepositoryProvider, uploadManagerProvider, viewerStateProvider));
    // Set before both the photo details and photo picker factories, which each capture it.
    this.photoStoreProvider = new GetPhotoStoreProvider(coreComponent);
    // A scoped instance separate from the gallery presenter. Its factory adds the photo store and
    // takes no event bus.
    this.photoDetailsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.photos.PhotoDetailsPresenterFactory.create(
                            issueSyncManagerProvider, uploadManagerProvider, viewerStateProvider, fileManagerProvider,
                            downloadManagerProvider, sessionManagerProvider, this.photoStoreProvider,
                            mediaRepositoryProvider));
    // checklistRepositoryProvider is captured by the photo picker and by every checklist and
    // template presenter further down. It has to be assigned before the first of them, which is
    // the photo picker here.
    this.checklistRepositoryProvider = new GetChecklistRepositoryProvider(coreComponent);
    // Captures the file manager, photo store and checklist repository providers, in that order.
    this.photoPickerPresenterProvider =
            DoubleCheck.provider(com.evrinex.bim.docs.ui.photos.PhotoPickerPresenterFactory.create(
                    fileManagerProvider, this.photoStoreProvider, this.checklistRepositoryProvider));
    // Filter infrastructure shared by the field, issue, category, status, markup and company
    // filter presenters. All five of these fields must be set before the first filter factory.
    this.fieldFilterDataSourceProvider = new GetFieldFilterDataSourceProvider(coreComponent);
    // filterOptionsRepositoryProvider, filterCountRepositoryProvider and filterPreferencesProvider
    // are each captured by all six filter presenters below.
    this.filterOptionsRepositoryProvider = new GetFilterOptionsRepositoryProvider(coreComponent);
    this.filterCountRepositoryProvider = new GetFilterCountRepositoryProvider(coreComponent);
    this.filterPreferencesProvider = new GetFilterPreferencesProvider(coreComponent);
    // savedFilterStoreProvider is also used later by FilterListPresenterFactory, so moving it
    // below that point breaks the filter list too.
    this.savedFilterStoreProvider = new GetSavedFilterStoreProvider(coreComponent);
    // Field filter takes issueSyncManager and the filter state/session/saved stores, which the
    // category, status and markup filters do not.
    this.fieldFilterPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.field.FieldFilterPresenterFactory.create(
                            this.fieldFilterDataSourceProvider,
                            networkStateProvider,
                            userAccountManagerProvider,
                            currentProjectManagerProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            this.filterOptionsRepositoryProvider,
                            this.assigneeHelperProvider,
                            this.filterCountRepositoryProvider,
                            this.filterPreferencesProvider,
                            filterManagerProvider,
                            sessionManagerProvider,
                            issueSyncManagerProvider,
                            this.filterStateStoreProvider,
                            filterSessionProvider,
                            this.savedFilterStoreProvider));
    // Data sources used only by the issue filter presenter directly below.
    this.issueFilterDataSourceProvider = new GetIssueFilterDataSourceProvider(coreComponent);
    // The issue filter factory takes the issue type, root cause and assignee sources in that
    // order, right after filterOptionsRepository.
    this.issueTypeFilterDataSourceProvider = new GetIssueTypeFilterDataSourceProvider(coreComponent);
    this.rootCauseFilterDataSourceProvider = new GetRootCauseFilterDataSourceProvider(coreComponent);
    this.assigneeFilterDataSourceProvider = new GetAssigneeFilterDataSourceProvider(coreComponent);
    // Argument list is longer than the other filter presenters because of the issue type, root
    // cause and assignee data sources. Keep the order aligned with the factory.
    this.issueFilterPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.issue.IssueFilterPresenterFactory.create(
                            this.issueFilterDataSourceProvider,
                            networkStateProvider,
                            userAccountManagerProvider,
                            currentProjectManagerProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            this.filterOptionsRepositoryProvider,
                            this.issueTypeFilterDataSourceProvider,
                            this.rootCauseFilterDataSourceProvider,
                            this.assigneeFilterDataSourceProvider,
                            this.assigneeHelperProvider,
                            this.filterCountRepositoryProvider,
                            this.filterPreferencesProvider,
                            filterManagerProvider,
                            sessionManagerProvider,
                            this.filterStateStoreProvider,
                            filterSessionProvider,
                            this.savedFilterStoreProvider));
    // Category, status and markup filters take the same twelve arguments and differ only in the
    // first data source.
    this.categoryFilterDataSourceProvider = new GetCategoryFilterDataSourceProvider(coreComponent);
    // Unlike the field, issue and company filters, this presenter and the status and markup ones
    // receive no filterStateStore, filterSession or savedFilterStore provider.
    this.categoryFilterPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.category.CategoryFilterPresenterFactory.create(
                            this.categoryFilterDataSourceProvider,
                            networkStateProvider,
                            userAccountManagerProvider,
                            currentProjectManagerProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            this.filterOptionsRepositoryProvider,
                            this.assigneeHelperProvider,
                            this.filterCountRepositoryProvider,
                            this.filterPreferencesProvider,
                            filterManagerProvider,
                            sessionManagerProvider));
    // Forwarding provider that only the status filter factory on the next line reads.
    this.statusFilterDataSourceProvider = new GetStatusFilterDataSourceProvider(coreComponent);
    this.statusFilterPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.status.StatusFilterPresenterFactory.create(
                            this.statusFilterDataSourceProvider,
                            networkStateProvider,
                            userAccountManagerProvider,
                            currentProjectManagerProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            this.filterOptionsRepositoryProvider,
                            this.assigneeHelperProvider,
                            this.filterCountRepositoryProvider,
                            this.filterPreferencesProvider,
                            filterManagerProvider,
                            sessionManagerProvider));
    // Forwarding provider that only the markup filter factory on the next line reads.
    this.markupFilterDataSourceProvider = new GetMarkupFilterDataSourceProvider(coreComponent);
    this.markupFilterPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.markup.MarkupFilterPresenterFactory.create(
                            this.markupFilterDataSourceProvider,
                            networkStateProvider,
                            userAccountManagerProvider,
                            currentProjectManagerProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            this.filterOptionsRepositoryProvider,
                            this.assigneeHelperProvider,
                            this.filterCountRepositoryProvider,
                            this.filterPreferencesProvider,
                            filterManagerProvider,
                            sessionManagerProvider));
    // Company filter adds the company options provider and the filter state/session/saved stores
    // after the common twelve arguments.
    this.companyFilterDataSourceProvider = new GetCompanyFilterDataSourceProvider(coreComponent);
    // Only the company filter presenter captures this options provider.
    this.companyFilterOptionsProvider = new GetCompanyFilterOptionsProvider(coreComponent);
    this.companyFilterPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.company.CompanyFilterPresenterFactory.create(
                            this.companyFilterDataSourceProvider,
                            networkStateProvider,
                            userAccountManagerProvider,
                            currentProjectManagerProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            this.filterOptionsRepositoryProvider,
                            this.assigneeHelperProvider,
                            this.filterCountRepositoryProvider,
                            this.filterPreferencesProvider,
                            filterManagerProvider,
                            sessionManagerProvider,
                            this.companyFilterOptionsProvider,
                            this.filterStateStoreProvider,
                            filterSessionProvider,
                            this.savedFilterStoreProvider));
    // Single shared SortingPresenter whose only dependency is userAccountManagerProvider from
    // initialize.
    this.sortingPresenterProvider = DoubleCheck.provider(
            com.evrinex.bim.docs.ui.filters.sorting.SortingPresenterFactory.create(userAccountManagerProvider));
    // Project repository, sync status and sync manager must precede both the project list and
    // project sync presenters, which capture them.
    this.projectRepositoryProvider = new GetProjectRepositoryProvider(coreComponent);
    this.projectSyncStatusManagerProvider = new GetProjectSyncStatusManagerProvider(coreComponent);
    // This forwarding provider is also passed to the project sync presenter.
    this.projectSyncManagerProvider = new GetProjectSyncManagerProvider(coreComponent);
    // projectSelectionProvider and eventBusProvider come from initialize. Only the three project
    // providers just above are set here.
    this.projectListPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.projects.list.ProjectListPresenterFactory.create(
                            projectSelectionProvider, this.projectRepositoryProvider, this.projectSyncStatusManagerProvider,
                            this.projectSyncManagerProvider, sessionManagerProvider, eventBusProvider));
    // The argument order is sync manager, then sync status manager, the reverse of the project
    // list factory. Keep it aligned with ProjectSyncPresenterFactory.create.
    this.projectSyncPresenterProvider = DoubleCheck.provider(
            com.evrinex.bim.docs.ui.projects.sync.ProjectSyncPresenterFactory.create(
                    this.projectSyncManagerProvider, this.projectSyncStatusManagerProvider));
    // One weather settings repository provider feeds the settings, units and location presenters
    // and the weather widget. It must be set before the first of these.
    this.weatherSettingsRepositoryProvider = new GetWeatherSettingsRepositoryProvider(coreComponent);
    // The settings and units presenters take the same two providers in the same order, but each is
    // its own scoped instance.
    this.weatherSettingsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenterFactory.create(
                            appPreferencesProvider, this.weatherSettingsRepositoryProvider));
    this.weatherUnitsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings
                    .WeatherUnitsPresenterFactory.create(appPreferencesProvider, this.weatherSettingsRepositoryProvider));
    // Scoped so analytics events from every screen go through one tracker instance.
    this.analyticsTrackerProvider = DoubleCheck.provider(
            com.evrinex.bim.docs.feature.analytics.AnalyticsTrackerFactory.create(
                    currentProjectManagerProvider, featureFlagsProvider));
    // markupStyleManagerProvider is not assigned in this method. It relies on initialize having
    // set it, as do the fill style and style container presenters.
    this.lineStylePresenterProvider =
            DoubleCheck.provider(com.evrinex.bim.docs.ui.viewer.markup.styles.line.LineStylePresenterFactory.create(
                    markupStyleManagerProvider));
    // Line and fill style presenters wrap the same markupStyleManagerProvider, so both see
    // whatever instance that provider returns.
    this.fillStylePresenterProvider =
            DoubleCheck.provider(com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStylePresenterFactory.create(
                    markupStyleManagerProvider));
    // Depends only on providers from initialize.
    this.projectSpinnerPresenterProvider = DoubleCheck.provider(
            com.evrinex.bim.docs.ui.projects.spinner.ProjectSpinnerPresenterFactory.create(
                    sessionManagerProvider, projectSelectionProvider));
    // Takes sessionManager first, unlike the settings and units presenters, which start with
    // appPreferences.
    this.weatherLocationPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings
                    .WeatherLocationPresenterFactory.create(
                            sessionManagerProvider, appPreferencesProvider, this.weatherSettingsRepositoryProvider));
    // checklistFormStoreProvider is captured by the template item presenter, the checklist sync
    // manager and the template list, details and item list presenters. It must stay above all of
    // them.
    this.checklistFormStoreProvider = new GetChecklistFormStoreProvider(coreComponent);
    // Argument order is form store, date helper, user store, event bus, view helper. Of these,
    // only the form store is assigned in initialize2.
    this.templateItemPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.template.item.TemplateItemPresenterFactory.create(
                            this.checklistFormStoreProvider, dateHelperProvider, userStoreProvider, eventBusProvider,
                            viewHelperProvider));
    // Set before the contextual menu presenter, which also captures markupRepositoryProvider from
    // initialize.
    this.markupContextualMenuHelperProvider = new GetMarkupContextualMenuHelperProvider(coreComponent);
    // Argument order is helper, viewer state, markup repository. Only the helper is created in
    // initialize2.
    this.markupContextualMenuPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupContextualMenuPresenterFactory.create(
                            this.markupContextualMenuHelperProvider, viewerStateProvider, markupRepositoryProvider));
    // The style container presenter is a single scoped instance. Every MarkupStyleFrameLayout
    // injected through MarkupComponentImpl receives this same object.
    this.markupStyleContainerPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleContainerPresenterFactory.create(
                            markupStyleManagerProvider));
    // Scoped image markup presenter built from appPreferences and imageMarkupHelper.
    this.imageMarkupPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupPresenterFactory.create(
                            appPreferencesProvider, imageMarkupHelperProvider));
    // Review and markup image presenters take identical arguments but are separate scoped
    // instances.
    this.imageMarkupReviewPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewPresenterFactory.create(
                            appPreferencesProvider, imageMarkupHelperProvider));
    // Scoped so all checklist sync work goes through one manager. It relies on entityRepository,
    // syncScheduler and checklistSectionRepository providers being set in initialize.
    this.checklistSyncManagerProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.feature.checklist.data.sync.ChecklistSyncManagerFactory.create(
                            entityRepositoryProvider,
                            issueSyncManagerProvider,
                            eventBusProvider,
                            appPreferencesProvider,
                            sessionManagerProvider,
                            projectSelectionProvider,
                            this.checklistFormStoreProvider,
                            syncQueueProvider,
                            downloadManagerProvider,
                            userAccountManagerProvider,
                            networkStateProvider,
                            this.checklistRepositoryProvider,
                            syncSchedulerProvider,
                            checklistSectionRepositoryProvider));
    // checklistRepositoryProvider is the only argument assigned in initialize2; all the others
    // come from initialize.
    this.checklistListPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListPresenterFactory.create(
                            this.checklistRepositoryProvider,
                            entityRepositoryProvider,
                            projectSelectionProvider,
                            eventBusProvider,
                            userAccountManagerProvider,
                            networkStateProvider,
                            currentUserProvider,
                            userStoreProvider,
                            appPreferencesProvider,
                            sessionManagerProvider,
                            downloadManagerProvider,
                            listSortPreferencesProvider));
    // Signature store must be set before both the checklist details and checklist items factories.
    this.checklistSignatureStoreProvider = new GetChecklistSignatureStoreProvider(coreComponent);
    // Ends with the signature store assigned just above. It reuses attachmentManagerProvider from
    // near the top of initialize2.
    this.checklistDetailsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsPresenterFactory.create(
                            this.checklistRepositoryProvider,
                            entityRepositoryProvider,
                            attachmentManagerProvider,
                            datePickerHelperProvider,
                            assigneeHelperProvider,
                            currentUserProvider,
                            sessionManagerProvider,
                            featureFlagsProvider,
                            dateHelperProvider,
                            imageMarkupHelperProvider,
                            this.checklistSignatureStoreProvider));
    // Does not read the signature store. Its only initialize2 dependencies are the checklist
    // repository and attachment manager providers.
    this.checklistOverviewPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewPresenterFactory.create(
                            this.checklistRepositoryProvider, entityRepositoryProvider, sessionManagerProvider,
                            attachmentManagerProvider, currentUserProvider, userStoreProvider, eventBusProvider));
    // Largest factory call here. A mismatch in argument order compiles only if the swapped
    // providers have the same type, so keep it in step with ChecklistItemsPresenterFactory.create.
    this.checklistItemsPresenterProvider =
            DoubleCheck.provider(
                    ChecklistItemsPresenterFactory.create(
                            this.checklistRepositoryProvider,
                            issueSyncManagerProvider,
                            uploadManagerProvider,
                            projectSelectionProvider,
                            checklistAttachmentManagerProvider,
                            entityRepositoryProvider,
                            syncQueueProvider,
                            eventBusProvider,
                            appPreferencesProvider,
                            currentUserProvider,
                            mediaRepositoryProvider,
                            this.dateHelperProvider,
                            fileManagerProvider,
                            sessionManagerProvider,
                            locationHelperProvider,
                            imageMarkupHelperProvider,
                            viewHelperProvider,
                            checklistSectionRepositoryProvider,
                            this.checklistSignatureStoreProvider,
                            featureFlagsProvider));
    // Template list and template item list take the same two providers in the same order, yet
    // remain separate scoped presenters.
    this.templateListPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.template.list.TemplateListPresenterFactory.create(
                            this.checklistRepositoryProvider, this.checklistFormStoreProvider));
    // After the repository and form store it also needs the date helper, date picker, assignee and
    // attachment providers, in that order.
    this.templateDetailsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.template.details.TemplateDetailsPresenterFactory.create(
                            this.checklistRepositoryProvider, this.checklistFormStoreProvider, dateHelperProvider,
                            datePickerHelperProvider, assigneeHelperProvider, attachmentManagerProvider));
    this.templateItemListPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.template.item.TemplateItemListPresenterFactory.create(
                            this.checklistRepositoryProvider, this.checklistFormStoreProvider));
    // Does not read checklistFormStoreProvider. Its only initialize2 dependency is
    // checklistRepositoryProvider.
    this.templateItemOptionsPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.checklists.template.item.TemplateItemOptionsPresenterFactory.create(
                            this.checklistRepositoryProvider, appPreferencesProvider, eventBusProvider,
                            viewHelperProvider));
    // Consumes savedFilterStoreProvider assigned above. Moving this above the filter store
    // assignments would capture null.
    this.filterListPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.filters.filterlist.FilterListPresenterFactory.create(
                            this.savedFilterStoreProvider, filterSessionProvider));
    // Daily log repository must precede the manager and every daily log presenter and widget
    // below.
    this.dailyLogRepositoryProvider = new GetDailyLogRepositoryProvider(coreComponent);
    // Scoped, so every daily log screen shares one manager. Besides the repository it reads the
    // sync scheduler, app preferences, date picker and date helper providers.
    this.dailyLogManagerProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.feature.dailylog.data.DailyLogManagerFactory.create(
                            this.dailyLogRepositoryProvider, syncSchedulerProvider, appPreferencesProvider,
                            datePickerHelperProvider, this.dateHelperProvider));
    // The sync manager comes straight from CoreComponent without extra scoping here. It must still
    // precede the list presenter and the widgets.
    this.dailyLogSyncManagerProvider = new GetDailyLogSyncManagerProvider(coreComponent);
    // Takes the sync manager first and the repository second. Keep this order aligned with the
    // factory.
    this.dailyLogListPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.list.DailyLogListPresenterFactory.create(
                            this.dailyLogSyncManagerProvider, this.dailyLogRepositoryProvider, projectSelectionProvider,
                            eventBusProvider, appPreferencesProvider, currentUserProvider, this.dateHelperProvider,
                            listSortPreferencesProvider));
    // Details presenter needs only the repository, not the sync manager.
    this.dailyLogDetailsPresenterProvider =
            DoubleCheck.provider(com.evrinex.bim.docs.ui.dailylogs.details.DailyLogDetailsPresenterFactory.create(
                    this.dailyLogRepositoryProvider));
    // The only daily log presenter that also reads the weather settings repository.
    this.weatherWidgetPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetPresenterFactory.create(
                            this.dailyLogSyncManagerProvider,
                            this.dailyLogRepositoryProvider,
                            eventBusProvider,
                            currentUserProvider,
                            this.dateHelperProvider,
                            sessionManagerProvider,
                            this.weatherSettingsRepositoryProvider,
                            appPreferencesProvider));
    // The only daily log widget that takes assigneeHelperProvider.
    this.laborWidgetPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetPresenterFactory.create(
                            this.dailyLogSyncManagerProvider,
                            this.dailyLogRepositoryProvider,
                            sessionManagerProvider,
                            eventBusProvider,
                            this.dateHelperProvider,
                            currentUserProvider,
                            assigneeHelperProvider));
    // Takes the sync manager, the repository, and the event bus, current user, date helper and
    // session providers, as a single scoped instance.
    this.noteWidgetPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetPresenterFactory.create(
                            this.dailyLogSyncManagerProvider, this.dailyLogRepositoryProvider, eventBusProvider,
                            currentUserProvider, this.dateHelperProvider, sessionManagerProvider));
  }

  /**
   * Creates a fresh subcomponent on every call. Scoped providers are still shared through the
   * enclosing AppComponentImpl.
   */
  @Override
  public MarkupComponent plus(MarkupModule markupModule) {
    // Throws NullPointerException immediately on a null module rather than failing later inside
    // the subcomponent.
    Preconditions.checkNotNull(markupModule);
    return new MarkupComponentImpl(markupModule);
  }

  /**
   * Private so the component is only built through its builder or factory.
   */
  private AppComponentImpl(CoreComponent coreComponent) {
    // Stored before both initialize steps so that MarkupComponentImpl can reach it. Every accessor
    // there reads this field lazily.
    this.coreComponent = coreComponent;
    // Order matters: initialize2 reads provider fields that only initialize assigns.
    initialize(coreComponent);
    initialize2(coreComponent);
  }

  /**
   * Inner, not static, class so it can read the outer component's coreComponent and scoped
   * providers. The private get* methods build a new, unscoped object on every call.
   */
  private final class MarkupComponentImpl implements MarkupComponent {
    private MarkupComponentImpl(MarkupModule markupModule) {
    }

    /**
     * A new formatter per call. A null from either CoreComponent accessor throws
     * NullPointerException with the given message instead of being passed on.
     */
    private com.evrinex.bim.docs.ui.filters.common.FilterSummaryFormatter getFilterSummaryFormatter() {
      // Both arguments are fetched from CoreComponent at call time, so a formatter made later gets
      // whatever instances CoreComponent returns at that moment.
      return new com.evrinex.bim.docs.ui.filters.common.FilterSummaryFormatter(
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.documentFilterRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.filterLabelProvider(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Ten dependencies are pulled directly from CoreComponent on each call, with no caching. Each
     * is null-checked in argument order, so the first null accessor is the one reported.
     */
    private com.evrinex.bim.docs.ui.issues.viewer.IssueViewerHelper getIssueViewerHelper() {
      return new com.evrinex.bim.docs.ui.issues.viewer.IssueViewerHelper(
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.issueSyncManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.entityAttachmentRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.issueManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.imageMarkupHelper(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.assigneeHelper(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.photoHelper(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.appPreferences(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.currentProjectManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.sessionManager(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.changeHistoryRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Presenter is injected before the adapter. Both come from fresh get* calls, so each fragment
     * gets its own instances.
     */
    private com.evrinex.bim.docs.ui.storage.list.StorageListFragment injectStorageListFragment(
        com.evrinex.bim.docs.ui.storage.list.StorageListFragment fragment) {
      com.evrinex.bim.docs.ui.storage.base.BaseStorageFragmentInjector.injectPresenter(fragment, getStoragePresenter());
      com.evrinex.bim.docs.ui.storage.list.StorageListFragmentInjector.injectAdapter(fragment, getStorageListAdapter());
      // Returns the same fragment it was given, now holding both the presenter and the adapter.
      return fragment;
    }

    /**
     * Unlike the other injections, this hands every layout the same scoped presenter from the
     * outer component.
     */
    private MarkupStyleFrameLayout injectMarkupStyleFrameLayout(MarkupStyleFrameLayout layout) {
      // The first get() on this DoubleCheck provider builds the presenter, so the first layout
      // injected triggers construction and every later layout reuses that object.
      com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayoutInjector.injectPresenter(layout,
          AppComponentImpl.this.markupStyleContainerPresenterProvider.get());
      return layout;
    }

    /**
     * Each fragment receives a new, empty ItemListAdapter, so no list state is shared between
     * fragments.
     */
    private com.evrinex.bim.docs.feature.store.cache.selection.SelectionListFragment injectSelectionListFragment(
        com.evrinex.bim.docs.feature.store.cache.selection.SelectionListFragment fragment) {
      com.evrinex.bim.docs.ui.base.itemlist.ItemListFragmentInjector.injectAdapter(fragment,
          new com.evrinex.bim.docs.ui.base.itemlist.ItemListAdapter<>());
      return fragment;
    }

    /**
     * Built with newInstance rather than a constructor call. A new presenter is made for each
     * call, and both arguments are null-checked first.
     */
    private com.evrinex.bim.docs.ui.imagemarkup.view.markup.MarkupPresenter getMarkupPresenter() {
      return com.evrinex.bim.docs.ui.imagemarkup.view.markup.MarkupPresenterFactory.newInstance(
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.markupPermissionHelper(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.markupRepository(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new export manager per call, built from the entity file repository and app config.
     */
    private com.evrinex.bim.docs.feature.store.export.file.FileExportManager getFileExportManager() {
      // Entity file repository first, app config second, the order the FileExportManager
      // constructor takes.
      return new com.evrinex.bim.docs.feature.store.export.file.FileExportManager(
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.entityFileRepository(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              AppComponentImpl.this.coreComponent.appConfig(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The cast narrows whatever textFormatterProvider yields to TextFormatter. A provider bound to
     * another type would throw ClassCastException here at injection time.
     */
    private com.evrinex.bim.docs.ui.base.text.TextInputView injectTextInputView(
        com.evrinex.bim.docs.ui.base.text.TextInputView view) {
      com.evrinex.bim.docs.ui.base.text.TextInputViewInjector.injectFormatter(view,
          (com.evrinex.bim.docs.ui.base.text.TextFormatter) AppComponentImpl.this.textFormatterProvider.get());
      return view;
    }

    /**
     * The presenter comes from getMarkupToolsPresenter on every injection, so separate adapters do
     * not share one through this path.
     */
    private MarkupToolsAdapter injectMarkupToolsAdapter(MarkupToolsAdapter adapter) {
      com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapterInjector.injectPresenter(adapter,
          getMarkupToolsPresenter());
      return adapter;
    }

    /**
     * A fresh details presenter is obtained for each fragment injected.
     */
    private com.evrinex.bim.docs.feature.store.cache.selection.SelectionDetailsFragment injectSelectionDetailsFragment(
        com.evrinex.bim.docs.feature.store.cache.selection.SelectionDetailsFragment fragment) {
      com.evrinex.bim.docs.feature.store.cache.selection.SelectionDetailsFragmentInjector.injectPresenter(fragment,
          getSelectionDetailsPresenter());
      return fragment;
    }
  }
}
