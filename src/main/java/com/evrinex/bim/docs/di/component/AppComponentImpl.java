package com.evrinex.bim.docs.di.component;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.base.keyboard.StatusControllerFactory;
import com.evrinex.bim.docs.ui.launcher.LauncherPresenter;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.main.MainActivityInjector;
import com.evrinex.bim.docs.ui.main.MainFragmentPresenter;
import com.evrinex.bim.docs.ui.main.MainFragmentPresenterFactory;
import com.evrinex.bim.docs.ui.main.MainPresenterFactory;
import com.evrinex.bim.docs.ui.migration.MigrationPendingPresenterFactory;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragmentInjector;
import com.evrinex.bim.docs.ui.welcome.WelcomePresenter_Factory;
import com.evrinex.bim.MarkupActionMenu;
import com.evrinex.bim.MarkupActionMenu_MembersInjector;
import com.evrinex.bim.MarkupListAdapter;
import com.evrinex.bim.MarkupListAdapter_MembersInjector;
import com.evrinex.bim.MarkupListFragment;
import com.evrinex.bim.MarkupListFragment_MembersInjector;
import com.evrinex.bim.MarkupListPresenter;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.ListViewInjector;
import com.evrinex.bim.docs.attributes.list.SingleSelectionItemsPresenter;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterPresenter;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.checklist.signature.FieldInjector;
import com.evrinex.bim.docs.core.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.core.sync.SyncCoordinator;
import com.evrinex.bim.docs.core.sync.UserManager;
import com.evrinex.bim.docs.core.sync.appstate.AppSyncState;
import com.evrinex.bim.docs.core.sync.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.core.sync.selection.SelectionStore;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.PreferenceStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.di.module.ActivityModule;
import com.evrinex.bim.docs.domain.auth.AuthRepository;
import com.evrinex.bim.docs.domain.remote.RemoteDataManager;
import com.evrinex.bim.docs.domain.sync.MarkupStateRepository;
import com.evrinex.bim.docs.domain.sync.OfflineFilesManager;
import com.evrinex.bim.docs.core.sync.ProjectDataRepository;
import com.evrinex.bim.docs.data.local.UserRepository;
import com.evrinex.bim.docs.domain.sync.appstate.AppStateModel;
import com.evrinex.bim.docs.f.dailylog.widget.DailyLogWidgetManagerFragment;
import com.evrinex.bim.docs.f.dailylog.widget.DailyLogWidgetPresenter;
import com.evrinex.bim.docs.f.dailylog.widget.WidgetFragmentInjector;
import com.evrinex.bim.docs.f.viewer.FileOpener;
import com.evrinex.bim.docs.feature.analytics.AnalyticsTracker;
import com.evrinex.bim.docs.feature.field.issue.assignee.AssigneePresenter;
import com.evrinex.bim.docs.feature.field.list.status.filter.ItemListFragment;
import com.evrinex.bim.docs.feature.field.list.status.filter.completion.CompletionStateFilterModel;
import com.evrinex.bim.docs.feature.issue.common.annotation.AnnotationPresenter;
import com.evrinex.bim.docs.feature.issue.common.owner.OwnerSelectionFragment;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragment;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragmentInjector;
import com.evrinex.bim.docs.feature.issue.details.field.FieldDetailsFragment;
import com.evrinex.bim.docs.feature.issue.details.presenter.IssueDetailsPresenter;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusPresenter;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.feature.levels.LevelsFragment;
import com.evrinex.bim.docs.feature.levels.LevelsFragmentInjector;
import com.evrinex.bim.docs.feature.list.common.filter.FilterListPresenter;
import com.evrinex.bim.docs.feature.media.upload.UploadManager;
import com.evrinex.bim.docs.feature.modelbrowser.PropertiesHostFragmentInjector;
import com.evrinex.bim.docs.feature.photos.helper.PhotoHelper;
import com.evrinex.bim.docs.feature.photos.helper.PhotoHelperInjector;
import com.evrinex.bim.docs.features.documents.info.view.DocumentInfoFragment;
import com.evrinex.bim.docs.features.documents.info.view.DocumentInfoFragmentInjector;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedMultiSelectionFragment;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedMultiSelectionFragmentInjector;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedMultiSelectionPresenter;
import com.evrinex.bim.docs.features.issues.attributes.custom.list.nested.NestedSingleSelectionFragment;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.issue.assignee.AssigneeListInjector;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.issue.checklist.details.content.section.ChecklistItemView;
import com.evrinex.bim.docs.issue.checklist.details.content.section.ChecklistSectionView;
import com.evrinex.bim.docs.issue.checklist.edit.ChecklistEditPresenter;
import com.evrinex.bim.docs.issue.checklist.form.ChecklistFormPresenter;
import com.evrinex.bim.docs.issue.checklist.form.ChecklistFormView;
import com.evrinex.bim.docs.issue.checklist.overview.filter.status.ChecklistStatusPresenter;
import com.evrinex.bim.docs.issue.checklist.overview.filter.type.ChecklistTypePresenter;
import com.evrinex.bim.docs.issue.checklist.overview.list.item.ChecklistOverviewItemView;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.filter.common.IssueFilterState;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionPresenter;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.issue.state.IssueStateStore;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragmentInjector;
import com.evrinex.bim.docs.issue.viewer.fragment.PointEditorFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.PointFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.PointFragmentInjector;
import com.evrinex.bim.docs.issue.viewer.fragment.PointPresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.RfiFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.RfiFragmentInjector;
import com.evrinex.bim.docs.levels.LevelsPresenter;
import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.login.LoginPresenter;
import com.evrinex.bim.docs.login.LoginWebFragment;
import com.evrinex.bim.docs.login.LoginWebFragmentInjector;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesHostFragment;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesPresenter;
import com.evrinex.bim.docs.modelbrowser.tree.ModelBrowserTreeFragment;
import com.evrinex.bim.docs.modelbrowser.tree.ModelTreePresenter;
import com.evrinex.bim.docs.modelbrowser.tree.TreePresenterInjector;
import com.evrinex.bim.docs.rootcause.RootCauseListModel;
import com.evrinex.bim.docs.rootcause.RootCausePresenter;
import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim.docs.status.draftopen.DraftOpenFragment;
import com.evrinex.bim.docs.status.draftopen.DraftOpenFragmentInjector;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListModel;
import com.evrinex.bim.docs.status.draftopen.DraftOpenListPresenter;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ConfigRepository;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.DailyLogRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupEntityFactory;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.sync.PreferencesHelper;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.ActivityInjector;
import com.evrinex.bim.docs.ui.base.ActivityResultDispatcher;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.PairDataSource;
import com.evrinex.bim.docs.ui.base.common.selection.SelectionPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListFragmentInjector;
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter;
import com.evrinex.bim.docs.ui.base.itemlist.PresenterInjector;
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView;
import com.evrinex.bim.docs.ui.base.keyboard.KeyboardVisibilityListener;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeDialogFragment;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeDialogInjector;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypePresenter;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.base.toolbar.ToolbarPresenter;
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.BaseChecklistItemsAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemViewHolderInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistDetailsPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListPresenter;
import com.evrinex.bim.docs.ui.checklists.template.item.ChecklistAttachmentsFragment;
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
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListModelPresenter2;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListPresenter;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerPresenter;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragment;
import com.evrinex.bim.docs.ui.common.pointrole.RoleFragmentInjector;
import com.evrinex.bim.docs.ui.common.pointrole.RolePresenter;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragment;
import com.evrinex.bim.docs.ui.common.pointtype.TypeFragmentInjector;
import com.evrinex.bim.docs.ui.common.pointtype.TypePresenter;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.common.search.StringItem;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragment;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragmentInjector;
import com.evrinex.bim.docs.ui.common.userpicker.AssigneeListModel;
import com.evrinex.bim.docs.ui.common.userpicker.CreatorFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DailyLogDatePickerFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragmentInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapterInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragmentInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragmentInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsDialogInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitsViewModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsViewModel;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsDialogInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinnerInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogListPresenter;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenFragment;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenFragmentInjector;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenBasePresenter;
import com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenPresenter;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllLoader;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllPresenter;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllFragment;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllFragmentInjector;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllLoader;
import com.evrinex.bim.docs.ui.filter.statusall.StatusAllPresenter;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistFilterFragment;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterData;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypeFragment;
import com.evrinex.bim.docs.ui.filters.checklist.FilterTypePresenter;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterListFragment;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListHostFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypePresenter;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListPresenter;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterPresenter;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListFragment;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListInjector;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionInjector;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterInjector;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.option.MultiSelectPresenter;
import com.evrinex.bim.docs.ui.filters.option.OptionSelectionFragmentInjector;
import com.evrinex.bim.docs.ui.filters.option.SearchFragment;
import com.evrinex.bim.docs.ui.filters.option.SearchListPresenter;
import com.evrinex.bim.docs.ui.filters.option.SearchResultsFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterPresenter;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterListFragment;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterListFragment;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterFragment;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.shared.FilterStore;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupPresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.ImageMarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragmentInjector;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.MarkupPresenter;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapter;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapterInjector;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragmentInjector;
import com.evrinex.bim.docs.ui.issues.activities.RfiActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.RfiPresenterInjector;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentListHelper;
import com.evrinex.bim.docs.ui.issues.activities.comment.CommentPresenter;
import com.evrinex.bim.docs.ui.issues.activities.comment.IssueCommentActivity;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponseFragment;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponseInjector;
import com.evrinex.bim.docs.ui.issues.common.officialresponse.OfficialResponsePresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusSpinner;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragmentMembersInjector;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragmentHelper;
import com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter2;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.issues.create.CreatePointPresenter;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsView;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.point.PointPresenterInjector;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsInjector;
import com.evrinex.bim.docs.ui.issues.details.rfi.RfiDetailsPresenter;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapterSetters;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueAdapterInjector;
import com.evrinex.bim.docs.ui.issues.list.FieldIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.IssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.PointIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.RfiAdapterInjector;
import com.evrinex.bim.docs.ui.issues.list.RfiIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.detail.RfiDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.FieldIssueMetadataPresenter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.rfi.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.IssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.IssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.PointIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.RfiIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerIssueListPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.point.RobotController;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotFragmentAccessor;
import com.evrinex.bim.docs.ui.issues.status.PointStatusPresenter;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinner;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerBaseFragmentInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragmentInjector;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.viewer.ViewerIssueFragmentInjector;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.launcher.LauncherInjector;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragment;
import com.evrinex.bim.docs.ui.lbs.list.LbsListFragmentInjector;
import com.evrinex.bim.docs.ui.main.MainFragment;
import com.evrinex.bim.docs.ui.main.MainFragmentInjector;
import com.evrinex.bim.docs.ui.main.MainPresenter;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragmentInjector;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragmentInjector;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragment;
import com.evrinex.bim.docs.ui.migration.MigrationPendingFragmentInjector;
import com.evrinex.bim.docs.ui.migration.MigrationPendingPresenter;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListFragment;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListFragmentInjector;
import com.evrinex.bim.docs.ui.modelbrowser.parts.list.ModelPartsListPresenter;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesFragment;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesInjector;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoFragment;
import com.evrinex.bim.docs.ui.photos.PhotoFragmentMembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryAdapter;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.photos.PhotoPresenterRouter;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayoutInjector;
import com.evrinex.bim.docs.ui.photos.PhotoViewerPresenter;
import com.evrinex.bim.docs.ui.photos.PhotosPresenter;
import com.evrinex.bim.docs.ui.photos.SinglePhotoSelectionPresenter;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragment;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragmentInjector;
import com.evrinex.bim.docs.ui.projects.list.ProjectListPresenter;
import com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment;
import com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionPresenter;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.sheet.SheetListPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderFragmentInjector;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationFragmentInjector;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsNavigationPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPageFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPagePresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPagePresenterFactory;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageContainerFragmentInjector;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragment;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationFragmentInjector;
import com.evrinex.bim.docs.ui.storage.offline.OfflineStoragePresenter;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapterInjector;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragmentInjector;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragment;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerFragmentInjector2;
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragment;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentPresenter;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentView;
import com.evrinex.bim.docs.ui.viewer.calibration.content.CalibrationContentViewInjector;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutBottomSheetFragment;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.callout.CalloutPresenter;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentPresenter;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentPresenterBinder;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentView;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssueFragment;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssuePresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.DrawerPresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayoutInjector;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerPresenter;
import com.evrinex.bim.docs.ui.viewer.drawer.wrapper.RightDrawerPresenter;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragment;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterListAdapter;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterListAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupStyleState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupToolsState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSizeAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSizeAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapterMembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionViewMembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner;
import com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStylesContainerPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStyleView;
import com.evrinex.bim.docs.ui.viewer.markup.styles.text.MarkupTextStyleView;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSizeHelper;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionRequest;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragment;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragmentInjector;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerPresenter;
import com.evrinex.bim.docs.ui.web.viewer.WebViewerPresenter;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomePresenter;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.webgl.WebGlDialog;
import com.evrinex.bim.docs.webgl.WebGlDialogMembersInjector;
import com.evrinex.bim.docs.webgl.WebGlDialogPresenter;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterView;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterViewMembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * The activity-level component that ui/base/ToolbarContainerFragment builds with
 * {@code builder().setDependencies(appComponent).build()}: every object it hands out comes from the
 * one AppComponent passed in, and {@link #activityComponent} returns the members injector that the
 * screens call through {@link ComponentInjector}.
 */
public final class AppComponentImpl implements ActivityComponentFactory {
  private final AppComponent dependencies;


  /**
   * These providers are only read, never assigned, in the code shown. Whether get() returns a
   * shared or a fresh instance depends on how each provider is built, not on this class.
   */
  private Provider<DateFormatter> dateFormatterProvider;
  private Provider<AppStateModel> appStateModelProvider;
  private Provider<UploadManager> uploadManagerProvider;
  private Provider<WebViewerPresenter> webViewerPresenterProvider;
  private Provider<SelectionPresenter> selectionPresenterProvider;
  private Provider<OfflineFileStore> offlineFileStoreProvider;
  private Provider<MarkupStateHolder> markupStateHolderProvider;
  private Provider<CompletionStateFilterModel> completionStateFilterModelProvider;
  private Provider<OfflineStoragePresenter> offlineStoragePresenterProvider;
  private Provider<ToolbarPresenter> toolbarPresenterProvider;
  private Provider<PreferenceStore> preferenceStoreProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<RemoteDataManager> remoteDataManagerProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<MainFragmentPresenter> mainFragmentPresenterProvider;
  private Provider<KeyboardVisibilityListener> keyboardVisibilityListenerProvider;
  private Provider<GeoRegionStore> geoRegionStoreProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<PhotosPresenter> photosPresenterProvider;
  private Provider<WelcomePresenter> welcomePresenterProvider;
  private Provider<MigrationPendingPresenter> migrationPendingPresenterProvider;
  private Provider<ProjectManager> projectManagerProvider;
  private Provider<FieldFilterSelectionListPresenter> fieldFilterSelectionListPresenterProvider;

  private Provider<LoginPresenter> repositoryProvider;

  private Provider<FileViewerPresenter> webViewerProvider;

  private Provider<DraftOpenListModel> analyticsProvider;

  private Provider<StatusPresenter> baseProvider;

  private Provider<LoginSessionStore> localDataProvider;

  private Provider<ToggleSubject> photoProvider;

  private Provider<AssigneeListModel> commonProvider;

    private Provider<DataMigrationManager> apiProvider;

    private Provider<RootCauseListModel> annotationFactory;

    private Provider<FieldIssueMetadataPresenter> issueListProvider;

    private Provider<PrecisionRequest> measureProvider;

    private Provider<ImageMarkupStateHolder> imageMarkupProvider;

    private Provider<DownloadsNavigationPresenter> storageProvider;

    private Provider<AppStateManager> dataProvider;

    private Provider<DatabaseHelper> databaseProvider;

    private Provider<PhotoGalleryPresenter> photosProvider;

    private Provider<IssuePresenter> issueListViewer;

    private Provider<ChecklistDetailsPresenter> checklistOverviewProvider;

    private Provider<FieldIssuePresenter> issueListViewerProvider;
    private Provider<AppStateManager> appStateManagerProvider;
    private Provider<RootCauseListModel> rootCauseListModelProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;
    private Provider<IssueFilterState> issueFilterStateProvider;
    private Provider<StatusPresenter> statusPresenterProvider;
    private Provider<LoginSessionStore> loginSessionStoreProvider;
    private Provider<DataMigrationManager> dataMigrationManagerProvider;
	private Provider<OfflineFileStore> configProvider;
	private Provider<RoleSource> pointRoleFactory;
	private Provider<ActivityResultDispatcher> baseActivityProvider;
	private Provider<TemperatureUnitsViewModel> temperatureUnitsViewModelProvider;
  private Provider<CrashReporter> crashReporterProvider;
  private Provider<ScreenListener> accountProvider;
  private Provider<AssigneeDataStore> assigneeProvider;
  private Provider<DraftOpenBasePresenter> activityConfigProvider;
  private Provider<FieldIssuesPresenter> issueListProvider2;
  private Provider<MarkupPresenter> markupPresenterProvider;
  private Provider<MainPresenter> mainProvider;

    private Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

    private Provider<FieldIssueListPresenter> listPresenterProvider;

    private Provider<DatePickerPresenter> datePickerPresenterProvider;

    private Provider<AnnotationPresenter> annotationPresenter;

    private Provider<DateFormatter> utilProvider;

    private Provider<DailyLogRepository> dailyLogRepositoryProvider;

    private Provider<RfiIssuesPresenter> issueListFilterProvider;

    private Provider<SheetListPresenter> sheetListPresenterProvider;

    private Provider<MarkupState> markupEditorProvider;

    private Provider<MarkupStyleState> markupToolProvider;

    private Provider<MarkupToolsState> markupAdapterProvider;

    private Provider<OfflineFileStore> aiService;

    private Provider<IssueStateStore> issueStateStoreProvider;

    private Provider<ChecklistTypePresenter> checklistTypePresenterProvider;

    private Provider<DownloadsFolderPresenter> downloadsFolderPresenterProvider;

    private Provider<CreateIssuePresenter2> createIssueProvider;

    private Provider<CalloutSyncManager> calloutSyncManagerProvider;

    private Provider<ChecklistStatusPresenter> checklistStatusPresenterProvider;

    private Provider<ChecklistEditPresenter> checklistEditPresenterProvider;

    private Provider<ChecklistFormPresenter> checklistFormPresenterProvider;

    private Provider<CreatePointPresenter> createProvider;

    private Provider<AssigneeManager> cacheProvider;

    private Provider<IssueTypeListCache> localQueryProvider;

  /**
   * Each field below holds a provider that UI injection reads from, so what it yields on every
   * get() comes from the provider it is assigned.
   */
  private Provider<DueDateFilterModel> dueDateFilter;

  private Provider<IssueRequestBuilder> settingsStoreProvider;

  private Provider<DailyLogPresenter> dailyLogPresenterProvider;

  private Provider<DailyLogWidgetPresenter> checklistProvider;

  private Provider<MarkupStylesContainerPresenter> markupStylesContainerProvider;

  private Provider<FilterListPresenter> filterListPresenterProvider;

  private Provider<ImageMarkupPresenter> imageMarkupPresenterProvider;

  private Provider<ChecklistListPresenter> checklistListProvider;

  private Provider<ChecklistTemplateListPresenter> checklistTemplateListProvider;

  private Provider<DailyLogListPresenter> dailyLogListProvider;

  private Provider<WeatherWidgetPresenter> weatherWidgetProvider;

  private Provider<IssueTypeDataSource> issueTypeDataSourceProvider;

  private Provider<PrefixFilterSource> prefixFilterSourceProvider;

  private Provider<NoteWidgetPresenter> noteWidgetProvider;

  private Provider<PointRoleFilterSource> pointRoleFilterSourceProvider;

  private AppComponentImpl(AppComponent dependencies) {
    this.dependencies = dependencies;
    initialize(dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent dependencies) {
    this.dateFormatterProvider = new DateFormatterProvider(dependencies);
    // appStateModelProvider: AppStateModel
    // uploadManagerProvider: UploadManager
    // webViewerPresenterProvider: WebViewerPresenter
    // selectionPresenterProvider: SelectionPresenter
    // offlineFileStoreProvider: OfflineFileStore
    this.markupStateHolderProvider = new MarkupStateHolderProvider(dependencies);
    // completionStateFilterModelProvider: CompletionStateFilterModel
    // offlineStoragePresenterProvider: OfflineStoragePresenter
    // toolbarPresenterProvider: ToolbarPresenter
    // preferenceStoreProvider: PreferenceStore
    // analyticsTrackerProvider: AnalyticsTracker
    // remoteDataManagerProvider: RemoteDataManager
    this.mainPresenterProvider = MainPresenterFactory.create(new DataMigrationManagerProvider(dependencies));
    this.mainFragmentPresenterProvider = MainFragmentPresenterFactory.create(new ProjectDataRepositoryProvider(dependencies), new ScreenListenerProvider(dependencies), new LoginSessionStoreProvider(dependencies), new AppSettingsStoreProvider(dependencies), new LbsRepositoryProvider(dependencies), new UserRepositoryProvider(dependencies), new ViewFlagModelProvider(dependencies));
    this.geoRegionStoreProvider = new GeoRegionStoreProvider(dependencies);
    // authRepositoryProvider: AuthRepository
    // photosPresenterProvider: PhotosPresenter
    this.welcomePresenterProvider = WelcomePresenter_Factory.create(new GeoRegionStoreProvider(dependencies), new ScreenListenerProvider(dependencies));
    this.migrationPendingPresenterProvider = MigrationPendingPresenterFactory.create(new DataMigrationManagerProvider(dependencies));
    // projectManagerProvider: ProjectManager
    // fieldFilterSelectionListPresenterProvider: FieldFilterSelectionListPresenter
    // repositoryProvider: LoginPresenter
    // webViewerProvider: FileViewerPresenter
    this.analyticsProvider = new DraftOpenListModelProvider(dependencies);
    this.baseProvider = new BaseProvider(dependencies);
    this.localDataProvider = new LoginSessionStoreProvider(dependencies);
    // photoProvider: ToggleSubject
    this.commonProvider = new AssigneeListModelProvider(dependencies);
    this.apiProvider = new DataMigrationManagerProvider(dependencies);
    // annotationFactory: RootCauseListModel
    // issueListProvider: FieldIssueMetadataPresenter
    // measureProvider: PrecisionRequest
    // imageMarkupProvider: ImageMarkupStateHolder
    // storageProvider: DownloadsNavigationPresenter
    this.dataProvider = new ItemProvider(dependencies);
    this.databaseProvider = new LocalDbProvider(dependencies);
    // photosProvider: PhotoGalleryPresenter
    // issueListViewer: IssuePresenter
    // checklistOverviewProvider: ChecklistDetailsPresenter
    // issueListViewerProvider: FieldIssuePresenter
    this.appStateManagerProvider = new ItemProvider(dependencies);
    // rootCauseListModelProvider: RootCauseListModel
    // loginPresenterProvider: LoginPresenter
    this.checklistSignatureFlowStateManagerProvider = new AnalysisProvider(dependencies);
    // issueFilterStateProvider: IssueFilterState
    this.statusPresenterProvider = new BaseProvider(dependencies);
    this.loginSessionStoreProvider = new LoginSessionStoreProvider(dependencies);
    this.dataMigrationManagerProvider = new DataMigrationManagerProvider(dependencies);
    // configProvider: OfflineFileStore
    // pointRoleFactory: RoleSource
    this.baseActivityProvider = new ActivityResultDispatcherProvider(dependencies);
    this.keyboardVisibilityListenerProvider = StatusControllerFactory.create(this.baseProvider);
    // temperatureUnitsViewModelProvider: TemperatureUnitsViewModel
    this.crashReporterProvider = new CrashReporterProvider(dependencies);
    this.accountProvider = new ScreenListenerProvider(dependencies);
    // assigneeProvider: AssigneeDataStore
    // activityConfigProvider: DraftOpenBasePresenter
    // issueListProvider2: FieldIssuesPresenter
    // markupPresenterProvider: MarkupPresenter
    this.mainProvider = this.mainPresenterProvider;
    this.offlineDownloadManagerProvider = new OfflineDownloadManagerProvider(dependencies);
    this.listPresenterProvider = new FieldIssueListPresenterProvider(dependencies);
    // datePickerPresenterProvider: DatePickerPresenter
    // annotationPresenter: AnnotationPresenter
    this.utilProvider = new DateFormatterProvider(dependencies);
    this.dailyLogRepositoryProvider = new DailyLogRepositoryProvider(dependencies);
    // issueListFilterProvider: RfiIssuesPresenter
    // sheetListPresenterProvider: SheetListPresenter
    // markupEditorProvider: MarkupState
    // markupToolProvider: MarkupStyleState
    // markupAdapterProvider: MarkupToolsState
    // aiService: OfflineFileStore
    // issueStateStoreProvider: IssueStateStore
    // checklistTypePresenterProvider: ChecklistTypePresenter
    // downloadsFolderPresenterProvider: DownloadsFolderPresenter
    // createIssueProvider: CreateIssuePresenter2
    this.calloutSyncManagerProvider = new CalloutSyncManagerProvider(dependencies);
    // checklistStatusPresenterProvider: ChecklistStatusPresenter
    // checklistEditPresenterProvider: ChecklistEditPresenter
    // checklistFormPresenterProvider: ChecklistFormPresenter
    // createProvider: CreatePointPresenter
    // cacheProvider: AssigneeManager
    // localQueryProvider: IssueTypeListCache
    this.dueDateFilter = new DueDateFilterProvider(dependencies);
    this.settingsStoreProvider = new ProjectProvider(dependencies);
    this.dailyLogPresenterProvider = new DailyLogPresenterProvider(dependencies);
    // checklistProvider: DailyLogWidgetPresenter
    // markupStylesContainerProvider: MarkupStylesContainerPresenter
    // filterListPresenterProvider: FilterListPresenter
    // imageMarkupPresenterProvider: ImageMarkupPresenter
    // checklistListProvider: ChecklistListPresenter
    // checklistTemplateListProvider: ChecklistTemplateListPresenter
    // dailyLogListProvider: DailyLogListPresenter
    // weatherWidgetProvider: WeatherWidgetPresenter
    this.issueTypeDataSourceProvider = new DetailProvider(dependencies);
    this.prefixFilterSourceProvider = new FilterFieldProvider(dependencies);
    // noteWidgetProvider: NoteWidgetPresenter
    this.pointRoleFilterSourceProvider = new FilterStateProvider(dependencies);
  }

  @Override
  public ComponentInjector activityComponent(ActivityModule module) {
    Preconditions.checkNotNull(module);
    return new MembersInjectorImpl();
  }

  // Each provider below exposes one dependency of the parent component and rejects null.
  private static class ChecklistStatusFilterStoreProvider implements Provider<ChecklistStatusFilterStore> {
    /**
     * The component is stored once at construction. Each get() asks it again, so this provider
     * adds no caching of its own.
     */
    private final AppComponent component;

    ChecklistStatusFilterStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistStatusFilterStore get() {
      // A null from the parent becomes a NullPointerException here, at the time of get(), not when
      // the provider is created.
      return Preconditions.checkNotNull(component.checklistStatusFilterStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DraftOpenListModelProvider implements Provider<DraftOpenListModel> {
    private final AppComponent component;

    DraftOpenListModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DraftOpenListModel get() {
      return Preconditions.checkNotNull(component.draftOpenListModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the parent's database helper as a Provider so it can be handed to code that expects
   * one. Every get() call goes back to the parent.
   */
  private static class LocalDbProvider implements Provider<DatabaseHelper> {
    private final AppComponent component;

    LocalDbProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DatabaseHelper get() {
      return Preconditions.checkNotNull(component.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DueDateFilterProvider implements Provider<DueDateFilterModel> {
    private final AppComponent component;

    DueDateFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DueDateFilterModel get() {
      return Preconditions.checkNotNull(component.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the ChecklistSyncRepository type, but its value comes from the parent's
   * syncCoordinator() method, not from a method named after the type.
   */
  private static class ChecklistSyncRepositoryProvider implements Provider<ChecklistSyncRepository> {
    private final AppComponent component;

    ChecklistSyncRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistSyncRepository get() {
      // The returned object is whatever syncCoordinator() yields, checked only for null.
      return Preconditions.checkNotNull(component.syncCoordinator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() fetches the LBS selection scope from the parent again. Any sharing of the scope is
   * decided by the parent, not by this provider.
   */
  private static class LbsSelectionScopeProvider implements Provider<LbsSelectionScope> {
    private final AppComponent component;

    LbsSelectionScopeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LbsSelectionScope get() {
      return Preconditions.checkNotNull(component.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Exposes the parent component's filter store as a provider.
  private static class FilterStoreProvider implements Provider<FilterStore> {
      private final AppComponent component;

      FilterStoreProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public FilterStore get() {
        FilterStore filterStore = component.filterStore();
        // A null from the parent fails right here with a NullPointerException carrying this
        // message. That keeps the failure at the lookup instead of at some later use of the value.
        Preconditions.checkNotNull(filterStore, "Cannot return null from a non-@Nullable component method");
        return filterStore;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class AssigneeListModelProvider implements Provider<AssigneeListModel> {
      private final AppComponent component;

      AssigneeListModelProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AssigneeListModel get() {
        AssigneeListModel assigneeListModel = component.assigneeListModel();
        Preconditions.checkNotNull(assigneeListModel, "Cannot return null from a non-@Nullable component method");
        return assigneeListModel;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class DatePickerModelProvider implements Provider<DatePickerModel> {
      private final AppComponent component;

      DatePickerModelProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DatePickerModel get() {
        DatePickerModel datePickerModel = component.datePickerModel();
        Preconditions.checkNotNull(datePickerModel, "Cannot return null from a non-@Nullable component method");
        return datePickerModel;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class IssueEditorProvider implements Provider<IssueEditor> {
      private final AppComponent component;

      IssueEditorProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public IssueEditor get() {
        IssueEditor issueEditor = component.issueEditor();
        Preconditions.checkNotNull(issueEditor, "Cannot return null from a non-@Nullable component method");
        return issueEditor;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class CrashReporterProvider implements Provider<CrashReporter> {
      private final AppComponent component;

      CrashReporterProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CrashReporter get() {
        CrashReporter crashReporter = component.crashReporter();
        Preconditions.checkNotNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        return crashReporter;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class AppSyncStateProvider implements Provider<AppSyncState> {
      private final AppComponent component;

      AppSyncStateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppSyncState get() {
        AppSyncState appSyncState = component.appSyncState();
        Preconditions.checkNotNull(appSyncState, "Cannot return null from a non-@Nullable component method");
        return appSyncState;
      }
  }

  /**
   * Same pattern as FilterStoreProvider. Nothing is cached, and a null from the parent throws at
   * once.
   */
  private static class AppSettingsStoreProvider implements Provider<AppSettingsStore> {
      private final AppComponent component;

      AppSettingsStoreProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppSettingsStore get() {
        AppSettingsStore appSettingsStore = component.appSettingsStore();
        Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
        return appSettingsStore;
      }
  }

    /**
     * Adapts the AppComponent getter to a Provider, so each get() asks the component again and
     * holds no instance of its own.
     */
    private static class FalseBooleanSettingProvider implements Provider<FalseBooleanSetting> {
        private final AppComponent component;

        FalseBooleanSettingProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public FalseBooleanSetting get() {
            // The getter is not marked @Nullable, so a null result is a wiring error and fails
            // here instead of reaching a consumer.
            return Preconditions.checkNotNull(
                    component.getFalseBooleanSetting(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for ChecklistSignatureFlowStateManager; each get() goes back to the AppComponent
     * getter.
     */
    private static class AnalysisProvider implements Provider<ChecklistSignatureFlowStateManager> {
        private final AppComponent component;

        AnalysisProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ChecklistSignatureFlowStateManager get() {
            // Same non-null rule: a null from getChecklistSignatureFlowStateManager throws here.
            return Preconditions.checkNotNull(
                    component.getChecklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for IssueFilterRepository, read from the AppComponent on every get().
     */
    private static class ProjectProvider2 implements Provider<IssueFilterRepository> {
        private final AppComponent component;

        ProjectProvider2(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueFilterRepository get() {
            return Preconditions.checkNotNull(
                    component.getIssueFilterRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for IssueSyncManager, read from the AppComponent on every get().
     */
    private static class IssueSyncManagerProvider implements Provider<IssueSyncManager> {
        private final AppComponent component;

        IssueSyncManagerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueSyncManager get() {
            return Preconditions.checkNotNull(
                    component.getIssueSyncManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for ActivityResultSubject, read from the AppComponent on every get().
     */
    private static class BaseFragmentProvider implements Provider<ActivityResultSubject> {
        private final AppComponent component;

        BaseFragmentProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityResultSubject get() {
            return Preconditions.checkNotNull(
                    component.getActivityResultSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for IssueRequestBuilder, read from the AppComponent on every get().
     */
    private static class ProjectProvider implements Provider<IssueRequestBuilder> {
        private final AppComponent component;

        ProjectProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public IssueRequestBuilder get() {
            return Preconditions.checkNotNull(
                    component.getIssueRequestBuilder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider for DatePickerModel, read from the AppComponent on every get().
     */
    private static class DatePickerProvider implements Provider<DatePickerModel> {
        private final AppComponent component;

        DatePickerProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public DatePickerModel get() {
            return Preconditions.checkNotNull(
                    component.getDatePickerModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the component's checklistFormStore() into a Provider. get() calls the component again
     * every time, so any scoping comes from the component, not from this wrapper.
     */
    private static class ChecklistFormStoreProvider implements Provider<ChecklistFormStore> {
        private final AppComponent appComponent;

        ChecklistFormStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChecklistFormStore get() {
            ChecklistFormStore checklistFormStore = appComponent.checklistFormStore();
            // A null from the component fails here with a NullPointerException carrying this
            // message. It does not surface later inside the object that receives the value.
            Preconditions.checkNotNull(checklistFormStore, "Cannot return null from a non-@Nullable component method");
            return checklistFormStore;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class UserManagerProvider implements Provider<UserManager> {
        private final AppComponent appComponent;

        UserManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserManager get() {
            UserManager userManager = appComponent.userManager();
            Preconditions.checkNotNull(userManager, "Cannot return null from a non-@Nullable component method");
            return userManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class IssueFilterRepositoryProvider implements Provider<IssueFilterRepository> {
        private final AppComponent appComponent;

        IssueFilterRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IssueFilterRepository get() {
            IssueFilterRepository issueFilterRepository = appComponent.issueFilterRepository();
            Preconditions.checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");
            return issueFilterRepository;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class SignatureFlowStateManagerProvider implements Provider<ChecklistSignatureFlowStateManager> {
        private final AppComponent appComponent;

        SignatureFlowStateManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChecklistSignatureFlowStateManager get() {
            ChecklistSignatureFlowStateManager signatureFlowStateManager = appComponent.signatureFlowStateManager();
            Preconditions.checkNotNull(signatureFlowStateManager, "Cannot return null from a non-@Nullable component method");
            return signatureFlowStateManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class DataMigrationManagerProvider implements Provider<DataMigrationManager> {
        private final AppComponent appComponent;

        DataMigrationManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataMigrationManager get() {
            DataMigrationManager dataMigrationManager = appComponent.dataMigrationManager();
            Preconditions.checkNotNull(dataMigrationManager, "Cannot return null from a non-@Nullable component method");
            return dataMigrationManager;
        }
    }

    /**
     * Same pattern as ChecklistFormStoreProvider: no caching, and null is rejected on every get().
     */
    private static class ActivityResultSubjectProvider implements Provider<ActivityResultSubject> {
        private final AppComponent appComponent;

        ActivityResultSubjectProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityResultSubject get() {
            ActivityResultSubject activityResultSubject = appComponent.activityResultSubject();
            Preconditions.checkNotNull(activityResultSubject, "Cannot return null from a non-@Nullable component method");
            return activityResultSubject;
        }
    }

    /**
     * Builds and injects screen objects. It reads the outer dependencies on every call, so two
     * screens get whatever the component returns each time rather than a copy held here.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Creates a new IssueTypePresenter on every call. All five inputs are checked for null
         * before construction, so a failure names no partially built presenter.
         */
        private IssueTypePresenter createItemPresenter() {
            IssueTypeDataSource issueTypeDataSource = dependencies.issueTypeDataSource();
            Preconditions.checkNotNull(issueTypeDataSource, "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = dependencies.resourceProvider();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
            FilterViewModel filterViewModel = dependencies.filterViewModel();
            Preconditions.checkNotNull(filterViewModel, "Cannot return null from a non-@Nullable component method");
            IssueFilterRepository issueFilterRepository = dependencies.issueFilterRepository();
            Preconditions.checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            // Argument order must match the IssueTypePresenter constructor. Several of these types
            // could not be swapped safely if the signature changes.
            return new IssueTypePresenter(issueTypeDataSource, resourceProvider, filterViewModel,
                    issueFilterRepository, appSettingsStore);
        }

        /**
         * Fills the fragment's fields in place and returns the same instance, so callers may chain
         * on it.
         */
        private ChecklistOverviewFragment injectChecklistOverviewFragment(
                ChecklistOverviewFragment checklistOverviewFragment) {
            // The presenter comes from checklistOverviewProvider. Whether it is shared between
            // fragments depends on that provider, not on this method.
            ChecklistOverviewFragmentInjector.injectPresenter(checklistOverviewFragment,
                    checklistOverviewProvider.get());
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            ChecklistOverviewFragmentInjector.injectAssigneeManager(checklistOverviewFragment, assigneeManager);
            LbsEntityCache lbsEntityCache = dependencies.lbsEntityCache();
            Preconditions.checkNotNull(lbsEntityCache, "Cannot return null from a non-@Nullable component method");
            ChecklistOverviewFragmentInjector.injectLbsEntityCache(checklistOverviewFragment, lbsEntityCache);
            DateFormatter dateFormatter = dependencies.dateFormatter();
            Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
            ChecklistOverviewFragmentInjector.injectDateFormatter(checklistOverviewFragment, dateFormatter);
            return checklistOverviewFragment;
        }

        /**
         * Base-class fields (assignee manager, text helper, image loader, settings) are set first.
         * The presenter is set last, after those fields are already in place.
         */
        private IssueCustomDetailsFragment injectIssueDetailsBase(IssueCustomDetailsFragment instance) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAssigneeManager(instance, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectIssueTextHelper(instance, issueTextHelper);
            GlideImageLoader imageLoader = dependencies.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectImageLoader(instance, imageLoader);
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAppSettingsStore(instance, appSettingsStore);
            // A new details presenter is created for each fragment injected.
            IssueCustomDetailsFragmentInjector.injectPresenter(instance, createIssueDetailsPresenter());
            return instance;
        }

        /**
         * Only the image loader is injected; the layout receives nothing else from here.
         */
        private PhotoStripLayout injectPhotoStripLayout2(PhotoStripLayout instance) {
            GlideImageLoader imageLoader = dependencies.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            PhotoStripLayoutInjector.injectImageLoader(instance, imageLoader);
            return instance;
        }

        /**
         * Each fragment gets the presenter returned by provideViewerListPresenter() at injection
         * time.
         */
        private ViewerPointListFragment injectViewerPointListFragment2(ViewerPointListFragment fragment) {
            ViewerPointListFragmentInjector.injectPresenter(fragment, provideViewerListPresenter());
            return fragment;
        }

        /**
         * Creation goes through DownloadsPagePresenterFactory rather than a constructor. Only the
         * project manager is passed in.
         */
        private DownloadsPagePresenter createStoragePresenter() {
            ProjectManager projectManager = dependencies.projectManager();
            Preconditions.checkNotNull(projectManager, "Cannot return null from a non-@Nullable component method");
            return DownloadsPagePresenterFactory.create(projectManager);
        }

        /**
         * Creates a new PointStatusPresenter per call from four shared dependencies, each rejected
         * if null.
         */
        private PointStatusPresenter createIssueStatusPresenter() {
            IssueSyncManager issuesSync = dependencies.issueSyncManager();
            Preconditions.checkNotNull(issuesSync, "Cannot return null from a non-@Nullable component method");
            PointListPresenter pointListPresenter = dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");
            MarkupPermissionHelper permissionHelper = dependencies.markupPermissionHelper();
            Preconditions.checkNotNull(permissionHelper, "Cannot return null from a non-@Nullable component method");
            ScreenListener screenListener = dependencies.screenListener();
            Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
            return new PointStatusPresenter(issuesSync, pointListPresenter, permissionHelper,
                    screenListener);
        }

        /**
         * The presenter is taken from documentRepository.get() each time a fragment is injected.
         */
        private ChecklistSignatureFragment analysisFragment(ChecklistSignatureFragment instance) {
            FieldInjector.injectPresenter(instance, documentRepository.get());
            return instance;
        }

        /**
         * The presenter is taken from filterAdapter.get() each time a fragment is injected.
         */
        private FilterListFragment injectFilterPresenter(FilterListFragment instance) {
            FilterListInjector.injectPresenter(instance, filterAdapter.get());
            return instance;
        }

        /**
         * Each fragment receives a presenter built fresh by newWeatherPresenter().
         */
        private PointActivitiesFragment injectActivitiesFragment(PointActivitiesFragment fragment) {
            PointActivitiesFragmentInjector.injectPresenter(fragment, newWeatherPresenter());
            return fragment;
        }

        /**
         * Each fragment receives the presenter returned by buildSyncProvider().
         */
        private PointFragment injectInputFragment(PointFragment fragment) {
            PointFragmentInjector.injectPresenter(fragment, buildSyncProvider());
            return fragment;
        }

        /**
         * Requires seven dependencies. Any null among them stops construction with the
         * component-method message before CommentPresenter is created.
         */
        private CommentPresenter createCommentPresenter() {
            IssueSyncManager issuesSync = dependencies.issueSyncManager();
            Preconditions.checkNotNull(issuesSync, "Cannot return null from a non-@Nullable component method");
            FieldIssueListPresenter presenter = dependencies.fieldIssueListPresenter();
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable component method");
            AppNetworkMonitor appNetworkMonitor = dependencies.networkMonitor();
            Preconditions.checkNotNull(appNetworkMonitor, "Cannot return null from a non-@Nullable component method");
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = dependencies.resourceProvider();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
            PhotoSourceSubject photoSourceSubject = dependencies.photoSourceSubject();
            Preconditions.checkNotNull(photoSourceSubject, "Cannot return null from a non-@Nullable component method");
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            // Argument order must match the CommentPresenter constructor exactly.
            return new CommentPresenter(issuesSync, presenter, appNetworkMonitor, assigneeManager,
                    resourceProvider, photoSourceSubject, appSettingsStore);
        }

        /**
         * Creates a new presenter on each call. Note that the project sync manager is read from
         * appProjectSyncManager(), not from a method named projectSyncManager.
         */
        private ProjectSelectionPresenter createProjectSelection() {
            SelectionIdHolder selectionIdHolder = dependencies.selectionIdHolder();
            Preconditions.checkNotNull(selectionIdHolder, "Cannot return null from a non-@Nullable component method");
            ProjectManager projectManager = dependencies.projectManager();
            Preconditions.checkNotNull(projectManager, "Cannot return null from a non-@Nullable component method");
            LoginManager loginManager = dependencies.loginManager();
            Preconditions.checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");
            ScreenListener screenListener = dependencies.screenListener();
            Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
            ProjectSyncManager projectSyncManager = dependencies.appProjectSyncManager();
            Preconditions.checkNotNull(projectSyncManager, "Cannot return null from a non-@Nullable component method");
            return new ProjectSelectionPresenter(selectionIdHolder, projectManager, loginManager,
                    screenListener, projectSyncManager);
        }

        /**
         * The presenter is created anew for each fragment injected.
         */
        private DocumentInfoFragment injectDocumentInfoFragment(DocumentInfoFragment instance) {
            DocumentInfoFragmentInjector.injectPresenter(instance, createDocumentInfoPresenter());
            return instance;
        }

        /**
         * Despite the method name, this injects an IssueListAdapter. It only sets the three shared
         * helpers held by the base setters.
         */
        private IssueListAdapter injectIssueListFragment(IssueListAdapter instance) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.injectAssigneeManager(instance, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.injectIssueTextHelper(instance, issueTextHelper);
            DateFormatter dateFormatter = dependencies.dateFormatter();
            Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
            BaseIssueListAdapterSetters.injectDateFormatter(instance, dateFormatter);
            return instance;
        }

        /**
         * Repeats the base details injection used for IssueCustomDetailsFragment, then sets the
         * point-specific presenter last.
         */
        private PointDetailsFragment injectPointDetailsFragment2(PointDetailsFragment fragment) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAssigneeManager(fragment, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectIssueTextHelper(fragment, issueTextHelper);
            GlideImageLoader imageLoader = dependencies.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectImageLoader(fragment, imageLoader);
            AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
            IssueDetailsFragmentInjector.injectAppSettingsStore(fragment, appSettingsStore);
            PointPresenterInjector.injectPresenter(fragment, buildIssuePointDetails());
            return fragment;
        }

        /**
         * Shared viewer fields are set through ViewerIssueFragmentInjector before the RFI
         * presenter is attached.
         */
        private RfiIssueFragment injectRfiIssueFragment2(RfiIssueFragment fragment) {
            AssigneeManager assigneeManager = dependencies.assigneeManager();
            Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
            ViewerIssueFragmentInjector.injectAssigneeManager(fragment, assigneeManager);
            IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
            Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
            ViewerIssueFragmentInjector.injectIssueTextHelper(fragment, issueTextHelper);
            PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
            Preconditions.checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
            ViewerIssueFragmentInjector.injectPhotoSourcePicker(fragment, photoSourcePicker);
            // A new issue viewer presenter is built for each fragment injected.
            RfiIssuePresenterInjector.injectPresenter(fragment, createIssueViewer());
            return fragment;
        }
    }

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

	private static class DailyLogPresenterProvider implements Provider<DailyLogPresenter> {
		private final AppComponent component;

		DailyLogPresenterProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public DailyLogPresenter get() {
			DailyLogPresenter dailyLogPresenter = component.dailyLogPresenter();
			checkNotNull(dailyLogPresenter, "Cannot return null from a non-@Nullable component method");
			return dailyLogPresenter;
		}
	}

	private static class DailyLogRepositoryProvider implements Provider<DailyLogRepository> {
		private final AppComponent component;

		DailyLogRepositoryProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public DailyLogRepository get() {
			DailyLogRepository dailyLogRepository = component.dailyLogRepository();
			checkNotNull(dailyLogRepository, "Cannot return null from a non-@Nullable component method");
			return dailyLogRepository;
		}
	}

	private static class DueDateFilterModelProvider implements Provider<DueDateFilterModel> {
		private final AppComponent component;

		DueDateFilterModelProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public DueDateFilterModel get() {
			DueDateFilterModel dueDateFilterModel = component.dueDateFilterModel();
			checkNotNull(dueDateFilterModel, "Cannot return null from a non-@Nullable component method");
			return dueDateFilterModel;
		}
	}

	private static class StatusAllLoaderProvider implements Provider<StatusAllLoader> {
		private final AppComponent component;

		StatusAllLoaderProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public StatusAllLoader get() {
			StatusAllLoader statusAllLoader = component.statusAllLoader();
			checkNotNull(statusAllLoader, "Cannot return null from a non-@Nullable component method");
			return statusAllLoader;
		}
	}

  private static class LocalDataProvider implements Provider<FieldIssueRootCauseCache> {
    private final AppComponent component;

    LocalDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FieldIssueRootCauseCache get() {
      FieldIssueRootCauseCache fieldIssueRootCauseCache = component.fieldIssueRootCauseCache();
      return Preconditions.checkNotNull(
          fieldIssueRootCauseCache, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MarkupStateRepositoryProvider implements Provider<MarkupStateRepository> {
    private final AppComponent component;

    MarkupStateRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupStateRepository get() {
      MarkupStateRepository markupStateRepository = component.markupStateRepository();
      return Preconditions.checkNotNull(
          markupStateRepository, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommonProvider implements Provider<AssigneeListModel> {
    private final AppComponent component;

    CommonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AssigneeListModel get() {
      AssigneeListModel assigneeListModel = component.assigneeListModel();
      return Preconditions.checkNotNull(
          assigneeListModel, "Cannot return null from a non-@Nullable component method");
    }
  }

    /**
     * Wraps dependencies.statusAllLoader() despite the class name. The name does not match the
     * type it provides.
     */
    private static class MarkupProvider implements Provider<StatusAllLoader> {
        private final AppComponent component;

        MarkupProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public StatusAllLoader get() {
            StatusAllLoader instance = component.statusAllLoader();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Wraps dependencies.customAttributeRepository(). The class name does not describe the type
     * provided.
     */
    private static class ContextProvider implements Provider<CustomAttributeRepository> {
        private final AppComponent component;

        ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public CustomAttributeRepository get() {
            CustomAttributeRepository instance = component.customAttributeRepository();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Provider wrapper over dependencies.pointListPresenter(), with the same null rule as
     * CommonProvider.
     */
    private static class PointListPresenterProvider implements Provider<PointListPresenter> {
        private final AppComponent component;

        PointListPresenterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public PointListPresenter get() {
            PointListPresenter instance = component.pointListPresenter();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Adapts AppComponent.configRepository() to a Provider. It reads the parent's method again on
     * every get() and keeps no result, so scoping is whatever the parent applies.
     */
    private static class ConfigRepositoryProvider implements Provider<ConfigRepository> {
        private final AppComponent component;

        ConfigRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ConfigRepository get() {
            ConfigRepository configRepository = this.component.configRepository();
            // A non-@Nullable component method must not yield null. The check turns such a breach
            // into an immediate NullPointerException carrying this message.
            Preconditions.checkNotNull(configRepository, "Cannot return null from a non-@Nullable component method");
            return configRepository;
        }
    }

  /**
   * Every provider class below follows one rule: it keeps only the AppComponent dependency and
   * asks it again on each get(). Nothing is cached here, so whether callers see one shared
   * instance or a new one each time depends on the AppComponent method alone.
   */
  private static class DailyLogWidgetManagerProvider implements Provider<DailyLogWidgetManager> {
    private final AppComponent component;

    DailyLogWidgetManagerProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * Returns the manager from the dependency. A null result is rejected with a
     * NullPointerException carrying the message below, so injection fails at the point of lookup
     * instead of handing null to a UI class later.
     */
    @Override
    public DailyLogWidgetManager get() {
      DailyLogWidgetManager provided = component.dailyLogWidgetManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueStatusDataSource despite the class name; the name does not match the type it
   * provides.
   */
  private static class HeaderProvider implements Provider<IssueStatusDataSource> {
    private final AppComponent component;

    HeaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueStatusDataSource get() {
      IssueStatusDataSource provided = component.issueStatusDataSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies DraftOpenAllLoader; the class name does not describe the type.
   */
  private static class DisplayProvider implements Provider<DraftOpenAllLoader> {
    private final AppComponent component;

    DisplayProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DraftOpenAllLoader get() {
      DraftOpenAllLoader provided = component.draftOpenAllLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueTypeFilterModel from the dependency on every call.
   */
  private static class FieldFilterProvider implements Provider<IssueTypeFilterModel> {
    private final AppComponent component;

    FieldFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueTypeFilterModel get() {
      IssueTypeFilterModel provided = component.issueTypeFilterModel();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies PointRoleFilterSource, not a generic filter state as the name suggests.
   */
  private static class FilterStateProvider implements Provider<PointRoleFilterSource> {
    private final AppComponent component;

    FilterStateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PointRoleFilterSource get() {
      PointRoleFilterSource provided = component.pointRoleFilterSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies BoundingBoxFlowStateManager from the dependency.
   */
  private static class ContextualMenuProvider implements Provider<BoundingBoxFlowStateManager> {
    private final AppComponent component;

    ContextualMenuProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BoundingBoxFlowStateManager get() {
      BoundingBoxFlowStateManager provided = component.boundingBoxFlowStateManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ProjectSyncManagerProvider implements Provider<ProjectSyncManager> {
    private final AppComponent component;

    ProjectSyncManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProjectSyncManager get() {
      ProjectSyncManager provided = component.projectSyncManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ChecklistBooleanState; the class name does not match the type.
   */
  private static class CommentProvider implements Provider<ChecklistBooleanState> {
    private final AppComponent component;

    CommentProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistBooleanState get() {
      ChecklistBooleanState provided = component.checklistBooleanState();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies LocationSelectionSubject; the class name does not describe the type.
   */
  private static class FilterDateProvider implements Provider<LocationSelectionSubject> {
    private final AppComponent component;

    FilterDateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocationSelectionSubject get() {
      LocationSelectionSubject provided = component.locationSelectionSubject();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies IssueTypeDataSource from the dependency on every call.
   */
  private static class DetailProvider implements Provider<IssueTypeDataSource> {
    private final AppComponent component;

    DetailProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueTypeDataSource get() {
      IssueTypeDataSource provided = component.issueTypeDataSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class WeatherSettingsProvider implements Provider<WeatherSettingsState> {
    private final AppComponent component;

    WeatherSettingsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public WeatherSettingsState get() {
      WeatherSettingsState provided = component.weatherSettingsState();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies TypeSource through typeSource().
   */
  private static class PointTypeProvider implements Provider<TypeSource> {
    private final AppComponent component;

    PointTypeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TypeSource get() {
      TypeSource provided = component.typeSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ChecklistTypeFilterData from the dependency.
   */
  private static class FilterProvider implements Provider<ChecklistTypeFilterData> {
    private final AppComponent component;

    FilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistTypeFilterData get() {
      ChecklistTypeFilterData provided = component.checklistTypeFilterData();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies PrefixFilterSource; the class name does not match the type.
   */
  private static class FilterFieldProvider implements Provider<PrefixFilterSource> {
    private final AppComponent component;

    FilterFieldProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PrefixFilterSource get() {
      PrefixFilterSource provided = component.prefixFilterSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SelectionStoreProvider implements Provider<SelectionStore> {
    private final AppComponent component;

    SelectionStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SelectionStore get() {
      SelectionStore provided = component.selectionStore();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SyncCoordinatorProvider implements Provider<SyncCoordinator> {
    private final AppComponent component;

    SyncCoordinatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SyncCoordinator get() {
      SyncCoordinator provided = component.syncCoordinator();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies PointTypeFilterSource; the class name does not match the type.
   */
  private static class FilterOptionProvider implements Provider<PointTypeFilterSource> {
    private final AppComponent component;

    FilterOptionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PointTypeFilterSource get() {
      PointTypeFilterSource provided = component.pointTypeFilterSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class SelectionIdHolderProvider implements Provider<SelectionIdHolder> {
    private final AppComponent component;

    SelectionIdHolderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SelectionIdHolder get() {
      SelectionIdHolder provided = component.selectionIdHolder();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies ActionEventBus; the class name does not match the type.
   */
  private static class MarkupSyncProvider implements Provider<ActionEventBus> {
    private final AppComponent component;

    MarkupSyncProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActionEventBus get() {
      ActionEventBus provided = component.actionEventBus();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies MarkupStatusList from the dependency.
   */
  private static class MarkupProvider2 implements Provider<MarkupStatusList> {
    private final AppComponent component;

    MarkupProvider2(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupStatusList get() {
      MarkupStatusList provided = component.markupStatusList();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Wraps component.fieldIssueListPresenter(). The provider can be handed out before the presenter
   * is needed, because nothing is fetched until get().
   */
  private static class FieldIssueListPresenterProvider implements Provider<FieldIssueListPresenter> {
    private final AppComponent component;

    FieldIssueListPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FieldIssueListPresenter get() {
      return Preconditions.checkNotNull(component.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RfiPresenterProvider implements Provider<RfiPresenter> {
    private final AppComponent component;

    RfiPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RfiPresenter get() {
      return Preconditions.checkNotNull(component.rfiPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IssueListPresenterProvider implements Provider<IssueListPresenter> {
    private final AppComponent component;

    IssueListPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueListPresenter get() {
      return Preconditions.checkNotNull(component.issueListPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps component.markupRepository(). Repeated get() calls return whatever the dependency
   * returns each time, with nothing kept here.
   */
  private static class MarkupRepositoryProvider implements Provider<MarkupRepository> {
    private final AppComponent component;

    MarkupRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MarkupRepository get() {
      return Preconditions.checkNotNull(component.markupRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalloutSyncManagerProvider implements Provider<CalloutSyncManager> {
    private final AppComponent component;

    CalloutSyncManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CalloutSyncManager get() {
      return Preconditions.checkNotNull(component.calloutSyncManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OfflineFilesManagerProvider implements Provider<OfflineFilesManager> {
    private final AppComponent component;

    OfflineFilesManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OfflineFilesManager get() {
      return Preconditions.checkNotNull(component.offlineFilesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceAccessorProvider implements Provider<PreferenceAccessor> {
    private final AppComponent component;

    PreferenceAccessorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PreferenceAccessor get() {
      return Preconditions.checkNotNull(component.preferenceAccessor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FilterViewModelProvider implements Provider<FilterViewModel> {
    private final AppComponent component;

    FilterViewModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FilterViewModel get() {
      return Preconditions.checkNotNull(component.filterViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IssueViewerStateProvider implements Provider<IssueViewerState> {
    private final AppComponent component;

    IssueViewerStateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IssueViewerState get() {
      return Preconditions.checkNotNull(component.issueViewerState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesHelperProvider implements Provider<PreferencesHelper> {
    private final AppComponent component;

    PreferencesHelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNull(component.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChecklistPresenterProvider implements Provider<ChecklistPresenter> {
    private final AppComponent component;

    ChecklistPresenterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ChecklistPresenter get() {
      return Preconditions.checkNotNull(component.checklistPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ResourceProvider from component.resourceProvider(). Keep this distinct from the
   * javax.inject Provider interface it implements.
   */
  private static class ResourcesProvider implements Provider<ResourceProvider> {
    private final AppComponent component;

    ResourcesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(component.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppStateManager from component.appStateManager(); the class name does not follow the
   * supplied type.
   */
  private static class ItemProvider implements Provider<AppStateManager> {
    private final AppComponent component;

    ItemProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppStateManager get() {
      return Preconditions.checkNotNull(component.appStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OfflineDownloadManagerProvider implements Provider<OfflineDownloadManager> {
    private final AppComponent component;

    OfflineDownloadManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OfflineDownloadManager get() {
      return Preconditions.checkNotNull(component.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DateFormatterProvider implements Provider<DateFormatter> {
    private final AppComponent component;

    DateFormatterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DateFormatter get() {
      return Preconditions.checkNotNull(component.dateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ModelDataSource from component.modelDataSource().
   */
  private static class UiBaseProvider implements Provider<ModelDataSource> {
    private final AppComponent component;

    UiBaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ModelDataSource get() {
      return Preconditions.checkNotNull(component.modelDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ModalVisibilitySubject from component.modalVisibilitySubject().
   */
  private static class TwoPanelProvider implements Provider<ModalVisibilitySubject> {
    private final AppComponent component;

    TwoPanelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ModalVisibilitySubject get() {
      return Preconditions.checkNotNull(component.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PhotoAttachmentStore from component.photoAttachmentStore().
   */
  private static class EntityProvider implements Provider<PhotoAttachmentStore> {
    private final AppComponent component;

    EntityProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PhotoAttachmentStore get() {
      return Preconditions.checkNotNull(component.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureVisibilityProvider implements Provider<FeatureVisibility> {
    private final AppComponent component;

    FeatureVisibilityProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureVisibility get() {
      return Preconditions.checkNotNull(component.featureVisibility(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BooleanStateHolderProvider implements Provider<BooleanStateHolder> {
    private final AppComponent component;

    BooleanStateHolderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BooleanStateHolder get() {
      return Preconditions.checkNotNull(component.booleanStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppNetworkMonitorProvider implements Provider<AppNetworkMonitor> {
    private final AppComponent component;

    AppNetworkMonitorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppNetworkMonitor get() {
      return Preconditions.checkNotNull(component.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ViewFlagModelProvider implements Provider<ViewFlagModel> {
    private final AppComponent component;

    ViewFlagModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ViewFlagModel get() {
      return Preconditions.checkNotNull(component.viewFlagModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final AppComponent component;

    UserRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(component.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LbsRepositoryProvider implements Provider<LbsRepository> {
    private final AppComponent component;

    LbsRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LbsRepository get() {
      return Preconditions.checkNotNull(component.lbsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppSettingsStore from component.appSettingsStore().
   */
  private static class LocalRepositoryProvider implements Provider<AppSettingsStore> {
    private final AppComponent component;

    LocalRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppSettingsStore get() {
      return Preconditions.checkNotNull(component.appSettingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectDataRepositoryProvider implements Provider<ProjectDataRepository> {
    private final AppComponent component;

    ProjectDataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProjectDataRepository get() {
      return Preconditions.checkNotNull(component.projectDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScreenListenerProvider implements Provider<ScreenListener> {
    private final AppComponent component;

    ScreenListenerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ScreenListener get() {
      return Preconditions.checkNotNull(component.screenListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeoRegionStoreProvider implements Provider<GeoRegionStore> {
    private final AppComponent component;

    GeoRegionStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public GeoRegionStore get() {
      return Preconditions.checkNotNull(component.geoRegionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies StatusPresenter from component.statusPresenter(). It shares its simple name with the
   * baseProvider field's role but is a separate nested type.
   */
  /**
   * Supplies LoginSessionStore from component.loginSessionStore().
   */
  private static class LoginSessionStoreProvider implements Provider<LoginSessionStore> {
    private final AppComponent component;

    LoginSessionStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginSessionStore get() {
      return Preconditions.checkNotNull(component.loginSessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the dispatcher that hands an activity's results to the ActivityResultSubject.
   */
  private static class ActivityResultDispatcherProvider implements Provider<ActivityResultDispatcher> {
    private final AppComponent component;

    ActivityResultDispatcherProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityResultDispatcher get() {
      return new ActivityResultDispatcher(Preconditions.checkNotNull(component.activityResultSubject(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private static class BaseProvider implements Provider<StatusPresenter> {
    private final AppComponent component;

    BaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public StatusPresenter get() {
      return Preconditions.checkNotNull(component.statusPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PairDataSourceProvider implements Provider<PairDataSource> {
    private final AppComponent component;

    PairDataSourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PairDataSource get() {
      return Preconditions.checkNotNull(component.pairDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component is the only input and it is required. Calling appComponent twice keeps
   * the last value.
   */
  public static final class Builder {
      private AppComponent appComponent;

      public Builder appComponent(AppComponent appComponent) {
        // Null is rejected when it is passed in, so build() can only fail because the setter was
        // never called.
        Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;
        return this;
      }

      public ActivityComponentFactory build() {
        // Throws IllegalStateException naming AppComponent if appComponent was never set. No
        // half-built component is returned.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new AppComponentImpl(appComponent);
      }

      /**
       * Private, so a Builder can only be created from inside this class.
       */
      private Builder() {}
  }

  private final class MembersInjectorImpl implements ComponentInjector {


    /**
     * Sets sixteen collaborators one after another in a fixed order. If any parent method returns
     * null, the NullPointerException is thrown at that step and the setters after it do not run.
     * The adapter is then left partly injected and should not be used.
     */
    private BaseIssueActivitiesAdapter injectIssueActivitiesAdapter(BaseIssueActivitiesAdapter instance) {
      // The image loader is fetched from the parent on every injection, not once per component.
      // Each adapter therefore gets whatever the parent returns at that moment.
      BaseIssueActivitiesAdapterInjector.injectImageLoader(instance,
          Preconditions.checkNotNull(dependencies.imageLoader(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setAssigneeManager(instance,
          Preconditions.checkNotNull(dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setFieldIssueRootCauseCache(instance,
          Preconditions.checkNotNull(dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setFieldIssueTypeCache(instance,
          Preconditions.checkNotNull(dependencies.fieldIssueTypeCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setIssueTypeListCache(instance,
          Preconditions.checkNotNull(dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setIssueSubTypeCache(instance,
          Preconditions.checkNotNull(dependencies.issueSubTypeCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setLbsEntityCache(instance,
          Preconditions.checkNotNull(dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setIssueTextHelper(instance,
          Preconditions.checkNotNull(dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setDateFormatter(instance,
          Preconditions.checkNotNull(dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setAppSettingsStore(instance,
          Preconditions.checkNotNull(dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setPhotoAttachmentStore(instance,
          Preconditions.checkNotNull(dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setViewFlagModel(instance,
          Preconditions.checkNotNull(dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setFileViewerManager(instance,
          Preconditions.checkNotNull(dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setAppNetworkMonitor(instance,
          Preconditions.checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setRfiPresenter(instance,
          Preconditions.checkNotNull(dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.setCustomAttributeRepository(instance,
          Preconditions.checkNotNull(dependencies.customAttributeRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter comes from the provider, so its lifetime follows that provider's binding. It
     * is not tied to this fragment.
     */
    private FieldFilterSelectionListFragment injectFieldFilterSelectionListFragment2(FieldFilterSelectionListFragment instance) {
      FieldFilterSelectionListFragmentInjector.injectPresenter(instance, fieldFilterSelectionListPresenterProvider.get());
      return instance;
    }

    private MigrationPendingFragment injectMigrationPendingFragment2(MigrationPendingFragment instance) {
      MigrationPendingFragmentInjector.injectPresenter(instance, migrationPendingPresenterProvider.get());
      return instance;
    }

    private StorageAdapter injectStorageAdapter2(StorageAdapter instance) {
      StorageAdapterInjector.injectImageLoader(instance,
          Preconditions.checkNotNull(dependencies.imageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Builds a new PropertiesPresenter on every call, so two host fragments never share presenter
     * state. The model part cache and the selection holder still come from the parent and may be
     * shared.
     */
    private PropertiesPresenter createPropertiesPresenter() {
      return new PropertiesPresenter(
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method"));
    }

    private ItemListFragment injectItemListFragment(ItemListFragment instance) {
      // A new ItemListPresenter with no constructor arguments is built for each fragment. Nothing
      // from the parent is needed, so this step cannot fail on a null dependency.
      PresenterInjector.injectPresenter(instance, new ItemListPresenter<>());
      return instance;
    }

    /**
     * The three list adapter setters run before the LBS store is set. A null from an earlier
     * parent method stops injection before the LBS store is assigned.
     */
    private FieldIssueListAdapter injectFieldIssueListAdapter2(FieldIssueListAdapter instance) {
      BaseIssueListAdapterSetters.setAssigneeManager(instance,
          Preconditions.checkNotNull(dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setIssueTextHelper(instance,
          Preconditions.checkNotNull(dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setDateFormatter(instance,
          Preconditions.checkNotNull(dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      FieldIssueAdapterInjector.injectLbsStore(instance,
          Preconditions.checkNotNull(dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private PropertiesHostFragment injectPropertiesHostFragment2(PropertiesHostFragment instance) {
      // A fresh presenter from createPropertiesPresenter is used per fragment instance.
      // Re-injecting the same fragment replaces its presenter with a new one.
      PropertiesHostFragmentInjector.injectPresenter(instance, createPropertiesPresenter());
      return instance;
    }

    private StorageFragment injectStorageFragment2(StorageFragment instance) {
      StorageFragmentInjector.injectPresenter(instance, storagePresenterProvider.get());
      return instance;
    }

    /**
     * Takes the same two parent values as createPropertiesPresenter and in the same order, but
     * builds a separate ModelPartPropertiesPresenter. The two screens therefore keep independent
     * presenter state over shared cache and selection data.
     */
    private ModelPartPropertiesPresenter createModelPartPropertiesPresenter() {
      return new ModelPartPropertiesPresenter(
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method"));
    }

    private LocationFilterFragment injectLocationFilterFragment2(LocationFilterFragment instance) {
      LocationFilterInjector.injectPresenter(instance, locationFilterPresenterProvider.get());
      return instance;
    }

    private DraftOpenFragment injectDraftOpenFragment2(DraftOpenFragment instance) {
      // A new draft/open presenter is built for each fragment instance.
      DraftOpenFragmentInjector.setPresenter(instance, createDraftOpenPresenter());
      return instance;
    }

    private ModelPartPropertiesFragment injectModelPartPropertiesFragment2(ModelPartPropertiesFragment instance) {
      ModelPartPropertiesInjector.setPresenter(instance, createModelPartPropertiesPresenter());
      return instance;
    }

    private StorageNavigationFragment injectStorageNavigationFragment2(StorageNavigationFragment instance) {
      StorageNavigationFragmentInjector.injectPresenter(instance, storageNavigationPresenterProvider.get());
      return instance;
    }

    /**
     * The argument order here is selection scope first, then cache. createModelPartsListPresenter
     * uses the reverse order. Each must match its own constructor, so they cannot be swapped when
     * copying one to the other.
     */
    private ModelTreePresenter createModelTreePresenter() {
      return new ModelTreePresenter(
          Preconditions.checkNotNull(dependencies.modelPartSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"));
    }

    private BrushSizeAdapter injectBrushSizeAdapter2(BrushSizeAdapter instance) {
      BrushSizeAdapterInjector.inject(instance, createBrushSizePresenter());
      return instance;
    }

    private StatusAllFragment injectStatusAllFragment2(StatusAllFragment instance) {
      // A new presenter is built per fragment, so filter state is not carried between
      // StatusAllFragment instances by the presenter itself.
      StatusAllFragmentInjector.injectPresenter(instance, createStatusAllPresenter());
      return instance;
    }

    private ModelBrowserTreeFragment injectModelBrowserTreeFragment2(ModelBrowserTreeFragment instance) {
      TreePresenterInjector.injectPresenter(instance, createModelTreePresenter());
      return instance;
    }

    private StorageContainerFragment injectStorageContainerFragment2(StorageContainerFragment instance) {
      // A new navigation helper is built per fragment injection.
      StorageContainerFragmentInjector.injectNavigationHelper(instance, createStorageNavigationHelper());
      return instance;
    }

    /**
     * Cache first, then selection scope. This is the opposite of createModelTreePresenter's order.
     */
    private ModelPartsListPresenter createModelPartsListPresenter() {
      return new ModelPartsListPresenter(
          Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.modelPartSelectionScope(), "Cannot return null from a non-@Nullable component method"));
    }

    private CalibrationContentView injectCalibrationContentView2(CalibrationContentView instance) {
      CalibrationContentViewInjector.injectPresenter(instance, createCalibrationContentPresenter());
      return instance;
    }

    private FieldIssueStatusSpinner injectFieldIssueStatusSpinner2(FieldIssueStatusSpinner instance) {
      FieldIssueStatusSpinnerInjector.injectPresenter(instance, createFieldIssueStatusSpinnerPresenter());
      return instance;
    }

    private ModelPartsListFragment injectModelPartsListFragment2(ModelPartsListFragment instance) {
      ModelPartsListFragmentInjector.injectPresenter(instance, createModelPartsListPresenter());
      return instance;
    }

    /**
     * The view pager fragment receives two injections. The navigation helper is set through
     * StorageContainerFragmentInjector, as for StorageContainerFragment, and then the view pager
     * presenter is set. Each call builds a new navigation helper, so a container and a view pager
     * never share one.
     */
    private StorageViewPagerFragment injectStorageViewPagerFragment2(StorageViewPagerFragment instance) {
      StorageContainerFragmentInjector.injectNavigationHelper(instance, createStorageNavigationHelper());
      StorageViewPagerFragmentInjector.injectPresenter(instance, storageViewPagerPresenterProvider.get());
      return instance;
    }

    /**
     * Both the issue list model and the string item are read from the parent on every call. A new
     * SearchListPresenter is returned each time.
     */
    private SearchListPresenter createSearchListPresenter() {
      return new SearchListPresenter(
          Preconditions.checkNotNull(dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.stringItem(), "Cannot return null from a non-@Nullable component method"));
    }

    private CalibrationFragment injectCalibrationFragment2(CalibrationFragment instance) {
      CalibrationFragmentInjector.injectPresenter(instance, calibrationPresenterProvider.get());
      return instance;
    }

    private FieldIssueTypeFilterFragment injectFieldIssueTypeFilterFragment2(FieldIssueTypeFilterFragment instance) {
      FieldIssueTypeFilterFragmentInjector.injectPresenter(instance, createFieldIssueTypeFilterPresenter());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      // The search fragment is injected through OptionSelectionFragmentInjector with a fresh
      // option selector. Its setter is the one used for option selection screens.
      OptionSelectionFragmentInjector.setSelector(instance, createOptionSelector());
      return instance;
    }

    private TextSizeAdapter injectTextSizeAdapter2(TextSizeAdapter instance) {
      TextSizeAdapterInjector.inject(instance, createTextSizePresenter());
      return instance;
    }


      /**
       * The three lookups run in order. A null from any of them throws before the later ones are
       * asked for, and no presenter is built.
       */
      private AssigneeListPresenter newAssigneeHelper() {
        AssigneeDataStore assigneeDataStore = dependencies.assigneeDataStore();
        Preconditions.checkNotNull(assigneeDataStore, "Cannot return null from a non-@Nullable component method");
        AssigneeManager assigneeManager = dependencies.assigneeManager();
        Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
        LoginManager loginManager = dependencies.loginManager();
        Preconditions.checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");
        return new AssigneeListPresenter(assigneeDataStore, assigneeManager, loginManager);
      }

      /**
       * A fresh MultiSelectPresenter per call. The parent is asked for the StringItem first, then
       * the IssueListModel.
       */
      private MultiSelectPresenter newFilterHelper() {
        StringItem stringItem = dependencies.stringItem();
        Preconditions.checkNotNull(stringItem, "Cannot return null from a non-@Nullable component method");
        IssueListModel issueListModel = dependencies.issueListModel();
        Preconditions.checkNotNull(issueListModel, "Cannot return null from a non-@Nullable component method");
        return new MultiSelectPresenter(stringItem, issueListModel);
      }

      private UnitTypeDialogFragment injectBaseSheet(UnitTypeDialogFragment fragment) {
        // The dialog gets a newly built presenter on every injection, never one kept from an
        // earlier dialog.
        UnitTypeDialogInjector.injectPresenter(fragment, newDialogHelper());
        return fragment;
      }

      private FileViewerFragment injectFileViewer(FileViewerFragment fragment) {
        // Unlike most members here, this goes through a provider field. The presenter's lifetime
        // therefore follows that provider, not this method.
        FileViewerFragmentInjector.injectPresenter(fragment, webViewerProvider.get());
        return fragment;
      }

      private SearchResultsFragment injectFilterAdapter(SearchResultsFragment fragment) {
        ListViewInjector.injectPresenter(fragment, createFilterPresenter());
        return fragment;
      }

      private TypeFragment injectTypeFragment2(TypeFragment fragment) {
        TypeFragmentInjector.injectPresenter(fragment, createPointTypeHelper());
        return fragment;
      }

      /**
       * A new BrushPresenter per call. Only the MarkupState is shared, and only as far as the
       * parent returns the same one.
       */
      private BrushPresenter newMarkupBrush() {
        MarkupState markupState = dependencies.markupState();
        Preconditions.checkNotNull(markupState, "Cannot return null from a non-@Nullable component method");
        return new BrushPresenter(markupState);
      }

      /**
       * The argument order is IssueListModel, then StringItem. This is the reverse of
       * newMeasureHelper, and each matches its constructor.
       */
      private NestedSingleSelectionPresenter newMarkupHelper() {
        IssueListModel issueListModel = dependencies.issueListModel();
        Preconditions.checkNotNull(issueListModel, "Cannot return null from a non-@Nullable component method");
        StringItem stringItem = dependencies.stringItem();
        Preconditions.checkNotNull(stringItem, "Cannot return null from a non-@Nullable component method");
        return new NestedSingleSelectionPresenter(issueListModel, stringItem);
      }

      private CalloutBottomSheetFragment injectCalloutSheet(CalloutBottomSheetFragment fragment) {
        // The presenter is set before the image loader is fetched. If the parent returns a null
        // loader, the fragment is left with a presenter but no loader when the exception is
        // thrown.
        CalloutFragmentInjector.injectPresenter(fragment, newCalloutHelper());
        GlideImageLoader imageLoader = dependencies.glideImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        CalloutFragmentInjector.injectImageLoader(fragment, imageLoader);
        return fragment;
      }

      private FillOpacityAdapter injectFillOpacityAdapter2(FillOpacityAdapter adapter) {
        FillOpacityAdapter_MembersInjector.injectPresenter(adapter, newFillHelper());
        return adapter;
      }

      /**
       * The presenter from newMeasureHelper is passed to injectView, not to injectPresenter.
       */
      private NestedMultiSelectionFragment injectMarkupHelper(NestedMultiSelectionFragment fragment) {
        NestedMultiSelectionFragmentInjector.injectView(fragment, newMeasureHelper());
        return fragment;
      }

      private ViewerDrawerLayout injectDrawerLayout(ViewerDrawerLayout layout) {
        ViewerDrawerLayoutInjector.injectPresenter(layout, createDrawerPresenter());
        return layout;
      }

      /**
       * Both lookups must succeed. MeasurementState is checked first, so a null there stops the
       * ScreenListener lookup.
       */
      private CalibrationContentPresenter newCalibrationContent() {
        MeasurementState measurementState = dependencies.measurementState();
        Preconditions.checkNotNull(measurementState, "Cannot return null from a non-@Nullable component method");
        ScreenListener screenListener = dependencies.screenListener();
        Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
        return new CalibrationContentPresenter(measurementState, screenListener);
      }

      /**
       * Builds the same kind of value as newFilterHelper, in the same argument order, but as a
       * NestedMultiSelectionPresenter.
       */
      private NestedMultiSelectionPresenter newMeasureHelper() {
        StringItem stringItem = dependencies.stringItem();
        Preconditions.checkNotNull(stringItem, "Cannot return null from a non-@Nullable component method");
        IssueListModel issueListModel = dependencies.issueListModel();
        Preconditions.checkNotNull(issueListModel, "Cannot return null from a non-@Nullable component method");
        return new NestedMultiSelectionPresenter(stringItem, issueListModel);
      }

      private ChecklistDetailsFragment injectChecklistDetails(ChecklistDetailsFragment fragment) {
        ChecklistDetailsFragmentInjector.injectPresenter(fragment, checklistDetailsPresenterProvider.get());
        return fragment;
      }

      private DueDateFilterListFragment injectDueDateFilter(DueDateFilterListFragment fragment) {
        // This presenter needs nothing from the parent. A new instance is made for each fragment,
        // and its type argument comes from the injector's parameter.
        ItemListFragmentInjector.injectPresenter(fragment, new ItemListPresenter<>());
        return fragment;
      }

      private NestedSingleSelectionFragment injectMarkupEditor(NestedSingleSelectionFragment fragment) {
        ListViewInjector.injectPresenter(fragment, newMarkupHelper());
        return fragment;
      }

      /**
       * The base-class members go in first, and the viewer presenter goes in last. A null from any
       * of the three parent lookups throws before the presenter is built, leaving only the earlier
       * members set.
       */
      private IssueViewerFragment injectIssueViewer(IssueViewerFragment fragment) {
        AssigneeManager assigneeManager = dependencies.assigneeManager();
        Preconditions.checkNotNull(assigneeManager, "Cannot return null from a non-@Nullable component method");
        IssueViewerBaseFragmentInjector.injectDataStore(fragment, assigneeManager);
        IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
        Preconditions.checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
        IssueViewerBaseFragmentInjector.injectIssueHelper(fragment, issueTextHelper);
        PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
        Preconditions.checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
        IssueViewerBaseFragmentInjector.injectPhotoManager(fragment, photoSourcePicker);
        IssueViewerFragmentInjector.injectPresenter(fragment, newIssueViewerPresenter());
        return fragment;
      }

      /**
       * All three values are required. They are fetched in constructor order, and the first null
       * stops the rest.
       */
      private UnitTypePresenter newDialogHelper() {
        UnitTypeModel unitTypeModel = dependencies.unitTypeModel();
        Preconditions.checkNotNull(unitTypeModel, "Cannot return null from a non-@Nullable component method");
        ResourceProvider resourceProvider = dependencies.resourceProvider();
        Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
        // This is the same MeasurementState lookup used by newCalibrationContent. Both presenters
        // share it only if the parent hands out one instance.
        MeasurementState measurementState = dependencies.measurementState();
        Preconditions.checkNotNull(measurementState, "Cannot return null from a non-@Nullable component method");
        return new UnitTypePresenter(unitTypeModel, resourceProvider, measurementState);
      }

      /**
       * ScreenListener is fetched before AppSettingsStore. Either one being null aborts the
       * dialog's injection.
       */
      private WebGlDialogPresenter newDataHelper() {
        ScreenListener screenListener = dependencies.screenListener();
        Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
        AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
        Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
        return new WebGlDialogPresenter(screenListener, appSettingsStore);
      }

      private ChecklistFilterFragment injectChecklistFilter(ChecklistFilterFragment fragment) {
        ChecklistFilterFragmentInjector.injectPresenter(fragment, checklistFilterPresenterProvider.get());
        return fragment;
      }

      private FilterDueDateTypeListFragment injectDueDateTypeList(FilterDueDateTypeListFragment fragment) {
        FilterDueDateTypeListFragmentInjector.injectPresenter(fragment, createDueDatePresenter());
        return fragment;
      }

      private WebGlDialog injectDataAdapter(WebGlDialog dialog) {
        // Each WebGlDialog gets its own presenter from newDataHelper.
        WebGlDialogMembersInjector.injectPresenter(dialog, newDataHelper());
        return dialog;
      }

      private ViewerIssueListFragment injectIssueListViewer(ViewerIssueListFragment fragment) {
        ViewerIssueListFragmentInjector.injectPresenter(fragment, issueListViewerProvider.get());
        return fragment;
      }

      /**
       * All three collaborators are fetched on every call. None is kept between callouts.
       */
      private CalloutPresenter newCalloutHelper() {
        IssueViewerState issueViewerState = dependencies.issueViewerState();
        Preconditions.checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
        AppNetworkMonitor appNetworkMonitor = dependencies.appNetworkMonitor();
        Preconditions.checkNotNull(appNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        FileViewerManager fileViewerManager = dependencies.fileViewerManager();
        Preconditions.checkNotNull(fileViewerManager, "Cannot return null from a non-@Nullable component method");
        return new CalloutPresenter(issueViewerState, appNetworkMonitor, fileViewerManager);
      }

      /**
       * A new OfficialResponsePresenter per call. The three parent lookups happen in constructor
       * order.
       */
      private OfficialResponsePresenter newOfficialResponse() {
        IssueListPresenter issueListPresenter = dependencies.issueListPresenter();
        Preconditions.checkNotNull(issueListPresenter, "Cannot return null from a non-@Nullable component method");
        IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
        Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");
        ScreenListener screenListener = dependencies.screenListener();
        Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");
        return new OfficialResponsePresenter(issueListPresenter, issueSyncManager, screenListener);
      }

      private FieldIssueListFragment injectIssueListItem(FieldIssueListFragment fragment) {
        // The presenter's lifetime follows fieldIssueListPresenterProvider, not this method.
        FieldIssueListFragmentInjector.injectPresenter(fragment, fieldIssueListPresenterProvider.get());
        return fragment;
      }

      private PointRoleFilterListFragment injectFilterItem(PointRoleFilterListFragment fragment) {
        PointRoleFilterListFragmentInjector.injectPresenter(fragment, newPointRoleFilterHelper());
        return fragment;
      }

      private NoteWidgetFragment injectNoteWidget(NoteWidgetFragment fragment) {
        // The presenter's lifetime follows noteWidgetPresenterProvider, not this method.
        NoteWidgetFragmentInjector.injectPresenter(fragment, noteWidgetPresenterProvider.get());
        return fragment;
      }

      private FieldIssueFragment injectFileEntry(FieldIssueFragment fragment) {
        FieldIssueFragmentInjector.injectPresenter(fragment, newFieldIssueHelper());
        return fragment;
      }

      /**
       * Both the FieldIssueListPresenter and the FalseBooleanSetting must be non-null, or
       * construction throws before a presenter exists.
       */
      private FieldIssuePresenter newFileSelector() {
        FieldIssueListPresenter fieldIssueListPresenter = dependencies.fieldIssueListPresenter();
        Preconditions.checkNotNull(fieldIssueListPresenter, "Cannot return null from a non-@Nullable component method");
        FalseBooleanSetting falseBooleanSetting = dependencies.falseBooleanSetting();
        Preconditions.checkNotNull(falseBooleanSetting, "Cannot return null from a non-@Nullable component method");
        return new FieldIssuePresenter(fieldIssueListPresenter, falseBooleanSetting);
      }

        /**
         * Takes the photo attachment store and the toggle subject; a null from either getter
         * throws before the presenter is made.
         */
        private SinglePhotoSelectionPresenter newPhotoPresenter() {
            return new SinglePhotoSelectionPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getPhotoAttachmentStore(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getToggleSubject(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        private CreateIssuePresenter newCreateIssuePresenter() {
            return new CreateIssuePresenter(
                    Preconditions.checkNotNull(
                            dependencies.getIssueFormState(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Argument order must match the CreateContentPresenter constructor. createSheetComponent()
         * is the only argument not read from the dependencies, and a new one is made on each call.
         */
        private CreateContentPresenter newCreateContentPresenter() {
            return new CreateContentPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getResourceProvider(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getIssueViewerState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getAppSettingsStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getIssueFormState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getFileNavigator(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getProjectManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getScreenListener(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getMeasurementState(), "Cannot return null from a non-@Nullable component method"),
                    createSheetComponent(),
                    Preconditions.checkNotNull(
                            dependencies.getFileViewerManager(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Combines two provider-backed presenters with a fresh SinglePhotoSelectionPresenter, so
         * only the third part is new on every call.
         */
        private PhotoPresenterRouter newPhotoListPresenter() {
            return new PhotoPresenterRouter(
                    issueAttachmentPhotoPresenterProvider.get(),
                    issuePhotoPresenterProvider.get(),
                    newPhotoPresenter());
        }

        /**
         * Uses the same toggle subject as newPhotoPresenter, so the gallery and single-photo
         * presenters read one shared source.
         */
        private PhotoViewerPresenter newPhotoGalleryPresenter() {
            return new PhotoViewerPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getToggleSubject(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Each injection gets its own controller from createFilterController().
         */
        private PrefixFilterListFragment injectFilterFragment(PrefixFilterListFragment instance) {
            PrefixFilterListFragmentInjector.injectPresenter(instance, createFilterController());
            return instance;
        }

        private ColorPalettePresenter newColorPalettePresenter() {
            return new ColorPalettePresenter(
                    Preconditions.checkNotNull(
                            dependencies.getMarkupState(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter comes from markupPresenterProvider, so its scope decides whether fragments
         * share one presenter.
         */
        private ImageMarkupFragment injectImageMarkupFragment2(ImageMarkupFragment instance) {
            ImageMarkupFragmentInjector.injectPresenter(
                    instance,
                    markupPresenterProvider.get());
            return instance;
        }

        /**
         * The presenter is set before the image loader. Both are required, and a null loader
         * throws during injection.
         */
        private PhotoFragment injectPhotoFragment2(PhotoFragment instance) {
            PhotoFragmentMembersInjector.injectPresenter(instance, newPhotoGalleryPresenter());
            PhotoFragmentMembersInjector.injectImageLoader(
                    instance,
                    Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The viewer controller comes from a provider, but the data binder is built fresh for each
         * fragment.
         */
        private ViewerFragment injectViewerFragment2(ViewerFragment instance) {
            ViewerFragmentInjector2.setViewerController(instance, viewerHolderProvider.get());
            ViewerFragmentInjector2.setDataBinder(instance, newFieldPhotoHelper());
            return instance;
        }

        /**
         * Three store and helper fields are filled from the dependencies first, then the presenter
         * from provideIssueViewerController(). Any null getter stops injection part-way, with
         * earlier fields already set.
         */
        private IssueViewerFragment injectIssueViewerFragment2(IssueViewerFragment instance) {
            ViewerIssueFragmentInjector.injectDataStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeManager(), "Cannot return null from a non-@Nullable component method"));
            ViewerIssueFragmentInjector.injectIssueHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getIssueTextHelper(), "Cannot return null from a non-@Nullable component method"));
            ViewerIssueFragmentInjector.injectPhotoManager(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getPhotoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
            IssuePresenterInjector.injectPresenter(instance, provideIssueViewerController());
            return instance;
        }

        /**
         * Only the repository field is set, using the app settings store shared with other
         * presenters here.
         */
        private ViewerFilterListAdapter injectFilterListAdapter(ViewerFilterListAdapter instance) {
            ViewerFilterListAdapterInjector.injectRepository(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getAppSettingsStore(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private ViewerFilterFragment injectViewerFilterPresenter(ViewerFilterFragment instance) {
            ViewerFilterFragmentInjector.injectPresenter(instance, newViewerFilter());
            return instance;
        }

        /**
         * The presenter is a fresh object from newFileSelector() on every injection.
         */
        private FieldIssueFragment injectChecklistAdapter(FieldIssueFragment instance) {
            FieldIssueFragmentInjector.setPresenter(instance, newFileSelector());
            return instance;
        }

        /**
         * The presenter comes from filterSelectionPresenterProvider, so sharing follows that
         * provider's scope.
         */
        private FilterSelectionContainerFragment injectFilterHelper(FilterSelectionContainerFragment instance) {
            FilterSelectionInjector.injectPresenter(instance, filterSelectionPresenterProvider.get());
            return instance;
        }

        private OfficialResponseFragment injectOfficialResponseFragment2(
                OfficialResponseFragment instance) {
            OfficialResponseInjector.injectPresenter(instance, newOfficialResponse());
            return instance;
        }

        /**
         * Each dialog gets its own presenter from createFilterPresenter2().
         */
        private PointTypeFilterListFragment injectFilterDialog2(PointTypeFilterListFragment instance) {
            PointTypeFilterListFragmentInjector.injectPresenter(instance, createFilterPresenter2());
            return instance;
        }

        /**
         * The presenter comes from a provider, while the photo picker and the feature-flag helper
         * are set directly. The same newFieldPhotoHelper() factory also serves ViewerFragment, but
         * each call makes a separate object.
         */
        private ChecklistItemsFragment injectChecklistItemsFragment2(ChecklistItemsFragment instance) {
            ChecklistItemsFragmentInjector.injectPresenter(instance, checklistItemsPresenterProvider.get());
            ChecklistItemsFragmentInjector.injectPhotoHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getPhotoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemsFragmentInjector.injectFeatureFlags(instance, newFieldPhotoHelper());
            return instance;
        }

        private ChecklistItemPhotosAdapter injectPhotosAdapter(ChecklistItemPhotosAdapter instance) {
            ChecklistItemPhotosAdapterInjector.injectHelper(
                    instance,
                    Preconditions.checkNotNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * A new, empty ItemListPresenter is made here with no dependencies, so nothing can fail
         * during this injection.
         */
        private OwnerListFragment injectItemListAdapter(OwnerListFragment instance) {
            PresenterInjector.injectPresenter(instance, new ItemListPresenter<>());
            return instance;
        }

        /**
         * The same UserRepository getter supplies both the presenter's constructor argument and
         * the fragment's store field.
         */
        private AssigneeListFragment injectChecklistDetails(AssigneeListFragment instance) {
            AssigneeListInjector.injectPresenter(instance, newChecklistItemsPresenter());
            AssigneeListInjector.injectStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Made fresh for each AssigneeListFragment, from the list model, the assignee manager and
         * the user repository.
         */
        private AssigneePresenter newChecklistItemsPresenter() {
            return new AssigneePresenter(
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeListModel(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Five required stores, passed in constructor order; the first null getter throws and the
         * presenter is not made.
         */
        private ChecklistStatusFilterPresenter newChecklistPresenter() {
            return new ChecklistStatusFilterPresenter(
                    Preconditions.checkNotNull(
                            dependencies.getChecklistStatusFilterStore(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getResourceProvider(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getFilterViewModel(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getIssueFilterRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.getAppSettingsStore(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Three fields are set by two injector classes: the local store by the base adapter
         * injector, and the status and entity helpers by the view holder injector.
         */
        private ChecklistItemsAdapter injectChecklistItemFragment(ChecklistItemsAdapter instance) {
            BaseChecklistItemsAdapterInjector.injectLocalStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getAssigneeManager(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemViewHolderInjector.injectStatusHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getIssueTextHelper(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemViewHolderInjector.injectEntityHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.getDateFormatter(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }


        private AnsweredOpenFragment injectAnsweredOpenFragment2(AnsweredOpenFragment instance) {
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

        private IssueStatusSpinner injectIssueStatusSpinner2(IssueStatusSpinner instance) {
            IssueStatusSpinnerInjector.injectPresenter(instance, createSpinnerPresenter());
            return instance;
        }

        private PointStatusSpinner injectPointStatusSpinner2(PointStatusSpinner instance) {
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

        private IssueTypeFragment injectIssueTypeFragment2(IssueTypeFragment instance) {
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

        private LaborWidgetFragment injectLaborWidgetFragment2(LaborWidgetFragment instance) {
            // The presenter comes from a provider here, so whether each fragment gets a new
            // presenter depends on that provider's scope, not on this method.
            LaborWidgetFragmentInjector.injectPresenter(instance, (LaborWidgetPresenter) laborWidgetPresenterProvider.get());
            return instance;
        }

        private ChecklistTemplateListFragment injectChecklistListFragment2(ChecklistTemplateListFragment instance) {
            // Same pattern as the labor fragment: a presenter cast from a provider result.
            ChecklistTemplateListFragmentInjector.setPresenter(instance, (ChecklistTemplateListPresenter) checklistTemplateListPresenterProvider.get());
            return instance;
        }

        private ChecklistTemplateItemsFragment injectChecklistItemsFragment2(ChecklistTemplateItemsFragment instance) {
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


		private FilterTypeFragment injectFilterSettings(FilterTypeFragment instance) {
			FilterTypePresenter filterTypePresenter = dependencies.filterTypePresenter();
			checkNotNull(filterTypePresenter, "Cannot return null from a non-@Nullable component method");
			TypeFragmentInjector.injectPresenter(instance, filterTypePresenter);
			return instance;
		}

		private LevelsFragment injectFileInfo(LevelsFragment instance) {
			// The presenter comes from a Provider field of the outer class rather than straight
			// from dependencies. Whether two fragments end up sharing one presenter therefore
			// depends on how that provider is set up.
			LevelsFragmentInjector.injectPresenter(instance, levelsPresenterProvider.get());
			return instance;
		}

		/**
		 * Each call creates a new IssueTypeFilterPresenter. Its five collaborators are fetched and
		 * null-checked in constructor-argument order, so the first null stops construction before
		 * any later lookup runs.
		 */
		private IssueTypeFilterPresenter newFieldFilter() {
			IssueTypeFilterModel issueTypeFilterModel = dependencies.issueTypeFilterModel();
			checkNotNull(issueTypeFilterModel, "Cannot return null from a non-@Nullable component method");
			FilterViewModel filterViewModel = dependencies.filterViewModel();
			checkNotNull(filterViewModel, "Cannot return null from a non-@Nullable component method");
			IssueTypeListCache issueTypeListCache = dependencies.issueTypeListCache();
			checkNotNull(issueTypeListCache, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			IssueFilterRepository issueFilterRepository = dependencies.issueFilterRepository();
			checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");
			return new IssueTypeFilterPresenter(issueTypeFilterModel, filterViewModel, issueTypeListCache, resourceProvider, issueFilterRepository);
		}

		private RfiDetailsFragment injectIssueDetail(RfiDetailsFragment instance) {
			RfiDetailsFragmentInjector.injectPresenter(instance, rfiPresenterProvider.get());
			return instance;
		}

		private RightDrawerPresenter newDrawerWrapper() {
			IssueViewerState issueViewerState = dependencies.issueViewerState();
			checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
			return new RightDrawerPresenter(issueViewerState);
		}

		/**
		 * Base-activity members are injected before the launcher-specific presenter. That mirrors
		 * injectWelcomeActivity, which does only the first two steps because WelcomeActivity has
		 * no presenter of its own.
		 */
		private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
			ActivityInjector.injectActivityResultDispatcher(instance, baseActivityProvider.get());
			ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
			// newLauncher() runs on every injection, so each LauncherActivity instance receives
			// its own presenter.
			LauncherInjector.injectPresenter(instance, newLauncher());
			return instance;
		}

		private ProjectIssueListFragment injectIssueList(ProjectIssueListFragment instance) {
			ProjectIssueListFragmentInjector.injectPresenter(instance, issueListProvider.get());
			return instance;
		}

		/**
		 * The presenter comes from a provider, while the formatter and settings store are fetched
		 * fresh from dependencies. A null formatter throws only after the presenter has already
		 * been set on the fragment, which leaves the instance partly injected.
		 */
		private WeatherWidgetFragment injectWeatherWidget(WeatherWidgetFragment instance) {
			WeatherWidgetFragmentInjector.injectPresenter(instance, weatherWidgetPresenterProvider.get());
			DateFormatter dateFormatter = dependencies.dateFormatter();
			checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
			WeatherWidgetFragmentInjector.injectDateFormatter(instance, dateFormatter);
			AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
			checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
			WeatherWidgetFragmentInjector.injectAppSettingsStore(instance, appSettingsStore);
			return instance;
		}

		/**
		 * Despite its name, this method returns a FileOpener built from the photo attachment
		 * store, the viewer state and the file viewer manager.
		 */
		private FileOpener newFieldPhotoHelper() {
			PhotoAttachmentStore photoAttachmentStore = dependencies.photoAttachmentStore();
			checkNotNull(photoAttachmentStore, "Cannot return null from a non-@Nullable component method");
			IssueViewerState issueViewerState = dependencies.issueViewerState();
			checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
			FileViewerManager fileViewerManager = dependencies.fileViewerManager();
			checkNotNull(fileViewerManager, "Cannot return null from a non-@Nullable component method");
			return new FileOpener(photoAttachmentStore, issueViewerState, fileViewerManager);
		}

		/**
		 * The drawer presenter takes both viewer state and form state. Both must be non-null or
		 * construction stops before the presenter exists.
		 */
		private ViewerDrawerPresenter newDrawerHelper() {
			IssueViewerState issueViewerState = dependencies.issueViewerState();
			checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");
			IssueFormState issueFormState = dependencies.issueFormState();
			checkNotNull(issueFormState, "Cannot return null from a non-@Nullable component method");
			return new ViewerDrawerPresenter(issueViewerState, issueFormState);
		}

		private ColorPaletteAdapter injectColorPalette(ColorPaletteAdapter instance) {
			ColorPaletteAdapterMembersInjector.injectPresenter(instance, newColorPalettePresenter());
			return instance;
		}

		private PhotoHelper injectPhotoHelper(PhotoHelper instance) {
			PhotoHelperInjector.injectPresenter(instance, newSelectionPresenter());
			return instance;
		}

		private FieldIssueFragment injectFieldIssue(FieldIssueFragment instance) {
			FieldIssueFragmentInjector.injectPresenter(instance, fieldIssuePresenterProvider.get());
			return instance;
		}

		/**
		 * Only the settings store is injected here. No presenter is involved.
		 */
		private WebGlSupportTesterView injectSettingsView(WebGlSupportTesterView instance) {
			AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
			checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");
			WebGlSupportTesterViewMembersInjector.injectAppSettingsStore(instance, appSettingsStore);
			return instance;
		}

		private FillOpacityPresenter newFillHelper() {
			MarkupState markupState = dependencies.markupState();
			checkNotNull(markupState, "Cannot return null from a non-@Nullable component method");
			return new FillOpacityPresenter(markupState);
		}

		private RolePresenter newPointRoleHelper() {
			RoleSource roleSource = dependencies.roleSource();
			checkNotNull(roleSource, "Cannot return null from a non-@Nullable component method");
			return new RolePresenter(roleSource);
		}

		private CreateContentView injectCreateContentView2(CreateContentView instance) {
			CreateContentPresenterBinder.injectPresenter(instance, newCreateContentPresenter());
			return instance;
		}

		private LbsListFragment injectLbsList(LbsListFragment instance) {
			LbsListFragmentInjector.injectPresenter(instance, newLocationListPresenter());
			return instance;
		}

		private ProjectListFragment injectProjectList(ProjectListFragment instance) {
			ProjectListFragmentInjector.injectPresenter(instance, projectList.get());
			return instance;
		}

		private LoginWebFragment injectOptionsView(LoginWebFragment instance) {
			LoginWebFragmentInjector.injectPresenter(instance, repositoryProvider.get());
			return instance;
		}

		private FilterDueDateTypePresenter newDueDateFilter() {
			DueDateFilterModel dueDateFilterModel = dependencies.dueDateFilterModel();
			checkNotNull(dueDateFilterModel, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			FilterViewModel filterViewModel = dependencies.filterViewModel();
			checkNotNull(filterViewModel, "Cannot return null from a non-@Nullable component method");
			return new FilterDueDateTypePresenter(dueDateFilterModel, resourceProvider, filterViewModel);
		}

		/**
		 * Creates a RootCausePresenter from the list model, the root-cause cache and the resource
		 * provider, in that order.
		 */
		private RootCausePresenter newIssueHelper() {
			RootCauseListModel rootCauseListModel = dependencies.rootCauseListModel();
			checkNotNull(rootCauseListModel, "Cannot return null from a non-@Nullable component method");
			FieldIssueRootCauseCache fieldIssueRootCauseCache = dependencies.fieldIssueRootCauseCache();
			checkNotNull(fieldIssueRootCauseCache, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			return new RootCausePresenter(rootCauseListModel, fieldIssueRootCauseCache, resourceProvider);
		}

		/**
		 * Injection order is photo picker first, then the presenter, then the text helper. A null
		 * text helper therefore throws after the first two have already been assigned.
		 */
		private CreateFieldIssueFragment injectCreateFieldIssue(CreateFieldIssueFragment instance) {
			PhotoSourcePicker photoSourcePicker = dependencies.photoSourcePicker();
			checkNotNull(photoSourcePicker, "Cannot return null from a non-@Nullable component method");
			CreateIssueFragmentHelper.injectPhotoSourcePicker(instance, photoSourcePicker);
			CreateFieldIssueFragmentMembersInjector.injectPresenter(instance, createIssuePresenterProvider.get());
			IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
			checkNotNull(issueTextHelper, "Cannot return null from a non-@Nullable component method");
			CreateFieldIssueFragmentMembersInjector.injectIssueTextHelper(instance, issueTextHelper);
			return instance;
		}

		private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
			ActivityInjector.injectActivityResultDispatcher(instance, baseActivityProvider.get());
			ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
			return instance;
		}

		/**
		 * Builds a PointRoleFilterPresenter that also needs the DatabaseHelper, unlike the other
		 * filter presenters in this class.
		 */
		private PointRoleFilterPresenter newFilterHelper2() {
			PointRoleFilterSource pointRoleFilterSource = dependencies.pointRoleFilterSource();
			checkNotNull(pointRoleFilterSource, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			DatabaseHelper databaseHelper = dependencies.databaseHelper();
			checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
			return new PointRoleFilterPresenter(pointRoleFilterSource, resourceProvider, databaseHelper);
		}

		/**
		 * The view model comes from temperatureUnitsViewModelProvider, which is an outer-class
		 * field, not a direct AppComponent call.
		 */
		private WeatherSettingsDialog injectWeatherSettings(WeatherSettingsDialog instance) {
			WeatherSettingsDialogInjector.injectViewModel(instance, temperatureUnitsViewModelProvider.get());
			return instance;
		}


    /**
     * Builds a new IssueDetailsPresenter on every call. Each of the fourteen dependencies is read
     * from the app component and checked for null before construction, so a missing binding fails
     * here with NullPointerException rather than later inside the presenter. The arguments are
     * positional, so their order must match the constructor's parameter list.
     */
    private IssueDetailsPresenter createIssueDetailsPresenter() {
      IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
      IssueSyncManager checkedIssueSyncManager = Preconditions.checkNotNull(
          issueSyncManager,
          "Cannot return null from a non-@Nullable component method"
      );

      IssueListPresenter issueListPresenter = dependencies.issueListPresenter();
      IssueListPresenter checkedIssueListPresenter = Preconditions.checkNotNull(
          issueListPresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      AppNetworkMonitor appNetworkMonitor = dependencies.appNetworkMonitor();
      AppNetworkMonitor checkedAppNetworkMonitor = Preconditions.checkNotNull(
          appNetworkMonitor,
          "Cannot return null from a non-@Nullable component method"
      );

      MarkupStateHolder imageMarkupStateHolder = dependencies.imageMarkupStateHolder();
      MarkupStateHolder checkedImageMarkupStateHolder = Preconditions.checkNotNull(
          imageMarkupStateHolder,
          "Cannot return null from a non-@Nullable component method"
      );

      AssigneeDataStore assigneeDataStore = dependencies.assigneeDataStore();
      AssigneeDataStore checkedAssigneeDataStore = Preconditions.checkNotNull(
          assigneeDataStore,
          "Cannot return null from a non-@Nullable component method"
      );

      AssigneeManager assigneeManager = dependencies.assigneeManager();
      AssigneeManager checkedAssigneeManager = Preconditions.checkNotNull(
          assigneeManager,
          "Cannot return null from a non-@Nullable component method"
      );

      DatePickerModel datePickerModel = dependencies.datePickerModel();
      DatePickerModel checkedDatePickerModel = Preconditions.checkNotNull(
          datePickerModel,
          "Cannot return null from a non-@Nullable component method"
      );

      DateFormatter dateFormatter = dependencies.dateFormatter();
      DateFormatter checkedDateFormatter = Preconditions.checkNotNull(
          dateFormatter,
          "Cannot return null from a non-@Nullable component method"
      );

      ActionEventBus actionEventBus = dependencies.actionEventBus();
      ActionEventBus checkedActionEventBus = Preconditions.checkNotNull(
          actionEventBus,
          "Cannot return null from a non-@Nullable component method"
      );

      PhotoAttachmentStore photoAttachmentStore = dependencies.photoAttachmentStore();
      PhotoAttachmentStore checkedPhotoAttachmentStore = Preconditions.checkNotNull(
          photoAttachmentStore,
          "Cannot return null from a non-@Nullable component method"
      );

      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      AppSettingsStore checkedAppSettingsStore = Preconditions.checkNotNull(
          appSettingsStore,
          "Cannot return null from a non-@Nullable component method"
      );

      PhotoSourceSubject photoSourceSubject = dependencies.photoSourceSubject();
      PhotoSourceSubject checkedPhotoSourceSubject = Preconditions.checkNotNull(
          photoSourceSubject,
          "Cannot return null from a non-@Nullable component method"
      );

      FileViewerManager fileViewerManager = dependencies.fileViewerManager();
      FileViewerManager checkedFileViewerManager = Preconditions.checkNotNull(
          fileViewerManager,
          "Cannot return null from a non-@Nullable component method"
      );

      ViewFlagModel viewFlagModel = dependencies.viewFlagModel();
      ViewFlagModel checkedViewFlagModel = Preconditions.checkNotNull(
          viewFlagModel,
          "Cannot return null from a non-@Nullable component method"
      );

      return new IssueDetailsPresenter(
          checkedIssueSyncManager,
          checkedIssueListPresenter,
          checkedAppNetworkMonitor,
          checkedImageMarkupStateHolder,
          checkedAssigneeDataStore,
          checkedAssigneeManager,
          checkedDatePickerModel,
          checkedDateFormatter,
          checkedActionEventBus,
          checkedPhotoAttachmentStore,
          checkedAppSettingsStore,
          checkedPhotoSourceSubject,
          checkedFileViewerManager,
          checkedViewFlagModel
      );
    }

    /**
     * The text size helper depends only on the markup state, which must be non-null.
     */
    private TextSizeHelper createTextSizeHelper() {
      MarkupState markupState = dependencies.markupState();
      MarkupState checkedMarkupState = Preconditions.checkNotNull(
          markupState,
          "Cannot return null from a non-@Nullable component method"
      );
      return new TextSizeHelper(checkedMarkupState);
    }

    /**
     * A new ItemListPresenter is made for every fragment injected; no instance is shared between
     * CreatorFragment instances.
     */
    private CreatorFragment injectItemList(CreatorFragment fragment) {
      PresenterInjector.injectPresenter(
          fragment,
          new ItemListPresenter<>()
      );
      return fragment;
    }

    private MainFragment injectMainFragment2(MainFragment fragment) {
      MainFragmentInjector.injectPresenter(
          fragment,
          mainFragmentPresenterProvider.get()
      );
      return fragment;
    }

    private RfiActivitiesFragment injectActivitiesFragment(RfiActivitiesFragment fragment) {
      RfiPresenterInjector.injectPresenter(
          fragment,
          createActivityPresenter()
      );
      return fragment;
    }

    /**
     * Takes the base presenter and resource provider from the app component. Construction order
     * follows DraftOpenPresenter's constructor.
     */
    private DraftOpenPresenter createChecklistPresenter() {
      DraftOpenBasePresenter draftOpenBasePresenter = dependencies.draftOpenBasePresenter();
      DraftOpenBasePresenter checkedDraftOpenBasePresenter = Preconditions.checkNotNull(
          draftOpenBasePresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      ResourceProvider resourceProvider = dependencies.resourceProvider();
      ResourceProvider checkedResourceProvider = Preconditions.checkNotNull(
          resourceProvider,
          "Cannot return null from a non-@Nullable component method"
      );

      return new DraftOpenPresenter(
          checkedDraftOpenBasePresenter,
          checkedResourceProvider
      );
    }

    private TypePresenter createPointTypeHelper() {
      TypeSource typeSource = dependencies.typeSource();
      TypeSource checkedTypeSource = Preconditions.checkNotNull(
          typeSource,
          "Cannot return null from a non-@Nullable component method"
      );
      return new TypePresenter(checkedTypeSource);
    }

    /**
     * Sets the presenter before the user repository. A null from loginManager() throws after the
     * presenter has already been assigned.
     */
    private AssigneeListFragment injectCommonActivity(AssigneeListFragment fragment) {
      AssigneeListFragmentInjector.setPresenter(
          fragment,
          buildFilterSelector()
      );
      LoginManager loginManager = dependencies.loginManager();
      AssigneeListFragmentInjector.setUserRepository(
          fragment,
          Preconditions.checkNotNull(
              loginManager,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      return fragment;
    }

    /**
     * The presenter comes from a provider, while the file navigator is newly built for each
     * injected fragment.
     */
    private MainPageFragment injectMainPageFragment2(MainPageFragment fragment) {
      MainPageFragmentInjector.setPresenter(
          fragment,
          mainPagePresenterProvider.get()
      );
      MainPageFragmentInjector.setFileNavigator(
          fragment,
          newFieldPhotoHelper()
      );
      return fragment;
    }

    /**
     * Fills the shared issue-details members first and the RFI-specific ones after, so every field
     * is set before the fragment is returned. Each getter call is checked on its own, and the
     * first null throws NullPointerException, leaving the fragment partly injected.
     */
    private RfiDetailsFragment injectRfiDetailsFragment2(RfiDetailsFragment fragment) {
      AssigneeManager assigneeManager = dependencies.assigneeManager();
      IssueDetailsFragmentInjector.setLocalStore(
          fragment,
          Preconditions.checkNotNull(
              assigneeManager,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
      IssueDetailsFragmentInjector.setAttachmentManager(
          fragment,
          Preconditions.checkNotNull(
              issueTextHelper,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      GlideImageLoader glideImageLoader = dependencies.glideImageLoader();
      IssueDetailsFragmentInjector.setFormatHelper(
          fragment,
          Preconditions.checkNotNull(
              glideImageLoader,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      IssueDetailsFragmentInjector.setLocalDataSource(
          fragment,
          Preconditions.checkNotNull(
              appSettingsStore,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      RfiDetailsInjector.injectPresenter(
          fragment,
          createRfiPresenter()
      );

      // This is a second, separate call to issueTextHelper(). Whether it returns the same instance
      // as the earlier call is up to the component's binding, not this method.
      IssueTextHelper issueTextHelper1 = dependencies.issueTextHelper();
      RfiDetailsInjector.injectDetailsHelper(
          fragment,
          Preconditions.checkNotNull(
              issueTextHelper1,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      return fragment;
    }

    /**
     * The argument order must match DraftOpenAllPresenter's constructor. The app settings store is
     * read fresh from the component for this presenter.
     */
    private DraftOpenAllPresenter createChecklistDetailsPresenter() {
      DraftOpenAllLoader draftOpenAllLoader = dependencies.draftOpenAllLoader();
      DraftOpenAllLoader checkedDraftOpenAllLoader = Preconditions.checkNotNull(
          draftOpenAllLoader,
          "Cannot return null from a non-@Nullable component method"
      );

      ResourceProvider resourceProvider = dependencies.resourceProvider();
      ResourceProvider checkedResourceProvider = Preconditions.checkNotNull(
          resourceProvider,
          "Cannot return null from a non-@Nullable component method"
      );

      FilterViewModel filterViewModel = dependencies.filterViewModel();
      FilterViewModel checkedFilterViewModel = Preconditions.checkNotNull(
          filterViewModel,
          "Cannot return null from a non-@Nullable component method"
      );

      IssueFilterRepository issueFilterRepository = dependencies.issueFilterRepository();
      IssueFilterRepository checkedIssueFilterRepository = Preconditions.checkNotNull(
          issueFilterRepository,
          "Cannot return null from a non-@Nullable component method"
      );

      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      AppSettingsStore checkedAppSettingsStore = Preconditions.checkNotNull(
          appSettingsStore,
          "Cannot return null from a non-@Nullable component method"
      );

      return new DraftOpenAllPresenter(
          checkedDraftOpenAllLoader,
          checkedResourceProvider,
          checkedFilterViewModel,
          checkedIssueFilterRepository,
          checkedAppSettingsStore
      );
    }

    /**
     * A new DrawerPresenter is built per call around the issue viewer state.
     */
    private DrawerPresenter createDrawerPresenter() {
      IssueViewerState issueViewerState = dependencies.issueViewerState();
      IssueViewerState checkedIssueViewerState = Preconditions.checkNotNull(
          issueViewerState,
          "Cannot return null from a non-@Nullable component method"
      );

      return new DrawerPresenter(checkedIssueViewerState);
    }

    private DailyLogWidgetManagerFragment injectSheetFragment(DailyLogWidgetManagerFragment fragment) {
      WidgetFragmentInjector.injectPresenter(
          fragment,
          checklistProvider.get()
      );
      return fragment;
    }

    private MarkupActionMenu injectMarkupActionMenu2(MarkupActionMenu menu) {
      MarkupActionMenu_MembersInjector.injectPresenter(
          menu,
          buildMarkupManager()
      );
      return menu;
    }

    private SelectionFilterFragment injectFilterDialog2(SelectionFilterFragment fragment) {
      SelectionFilterFragmentInjector.setPresenter(
          fragment,
          filterSheet.get()
      );
      return fragment;
    }

    /**
     * Each call yields a new IssueStatusPresenter. Its four dependencies are null-checked in
     * constructor order.
     */
    private IssueStatusPresenter createSpinnerPresenter() {
      IssueSyncManager issueSyncManager = dependencies.issueSyncManager();
      IssueSyncManager checkedIssueSyncManager = Preconditions.checkNotNull(
          issueSyncManager,
          "Cannot return null from a non-@Nullable component method"
      );

      IssueListPresenter issueListPresenter = dependencies.issueListPresenter();
      IssueListPresenter checkedIssueListPresenter = Preconditions.checkNotNull(
          issueListPresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      MarkupPermissionHelper markupPermissionHelper = dependencies.markupPermissionHelper();
      MarkupPermissionHelper checkedMarkupPermissionHelper = Preconditions.checkNotNull(
          markupPermissionHelper,
          "Cannot return null from a non-@Nullable component method"
      );

      ScreenListener screenListener = dependencies.screenListener();
      ScreenListener checkedScreenListener = Preconditions.checkNotNull(
          screenListener,
          "Cannot return null from a non-@Nullable component method"
      );

      return new IssueStatusPresenter(
          checkedIssueSyncManager,
          checkedIssueListPresenter,
          checkedMarkupPermissionHelper,
          checkedScreenListener
      );
    }

    /**
     * Combines the field issue list presenter with a boolean setting; both must be non-null or
     * construction fails with NullPointerException.
     */
    private FieldIssuePresenter createPhotoPresenter() {
      FieldIssueListPresenter fieldIssueListPresenter = dependencies.fieldIssueListPresenter();
      FieldIssueListPresenter checkedFieldIssueListPresenter = Preconditions.checkNotNull(
          fieldIssueListPresenter,
          "Cannot return null from a non-@Nullable component method"
      );

      FalseBooleanSetting falseBooleanSetting = dependencies.falseBooleanSetting();
      FalseBooleanSetting checkedFalseBooleanSetting = Preconditions.checkNotNull(
          falseBooleanSetting,
          "Cannot return null from a non-@Nullable component method"
      );

      return new FieldIssuePresenter(
          checkedFieldIssueListPresenter,
          checkedFalseBooleanSetting
      );
    }

    private DailyLogWidgetFragment injectDailyLogWidget2(DailyLogWidgetFragment fragment) {
      DailyLogWidgetInjector.injectPresenter(
          fragment,
          dailyLogWidgetPresenterProvider.get()
      );
      return fragment;
    }

    private MarkupBoundingBoxSelectionView injectBoundingBoxView(MarkupBoundingBoxSelectionView view) {
      MarkupBoundingBoxSelectionViewMembersInjector.injectPresenter(
          view,
          contextualMenuPresenterProvider.get()
      );
      return view;
    }

    /**
     * Sets the three base-adapter fields first, then the RFI-specific settings store. A null from
     * any getter stops injection at that point, with the earlier setters already applied.
     */
    private RfiIssueListAdapter injectIssueListFragment(RfiIssueListAdapter adapter) {
      AssigneeManager assigneeManager = dependencies.assigneeManager();
      BaseIssueListAdapterSetters.setAssigneeStore(
          adapter,
          Preconditions.checkNotNull(
              assigneeManager,
              "Cannot return null from a non-@Nullable component method"
          )
      );

      IssueTextHelper issueTextHelper = dependencies.issueTextHelper();
      BaseIssueListAdapterSetters.setIssueDisplayHelper(
          adapter,
          Preconditions.checkNotNull(
              issueTextHelper,
              "Cannot return null from a non-@Nullable component method"
          )
      );
      DateFormatter dateFormatter = dependencies.dateFormatter();
      BaseIssueListAdapterSetters.setDateHelper(
          adapter,
          Preconditions.checkNotNull(
              dateFormatter,
              "Cannot return null from a non-@Nullable component method"
          )
      );

      AppSettingsStore appSettingsStore = dependencies.appSettingsStore();
      RfiAdapterInjector.injectSettingsStore(
          adapter,
          Preconditions.checkNotNull(
              appSettingsStore,
              "Cannot return null from a non-@Nullable component method"
          )
      );

      return adapter;
    }

        /**
         * Creates a new IssuePresenter on every call. The nine arguments are passed in constructor
         * order, so adding or moving one means changing both sides. Any null dependency throws
         * before the constructor runs.
         */
        private IssuePresenter provideIssueViewerController() {
            return new IssuePresenter(Preconditions.checkNotNull(
                    dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Sets the presenter from datePickerPresenterProvider. That field must already be set
         * before this runs, otherwise the call throws a NullPointerException.
         */
        private DatePickerFragment injectDatePickerFragment2(
                DatePickerFragment instance
        ) {
            PresenterInjector.injectPresenter(instance, datePickerPresenterProvider.get());

            return instance;
        }

        private MarkupListAdapter injectMarkupListAdapter2(
                MarkupListAdapter instance
        ) {
            // The date formatter is checked for null when the adapter is injected, not when the
            // component is built.
            MarkupListAdapter_MembersInjector
                    .injectHelper(instance, Preconditions.checkNotNull(
                            dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Gives the fragment a presenter from newDrawerHelper(), which is called once for each
         * injection.
         */
        private ViewerDrawerFragment injectViewerDrawer2(
                ViewerDrawerFragment instance
        ) {
            ViewerDrawerFragmentInjector.injectPresenter(instance, newDrawerHelper());

            return instance;
        }

        /**
         * Creates a new single-selection presenter on each call, built on
         * dependencies.issueListModel().
         */
        private SingleSelectionItemsPresenter<TitledItemListView> provideItemListPresenter() {
            return new SingleSelectionItemsPresenter<>(Preconditions.checkNotNull(
                    dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Builds a new PointIssuesPresenter. Arguments go in constructor order.
         * createSheetComponent() sits between issueFormState and issueTypeListCache, and unlike
         * the rest it is not null-checked here.
         */
        private PointIssuesPresenter provideViewerListPresenter() {
            return new PointIssuesPresenter(Preconditions.checkNotNull(
                    dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions
                    .checkNotNull(
                            dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"), createSheetComponent(),
                    Preconditions.checkNotNull(
                            dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter comes from downloadsFolderPresenterProvider, so the fragment is given
         * whatever instance that provider returns.
         */
        private DownloadsFolderFragment injectStorageFragment(
                DownloadsFolderFragment instance
        ) {
            DownloadsFolderFragmentInjector.setPresenter(instance, downloadsFolderPresenterProvider.get());

            return instance;
        }

        /**
         * Sets the fragment's presenter from markupViewModel.get(). No null check is made on that
         * result here.
         */
        private MarkupListFragment injectMarkupListFragment2(
                MarkupListFragment instance
        ) {
            MarkupListFragment_MembersInjector
                    .injectPresenter(instance, markupViewModel.get());

            return instance;
        }

        /**
         * Sets two members. The listener comes from issuePointController and is not null-checked.
         * The database helper is null-checked before it is assigned.
         */
        private RobotFragment injectRobotFragment2(RobotFragment instance) {
            RobotFragmentAccessor
                    .setRobotListener(instance, issuePointController.get());
            RobotFragmentAccessor
                    .setDatabase(instance, Preconditions.checkNotNull(
                            dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method"));

            return instance;
        }


        /**
         * Builds a fresh ViewerMarkupPresenter on each call, with no caching. Each of the parent
         * dependencies is fetched and null-checked one by one before construction, so the
         * presenter is never created with a null argument.
         */
        private ViewerMarkupPresenter buildViewerPresenter() {
            // Cannot return null from a non-@Nullable component method
            FolderSyncRepository syncRepository = AppComponentImpl.this.dependencies.folderSyncRepository();
            // First of a chain of identical guards. A null here stops the build before any later
            // dependency is requested.
            Preconditions.checkNotNull(syncRepository, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            CalloutSyncManager calloutSyncManager = AppComponentImpl.this.dependencies.calloutSyncManager();
            Preconditions.checkNotNull(calloutSyncManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueSyncManager issueSyncManager = AppComponentImpl.this.dependencies.issueSyncManager();
            Preconditions.checkNotNull(issueSyncManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupRepository markupRepository = AppComponentImpl.this.dependencies.markupRepository();
            Preconditions.checkNotNull(markupRepository, "Cannot return null from a non-@Nullable component method");

            // The one argument built locally rather than fetched from the parent. Because it comes
            // from a factory method on the outer class, no null check is applied to it here.
            OfflineFileStore wrapper = AppComponentImpl.this.newOfflineFileStore();
            // Cannot return null from a non-@Nullable component method
            IssueViewerState issueViewerState = AppComponentImpl.this.dependencies.issueViewerState();
            Preconditions.checkNotNull(issueViewerState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ModelPartSelectionHolder modelPartSelectionHolder = AppComponentImpl.this.dependencies.modelPartSelectionHolder();
            Preconditions.checkNotNull(modelPartSelectionHolder, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            AppNetworkMonitor appNetworkMonitor = AppComponentImpl.this.dependencies.appNetworkMonitor();
            Preconditions.checkNotNull(appNetworkMonitor, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueListPresenter issueListPresenter = AppComponentImpl.this.dependencies.issueListPresenter();
            Preconditions.checkNotNull(issueListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            RfiPresenter rfiPresenter = AppComponentImpl.this.dependencies.rfiPresenter();
            Preconditions.checkNotNull(rfiPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            PointListPresenter pointListPresenter = AppComponentImpl.this.dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueTypeListCache issueTypeListCache = AppComponentImpl.this.dependencies.issueTypeListCache();
            Preconditions.checkNotNull(issueTypeListCache, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FieldIssueListPresenter fieldIssueListPresenter = AppComponentImpl.this.dependencies.fieldIssueListPresenter();
            Preconditions.checkNotNull(fieldIssueListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupStateHolder markupStateHolder = AppComponentImpl.this.dependencies.markupStateHolder();
            Preconditions.checkNotNull(markupStateHolder, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupSessionState markupSessionState = AppComponentImpl.this.dependencies.markupSessionState();
            Preconditions.checkNotNull(markupSessionState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueFormState issueFormState = AppComponentImpl.this.dependencies.issueFormState();
            Preconditions.checkNotNull(issueFormState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ResourceProvider resourceProvider = AppComponentImpl.this.dependencies.resourceProvider();
            Preconditions.checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FeatureVisibility featureVisibility = AppComponentImpl.this.dependencies.featureVisibility();
            Preconditions.checkNotNull(featureVisibility, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ScreenListener screenListener = AppComponentImpl.this.dependencies.screenListener();
            Preconditions.checkNotNull(screenListener, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            AppSettingsStore appSettingsStore = AppComponentImpl.this.dependencies.appSettingsStore();
            Preconditions.checkNotNull(appSettingsStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            GeoRegionStore geoRegionStore = AppComponentImpl.this.dependencies.geoRegionStore();
            Preconditions.checkNotNull(geoRegionStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ModelPartCache modelPartCache = AppComponentImpl.this.dependencies.modelPartCache();
            Preconditions.checkNotNull(modelPartCache, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueEditor issueEditor = AppComponentImpl.this.dependencies.issueEditor();
            Preconditions.checkNotNull(issueEditor, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupEntityFactory markupEntityFactory = AppComponentImpl.this.dependencies.markupEntityFactory();
            Preconditions.checkNotNull(markupEntityFactory, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IssueFilterRepository issueFilterRepository = AppComponentImpl.this.dependencies.issueFilterRepository();
            Preconditions.checkNotNull(issueFilterRepository, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupState markupState = AppComponentImpl.this.dependencies.markupState();
            Preconditions.checkNotNull(markupState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MarkupStyleState markupStyleState = AppComponentImpl.this.dependencies.markupStyleState();
            Preconditions.checkNotNull(markupStyleState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            MeasurementState measurementState = AppComponentImpl.this.dependencies.measurementState();
            Preconditions.checkNotNull(measurementState, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            BoundingBoxFlowStateManager boundingBoxFlowStateManager = AppComponentImpl.this.dependencies.boundingBoxFlowStateManager();
            Preconditions.checkNotNull(boundingBoxFlowStateManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            LoginManager loginManager = AppComponentImpl.this.dependencies.loginManager();
            Preconditions.checkNotNull(loginManager, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            DatabaseHelper databaseHelper = AppComponentImpl.this.dependencies.databaseHelper();
            Preconditions.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            StringStore stringStore = AppComponentImpl.this.dependencies.stringStore();
            Preconditions.checkNotNull(stringStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ModelPartsStore modelPartsStore = AppComponentImpl.this.dependencies.modelPartsStore();
            Preconditions.checkNotNull(modelPartsStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            IntegerStore integerStore = AppComponentImpl.this.dependencies.integerStore();
            Preconditions.checkNotNull(integerStore, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            ViewerStateStore viewerStateStore = AppComponentImpl.this.dependencies.viewerStateStore();
            Preconditions.checkNotNull(viewerStateStore, "Cannot return null from a non-@Nullable component method");

            // Argument order must match the ViewerMarkupPresenter constructor exactly. Several
            // parameters sit next to each other with distinct types, but reordering within
            // same-typed runs would compile and miswire silently.
            ViewerMarkupPresenter viewerMarkupPresenter = new ViewerMarkupPresenter(
                    syncRepository,
                    calloutSyncManager,
                    issueSyncManager,
                    markupRepository,
                    wrapper,
                    issueViewerState,
                    modelPartSelectionHolder,
                    appNetworkMonitor,
                    issueListPresenter,
                    rfiPresenter,
                    pointListPresenter,
                    issueTypeListCache,
                    fieldIssueListPresenter,
                    markupStateHolder,
                    markupSessionState,
                    issueFormState,
                    resourceProvider,
                    featureVisibility,
                    screenListener,
                    appSettingsStore,
                    geoRegionStore,
                    modelPartCache,
                    issueEditor,
                    markupEntityFactory,
                    issueFilterRepository,
                    markupState,
                    markupStyleState,
                    measurementState,
                    boundingBoxFlowStateManager,
                    loginManager,
                    databaseHelper,
                    stringStore,
                    modelPartsStore,
                    integerStore,
                    viewerStateStore
            );
            return viewerMarkupPresenter;
        }

        /**
         * Builds a new PointPresenter from the point list presenter and a boolean setting, both
         * taken from the parent. Despite the method name, the result is a PointPresenter.
         */
        private PointPresenter buildSyncProvider() {
            // Cannot return null from a non-@Nullable component method
            PointListPresenter pointListPresenter = AppComponentImpl.this.dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FalseBooleanSetting falseBooleanSetting = AppComponentImpl.this.dependencies.falseBooleanSetting();
            // Checked like every other parent value. A missing setting stops the build instead of
            // defaulting.
            Preconditions.checkNotNull(falseBooleanSetting, "Cannot return null from a non-@Nullable component method");

            // Constructor order is pointListPresenter first, then the setting.
            PointPresenter viewerPointsPresenter = new PointPresenter(pointListPresenter, falseBooleanSetting);
            return viewerPointsPresenter;
        }

        /**
         * Sets the fragment's presenter from storageProvider and returns the same instance so
         * calls can be chained. The cast assumes that provider yields a
         * DownloadsNavigationPresenter; any other type throws ClassCastException at injection
         * time.
         */
        private DownloadsNavigationFragment injectStorageFile(DownloadsNavigationFragment instance) {
            DownloadsNavigationFragmentInjector.setPresenter(instance, (DownloadsNavigationPresenter) AppComponentImpl.this.storageProvider.get());
            return instance;
        }

        /**
         * Passes a newly created markup presenter into the fragment. Each injection builds its own
         * presenter rather than sharing one.
         */
        private MarkupStatusFilterFragment injectMarkupEditor(MarkupStatusFilterFragment instance) {
            MarkupStatusFilterFragmentInjector.injectAdapter(instance, createMarkupPresenter());
            return instance;
        }

        /**
         * Each RoleFragment injected here receives a newly created helper from
         * newPointRoleHelper().
         */
        private RoleFragment injectRoleFragment2(RoleFragment instance) {
            RoleFragmentInjector.injectPresenter(instance, newPointRoleHelper());
            return instance;
        }

        /**
         * Routes to the private helper. This interface entry point adds no logic of its own.
         */
        @Override
        public void injectViewerDrawerFragment(ViewerDrawerFragment instance) {
            injectViewerDrawer2(instance);
        }

        @Override
        public void injectTemperatureUnitsDialog(TemperatureUnitsDialog instance) {
            injectWeatherSettings2(instance);
        }

        @Override
        public void injectChecklistAttachmentsFragment(ChecklistAttachmentsFragment instance) {
            injectChecklistItem(instance);
        }

        @Override
        public void injectWeatherWidgetFragment(WeatherWidgetFragment instance) {
            injectWeatherWidget(instance);
        }

        /**
         * IssueDetailsView instances are injected through the issue details base helper, not a
         * view-specific one.
         */
                public void injectDataBindingHelper(IssueDetailsView instance) {
            injectIssueDetailsBase(instance);
        }

        /**
         * Both this entry and injectMarkupEditor end in the same markup status filter wiring.
         */
        @Override
        public void injectMarkupStatusFilterFragment(MarkupStatusFilterFragment instance) {
            injectMarkupEditor(instance);
        }

        @Override
        public void injectDatePickerFragment(DatePickerFragment instance) {
            injectDatePickerFragment2(instance);
        }

        @Override
        public void injectCreateMarkupStatusSpinner(CreateMarkupStatusSpinner instance) {
            injectCreateMarkupStatusSpinner2(instance);
        }

        @Override
        public void injectFieldFilterSelectionListFragment(FieldFilterSelectionListFragment instance) {
            injectFieldFilterSelectionListFragment(instance);
        }

        @Override
        public void injectViewerFilterListAdapter(ViewerFilterListAdapter instance) {
            injectFilterListAdapter(instance);
        }

        @Override
        public void injectCreatePointFragment(CreatePointFragment instance) {
            injectCreatePointFragment2(instance);
        }

        @Override
        public void injectCreateIssueFragment(CreateIssueFragment instance) {
            injectCreateIssueFragment2(instance);
        }

        /**
         * DownloadsPageFragment goes through injectStorageView. The helper name differs from the
         * target type.
         */
        @Override
        public void injectDownloadsPageFragment(DownloadsPageFragment instance) {
            injectStorageView(instance);
        }

        @Override
        public void injectChecklistTemplateItemsAdapter(ChecklistTemplateItemsAdapter instance) {
            injectChecklistAdapter(instance);
        }

        @Override
        public void injectLocationFilterFragment(LocationFilterFragment instance) {
            injectFilterFragment(instance);
        }

        @Override
        public void injectProjectSelectionFragment(ProjectSelectionFragment instance) {
            injectProjectSelectionFragment2(instance);
        }

        @Override
        public void injectCreateFieldIssueFragment(CreateFieldIssueFragment instance) {
            injectCreateFieldIssue(instance);
        }

        @Override
        public void injectViewerFragment(ViewerFragment instance) {
            injectViewerFragment2(instance);
        }

        @Override
        public void injectMeasurementFragment(MeasurementFragment instance) {
            injectMeasurementFragment2(instance);
        }

        /**
         * RfiListFragment is routed to injectIssueDetail, not to an RFI-named helper.
         */
        @Override
        public void injectRfiListFragment(RfiListFragment instance) {
            injectIssueDetail(instance);
        }

        @Override
        public void injectRfiStatusSpinner(RfiStatusSpinner instance) {
            injectRfiStatusSpinner2(instance);
        }

        /**
         * AssigneeListFragment is routed to injectCommonActivity even though the target is a
         * fragment.
         */
        @Override
        public void injectAssigneeListFragment(AssigneeListFragment instance) {
            injectCommonActivity(instance);
        }

        @Override
        public void injectStorageContainerFragment(StorageContainerFragment instance) {
            injectStorageContainerFragment(instance);
        }

        @Override
        public void injectMarkupToolsAdapter(MarkupToolsAdapter instance) {
            injectToolsAdapter(instance);
        }

        @Override
        public void injectPhotoPagerFragment(PhotoPagerFragment instance) {
            injectPhotoPagerFragment2(instance);
        }

        /**
         * ViewerIssueListFragment is routed to injectIssueListViewer.
         */
        @Override
        public void injectViewerIssueListFragment(ViewerIssueListFragment instance) {
            injectIssueListViewer(instance);
        }


    /**
     * The ActivityModule argument is not stored or read, so nothing from it reaches any injection
     * below.
     */
    private MembersInjectorImpl(ActivityModule module) {
    }

    @Override
    public void injectDailyLogWidgetFragment(DailyLogWidgetFragment fragment) {
      injectDailyLogWidget2(fragment);
    }

    @Override
    public void injectDailyLogDatePickerFragment(DailyLogDatePickerFragment fragment) {
      injectDailyLogDetails(fragment);
    }

    @Override
    public void injectFieldIssueDetailsFragment(FieldIssueDetailsFragment fragment) {
      injectFieldIssueDetails(fragment);
    }

    @Override
    public void injectPointActivitiesFragment(PointActivitiesFragment fragment) {
      injectActivitiesFragment(fragment);
    }

    /**
     * Sets no members on the fragment; a call has no effect on it.
     */
    @Override
    public void injectPointTypeFilterFragment(PointTypeFilterFragment fragment) {
    }

    @Override
    public void injectWeatherSettingsSpinner(WeatherSettingsSpinner fragment) {
      injectWeatherSpinner(fragment);
    }

    public void injectAssigneeListHelper(com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragment fragment) {
      injectAssigneeFragment(fragment);
    }

    @Override
    public void injectViewerDrawerLayout(ViewerDrawerLayout fragment) {
      injectDrawerLayout(fragment);
    }

    @Override
    public void injectMeasurementBottomBarAdapter(MeasurementBottomBarAdapter fragment) {
      injectBottomBarAdapter(fragment);
    }

    @Override
    public void injectProjectSyncFragment(ProjectSyncFragment fragment) {
      injectProjectSyncFragment2(fragment);
    }

    @Override
    public void injectBaseIssueActivitiesAdapter(BaseIssueActivitiesAdapter fragment) {
      injectIssueActivitiesAdapter(fragment);
    }

    @Override
    public void injectCommentListHelper(CommentListHelper fragment) {
      injectCommentFragment(fragment);
    }

    @Override
    public void injectPointRoleFilterListFragment(PointRoleFilterListFragment fragment) {
      injectFilterItem(fragment);
    }

    /**
     * SessionExpiredActivity goes through the injectBaseDialog helper, despite being an activity.
     */
    @Override
    public void injectSessionExpiredActivity(SessionExpiredActivity fragment) {
      injectBaseDialog(fragment);
    }

    /**
     * ChecklistSignatureFragment is injected by the helper named injectAnalysisFragment.
     */
    @Override
    public void injectChecklistSignatureFragment(ChecklistSignatureFragment fragment) {
      injectAnalysisFragment(fragment);
    }

    @Override
    public void injectChecklistListAdapter(ChecklistListAdapter fragment) {
      injectChecklistListAdapter2(fragment);
    }

    /**
     * OwnerListFragment is injected by the helper named injectItemListAdapter.
     */
    @Override
    public void injectOwnerListFragment(OwnerListFragment fragment) {
      injectItemListAdapter(fragment);
    }

    @Override
    public void injectNoteWidgetFragment(NoteWidgetFragment fragment) {
      injectNoteWidget(fragment);
    }

    @Override
    public void injectMeasurementUnitsDialog(MeasurementUnitsDialog fragment) {
      injectWeatherSettings(fragment);
    }

    /**
     * Sets no members on the view; a call has no effect on it.
     */
    @Override
    public void injectMarkupTextStyleView(MarkupTextStyleView fragment) {
    }

    @Override
    public void injectChecklistDetailsFragment(ChecklistDetailsFragment fragment) {
      injectChecklistDetails(fragment);
    }

    @Override
    public void injectOfficialResponseFragment(OfficialResponseFragment fragment) {
      injectOfficialResponseFragment2(fragment);
    }

        public void injectViewerDetailHelper(IssueListFragment fragment) {
      injectIssueViewer(fragment);
    }

    @Override
    public void injectChecklistTemplateItemsFragment(
        ChecklistTemplateItemsFragment fragment) {
      injectChecklistItemsFragment(fragment);
    }

    @Override
    public void injectLbsListFragment(LbsListFragment fragment) {
      injectLbsList(fragment);
    }

    @Override
    public void injectMarkupFillStyleView(MarkupFillStyleView fragment) {
      injectFillStyleView(fragment);
    }

    /**
     * Sets no members on the fragment; a call has no effect on it.
     */
    @Override
    public void injectPrefixFilterFragment(PrefixFilterFragment fragment) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity fragment) {
      injectSettingsActivity2(fragment);
    }

    @Override
    public void injectColorPaletteAdapter(ColorPaletteAdapter fragment) {
      injectColorPalette(fragment);
    }

    @Override
    public void injectImageMarkupFragment(ImageMarkupFragment fragment) {
      injectImageMarkupFragment2(fragment);
    }

    @Override
    public void injectPointTypeFilterListFragment(PointTypeFilterListFragment fragment) {
      injectFilterDialog2(fragment);
    }

    /**
     * SearchFragment shares the injectFilterDialog helper name; injectFilterDialog2 handles
     * PointTypeFilterListFragment, so keep the two apart when editing.
     */
    @Override
    public void injectSearchFragment(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Sets no members on the fragment. PointRoleFilterListFragment, not this class, is the one
     * that receives injection.
     */
    @Override
    public void injectPointRoleFilterFragment(PointRoleFilterFragment fragment) {
    }

    @Override
    public void injectFilterDueDateTypeListHostFragment(FilterDueDateTypeListHostFragment fragment) {
      injectDueDateFilter(fragment);
    }

    @Override
    public void injectPhotoGalleryAdapter(PhotoGalleryAdapter fragment) {
      injectPhotoGalleryAdapter2(fragment);
    }

    @Override
    public void injectFieldIssueTypeFilterFragment(FieldIssueTypeFilterFragment instance) {
      injectFieldIssueTypeFilterFragment2(instance);
    }

    @Override
    public void injectBrushSizeAdapter(BrushSizeAdapter instance) {
      injectBrushSizeAdapter2(instance);
    }

    @Override
    public void injectCalibrationFragment(CalibrationFragment instance) {
      injectCalibrationFragment2(instance);
    }

    @Override
    public void injectStorageViewPagerFragment(StorageViewPagerFragment instance) {
      injectStorageViewPagerFragment2(instance);
    }

    @Override
    public void injectFieldIssueStatusSpinner(FieldIssueStatusSpinner instance) {
      injectFieldIssueStatusSpinner2(instance);
    }

    @Override
    public void injectLauncherActivity(LauncherActivity instance) {
      injectLauncherActivity2(instance);
    }

    @Override
    public void injectProjectIssueListFragment(ProjectIssueListFragment instance) {
      injectIssueList(instance);
    }

    @Override
    public void injectFieldIssueFragment(FieldIssueFragment instance) {
      injectFileEntry(instance);
    }

    @Override
    public void injectCreatorFragment(CreatorFragment instance) {
      injectItemList(instance);
    }

    @Override
    public void injectStorageNavigationFragment(StorageNavigationFragment instance) {
      injectStorageNavigationFragment2(instance);
    }

    @Override
    public void injectChecklistTemplateListFragment(ChecklistTemplateListFragment instance) {
      injectChecklistListFragment2(instance);
    }

    @Override
    public void injectCalloutBottomSheetFragment(CalloutBottomSheetFragment instance) {
      injectCalloutSheet(instance);
    }

    @Override
    public void injectMarkupBoundingBoxSelectionView(MarkupBoundingBoxSelectionView instance) {
      injectBoundingBoxView(instance);
    }

    @Override
    public void injectProjectListFragment(ProjectListFragment instance) {
      injectProjectList(instance);
    }

    @Override
    public void injectDraftOpenFragment(DraftOpenFragment instance) {
      injectDraftOpenFragment2(instance);
    }

    @Override
    public void injectPropertiesHostFragment(PropertiesHostFragment instance) {
      injectPropertiesHostFragment2(instance);
    }

    @Override
    public void injectUnitTypeDialogFragment(UnitTypeDialogFragment instance) {
      injectBaseSheet(instance);
    }

    @Override
    public void injectPrefixFilterListFragment(PrefixFilterListFragment instance) {
      injectFilterFragment(instance);
    }

    @Override
    public void injectDownloadsNavigationFragment(DownloadsNavigationFragment instance) {
      injectStorageFile(instance);
    }

    @Override
    public void injectFilterTypeFragment(FilterTypeFragment instance) {
      injectFilterSettings(instance);
    }

    @Override
    public void injectModelBrowserTreeFragment(ModelBrowserTreeFragment instance) {
      injectModelBrowserTreeFragment2(instance);
    }

    @Override
    public void injectChecklistItemsFragment(ChecklistItemsFragment instance) {
      injectChecklistItemsFragment2(instance);
    }

    @Override
    public void injectRfiIssueListAdapter(RfiIssueListAdapter instance) {
      injectIssueListFragment(instance);
    }

    @Override
    public void injectRfiFragment(RfiFragment instance) {
      injectDetails(instance);
    }

    @Override
    public void injectFilterSelectionContainerFragment(FilterSelectionContainerFragment instance) {
      injectFilterHelper(instance);
    }

    @Override
    public void injectPointIssueListAdapter(PointIssueListAdapter instance) {
      injectIssueList(instance);
    }

    @Override
    public void injectDailyLogWidgetManagerFragment(DailyLogWidgetManagerFragment instance) {
      injectSheetFragment(instance);
    }

    @Override
    public void injectChecklistItemPhotosAdapter(ChecklistItemPhotosAdapter instance) {
      injectPhotosAdapter(instance);
    }

    @Override
    public void injectStorageFragment(StorageFragment instance) {
      injectStorageFragment2(instance);
    }

    @Override
    public void injectTextSizeAdapter(TextSizeAdapter instance) {
      injectTextSizeAdapter2(instance);
    }

    @Override
    public void injectPhotoFragment(PhotoFragment instance) {
      injectPhotoFragment2(instance);
    }

    @Override
    public void injectStatusAllFragment(StatusAllFragment instance) {
      injectStatusAllFragment2(instance);
    }

    @Override
    public void injectSelectionFilterFragment(SelectionFilterFragment instance) {
      injectFilterDialog2(instance);
    }

    @Override
    public void injectViewerFilterFragment(ViewerFilterFragment instance) {
      injectViewerFilterPresenter(instance);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment instance) {
      injectFilterAdapter(instance);
    }

    @Override
    public void injectRoleFragment(RoleFragment instance) {
      injectRoleFragment2(instance);
    }

    @Override
    public void injectRfiDetailsFragment(RfiDetailsFragment instance) {
      injectIssueDetail(instance);
    }

    @Override
    public void injectRfiActivitiesFragment(RfiActivitiesFragment instance) {
      injectActivitiesFragment(instance);
    }

    @Override
    public void injectIssueStatusSpinner(IssueStatusSpinner instance) {
      injectIssueStatusSpinner2(instance);
    }

    @Override
    public void injectMarkupActionMenu(MarkupActionMenu instance) {
      injectMarkupActionMenu2(instance);
    }

    @Override
    public void injectChecklistItemsAdapter(ChecklistItemsAdapter instance) {
      injectChecklistItemFragment(instance);
    }

    @Override
    public void injectFilterDueDateTypeListFragment(FilterDueDateTypeListFragment instance) {
      injectDueDateTypeList(instance);
    }

    @Override
    public void injectAnsweredOpenFragment(AnsweredOpenFragment instance) {
      injectAnsweredOpenFragment2(instance);
    }

    @Override
    public void injectCreateContentView(CreateContentView instance) {
      injectCreateContentView2(instance);
    }

    @Override
    public void injectLaborWidgetFragment(LaborWidgetFragment instance) {
      injectLaborWidgetFragment2(instance);
    }

    @Override
    public void injectModelPartsListFragment(ModelPartsListFragment instance) {
      injectModelPartsListFragment2(instance);
    }

    @Override
    public void injectMainFragment(MainFragment instance) {
      injectMainFragment2(instance);
    }

    @Override
    public void injectChecklistFilterFragment(ChecklistFilterFragment instance) {
      injectChecklistFilter(instance);
    }

    @Override
    public void injectFillOpacityAdapter(FillOpacityAdapter instance) {
      injectFillOpacityAdapter2(instance);
    }

    @Override
    public void injectIssueTypeFragment(IssueTypeFragment instance) {
      injectIssueTypeFragment2(instance);
    }

    @Override
    public void injectMainPageFragment(MainPageFragment instance) {
      injectMainPageFragment2(instance);
    }

    @Override
    public void injectWebGlDialog(WebGlDialog instance) {
      injectDataAdapter(instance);
    }

    @Override
    public void injectTypeFragment(TypeFragment instance) {
      injectTypeFragment2(instance);
    }

    @Override
    public void injectFileViewerFragment(FileViewerFragment instance) {
      injectFileViewer(instance);
    }

    @Override
    public void injectModelPartPropertiesFragment(ModelPartPropertiesFragment instance) {
      injectModelPartPropertiesFragment2(instance);
    }

    @Override
    public void injectMigrationPendingFragment(MigrationPendingFragment instance) {
      injectMigrationPendingFragment2(instance);
    }

    @Override
    public void injectRobotFragment(RobotFragment instance) {
      injectRobotFragment2(instance);
    }

    @Override
    public void injectFieldIssueListAdapter(FieldIssueListAdapter instance) {
      injectFieldIssueListAdapter2(instance);
    }

    @Override
    public void injectLaborWidgetItemListAdapter(LaborWidgetItemListAdapter instance) {
      injectLaborAdapter(instance);
    }

    @Override
    public void injectIssueViewerFragment(IssueViewerFragment instance) {
      injectIssueViewer(instance);
    }

    @Override
    public void injectPointStatusSpinner(PointStatusSpinner instance) {
      injectPointStatusSpinner2(instance);
    }

    @Override
    public void injectStorageAdapter(StorageAdapter instance) {
      injectStorageAdapter2(instance);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity instance) {
      injectWelcomeActivity2(instance);
    }

    @Override
    public void injectCalibrationContentView(CalibrationContentView instance) {
      injectCalibrationContentView2(instance);
    }

    @Override
    public void injectChecklistTemplateItemsFragment(ChecklistTemplateItemsFragment instance) {
      injectChecklistItemsFragment(instance);
    }
      /**
     * A new LauncherPresenter for each launcher; every collaborator comes from the parent
     * component, checked for null in the constructor's argument order.
     */
    private LauncherPresenter newLauncher() {
      return new LauncherPresenter(
          Preconditions.checkNotNull(dependencies.configLoader(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.crashReporter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.userRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.attachmentCleaner(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.appConfigurator(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.storageWorkerManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private TopFragmentActivity injectTopFragmentActivity2(TopFragmentActivity instance) {
      ActivityInjector.injectActivityResultDispatcher(instance, baseActivityProvider.get());
      ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      injectTopFragmentActivity2(instance);
      MainActivityInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      WelcomeFragmentInjector.setPresenter(instance, welcomePresenterProvider.get());
      return instance;
    }

    @Override
    public void injectTopFragmentActivity(TopFragmentActivity instance) {
      injectTopFragmentActivity2(instance);
    }

    @Override
    public void injectMainActivity(MainActivity instance) {
      injectMainActivity2(instance);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment instance) {
      injectWelcomeFragment2(instance);
    }
  }
}
