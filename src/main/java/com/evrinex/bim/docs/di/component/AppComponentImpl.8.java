package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.filter.common.IssueFilterState;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusPresenter;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllPresenter;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragmentInjector;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenFragment;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenFragmentInjector;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListPresenter;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.RfiFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.RfiFragmentInjector;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.PreferencesHelper;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.BaseChecklistItemsAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemDetailPresenter;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsFragment;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistTemplateItemsPresenter;
import com.evrinex.bim.docs.ui.checklists.template.item.FragmentPresenterInjector;
import com.evrinex.bim.docs.ui.checklists.template.item.ItemsAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListFragment;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragmentInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapterInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialogInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsViewModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinnerInjector;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusPresenter;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsPresenter;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapterSetters;
import com.evrinex.bim.docs.ui.issues.list.PointIssueListAdapter;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinner;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.DateFormatter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds presenters and fills injected fields from an AppComponent passed in through Builder.
 * Every dependency is read from that component at the moment it is needed, and a null result stops
 * the build at once.
 */
public final class AppComponentImpl implements ActivityComponentFactory {
    private Provider<DateFormatter> dateFormatterProvider;
    private Provider<AppStateManager> appStateManagerProvider;
    private Provider<RootCauseListModel> rootCauseListModelProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;
    private Provider<IssueFilterState> issueFilterStateProvider;
    private Provider<StatusPresenter> statusPresenterProvider;
    private Provider<LoginSessionStore> loginSessionStoreProvider;
    private Provider<DataMigrationManager> dataMigrationManagerProvider;
    /**
     * Set once by the constructor and never replaced. Every factory and inject method below reads
     * from this.
     */
    private final AppComponent dependencies;

    /**
     * Adapts component.fileEntityCache() to a Provider. It asks the component again on every get()
     * and keeps no value of its own, so whether callers share one instance is up to the component.
     */
    private static class LocalDataProvider2 implements Provider<FileEntityCache> {
        private final AppComponent component;

        LocalDataProvider2(AppComponent component) {
            this.component = component;
        }

        @Override
        public FileEntityCache get() {
            // checkNotNull throws a NullPointerException with this message when the component
            // returns null. The caller never receives a null FileEntityCache.
            return Preconditions.checkNotNull(component.fileEntityCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider view of component.datePickerModel(). Same behaviour as the other wrappers: nothing
     * is cached here and a null result throws.
     */
    private static class DatePickerProvider implements Provider<DatePickerModel> {
        private final AppComponent component;

        DatePickerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DatePickerModel get() {
            return Preconditions.checkNotNull(component.datePickerModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider view of component.editTextInteractor(). Each get() asks the component again.
     */
    private static class TextInputProvider implements Provider<EditTextInteractor> {
        private final AppComponent component;

        TextInputProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public EditTextInteractor get() {
            return Preconditions.checkNotNull(component.editTextInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider view of component.activityResultSubject(). Each get() asks the component again and
     * a null result throws.
     */
    private static class BaseFragmentProvider implements Provider<ActivityResultSubject> {
        private final AppComponent component;

        BaseFragmentProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityResultSubject get() {
            return Preconditions.checkNotNull(component.activityResultSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite the name, this supplies component.dataMigrationManager(). The type parameter, not
     * the class name, is what it provides.
     */
    private static class ApiProvider implements Provider<DataMigrationManager> {
        private final AppComponent component;

        ApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DataMigrationManager get() {
            return Preconditions.checkNotNull(component.dataMigrationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider view of component.issueSyncManager(). Each get() asks the component again.
     */
    private static class IssueSyncManagerProvider implements Provider<IssueSyncManager> {
        private final AppComponent component;

        IssueSyncManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueSyncManager get() {
            return Preconditions.checkNotNull(component.issueSyncManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider view of component.markupStateHolder(). Each get() asks the component again.
     */
    private static class MarkupStateHolderProvider implements Provider<MarkupStateHolder> {
        private final AppComponent component;

        MarkupStateHolderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public MarkupStateHolder get() {
            return Preconditions.checkNotNull(component.markupStateHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the one required input, the AppComponent, before build() creates the factory.
     */
    public static final class Builder {
        private AppComponent module;

        private Builder() {
        }

        public Builder setDependencies(AppComponent dependencies) {
            // A null argument is rejected here with a NullPointerException, so the stored value is
            // never null once this has been called.
            module = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public ActivityComponentFactory build() {
            // Throws IllegalStateException if setDependencies was never called. Calling it again
            // before build() replaces the earlier value.
            Preconditions.checkBuilderRequirement(module, AppComponent.class);
            return new AppComponentImpl(module);
        }
    }

    /**
     * Each inject method sets fields on an existing instance and hands back that same instance.
     * Each create method builds a new presenter on every call, so two views never share one
     * presenter created here.
     */
    private final class MembersInjectorImpl implements ComponentInjector {

        private AnsweredOpenFragment injectAnsweredOpenFragment(AnsweredOpenFragment instance) {
            AnsweredOpenFragmentInjector.injectPresenter(instance, buildSheetSyncHelper());
            return instance;
        }

        private RfiFragment injectDetails(RfiFragment instance) {
            RfiFragmentInjector.injectPresenter(instance, buildLoader());
            return instance;
        }

        /**
         * Produces a new FieldIssueStatusPresenter on each call. The five dependencies are fetched
         * in constructor-argument order, and the first null one throws before any presenter
         * exists.
         */
        private FieldIssueStatusPresenter createStatusSpinnerPresenter() {
            IssueSyncManager issueSyncManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method");
            FieldIssueListPresenter fieldIssueListPresenter = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method");
            MarkupPermissionHelper markupPermissionHelper = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method");
            ScreenListener screenListener = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method");
            ValidationTypeModel validationTypeModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.validationTypeModel(), "Cannot return null from a non-@Nullable component method");
            return new FieldIssueStatusPresenter(issueSyncManager, fieldIssueListPresenter, markupPermissionHelper, screenListener, validationTypeModel);
        }

        /**
         * Despite its name, this returns a DraftOpenListPresenter built from the draft-open model
         * and the resource provider.
         */
        private DraftOpenListPresenter createTaskFactory() {
            DraftOpenListModel draftOpenListModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenListModel(), "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method");
            return new DraftOpenListPresenter(draftOpenListModel, resourceProvider);
        }

        private IssueStatusSpinner injectIssueStatusSpinner(IssueStatusSpinner instance) {
            IssueStatusSpinnerInjector.injectPresenter(instance, createSpinnerPresenter());
            return instance;
        }

        private PointStatusSpinner injectPointStatusSpinner(PointStatusSpinner instance) {
            PointStatusSpinnerInjector.injectPresenter(instance, pointStatus());
            return instance;
        }

        /**
         * Like the field-issue status presenter, but it takes an RfiPresenter and has no
         * ValidationTypeModel.
         */
        private RfiStatusPresenter createRfiStatusPresenter() {
            IssueSyncManager issueSyncManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method");
            RfiPresenter rfiPresenter = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method");
            MarkupPermissionHelper markupPermissionHelper = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method");
            ScreenListener screenListener = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method");
            return new RfiStatusPresenter(issueSyncManager, rfiPresenter, markupPermissionHelper, screenListener);
        }

        private IssueTypeFragment injectIssueTypeFragment(IssueTypeFragment instance) {
            IssueTypeFragmentInjector.setPresenter(instance, createItemPresenter());
            return instance;
        }

        /**
         * StatusAllPresenter and IssueStatusPresenter take the same last four dependencies and
         * differ only in the first one: a StatusAllLoader here, an IssueStatusDataSource below.
         */
        private StatusAllPresenter createStatusFactory() {
            StatusAllLoader statusAllLoader = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.statusAllLoader(), "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method");
            FilterViewModel filterViewModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method");
            IssueFilterRepository issueFilterRepository = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method");
            return new StatusAllPresenter(statusAllLoader, resourceProvider, filterViewModel, issueFilterRepository, appSettingsStore);
        }

        /**
         * Builds a new IssueStatusPresenter on each call. If any of the five lookups returns null,
         * it throws before construction.
         */
        private IssueStatusPresenter createIssueStatusPresenter() {
            IssueStatusDataSource issueStatusDataSource = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueStatusDataSource(), "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method");
            FilterViewModel filterViewModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method");
            IssueFilterRepository issueFilterRepository = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method");
            return new IssueStatusPresenter(issueStatusDataSource, resourceProvider, filterViewModel, issueFilterRepository, appSettingsStore);
        }

        /**
         * Sets three collaborators on the adapter, one after another. If a later lookup throws,
         * the earlier setters have already been applied, so the adapter can be left partly filled.
         */
        private PointIssueListAdapter injectIssueList(PointIssueListAdapter instance) {
            AssigneeManager assigneeManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.setAssigneeStore(instance, assigneeManager);
            IssueTextHelper issueTextHelper = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.setIssueDisplayHelper(instance, issueTextHelper);
            DateFormatter dateFormatter = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.setDateHelper(instance, dateFormatter);
            return instance;
        }

        /**
         * Fetches the fourteen dependencies in exactly the order the RfiDetailsPresenter
         * constructor expects them. Keep that order whenever an argument is added or moved,
         * because several of them are stateful stores that are easy to swap by mistake.
         */
        private RfiDetailsPresenter createRfiPresenter() {
            IssueSyncManager issueSyncManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method");
            RfiPresenter rfiPresenter = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method");
            AppNetworkMonitor appNetworkMonitor = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
            ImageMarkupStateHolder imageMarkupStateHolder = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method");
            AssigneeDataStore assigneeDataStore = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method");
            AssigneeManager assigneeManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method");
            DatePickerModel datePickerModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method");
            DateFormatter dateFormatter = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method");
            ActionEventBus actionEventBus = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method");
            PhotoAttachmentStore photoAttachmentStore = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method");
            PhotoSourceSubject photoSourceSubject = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method");
            PreferencesHelper preferencesHelper = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
            ViewFlagModel viewFlagModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method");
            return new RfiDetailsPresenter(issueSyncManager, rfiPresenter, appNetworkMonitor, imageMarkupStateHolder, assigneeDataStore,
                    assigneeManager, datePickerModel, dateFormatter, actionEventBus, photoAttachmentStore, appSettingsStore,
                    photoSourceSubject, preferencesHelper, viewFlagModel);
        }

        /**
         * Only the AssigneeManager is set on the labor adapter, and it is handed over as its local
         * store.
         */
        private LaborWidgetItemListAdapter injectLaborAdapter(LaborWidgetItemListAdapter instance) {
            AssigneeManager assigneeManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method");
            LaborWidgetItemListAdapterInjector.injectLocalStore(instance, assigneeManager);
            return instance;
        }

        private MeasurementUnitsDialog injectWeatherSettings(MeasurementUnitsDialog instance) {
            // The provider's result is cast to the type the injector takes. If the provider
            // supplies some other type, this throws a ClassCastException.
            MeasurementUnitsDialogInjector.injectUnitsViewModel(instance, (MeasurementUnitsViewModel) measurementUnitsViewModelProvider.get());
            return instance;
        }

        private LaborWidgetFragment injectLaborWidgetFragment(LaborWidgetFragment instance) {
            // The presenter comes from a provider here, so whether each fragment gets a new
            // presenter depends on that provider's scope, not on this method.
            LaborWidgetFragmentInjector.injectPresenter(instance, (LaborWidgetPresenter) laborWidgetPresenterProvider.get());
            return instance;
        }

        private ChecklistTemplateListFragment injectChecklistListFragment(ChecklistTemplateListFragment instance) {
            // Same pattern as the labor fragment: a presenter cast from a provider result.
            ChecklistTemplateListFragmentInjector.setPresenter(instance, (ChecklistTemplateListPresenter) checklistTemplateListPresenterProvider.get());
            return instance;
        }

        private ChecklistTemplateItemsFragment injectChecklistItemsFragment(ChecklistTemplateItemsFragment instance) {
            // Same pattern: a presenter cast from a provider result.
            FragmentPresenterInjector.setPresenter(instance, (ChecklistTemplateItemsPresenter) checklistTemplateItemsPresenterProvider.get());
            return instance;
        }

        /**
         * Sets three fields on the checklist adapter: the local store, then the detail presenter,
         * then the settings store. If the settings lookup throws, the first two have already been
         * set.
         */
        private ChecklistTemplateItemsAdapter injectChecklistAdapter(ChecklistTemplateItemsAdapter instance) {
            AssigneeManager assigneeManager = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method");
            BaseChecklistItemsAdapterInjector.injectLocalStore(instance, assigneeManager);
            ItemsAdapterInjector.setPresenter(instance, (ChecklistTemplateItemDetailPresenter) checklistTemplateItemDetailPresenterProvider.get());
            AppSettingsStore appSettingsStore = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method");
            ItemsAdapterInjector.setAppSettingsStore(instance, appSettingsStore);
            return instance;
        }

        private WeatherSettingsSpinner injectWeatherSpinner(WeatherSettingsSpinner instance) {
            // The weather presenter comes from a provider and is cast to WeatherSettingsPresenter
            // before it is injected.
            WeatherSettingsSpinnerInjector.injectPresenter(instance, (WeatherSettingsPresenter) weatherSettingsPresenterProvider.get());
            return instance;
        }
    }
}
