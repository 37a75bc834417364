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
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.BooleanStateHolder;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.attributes.list.IssueListModel;
import com.evrinex.bim.docs.attributes.list.SingleSelectionItemsPresenter;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterPresenter;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterStore;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.sync.DailyLogWidgetManager;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.di.module.ActivityModule;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.feature.dailylog.widget.DailyLogWidgetManagerFragment;
import com.evrinex.bim.docs.feature.dailylog.widget.DailyLogWidgetPresenter;
import com.evrinex.bim.docs.feature.dailylog.widget.WidgetFragmentInjector;
import com.evrinex.bim.docs.feature.viewer.FileOpener;
import com.evrinex.bim.docs.sync.AnalyticsTracker;
import com.evrinex.bim.docs.issue.assignee.AssigneePresenter;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragment;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsFragmentInjector;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusDataSource;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusPresenter;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListPresenter;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.issue.assignee.OwnerListFragment;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionPresenter;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.DailyLogPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.FieldIssueFragmentInjector;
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
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.CustomAttributeRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.ui.base.ActivityInjector;
import com.evrinex.bim.docs.ui.base.ActivityResultDispatcher;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.PairDataSource;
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
import com.evrinex.bim.docs.ui.base.twopanel.ModalVisibilitySubject;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.BaseChecklistItemsAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemPhotosAdapterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemViewHolderInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsAdapter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistDetailsPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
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
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListHostFragment;
import com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypePresenter;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterSelectionListFragmentInjector;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragment;
import com.evrinex.bim.docs.ui.filters.field.FieldIssueTypeFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterModel;
import com.evrinex.bim.docs.ui.filters.field.IssueTypeFilterPresenter;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListFragment;
import com.evrinex.bim.docs.ui.filters.filterlist.FilterListInjector;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterFragment;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterInjector;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.option.MultiSelectPresenter;
import com.evrinex.bim.docs.ui.filters.option.SearchFragment;
import com.evrinex.bim.docs.ui.filters.option.SearchListPresenter;
import com.evrinex.bim.docs.ui.filters.option.OptionSelectionFragmentInjector;
import com.evrinex.bim.docs.ui.filters.location.LocationAttributePresenter;
import com.evrinex.bim.docs.issue.list.view.nested.ListFieldInjector;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionSearchPresenter;
import com.evrinex.bim.docs.attributes.list.ListViewInjector;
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
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.MarkupPresenter;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapter;
import com.evrinex.bim.docs.ui.issues.activities.BaseIssueActivitiesAdapterInjector;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesFragmentInjector;
import com.evrinex.bim.docs.ui.issues.activities.RfiActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.RfiPresenterInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.FieldIssueStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinner;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusSpinner;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragmentMembersInjector;
import com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter2;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.issues.create.CreatePointPresenter;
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
import com.evrinex.bim.docs.issues.details.RfiDetailsFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.projectissues.FieldIssueMetadataPresenter;
import com.evrinex.bim.docs.ui.issues.list.projectissues.IssueListPresenterFactory;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.projectissues.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeDataSource;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragment;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypeFragmentInjector;
import com.evrinex.bim.docs.ui.issues.list.types.IssueTypePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.IssuePresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.PointIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.RfiIssuesPresenter;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragmentInjector;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotFragmentAccessor;
import com.evrinex.bim.docs.ui.issues.point.CollectPointPresenterFactory;
import com.evrinex.bim.docs.ui.issues.status.PointStatusPresenter;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinner;
import com.evrinex.bim.docs.ui.issues.status.PointStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.viewer.IssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.ViewerIssueFragmentInjector;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssuePresenterInjector;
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
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayoutInjector;
import com.evrinex.bim.docs.ui.photos.PhotoViewerPresenter;
import com.evrinex.bim.docs.ui.photos.SinglePhotoSelectionPresenter;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragment;
import com.evrinex.bim.docs.ui.projects.list.ProjectListFragmentInjector;
import com.evrinex.bim.docs.ui.projects.list.ProjectListPresenter;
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
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapterInjector;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragmentInjector;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragment;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerFragmentInjector2;
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCaseFactory;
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
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapterMembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityAdapter_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacityPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementBottomBarAdapter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionRequest;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragment;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragmentInjector;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerPresenter;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomePresenter;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim.docs.webgl.WebGlDialog;
import com.evrinex.bim.docs.webgl.WebGlDialogMembersInjector;
import com.evrinex.bim.docs.webgl.WebGlDialogPresenter;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterView;
import com.evrinex.bim.docs.webgl.WebGlSupportTesterViewMembersInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementRequestProvider;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementUnitsPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionSettingsDialog;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionSettingsDialogInjector;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionSettingsPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.UnitSettingsDialog;
import com.evrinex.bim.docs.ui.viewer.measure.UnitSettingsDialogInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.evrinex.bim.docs.attributes.list.AttributeListFragment;
import com.evrinex.bim.docs.attributes.list.ListPresenterInjector;
import com.evrinex.bim.docs.attributes.list.SingleSelectionListFragment;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterFragment;
import com.evrinex.bim.docs.checklist.filter.ChecklistStatusFilterFragmentInjector;
import com.evrinex.bim.docs.checklist.provider.ui.ChecklistFragmentInjector;
import com.evrinex.bim.docs.checklist.provider.ui.ChecklistTwoPanelFragment;
import com.evrinex.bim.docs.checklist.provider.ui.ChecklistTwoPanelPresenter;
import com.evrinex.bim.docs.feature.issue.details.custom.IssueCustomDetailsPresenter;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusFragment;
import com.evrinex.bim.docs.feature.issue.filter.status.list.statuses.IssueStatusFragmentInjector;
import com.evrinex.bim.docs.issue.list.view.nested.IssueNestedListFragment;
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionHost;
import com.evrinex.bim.docs.issue.viewer.fragment.IssueFragment;
import com.evrinex.bim.docs.issue.viewer.fragment.IssueFragmentInjector;
import com.evrinex.bim.docs.issues.details.FieldIssueDetailsFragment2;
import com.evrinex.bim.docs.issues.details.FieldIssueDetailsFragmentInjector;
import com.evrinex.bim.docs.issues.details.RfiDetailsFragment2;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragment;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserFragmentInjector;
import com.evrinex.bim.docs.lbs.browser.LbsBrowserPresenter;
import com.evrinex.bim.docs.levels.LevelListFragment;
import com.evrinex.bim.docs.levels.PartsListInjector;
import com.evrinex.bim.docs.rootcause.RootCauseListFragment;
import com.evrinex.bim.docs.rootcause.RootCauseListFragmentInjector;
import com.evrinex.bim.docs.rootcause.RootCauseTabFragment;
import com.evrinex.bim.docs.status.StatusHostFragment;
import com.evrinex.bim.docs.ui.base.text.BasePresenterInjector;
import com.evrinex.bim.docs.ui.base.text.BasicEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.CharCountTextPresenter;
import com.evrinex.bim.docs.ui.base.text.EditTextPresenterInjector;
import com.evrinex.bim.docs.ui.base.text.NumericEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.RequiredTextPresenter;
import com.evrinex.bim.docs.ui.base.text.SimpleEditTextFragment;
import com.evrinex.bim.docs.ui.base.text.StrictTextPresenter;
import com.evrinex.bim.docs.ui.base.text.TextPresenterInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragmentMembersInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragmentInjector;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsInjector;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsPresenter_Factory;
import com.evrinex.bim.docs.ui.common.assignee.AssigneePagerFragmentInjector;
import com.evrinex.bim.docs.ui.common.assignee.AssigneePagerPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.assignee.ChecklistAssigneeFragment;
import com.evrinex.bim.docs.ui.common.assignee.ChecklistAssigneeFragmentInjector;
import com.evrinex.bim.docs.ui.common.assignee.ChecklistAssigneePresenter;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapterBinder;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragment;
import com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListFragmentInjector;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllFragment;
import com.evrinex.bim.docs.ui.filter.draftopenall.DraftOpenAllFragmentInjector;
import com.evrinex.bim.docs.ui.filters.location.LocationFilterPresenter;
import com.evrinex.bim.docs.ui.filters.location.LocationFragment;
import com.evrinex.bim.docs.ui.filters.markup.MarkupFilter;
import com.evrinex.bim.docs.ui.filters.markup.MarkupFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.markup.MarkupFilterSelectionFragment;
import com.evrinex.bim.docs.ui.filters.numeric.NumericFilterFragment;
import com.evrinex.bim.docs.ui.filters.numeric.NumericFilterFragmentInjector;
import com.evrinex.bim.docs.ui.filters.numeric.PointFilterPresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewPresenter;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewPresenterInjector;
import com.evrinex.bim.docs.ui.issues.activities.FieldIssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.FieldIssueActivitiesFragmentInjector;
import com.evrinex.bim.docs.ui.issues.activities.FieldIssueActivitiesPresenter;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragment;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesFragmentInjector;
import com.evrinex.bim.docs.ui.issues.activities.IssueActivitiesPresenter;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragment2;
import com.evrinex.bim.docs.ui.issues.create.CreateIssueFragment_MembersInjector;
import com.evrinex.bim.docs.ui.issues.details.point.PointDetailsPresenter;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragmentInjector;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerPresenter;
import com.evrinex.bim.docs.ui.issues.viewer.PointIssueFragment;
import com.evrinex.bim.docs.ui.issues.viewer.PointIssuePresenter;
import com.evrinex.bim.docs.ui.issues.viewer.PointIssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssuePresenter;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragmentMembersInjector;
import com.evrinex.bim.docs.ui.settings.SettingsFragment;
import com.evrinex.bim.docs.ui.settings.SettingsFragmentPresenter_Factory;
import com.evrinex.bim.docs.ui.settings.SettingsFragment_MembersInjector;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.LmvFragment;
import com.evrinex.bim.docs.ui.viewer.LmvFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.drawer.wrapper.RightDrawerNavigationFrameWrapper;
import com.evrinex.bim.docs.ui.viewer.drawer.wrapper.RightDrawerPresenterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinnerInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinnerPresenterFactory;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenter;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenterInjector;
import com.evrinex.bim.MarkupActionPresenter_Factory;
import com.evrinex.bim.docs.session.SessionActivityInjector;
import com.evrinex.bim.docs.session.SessionPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsInjector;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListAdapterInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitsDialogInjector;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenterFactory;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenBasePresenter;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenPresenter;
import com.evrinex.bim.docs.ui.filters.checklist.ChecklistTypeFilterPresenter;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterPresenter;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterPresenter;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterPresenter;
import com.evrinex.bim.docs.ui.filters.selection.SelectionFilterPresenter;
import com.evrinex.bim.docs.ui.issues.activities.PointActivitiesPresenter;
import com.evrinex.bim.docs.ui.issues.activities.RfiActivitiesPresenter;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.RfiStatusSpinnerInjector;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment_MembersInjector;
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssuePresenterInjector;
import com.evrinex.bim.docs.ui.issues.list.projectissues.RfiListFragmentInjector;
import com.evrinex.bim.docs.ui.lbs.list.LbsListPresenter;
import com.evrinex.bim.docs.ui.mainpage.MainPagePresenter;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterPresenter;
import com.evrinex.bim.docs.ui.photos.IssueAttachmentPhotoPresenter;
import com.evrinex.bim.docs.ui.photos.IssuePhotoPresenter;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryAdapterMembersInjector;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragmentMembersInjector;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncFragmentInjector;
import com.evrinex.bim.docs.ui.projects.sync.ProjectSyncPresenter;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsPageFragmentInjector;
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationHelperFactory;
import com.evrinex.bim.docs.ui.storage.navigation.StoragePresenter;
import com.evrinex.bim.docs.ui.storage.viewpager.StorageViewPagerPresenter;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationPresenter;
import com.evrinex.bim.docs.ui.viewer.create.issue.CreateIssuePresenterInjector;
import com.evrinex.bim.docs.ui.viewer.filter.ViewerFilterPresenter;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusPresenter_Factory;
import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner_MembersInjector;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.markup.tools.ToolsPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.BottomBarAdapterInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragmentInjector;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementPresenter;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementToolsPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.datepicker.DatePickerInjector;
import com.evrinex.bim.docs.ui.settings.SettingsActivityInjector;
import com.evrinex.bim.docs.ui.settings.SettingsPresenter;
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
  private Provider<OfflineFileStore> offlineFileStoreProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<MainFragmentPresenter> mainFragmentPresenterProvider;
  private Provider<KeyboardVisibilityListener> keyboardVisibilityListenerProvider;
  private Provider<GeoRegionStore> geoRegionStoreProvider;
  private Provider<WelcomePresenter> welcomePresenterProvider;
  private Provider<MigrationPendingPresenter> migrationPendingPresenterProvider;
  private Provider<ProjectManager> projectManagerProvider;

  private Provider<LoginPresenter> repositoryProvider;

  private Provider<FileViewerPresenter> webViewerProvider;

  private Provider<DraftOpenListModel> draftOpenListModelProvider;

  private Provider<StatusPresenter> baseProvider;

  private Provider<LoginSessionStore> localDataProvider;

  private Provider<ToggleSubject> toggleSubjectProvider;

  private Provider<AssigneeListModel> assigneeListModelProvider;

    private Provider<DataMigrationManager> apiProvider;

    private Provider<RootCauseListModel> annotationFactory;

    private Provider<FieldIssueMetadataPresenter> fieldIssueMetadataPresenterProvider;

    private Provider<PrecisionRequest> precisionRequestProvider;


    private Provider<DownloadsNavigationPresenter> downloadsNavigationPresenterProvider;

    private Provider<AppStateManager> dataProvider;

    private Provider<DatabaseHelper> databaseProvider;

    private Provider<PhotoGalleryPresenter> photosProvider;

    private Provider<IssuePresenter> issuePresenterProvider;

    private Provider<ChecklistDetailsPresenter> checklistOverviewProvider;

    private Provider<FieldIssuePresenter> fieldIssuePresenterProvider;
    private Provider<AppStateManager> appStateManagerProvider;
    private Provider<RootCauseListModel> rootCauseListModelProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;
    private Provider<StatusPresenter> statusPresenterProvider;
    private Provider<LoginSessionStore> loginSessionStoreProvider;
    private Provider<DataMigrationManager> dataMigrationManagerProvider;
	private Provider<OfflineFileStore> configProvider;
	private Provider<RoleSource> pointRoleFactory;
	private Provider<ActivityResultDispatcher> activityResultDispatcherProvider;
	private Provider<TemperatureUnitsViewModel> temperatureUnitsViewModelProvider;
  private Provider<CrashReporter> crashReporterProvider;
  private Provider<ScreenListener> screenListenerProvider;
  private Provider<AssigneeDataStore> assigneeDataStoreProvider;
  private Provider<DraftOpenBasePresenter> draftOpenBasePresenterProvider;
  private Provider<MarkupPresenter> markupPresenterProvider;
  private Provider<MainPresenter> mainProvider;

    private Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

    private Provider<FieldIssueListPresenter> listPresenterProvider;

    private Provider<DatePickerPresenter> datePickerPresenterProvider;


    private Provider<DateFormatter> utilProvider;


    private Provider<RfiIssuesPresenter> rfiIssuesPresenterProvider;

    private Provider<SheetListPresenter> sheetListPresenterProvider;

    private Provider<MarkupState> markupStateProvider;



    private Provider<OfflineFileStore> aiService;



    private Provider<DownloadsFolderPresenter> downloadsFolderPresenterProvider;

    private Provider<CreateIssuePresenter2> createIssueProvider;

    private Provider<CalloutSyncManager> calloutSyncManagerProvider;




    private Provider<CreatePointPresenter> createPointPresenterProvider;

    private Provider<AssigneeManager> assigneeManagerProvider;

    private Provider<IssueTypeListCache> issueTypeListCacheProvider;

  /**
   * Each field below holds a provider that UI injection reads from, so what it yields on every
   * get() comes from the provider it is assigned.
   */
  private Provider<DueDateFilterModel> dueDateFilter;

  private Provider<IssueRequestBuilder> issueRequestBuilderProvider;

  private Provider<DailyLogPresenter> dailyLogPresenterProvider;

  private Provider<DailyLogWidgetPresenter> dailyLogWidgetPresenterProvider;


  private Provider<FilterListPresenter> filterListPresenterProvider;


  private Provider<ChecklistListPresenter> checklistListProvider;

  private Provider<ChecklistTemplateListPresenter> checklistTemplateListProvider;

  private Provider<DailyLogListPresenter> dailyLogListProvider;

  private Provider<WeatherWidgetPresenter> weatherWidgetProvider;

  private Provider<IssueTypeDataSource> issueTypeDataSourceProvider;

  private Provider<PrefixFilterSource> prefixFilterSourceProvider;

  private Provider<NoteWidgetPresenter> noteWidgetProvider;

  private Provider<PointRoleFilterSource> pointRoleFilterSourceProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupContextualMenuPresenter> markupContextualMenuPresenterProvider;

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
    // repositoryProvider: LoginPresenter (LoginWebFragment)
    this.repositoryProvider = () -> new LoginPresenter(checkNotNull(dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.crashReporter(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.geoRegionStore(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
    // webViewerProvider: FileViewerPresenter
    this.draftOpenListModelProvider = new DraftOpenListModelProvider(dependencies);
    this.baseProvider = new BaseProvider(dependencies);
    this.localDataProvider = new LoginSessionStoreProvider(dependencies);
    // toggleSubjectProvider: ToggleSubject
    this.assigneeListModelProvider = new AssigneeListModelProvider(dependencies);
    this.apiProvider = new DataMigrationManagerProvider(dependencies);
    // annotationFactory: RootCauseListModel
    // fieldIssueMetadataPresenterProvider: FieldIssueMetadataPresenter (ProjectIssueListFragment)
    this.fieldIssueMetadataPresenterProvider = () -> IssueListPresenterFactory.newPresenter(checkNotNull(dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.activityResultSubject(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"));
    // precisionRequestProvider: PrecisionRequest, one per activity (MeasurementPresenter asks, PrecisionSettingsDialog answers)
    this.precisionRequestProvider = DoubleCheck.provider(MeasurementRequestProvider.getInstance());
    // imageMarkupProvider: ImageMarkupStateHolder
    // downloadsNavigationPresenterProvider: DownloadsNavigationPresenter (DownloadsNavigationFragment)
    this.downloadsNavigationPresenterProvider = () -> new DownloadsNavigationPresenter(checkNotNull(dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.offlineFileStore(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.booleanStateHolder(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method"),
        new FileOpener(checkNotNull(dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"), checkNotNull(dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"), checkNotNull(dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method")));
    this.dataProvider = new ItemProvider(dependencies);
    this.databaseProvider = new LocalDbProvider(dependencies);
    // photosProvider: PhotoGalleryPresenter
    // issuePresenterProvider: IssuePresenter
    // checklistOverviewProvider: ChecklistDetailsPresenter
    // fieldIssuePresenterProvider: FieldIssuePresenter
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
    this.activityResultDispatcherProvider = new ActivityResultDispatcherProvider(dependencies);
    this.keyboardVisibilityListenerProvider = StatusControllerFactory.create(this.baseProvider);
    // temperatureUnitsViewModelProvider: TemperatureUnitsViewModel
    this.crashReporterProvider = new CrashReporterProvider(dependencies);
    this.screenListenerProvider = new ScreenListenerProvider(dependencies);
    // assigneeDataStoreProvider: AssigneeDataStore
    // draftOpenBasePresenterProvider: DraftOpenBasePresenter
    // issueListProvider2: FieldIssuesPresenter
    // markupPresenterProvider: MarkupPresenter
    this.mainProvider = this.mainPresenterProvider;
    this.offlineDownloadManagerProvider = new OfflineDownloadManagerProvider(dependencies);
    this.listPresenterProvider = new FieldIssueListPresenterProvider(dependencies);
    // datePickerPresenterProvider: DatePickerPresenter
    // annotationPresenter: AnnotationPresenter
    this.utilProvider = new DateFormatterProvider(dependencies);
    // rfiIssuesPresenterProvider: RfiIssuesPresenter
    // sheetListPresenterProvider: SheetListPresenter
    // markupStateProvider: MarkupState
    // markupToolProvider: MarkupStyleState
    // markupAdapterProvider: MarkupToolsState
    // aiService: OfflineFileStore
    // issueStateStoreProvider: IssueStateStore
    // checklistTypePresenterProvider: ChecklistTypePresenter
    // downloadsFolderPresenterProvider: DownloadsFolderPresenter (DownloadsFolderFragment)
    this.downloadsFolderPresenterProvider = () -> new DownloadsFolderPresenter(checkNotNull(dependencies.folderSyncRepository(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method"));
    // createIssueProvider: CreateIssuePresenter2
    this.calloutSyncManagerProvider = new CalloutSyncManagerProvider(dependencies);
    // checklistStatusPresenterProvider: ChecklistStatusPresenter
    // checklistEditPresenterProvider: ChecklistEditPresenter
    // checklistFormPresenterProvider: ChecklistFormPresenter
    // createPointPresenterProvider: CreatePointPresenter
    // assigneeManagerProvider: AssigneeManager
    // issueTypeListCacheProvider: IssueTypeListCache
    this.dueDateFilter = new DueDateFilterProvider(dependencies);
    this.issueRequestBuilderProvider = new ProjectProvider(dependencies);
    this.dailyLogPresenterProvider = new DailyLogPresenterProvider(dependencies);
    // dailyLogWidgetPresenterProvider: DailyLogWidgetPresenter (DailyLogWidgetManagerFragment)
    this.dailyLogWidgetPresenterProvider = () -> new DailyLogWidgetPresenter(checkNotNull(dependencies.dailyLogPresenter(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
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
    this.markupContextualMenuPresenterProvider =
            DoubleCheck.provider(
                    com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.ContextualMenuPresenterFactory.create(
                            new ContextualMenuProvider(dependencies),
                            () -> checkNotNull(dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
                            () -> checkNotNull(dependencies.markupSessionState(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public ComponentInjector activityComponent(ActivityModule module) {
    Preconditions.checkNotNull(module);
    return new MembersInjectorImpl(module);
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
                    component.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method");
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
                    component.checklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method");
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
                    component.issueFilterRepository(), "Cannot return null from a non-@Nullable component method");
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
                    component.issueSyncManager(), "Cannot return null from a non-@Nullable component method");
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
                    component.activityResultSubject(), "Cannot return null from a non-@Nullable component method");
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
                    component.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method");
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
                    component.datePickerModel(), "Cannot return null from a non-@Nullable component method");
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
         * Only the image loader is injected; the layout receives nothing else from here.
         */
        private PhotoStripLayout injectPhotoStripLayout2(PhotoStripLayout instance) {
            GlideImageLoader imageLoader = dependencies.glideImageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            PhotoStripLayoutInjector.injectImageLoader(instance, imageLoader);
            return instance;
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

  private static class UserRepositoryProvider implements Provider<LoginManager> {
    private final AppComponent component;

    UserRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginManager get() {
      return Preconditions.checkNotNull(component.loginManager(), "Cannot return null from a non-@Nullable component method");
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

  private static class ProjectDataRepositoryProvider implements Provider<ProjectManager> {
    private final AppComponent component;

    ProjectDataRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProjectManager get() {
      return Preconditions.checkNotNull(component.projectManager(), "Cannot return null from a non-@Nullable component method");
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
      return new ActivityResultDispatcher(Preconditions.checkNotNull(component.activityResultSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(component.pairDataSource(), "Cannot return null from a non-@Nullable component method"));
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

      public Builder setDependencies(AppComponent appComponent) {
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




    private MigrationPendingFragment injectMigrationPendingFragment2(MigrationPendingFragment instance) {
      MigrationPendingFragmentInjector.injectPresenter(instance, migrationPendingPresenterProvider.get());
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



    private ModelPartPropertiesFragment injectModelPartPropertiesFragment2(ModelPartPropertiesFragment instance) {
      ModelPartPropertiesInjector.setPresenter(instance, createModelPartPropertiesPresenter());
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



    private ModelBrowserTreeFragment injectModelBrowserTreeFragment2(ModelBrowserTreeFragment instance) {
      TreePresenterInjector.injectPresenter(instance, createModelTreePresenter());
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



    private ModelPartsListFragment injectModelPartsListFragment2(ModelPartsListFragment instance) {
      ModelPartsListFragmentInjector.injectPresenter(instance, createModelPartsListPresenter());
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



      private TypeFragment injectTypeFragment2(TypeFragment fragment) {
        TypeFragmentInjector.injectPresenter(fragment, createPointTypeHelper());
        return fragment;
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


      private FillOpacityAdapter injectFillOpacityAdapter2(FillOpacityAdapter adapter) {
        FillOpacityAdapter_MembersInjector.injectPresenter(adapter, newFillHelper());
        return adapter;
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



      private WebGlDialog injectDataAdapter(WebGlDialog dialog) {
        // Each WebGlDialog gets its own presenter from newDataHelper.
        WebGlDialogMembersInjector.injectPresenter(dialog, newDataHelper());
        return dialog;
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
         * Takes the photo attachment store and the toggle subject; a null from either getter
         * throws before the presenter is made.
         */
        private SinglePhotoSelectionPresenter newPhotoPresenter() {
            return new SinglePhotoSelectionPresenter(
                    Preconditions.checkNotNull(
                            dependencies.photoAttachmentStore(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.toggleSubject(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        private CreateIssuePresenter newCreateIssuePresenter() {
            return new CreateIssuePresenter(
                    Preconditions.checkNotNull(
                            dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Argument order must match the CreateContentPresenter constructor. createSheetComponent()
         * is the only argument not read from the dependencies, and a new one is made on each call.
         */
        private CreateContentPresenter newCreateContentPresenter() {
            return new CreateContentPresenter(
                    Preconditions.checkNotNull(
                            dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.fileNavigator(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
                    SheetDownloadUseCaseFactory.newInstance(
                            Preconditions.checkNotNull(dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
                    Preconditions.checkNotNull(
                            dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"));
        }


        /**
         * Uses the same toggle subject as newPhotoPresenter, so the gallery and single-photo
         * presenters read one shared source.
         */
        private PhotoViewerPresenter newPhotoGalleryPresenter() {
            return new PhotoViewerPresenter(
                    Preconditions.checkNotNull(
                            dependencies.toggleSubject(),
                            "Cannot return null from a non-@Nullable component method"));
        }


        private ColorPalettePresenter newColorPalettePresenter() {
            return new ColorPalettePresenter(
                    Preconditions.checkNotNull(
                            dependencies.markupState(), "Cannot return null from a non-@Nullable component method"));
        }


        /**
         * The presenter is set before the image loader. Both are required, and a null loader
         * throws during injection.
         */
        private PhotoFragment injectPhotoFragment2(PhotoFragment instance) {
            PhotoFragmentMembersInjector.injectPresenter(instance, newPhotoGalleryPresenter());
            PhotoFragmentMembersInjector.injectImageLoader(
                    instance,
                    Preconditions.checkNotNull(dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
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
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }







        private ChecklistItemPhotosAdapter injectPhotosAdapter(ChecklistItemPhotosAdapter instance) {
            ChecklistItemPhotosAdapterInjector.injectHelper(
                    instance,
                    Preconditions.checkNotNull(dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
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
         * Made fresh for each AssigneeListFragment, from the list model, the assignee manager and
         * the user repository.
         */
        private AssigneePresenter newChecklistItemsPresenter() {
            return new AssigneePresenter(
                    Preconditions.checkNotNull(
                            dependencies.assigneeListModel(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Five required stores, passed in constructor order; the first null getter throws and the
         * presenter is not made.
         */
        private ChecklistStatusFilterPresenter newChecklistPresenter() {
            return new ChecklistStatusFilterPresenter(
                    Preconditions.checkNotNull(
                            dependencies.checklistStatusFilterStore(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.resourceProvider(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.issueFilterRepository(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                            dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Three fields are set by two injector classes: the local store by the base adapter
         * injector, and the status and entity helpers by the view holder injector.
         */
        private ChecklistItemsAdapter injectChecklistItemFragment(ChecklistItemsAdapter instance) {
            BaseChecklistItemsAdapterInjector.injectLocalStore(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemViewHolderInjector.injectIssueTextHelper(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
            ChecklistItemViewHolderInjector.injectDateFormatter(
                    instance,
                    Preconditions.checkNotNull(
                            dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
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
         * Returns a DraftOpenListPresenter built from the draft-open model and the resource
         * provider.
         */
        private DraftOpenListPresenter createDraftOpenListPresenter() {
            DraftOpenListModel draftOpenListModel = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenListModel(), "Cannot return null from a non-@Nullable component method");
            ResourceProvider resourceProvider = Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method");
            return new DraftOpenListPresenter(draftOpenListModel, resourceProvider);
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










		private FilterTypeFragment injectFilterSettings(FilterTypeFragment instance) {
			FilterTypePresenter filterTypePresenter = dependencies.filterTypePresenter();
			checkNotNull(filterTypePresenter, "Cannot return null from a non-@Nullable component method");
			com.evrinex.bim.docs.ui.filters.checklist.TypeFragmentInjector.injectPresenter(instance, filterTypePresenter);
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
			ActivityInjector.injectActivityResultDispatcher(instance, activityResultDispatcherProvider.get());
			ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
			// newLauncher() runs on every injection, so each LauncherActivity instance receives
			// its own presenter.
			LauncherInjector.injectPresenter(instance, newLauncher());
			return instance;
		}

		private ProjectIssueListFragment injectIssueList(ProjectIssueListFragment instance) {
			ProjectIssueListFragmentInjector.injectPresenter(instance, fieldIssueMetadataPresenterProvider.get());
			return instance;
		}


		/**
		 * Returns a FileOpener built from the photo attachment store, the viewer state and the
		 * file viewer manager.
		 */
		private FileOpener newFileOpener() {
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



		private LoginWebFragment injectOptionsView(LoginWebFragment instance) {
			LoginWebFragmentInjector.injectPresenter(instance, repositoryProvider.get());
			return instance;
		}

		@Override
		public void inject(LoginWebFragment instance) {
			injectOptionsView(instance);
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


		private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
			ActivityInjector.injectActivityResultDispatcher(instance, activityResultDispatcherProvider.get());
			ActivityInjector.injectKeyboardVisibilityListener(instance, keyboardVisibilityListenerProvider.get());
			return instance;
		}

		/**
		 * Builds a PointRoleFilterPresenter that also needs the DatabaseHelper, unlike the other
		 * filter presenters in this class.
		 */
		private PointRoleFilterPresenter newPointRoleFilterPresenter() {
			PointRoleFilterSource pointRoleFilterSource = dependencies.pointRoleFilterSource();
			checkNotNull(pointRoleFilterSource, "Cannot return null from a non-@Nullable component method");
			ResourceProvider resourceProvider = dependencies.resourceProvider();
			checkNotNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
			DatabaseHelper databaseHelper = dependencies.databaseHelper();
			checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
			return new PointRoleFilterPresenter(pointRoleFilterSource, resourceProvider, databaseHelper);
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
          dailyLogWidgetPresenterProvider.get()
      );
      return fragment;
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
         * Builds a fresh ViewerMarkupPresenter on each call, with no caching. Each of the parent
         * dependencies is fetched and null-checked one by one before construction, so the
         * presenter is never created with a null argument.
         */
        private ViewerMarkupPresenter buildViewerPresenter() {
            // Argument order must match the ViewerMarkupPresenter constructor exactly.
            return new ViewerMarkupPresenter(
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.folderSyncRepository(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.calloutSyncManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupRepository(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.offlineFileStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupSessionState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.sheetListCache(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.geoRegionStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupEntityFactory(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupActionSubject(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.boundingBoxFlowStateManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.stringStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartsStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.integerStore(), "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewerStateStore(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Builds a new PointPresenter from the point list presenter and a boolean setting, both
         * taken from the parent.
         */
        private PointPresenter buildPointPresenter() {
            // Cannot return null from a non-@Nullable component method
            PointListPresenter pointListPresenter = AppComponentImpl.this.dependencies.pointListPresenter();
            Preconditions.checkNotNull(pointListPresenter, "Cannot return null from a non-@Nullable component method");

            // Cannot return null from a non-@Nullable component method
            FalseBooleanSetting falseBooleanSetting = AppComponentImpl.this.dependencies.falseBooleanSetting();
            // Checked like every other parent value. A missing setting stops the build instead of
            // defaulting.
            Preconditions.checkNotNull(falseBooleanSetting, "Cannot return null from a non-@Nullable component method");

            // Constructor order is pointListPresenter first, then the setting.
            return new PointPresenter(pointListPresenter, falseBooleanSetting);
        }

        /**
         * Sets the fragment's presenter from downloadsNavigationPresenterProvider and returns the same instance so
         * calls can be chained. The cast assumes that provider yields a
         * DownloadsNavigationPresenter; any other type throws ClassCastException at injection
         * time.
         */
        private DownloadsNavigationFragment injectStorageFile(DownloadsNavigationFragment instance) {
            DownloadsNavigationFragmentInjector.setPresenter(instance, (DownloadsNavigationPresenter) AppComponentImpl.this.downloadsNavigationPresenterProvider.get());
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
        public void inject(ViewerDrawerFragment instance) {
            injectViewerDrawer2(instance);
        }


        @Override
        public void injectChecklistAttachmentsFragment(ChecklistAttachmentsFragment instance) {
            injectChecklistItem(instance);
        }

        private ChecklistAttachmentsFragment injectChecklistItem(ChecklistAttachmentsFragment instance) {
            com.evrinex.bim.docs.ui.checklists.template.item.PresenterInjector.injectPresenter(instance,
                    new com.evrinex.bim.docs.ui.checklists.template.item.ChecklistAttachmentsPresenter(
                            Preconditions.checkNotNull(dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
            return instance;
        }







        @Override
        public void inject(ViewerFilterListAdapter instance) {
            injectFilterListAdapter(instance);
        }













        @Override
        public void injectStorageContainerFragment(StorageContainerFragment instance) {
            StorageContainerFragmentInjector.injectNavigationHelper(instance, StorageNavigationHelperFactory.create(
                Preconditions.checkNotNull(dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
        }





    /**
     * The ActivityModule argument is not stored or read, so nothing from it reaches any injection
     * below.
     */
    private MembersInjectorImpl(ActivityModule module) {
    }





    /**
     * Sets no members on the fragment; a call has no effect on it.
     */
    @Override
    public void injectPointTypeFilterFragment(PointTypeFilterFragment fragment) {
    }



    @Override
    public void injectViewerDrawerLayout(ViewerDrawerLayout fragment) {
      injectDrawerLayout(fragment);
    }







    /**
     * ChecklistSignatureFragment is injected by the helper named injectAnalysisFragment.
     */
    @Override
    public void injectChecklistSignatureFragment(ChecklistSignatureFragment fragment) {
      injectAnalysisFragment(fragment);
    }

    private ChecklistSignatureFragment injectAnalysisFragment(ChecklistSignatureFragment fragment) {
      fragment.setPresenter(new com.evrinex.bim.docs.checklist.signature.ChecklistSignaturePresenter(
          Preconditions.checkNotNull(dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.checklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return fragment;
    }


    /**
     * OwnerListFragment is injected by the helper named injectItemListAdapter.
     */
    @Override
    public void injectOwnerListFragment(OwnerListFragment fragment) {
      injectItemListAdapter(fragment);
    }










    /**
     * Sets no members on the fragment; a call has no effect on it.
     */
    @Override
    public void injectPrefixFilterFragment(PrefixFilterFragment fragment) {
    }


    @Override
    public void inject(ColorPaletteAdapter fragment) {
      injectColorPalette(fragment);
    }



    /**
     * SearchFragment shares the injectFilterDialog helper name; injectFilterDialog2 handles
     * PointTypeFilterListFragment, so keep the two apart when editing.
     */
    @Override
    public void injectSearchFragment(SearchFragment fragment) {
      OptionSelectionFragmentInjector.setSelector(fragment, newFilterHelper());
    }

    /**
     * Sets no members on the fragment. PointRoleFilterListFragment, not this class, is the one
     * that receives injection.
     */
    @Override
    public void injectPointRoleFilterFragment(PointRoleFilterFragment fragment) {
    }








    @Override
    public void injectLauncherActivity(LauncherActivity instance) {
      injectLauncherActivity2(instance);
    }

    @Override
    public void inject(ProjectIssueListFragment instance) {
      injectIssueList(instance);
    }


    @Override
    public void injectCreatorFragment(CreatorFragment instance) {
      injectItemList(instance);
    }








    @Override
    public void injectUnitTypeDialogFragment(UnitTypeDialogFragment instance) {
      injectBaseSheet(instance);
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
    public void inject(PointIssueListAdapter instance) {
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
    public void injectPhotoFragment(PhotoFragment instance) {
      injectPhotoFragment2(instance);
    }





    @Override
    public void injectRoleFragment(RoleFragment instance) {
      injectRoleFragment2(instance);
    }





    @Override
    public void injectChecklistItemsAdapter(ChecklistItemsAdapter instance) {
      injectChecklistItemFragment(instance);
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
    public void inject(FillOpacityAdapter instance) {
      injectFillOpacityAdapter2(instance);
    }

    @Override
    public void inject(IssueTypeFragment instance) {
      injectIssueTypeFragment2(instance);
    }


    @Override
    public void injectWebGlDialog(WebGlDialog instance) {
      injectDataAdapter(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.issues.list.viewer.IssueListFragment instance) {
      com.evrinex.bim.docs.ui.issues.list.viewer.IssueListFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.list.viewer.IssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          new SheetDownloadUseCase(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssueListFragment instance) {
      com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssueListFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.list.viewer.FieldIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          new SheetDownloadUseCase(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.issues.list.viewer.RfiListFragment instance) {
      com.evrinex.bim.docs.ui.issues.list.viewer.RfiListFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.list.viewer.RfiIssuesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          new SheetDownloadUseCase(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragment instance) {
      com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.list.fieldissues.FieldIssueListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.activityResultSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(WebGlSupportTesterView instance) {
      WebGlSupportTesterViewMembersInjector.injectStore(instance,
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UnitSettingsDialog instance) {
      UnitSettingsDialogInjector.injectPresenter(instance, new MeasurementUnitsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.unitTypeModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(PrecisionSettingsDialog instance) {
      PrecisionSettingsDialogInjector.injectPresenter(instance, new PrecisionSettingsPresenter(
          AppComponentImpl.this.precisionRequestProvider.get(),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void injectTypeFragment(TypeFragment instance) {
      injectTypeFragment2(instance);
    }


    @Override
    public void inject(ModelPartPropertiesFragment instance) {
      injectModelPartPropertiesFragment2(instance);
    }

    @Override
    public void injectMigrationPendingFragment(MigrationPendingFragment instance) {
      injectMigrationPendingFragment2(instance);
    }







    @Override
    public void injectWelcomeActivity(WelcomeActivity instance) {
      injectWelcomeActivity2(instance);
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
          Preconditions.checkNotNull(dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.attachmentCleaner(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.launchDarklyConfigurator(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(dependencies.downloadManager2(), "Cannot return null from a non-@Nullable component method"));
    }

    private TopFragmentActivity injectTopFragmentActivity2(TopFragmentActivity instance) {
      ActivityInjector.injectActivityResultDispatcher(instance, activityResultDispatcherProvider.get());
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

    private TemperatureUnitsDialog injectTemperatureUnitsDialogMembers(TemperatureUnitsDialog instance) {
      TemperatureUnitsDialogInjector.injectViewModel(instance, new TemperatureUnitsViewModel(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.weatherSettingsState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectTemperatureUnitsDialog(TemperatureUnitsDialog instance) {
      injectTemperatureUnitsDialogMembers(instance);
    }

    private WeatherWidgetFragment injectWeatherWidgetFragmentMembers(WeatherWidgetFragment instance) {
      WeatherWidgetFragmentInjector.injectDataStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      WeatherWidgetFragmentInjector.injectDateFormatter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      WeatherWidgetFragmentInjector.injectPresenter(instance, new WeatherWidgetPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogWidgetManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.weatherSettingsState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectWeatherWidgetFragment(WeatherWidgetFragment instance) {
      injectWeatherWidgetFragmentMembers(instance);
    }

    private IssueCustomDetailsFragment injectIssueCustomDetailsFragmentMembers(IssueCustomDetailsFragment instance) {
      IssueCustomDetailsFragmentInjector.setPresenter(instance, new IssueCustomDetailsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(IssueCustomDetailsFragment instance) {
      injectIssueCustomDetailsFragmentMembers(instance);
    }

    private FieldIssueTypeFilterFragment injectFieldIssueTypeFilterFragmentMembers(FieldIssueTypeFilterFragment instance) {
      FieldIssueTypeFilterFragmentInjector.injectPresenter(instance, new IssueTypeFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldIssueTypeFilterFragment instance) {
      injectFieldIssueTypeFilterFragmentMembers(instance);
    }

    private MarkupStatusFilterFragment injectMarkupStatusFilterFragmentMembers(MarkupStatusFilterFragment instance) {
      MarkupStatusFilterFragmentInjector.injectPresenter(instance, new MarkupStatusFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStatusList(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMarkupStatusFilterFragment(MarkupStatusFilterFragment instance) {
      injectMarkupStatusFilterFragmentMembers(instance);
    }

    private DatePickerFragment injectDatePickerFragmentMembers(DatePickerFragment instance) {
      com.evrinex.bim.docs.ui.common.datepicker.PresenterInjector.injectPresenter(instance, new DatePickerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectDatePickerFragment(DatePickerFragment instance) {
      injectDatePickerFragmentMembers(instance);
    }

    private CreateMarkupStatusSpinner injectCreateMarkupStatusSpinnerMembers(CreateMarkupStatusSpinner instance) {
      CreateMarkupStatusSpinner_MembersInjector.injectPresenter(instance, CreateMarkupStatusPresenter_Factory.newInstance(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(CreateMarkupStatusSpinner instance) {
      injectCreateMarkupStatusSpinnerMembers(instance);
    }

    private FieldFilterSelectionListFragment injectFieldFilterSelectionListFragmentMembers(FieldFilterSelectionListFragment instance) {
      FieldFilterSelectionListFragmentInjector.injectPresenter(instance, new FieldFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.statusAllLoader(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.locationSelectionSubject(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldFilterSelectionListFragment instance) {
      injectFieldFilterSelectionListFragmentMembers(instance);
    }

    private CreatePointFragment injectCreatePointFragmentMembers(CreatePointFragment instance) {
      CreatePointFragment_MembersInjector.injectPresenter(instance, new CreatePointPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method"),
          new AnsweredOpenBasePresenter(),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.roleSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.typeSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method")));
      CreatePointFragment_MembersInjector.injectIssueTextHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CreatePointFragment instance) {
      injectCreatePointFragmentMembers(instance);
    }

    private CreateIssueFragment injectCreateIssueFragmentMembers(CreateIssueFragment instance) {
      CreateIssuePresenterInjector.injectPresenter(instance, new CreateIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(CreateIssueFragment instance) {
      injectCreateIssueFragmentMembers(instance);
    }

    private DownloadsPageFragment injectDownloadsPageFragmentMembers(DownloadsPageFragment instance) {
      DownloadsPageFragmentInjector.setPresenter(instance, DownloadsPagePresenterFactory.create(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectDownloadsPageFragment(DownloadsPageFragment instance) {
      injectDownloadsPageFragmentMembers(instance);
    }

    private CalibrationFragment injectCalibrationFragmentMembers(CalibrationFragment instance) {
      CalibrationFragmentInjector.injectPresenter(instance, new CalibrationPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.unitTypeModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(CalibrationFragment instance) {
      injectCalibrationFragmentMembers(instance);
    }

    private IssueNestedListFragment injectIssueNestedListFragmentMembers(IssueNestedListFragment instance) {
      ListViewInjector.injectPresenter(instance, newMarkupHelper());
      return instance;
    }

    @Override
    public void injectIssueNestedListFragment(IssueNestedListFragment instance) {
      injectIssueNestedListFragmentMembers(instance);
    }

    private ChecklistTemplateItemsAdapter injectChecklistTemplateItemsAdapterMembers(ChecklistTemplateItemsAdapter instance) {
      BaseChecklistItemsAdapterInjector.injectLocalStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ItemsAdapterInjector.setItemClickListener(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      ItemsAdapterInjector.setPresenter(instance, new ChecklistTemplateItemDetailPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistFormStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistTemplateItemsAdapter(ChecklistTemplateItemsAdapter instance) {
      injectChecklistTemplateItemsAdapterMembers(instance);
    }

    private LocationFilterFragment injectLocationFilterFragmentMembers(LocationFilterFragment instance) {
      ListViewInjector.injectPresenter(instance, new LocationAttributePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.locationSelectionSubject(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectLocationFilterFragment(LocationFilterFragment instance) {
      injectLocationFilterFragmentMembers(instance);
    }

    private StorageViewPagerFragment injectStorageViewPagerFragmentMembers(StorageViewPagerFragment instance) {
      StorageContainerFragmentInjector.injectNavigationHelper(instance, StorageNavigationHelperFactory.create(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      StorageViewPagerFragmentInjector.injectPresenter(instance, new StorageViewPagerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectStorageViewPagerFragment(StorageViewPagerFragment instance) {
      injectStorageViewPagerFragmentMembers(instance);
    }

    private FieldIssueStatusSpinner injectFieldIssueStatusSpinnerMembers(FieldIssueStatusSpinner instance) {
      FieldIssueStatusSpinnerInjector.injectPresenter(instance, new FieldIssueStatusPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.validationTypeModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldIssueStatusSpinner instance) {
      injectFieldIssueStatusSpinnerMembers(instance);
    }

    private CreateFieldIssueFragment injectCreateFieldIssueFragmentMembers(CreateFieldIssueFragment instance) {
      CreateFieldIssueFragmentMembersInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueEditor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.customAttributeRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rootCauseListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.editTextInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method")));
      CreateFieldIssueFragmentMembersInjector.injectDateFormatter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.create.CreateIssueFragmentHelper.injectPhotoHandler(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectCreateFieldIssueFragment(CreateFieldIssueFragment instance) {
      injectCreateFieldIssueFragmentMembers(instance);
    }

    private ViewerFragment injectViewerFragmentMembers(ViewerFragment instance) {
      ViewerFragmentInjector2.setViewerController(instance, new ViewerHolder(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.folderSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.calloutSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupSessionState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.geoRegionStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileNavigator(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          new SheetDownloadUseCase(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
      ViewerFragmentInjector2.setDataBinder(instance, new FileOpener(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(ViewerFragment instance) {
      injectViewerFragmentMembers(instance);
    }

    private IssueStatusFragment injectIssueStatusFragmentMembers(IssueStatusFragment instance) {
      IssueStatusFragmentInjector.setPresenter(instance, new IssueStatusPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueStatusDataSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(IssueStatusFragment instance) {
      injectIssueStatusFragmentMembers(instance);
    }

    private MeasurementFragment injectMeasurementFragmentMembers(MeasurementFragment instance) {
      MeasurementFragmentInjector.injectPresenter(instance, new MeasurementPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.unitTypeModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          AppComponentImpl.this.precisionRequestProvider.get()));
      return instance;
    }

    @Override
    public void inject(MeasurementFragment instance) {
      injectMeasurementFragmentMembers(instance);
    }

    private RfiStatusSpinner injectRfiStatusSpinnerMembers(RfiStatusSpinner instance) {
      RfiStatusSpinnerInjector.injectPresenter(instance, new RfiStatusPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(RfiStatusSpinner instance) {
      injectRfiStatusSpinnerMembers(instance);
    }

    private com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment injectFieldIssueFragmentMembers(com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment instance) {
      com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragmentInjector.setPresenter(instance, new com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment instance) {
      injectFieldIssueFragmentMembers(instance);
    }

    private FieldIssueFragment injectFieldIssueFragmentMembers(FieldIssueFragment instance) {
      FieldIssueFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.issue.viewer.fragment.FieldIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldIssueFragment instance) {
      injectFieldIssueFragmentMembers(instance);
    }

    private StorageNavigationFragment injectStorageNavigationFragmentMembers(StorageNavigationFragment instance) {
      StorageNavigationFragmentInjector.injectPresenter(instance, new StoragePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.offlineFileStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.booleanStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method"),
          new FileOpener(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"))));
      return instance;
    }

    @Override
    public void injectStorageNavigationFragment(StorageNavigationFragment instance) {
      injectStorageNavigationFragmentMembers(instance);
    }

    private MarkupToolsAdapter injectMarkupToolsAdapterMembers(MarkupToolsAdapter instance) {
      MarkupToolsAdapterInjector.injectPresenter(instance, new ToolsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMarkupToolsAdapter(MarkupToolsAdapter instance) {
      injectMarkupToolsAdapterMembers(instance);
    }

    private NestedSingleSelectionHost injectNestedSingleSelectionHostMembers(NestedSingleSelectionHost instance) {
      ListFieldInjector.injectView(instance, new NestedSingleSelectionSearchPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.stringItem(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectNestedSingleSelectionHost(NestedSingleSelectionHost instance) {
      injectNestedSingleSelectionHostMembers(instance);
    }

    private PhotoPagerFragment injectPhotoPagerFragmentMembers(PhotoPagerFragment instance) {
      PhotoPagerFragmentMembersInjector.injectPresenterFactory(instance, new PhotoPresenterRouter(new IssueAttachmentPhotoPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.toggleSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method")),
          new IssuePhotoPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.toggleSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method")),
          new SinglePhotoSelectionPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.toggleSubject(), "Cannot return null from a non-@Nullable component method"))));
      return instance;
    }

    @Override
    public void injectPhotoPagerFragment(PhotoPagerFragment instance) {
      injectPhotoPagerFragmentMembers(instance);
    }

    private ChecklistTemplateListFragment injectChecklistTemplateListFragmentMembers(ChecklistTemplateListFragment instance) {
      ChecklistTemplateListFragmentInjector.injectPresenter(instance, new ChecklistTemplateListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistFormStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistTemplateListFragment(ChecklistTemplateListFragment instance) {
      injectChecklistTemplateListFragmentMembers(instance);
    }

    private LmvFragment injectLmvFragmentMembers(LmvFragment instance) {
      LmvFragmentInjector.setViewerPresenter(instance, new ViewerMarkupPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.folderSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.calloutSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.offlineFileStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupSessionState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.sheetListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.geoRegionStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupEntityFactory(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupActionSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.boundingBoxFlowStateManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.stringStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.integerStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewerStateStore(), "Cannot return null from a non-@Nullable component method")));
      LmvFragmentInjector.setCreateContentPresenter(instance, newCreateContentPresenter());
      return instance;
    }

    @Override
    public void inject(LmvFragment instance) {
      injectLmvFragmentMembers(instance);
    }

    private NumericEditTextFragment injectNumericEditTextFragmentMembers(NumericEditTextFragment instance) {
      EditTextPresenterInjector.injectPresenter(instance, new RequiredTextPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.editTextInteractor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectNumericEditTextFragment(NumericEditTextFragment instance) {
      injectNumericEditTextFragmentMembers(instance);
    }

    private CalloutBottomSheetFragment injectCalloutBottomSheetFragmentMembers(CalloutBottomSheetFragment instance) {
      CalloutFragmentInjector.injectPresenter(instance, new CalloutPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method")));
      CalloutFragmentInjector.injectDataHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectCalloutBottomSheetFragment(CalloutBottomSheetFragment instance) {
      injectCalloutBottomSheetFragmentMembers(instance);
    }

    private MarkupFilterSelectionFragment injectMarkupFilterSelectionFragmentMembers(MarkupFilterSelectionFragment instance) {
      MarkupFilterFragmentInjector.injectFilter(instance, new MarkupFilter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStatusList(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMarkupFilterSelectionFragment(MarkupFilterSelectionFragment instance) {
      injectMarkupFilterSelectionFragmentMembers(instance);
    }

    private AttributeListFragment injectAttributeListFragmentMembers(AttributeListFragment instance) {
      ListPresenterInjector.injectAdapter(instance, new SingleSelectionItemsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectAttributeListFragment(AttributeListFragment instance) {
      injectAttributeListFragmentMembers(instance);
    }

    private SingleSelectionListFragment injectSingleSelectionListFragmentMembers(SingleSelectionListFragment instance) {
      ListViewInjector.injectPresenter(instance, new com.evrinex.bim.docs.attributes.list.SingleSelectionPresenter<>(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectSingleSelectionListFragment(SingleSelectionListFragment instance) {
      injectSingleSelectionListFragmentMembers(instance);
    }

    private ProjectListFragment injectProjectListFragmentMembers(ProjectListFragment instance) {
      ProjectListFragmentInjector.injectPresenter(instance, new ProjectListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.selectionIdHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectSyncStatusManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectProjectListFragment(ProjectListFragment instance) {
      injectProjectListFragmentMembers(instance);
    }

    private LbsBrowserFragment injectLbsBrowserFragmentMembers(LbsBrowserFragment instance) {
      LbsBrowserFragmentInjector.injectPresenter(instance, new LbsBrowserPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsRepository(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(LbsBrowserFragment instance) {
      injectLbsBrowserFragmentMembers(instance);
    }

    private com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenFragment injectDraftOpenFragmentMembers(com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenFragment instance) {
      com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenFragmentInjector.injectPresenter(instance, new DraftOpenPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenBasePresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.filter.draftopen.DraftOpenFragment instance) {
      injectDraftOpenFragmentMembers(instance);
    }

    private DraftOpenFragment injectDraftOpenFragmentMembers(DraftOpenFragment instance) {
      DraftOpenFragmentInjector.setPresenter(instance, new DraftOpenListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(DraftOpenFragment instance) {
      injectDraftOpenFragmentMembers(instance);
    }

    private PropertiesHostFragment injectPropertiesHostFragmentMembers(PropertiesHostFragment instance) {
      com.evrinex.bim.docs.modelbrowser.host.PresenterInjector.injectPresenter(instance, new PropertiesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartSelectionHolder(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectPropertiesHostFragment(PropertiesHostFragment instance) {
      injectPropertiesHostFragmentMembers(instance);
    }

    private IssueFragment injectIssueFragmentMembers(IssueFragment instance) {
      IssueFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.issue.viewer.fragment.IssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(IssueFragment instance) {
      injectIssueFragmentMembers(instance);
    }

    private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, SettingsFragmentPresenter_Factory.newInstance(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectSettingsFragment(SettingsFragment instance) {
      injectSettingsFragmentMembers(instance);
    }

    private PhotoGalleryFragment injectPhotoGalleryFragmentMembers(PhotoGalleryFragment instance) {
      PhotoGalleryFragmentMembersInjector.injectPresenter(instance, new PhotoGalleryPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
      injectPhotoGalleryFragmentMembers(instance);
    }

    private NumericFilterFragment injectNumericFilterFragmentMembers(NumericFilterFragment instance) {
      NumericFilterFragmentInjector.injectController(instance, new PointFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeDataSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.prefixFilterSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointRoleFilterSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointTypeFilterSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.locationSelectionSubject(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectNumericFilterFragment(NumericFilterFragment instance) {
      injectNumericFilterFragmentMembers(instance);
    }

    private PrefixFilterListFragment injectPrefixFilterListFragmentMembers(PrefixFilterListFragment instance) {
      PrefixFilterListFragmentInjector.injectPresenter(instance, new PrefixFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.prefixFilterSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectPrefixFilterListFragment(PrefixFilterListFragment instance) {
      injectPrefixFilterListFragmentMembers(instance);
    }

    private RfiDetailsFragment2 injectRfiDetailsFragment2Members(RfiDetailsFragment2 instance) {
      RfiDetailsFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.issues.details.RfiPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueEditor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectRfiDetailsFragment2(RfiDetailsFragment2 instance) {
      injectRfiDetailsFragment2Members(instance);
    }

    private ChecklistItemsFragment injectChecklistItemsFragmentMembers(ChecklistItemsFragment instance) {
      ChecklistItemsFragmentInjector.injectFileOpener(instance, new FileOpener(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method")));
      ChecklistItemsFragmentInjector.injectPresenter(instance, new ChecklistItemsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.editTextInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistBooleanState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      ChecklistItemsFragmentInjector.injectPhotoHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectChecklistItemsFragment(ChecklistItemsFragment instance) {
      injectChecklistItemsFragmentMembers(instance);
    }

    private PointDetailsFragment injectPointDetailsFragmentMembers(PointDetailsFragment instance) {
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setLocalStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setImageLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setIssueTextHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      PointPresenterInjector.setPresenter(instance, new PointDetailsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.roleSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.typeSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(PointDetailsFragment instance) {
      injectPointDetailsFragmentMembers(instance);
    }

    private StatusHostFragment injectStatusHostFragmentMembers(StatusHostFragment instance) {
      // The screen has no injected members.
      return instance;
    }

    @Override
    public void inject(StatusHostFragment instance) {
      injectStatusHostFragmentMembers(instance);
    }

    private PointActivitiesFragment injectPointActivitiesFragmentMembers(PointActivitiesFragment instance) {
      PointActivitiesFragmentInjector.injectPresenter(instance, new PointActivitiesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(PointActivitiesFragment instance) {
      injectPointActivitiesFragmentMembers(instance);
    }

    private LevelListFragment injectLevelListFragmentMembers(LevelListFragment instance) {
      PartsListInjector.injectPresenter(instance, new LevelsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectLevelListFragment(LevelListFragment instance) {
      injectLevelListFragmentMembers(instance);
    }

    private RfiIssueListAdapter injectRfiIssueListAdapterMembers(RfiIssueListAdapter instance) {
      BaseIssueListAdapterSetters.setAssigneeStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setDateHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setIssueDisplayHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      RfiAdapterInjector.injectSettingsStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RfiIssueListAdapter instance) {
      injectRfiIssueListAdapterMembers(instance);
    }

    private RfiFragment injectRfiFragmentMembers(RfiFragment instance) {
      RfiFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.issue.viewer.fragment.RfiPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(RfiFragment instance) {
      injectRfiFragmentMembers(instance);
    }

    private FilterSelectionContainerFragment injectFilterSelectionContainerFragmentMembers(FilterSelectionContainerFragment instance) {
      com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionInjector.injectPresenter(instance, com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionPresenterFactory.newPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectFilterSelectionContainerFragment(FilterSelectionContainerFragment instance) {
      injectFilterSelectionContainerFragmentMembers(instance);
    }

    private DownloadsFolderFragment injectDownloadsFolderFragmentMembers(DownloadsFolderFragment instance) {
      DownloadsFolderFragmentInjector.setPresenter(instance, new DownloadsFolderPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.folderSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectDownloadsFolderFragment(DownloadsFolderFragment instance) {
      injectDownloadsFolderFragmentMembers(instance);
    }

    private IssueActivitiesFragment injectIssueActivitiesFragmentMembers(IssueActivitiesFragment instance) {
      IssueActivitiesFragmentInjector.injectPresenter(instance, new IssueActivitiesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(IssueActivitiesFragment instance) {
      injectIssueActivitiesFragmentMembers(instance);
    }

    private StorageFragment injectStorageFragmentMembers(StorageFragment instance) {
      StorageFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.storage.storage.StoragePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.folderSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectStorageFragment(StorageFragment instance) {
      injectStorageFragmentMembers(instance);
    }

    private RfiIssueFragment injectRfiIssueFragmentMembers(RfiIssueFragment instance) {
      ViewerIssueFragmentInjector.injectIssueHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectPhotoManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
      RfiIssuePresenterInjector.injectPresenter(instance, new RfiIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectRfiIssueFragment(RfiIssueFragment instance) {
      injectRfiIssueFragmentMembers(instance);
    }

    private SheetListFragment injectSheetListFragmentMembers(SheetListFragment instance) {
      SheetListFragmentInjector.injectPresenter(instance, new SheetListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          new SheetDownloadUseCase(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(SheetListFragment instance) {
      injectSheetListFragmentMembers(instance);
    }

    private ChecklistListFragment injectChecklistListFragmentMembers(ChecklistListFragment instance) {
      ChecklistListFragmentInjector.injectPresenter(instance, new ChecklistListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistListFragment(ChecklistListFragment instance) {
      injectChecklistListFragmentMembers(instance);
    }

    private StatusAllFragment injectStatusAllFragmentMembers(StatusAllFragment instance) {
      StatusAllFragmentInjector.injectPresenter(instance, new StatusAllPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.statusAllLoader(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(StatusAllFragment instance) {
      injectStatusAllFragmentMembers(instance);
    }

    private SelectionFilterFragment injectSelectionFilterFragmentMembers(SelectionFilterFragment instance) {
      SelectionFilterFragmentInjector.setPresenter(instance, new SelectionFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueStatusDataSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(SelectionFilterFragment instance) {
      injectSelectionFilterFragmentMembers(instance);
    }

    private ViewerFilterFragment injectViewerFilterFragmentMembers(ViewerFilterFragment instance) {
      ViewerFilterFragmentInjector.injectPresenter(instance, new ViewerFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.geoRegionStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectViewerFilterFragment(ViewerFilterFragment instance) {
      injectViewerFilterFragmentMembers(instance);
    }

    private MarkupListAdapter injectMarkupListAdapterMembers(MarkupListAdapter instance) {
      MarkupListAdapter_MembersInjector.injectHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectMarkupListAdapter(MarkupListAdapter instance) {
      injectMarkupListAdapterMembers(instance);
    }

    private SearchResultsFragment injectSearchResultsFragmentMembers(SearchResultsFragment instance) {
      ListViewInjector.injectPresenter(instance, createSearchListPresenter());
      return instance;
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment instance) {
      injectSearchResultsFragmentMembers(instance);
    }

    private ViewerPointListFragment injectViewerPointListFragmentMembers(ViewerPointListFragment instance) {
      ViewerPointListFragmentInjector.injectPresenter(instance, new PointIssuesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          new SheetDownloadUseCase(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelPartCache(), "Cannot return null from a non-@Nullable component method")),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(ViewerPointListFragment instance) {
      injectViewerPointListFragmentMembers(instance);
    }

    private SimpleEditTextFragment injectSimpleEditTextFragmentMembers(SimpleEditTextFragment instance) {
      BasePresenterInjector.injectPresenter(instance, new CharCountTextPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.editTextInteractor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectSimpleEditTextFragment(SimpleEditTextFragment instance) {
      injectSimpleEditTextFragmentMembers(instance);
    }

    private DraftOpenAllFragment injectDraftOpenAllFragmentMembers(DraftOpenAllFragment instance) {
      DraftOpenAllFragmentInjector.injectPresenter(instance, new DraftOpenAllPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenAllLoader(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(DraftOpenAllFragment instance) {
      injectDraftOpenAllFragmentMembers(instance);
    }

    private ChecklistOverviewFragment injectChecklistOverviewFragmentMembers(ChecklistOverviewFragment instance) {
      ChecklistOverviewFragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ChecklistOverviewFragmentMembersInjector.injectDateFormatter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      ChecklistOverviewFragmentMembersInjector.injectDataStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      ChecklistOverviewFragmentMembersInjector.injectPresenter(instance, new ChecklistDetailsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistOverviewFragment(ChecklistOverviewFragment instance) {
      injectChecklistOverviewFragmentMembers(instance);
    }

    private RfiDetailsFragment injectRfiDetailsFragmentMembers(RfiDetailsFragment instance) {
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setLocalStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setImageLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setIssueTextHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      RfiDetailsInjector.injectDetailsHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      RfiDetailsInjector.injectPresenter(instance, new RfiDetailsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectRfiDetailsFragment(RfiDetailsFragment instance) {
      injectRfiDetailsFragmentMembers(instance);
    }

    private RfiActivitiesFragment injectRfiActivitiesFragmentMembers(RfiActivitiesFragment instance) {
      RfiPresenterInjector.injectPresenter(instance, new RfiActivitiesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectRfiActivitiesFragment(RfiActivitiesFragment instance) {
      injectRfiActivitiesFragmentMembers(instance);
    }

    private PointFragment injectPointFragmentMembers(PointFragment instance) {
      PointFragmentInjector.injectPresenter(instance, new PointPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(PointFragment instance) {
      injectPointFragmentMembers(instance);
    }

    private IssueStatusSpinner injectIssueStatusSpinnerMembers(IssueStatusSpinner instance) {
      IssueStatusSpinnerInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(IssueStatusSpinner instance) {
      injectIssueStatusSpinnerMembers(instance);
    }

    private MarkupActionMenu injectMarkupActionMenuMembers(MarkupActionMenu instance) {
      MarkupActionMenu_MembersInjector.injectPresenter(instance, MarkupActionPresenter_Factory.newInstance(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupSessionState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMarkupActionMenu(MarkupActionMenu instance) {
      injectMarkupActionMenuMembers(instance);
    }

    private MarkupListFragment injectMarkupListFragmentMembers(MarkupListFragment instance) {
      com.evrinex.bim.MarkupListFragment_MembersInjector.injectPresenter(instance, new com.evrinex.bim.MarkupListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMarkupListFragment(MarkupListFragment instance) {
      injectMarkupListFragmentMembers(instance);
    }

    private FilterDueDateTypeListFragment injectFilterDueDateTypeListFragmentMembers(FilterDueDateTypeListFragment instance) {
      FilterDueDateTypeListFragmentInjector.injectPresenter(instance, new FilterDueDateTypePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FilterDueDateTypeListFragment instance) {
      injectFilterDueDateTypeListFragmentMembers(instance);
    }

    private AnsweredOpenFragment injectAnsweredOpenFragmentMembers(AnsweredOpenFragment instance) {
      AnsweredOpenFragmentInjector.injectPresenter(instance, new AnsweredOpenPresenter(new AnsweredOpenBasePresenter(),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(AnsweredOpenFragment instance) {
      injectAnsweredOpenFragmentMembers(instance);
    }

    private CreateContentView injectCreateContentViewMembers(CreateContentView instance) {
      // The screen has no injected members.
      return instance;
    }

    @Override
    public void injectCreateContentView(CreateContentView instance) {
      injectCreateContentView2(instance);
    }

    private LaborWidgetFragment injectLaborWidgetFragmentMembers(LaborWidgetFragment instance) {
      LaborWidgetFragmentInjector.injectPresenter(instance, new LaborWidgetPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogWidgetManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectLaborWidgetFragment(LaborWidgetFragment instance) {
      injectLaborWidgetFragmentMembers(instance);
    }

    private ChecklistStatusFilterFragment injectChecklistStatusFilterFragmentMembers(ChecklistStatusFilterFragment instance) {
      ChecklistStatusFilterFragmentInjector.injectPresenter(instance, new ChecklistStatusFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistStatusFilterStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistStatusFilterFragment(ChecklistStatusFilterFragment instance) {
      injectChecklistStatusFilterFragmentMembers(instance);
    }

    private ChecklistFilterFragment injectChecklistFilterFragmentMembers(ChecklistFilterFragment instance) {
      ChecklistFilterFragmentInjector.injectPresenter(instance, new ChecklistTypeFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistStatusFilterStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistTypeFilterData(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.locationSelectionSubject(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistFilterFragment(ChecklistFilterFragment instance) {
      injectChecklistFilterFragmentMembers(instance);
    }

    private FilterListFragment injectFilterListFragmentMembers(FilterListFragment instance) {
      FilterListInjector.injectPresenter(instance, new FilterListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenAllLoader(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dueDateFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeFilterModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectFilterListFragment(FilterListFragment instance) {
      injectFilterListFragmentMembers(instance);
    }

    private LocationFragment injectLocationFragmentMembers(LocationFragment instance) {
      LocationFilterInjector.injectDataSource(instance, new LocationFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.locationSelectionSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsRepository(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectLocationFragment(LocationFragment instance) {
      injectLocationFragmentMembers(instance);
    }

    private DailyLogWidgetListAdapter injectDailyLogWidgetListAdapterMembers(DailyLogWidgetListAdapter instance) {
      DailyLogWidgetListAdapterBinder.setAdapterPresenter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      DailyLogWidgetListAdapterBinder.setAdapterDataSource(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectDailyLogWidgetListAdapter(DailyLogWidgetListAdapter instance) {
      injectDailyLogWidgetListAdapterMembers(instance);
    }

    private MeasurementSettingsSpinner injectMeasurementSettingsSpinnerMembers(MeasurementSettingsSpinner instance) {
      MeasurementSettingsSpinnerInjector.injectPresenter(instance, MeasurementSettingsSpinnerPresenterFactory.create(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(MeasurementSettingsSpinner instance) {
      injectMeasurementSettingsSpinnerMembers(instance);
    }

    private IssueListAdapter injectIssueListAdapterMembers(IssueListAdapter instance) {
      BaseIssueListAdapterSetters.setAssigneeStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setDateHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setIssueDisplayHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(IssueListAdapter instance) {
      injectIssueListAdapterMembers(instance);
    }

    private FieldIssueViewerFragment injectFieldIssueViewerFragmentMembers(FieldIssueViewerFragment instance) {
      ViewerIssueFragmentInjector.injectIssueHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectPhotoManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
      FieldIssueViewerFragmentInjector.injectPresenter(instance, new FieldIssueViewerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.editTextInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.validationTypeModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldIssueViewerFragment instance) {
      injectFieldIssueViewerFragmentMembers(instance);
    }

    private MainPageFragment injectMainPageFragmentMembers(MainPageFragment instance) {
      MainPageFragmentInjector.injectFileNavigator(instance, new FileOpener(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method")));
      MainPageFragmentInjector.injectPresenter(instance, new MainPagePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.booleanStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dataMigrationManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.geoRegionStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.offlineDownloadManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appStateManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMainPageFragment(MainPageFragment instance) {
      injectMainPageFragmentMembers(instance);
    }

    private AssigneeViewPagerFragment injectAssigneeViewPagerFragmentMembers(AssigneeViewPagerFragment instance) {
      AssigneePagerFragmentInjector.setPresenter(instance, new AssigneePagerPresenter());
      return instance;
    }

    @Override
    public void injectAssigneeViewPagerFragment(AssigneeViewPagerFragment instance) {
      injectAssigneeViewPagerFragmentMembers(instance);
    }

    private ChecklistAssigneeFragment injectChecklistAssigneeFragmentMembers(ChecklistAssigneeFragment instance) {
      ChecklistAssigneeFragmentInjector.setPresenter(instance, new ChecklistAssigneePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.syncCoordinator(), "Cannot return null from a non-@Nullable component method")));
      ChecklistAssigneeFragmentInjector.setDataManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectChecklistAssigneeFragment(ChecklistAssigneeFragment instance) {
      injectChecklistAssigneeFragmentMembers(instance);
    }

    private BasicEditTextFragment injectBasicEditTextFragmentMembers(BasicEditTextFragment instance) {
      TextPresenterInjector.injectPresenter(instance, new StrictTextPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.editTextInteractor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectBasicEditTextFragment(BasicEditTextFragment instance) {
      injectBasicEditTextFragmentMembers(instance);
    }

    private FileViewerFragment injectFileViewerFragmentMembers(FileViewerFragment instance) {
      FileViewerFragmentInjector.setPresenter(instance, new FileViewerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectFileViewerFragment(FileViewerFragment instance) {
      injectFileViewerFragmentMembers(instance);
    }

    private ImageMarkupReviewFragment injectImageMarkupReviewFragmentMembers(ImageMarkupReviewFragment instance) {
      ImageMarkupReviewPresenterInjector.injectPresenter(instance, new ImageMarkupReviewPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(ImageMarkupReviewFragment instance) {
      injectImageMarkupReviewFragmentMembers(instance);
    }

    private PhotoStripLayout injectPhotoStripLayoutMembers(PhotoStripLayout instance) {
      PhotoStripLayoutInjector.injectImageLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectPhotoStripLayout(PhotoStripLayout instance) {
      injectPhotoStripLayoutMembers(instance);
    }

    private RightDrawerNavigationFrameWrapper injectRightDrawerNavigationFrameWrapperMembers(RightDrawerNavigationFrameWrapper instance) {
      RightDrawerPresenterInjector.setPresenter(instance, new RightDrawerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectRightDrawerNavigationFrameWrapper(RightDrawerNavigationFrameWrapper instance) {
      injectRightDrawerNavigationFrameWrapperMembers(instance);
    }

    private CreateIssueFragment2 injectCreateIssueFragment2Members(CreateIssueFragment2 instance) {
      CreateIssueFragment_MembersInjector.injectPresenter(instance, new CreateIssuePresenter2(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueRequestBuilder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.draftOpenBasePresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method")));
      CreateIssueFragment_MembersInjector.injectImageHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CreateIssueFragment2 instance) {
      injectCreateIssueFragment2Members(instance);
    }

    private RobotFragment injectRobotFragmentMembers(RobotFragment instance) {
      RobotFragmentAccessor.setDatabase(instance, AppComponentImpl.this.dependencies.databaseHelper());
      RobotFragmentAccessor.setRobotListener(instance, CollectPointPresenterFactory.newInstance(
          AppComponentImpl.this.dependencies.issueViewerState(), AppComponentImpl.this.dependencies.issueSyncManager(),
          AppComponentImpl.this.dependencies.issueFormState(), AppComponentImpl.this.dependencies.issueRequestBuilder()));
      return instance;
    }

    @Override
    public void inject(RobotFragment instance) {
      injectRobotFragmentMembers(instance);
    }

    private SimpleUriFragment injectSimpleUriFragmentMembers(SimpleUriFragment instance) {
      SimpleUriPresenterInjector.injectPresenter(instance, new SimpleUriPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectSimpleUriFragment(SimpleUriFragment instance) {
      injectSimpleUriFragmentMembers(instance);
    }

    private RfiListFragment injectRfiListFragmentMembers(RfiListFragment instance) {
      RfiListFragmentInjector.setPresenter(instance, new com.evrinex.bim.docs.ui.issues.list.projectissues.RfiPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.activityResultSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(RfiListFragment instance) {
      injectRfiListFragmentMembers(instance);
    }

    private FieldIssueListAdapter injectFieldIssueListAdapterMembers(FieldIssueListAdapter instance) {
      BaseIssueListAdapterSetters.setAssigneeStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setDateHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueListAdapterSetters.setIssueDisplayHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      FieldIssueAdapterInjector.injectLbsStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(FieldIssueListAdapter instance) {
      injectFieldIssueListAdapterMembers(instance);
    }

    private LaborWidgetItemListAdapter injectLaborWidgetItemListAdapterMembers(LaborWidgetItemListAdapter instance) {
      LaborWidgetItemListAdapterInjector.injectAssigneeRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectLaborWidgetItemListAdapter(LaborWidgetItemListAdapter instance) {
      injectLaborWidgetItemListAdapterMembers(instance);
    }

    private ChecklistTemplateDetailsFragment injectChecklistTemplateDetailsFragmentMembers(ChecklistTemplateDetailsFragment instance) {
      ChecklistTemplateDetailsInjector.injectPresenter(instance, ChecklistTemplateDetailsPresenter_Factory.newInstance(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistFormStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistTemplateDetailsFragment(ChecklistTemplateDetailsFragment instance) {
      injectChecklistTemplateDetailsFragmentMembers(instance);
    }

    private CreateMarkupFragment injectCreateMarkupFragmentMembers(CreateMarkupFragment instance) {
      CreateMarkupFragment_MembersInjector.injectMCreateMarkupPresenter(instance, new CreateMarkupPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupSessionState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupActionSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.statusPresenter(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(CreateMarkupFragment instance) {
      injectCreateMarkupFragmentMembers(instance);
    }

    private IssueViewerFragment injectIssueViewerFragmentMembers(IssueViewerFragment instance) {
      ViewerIssueFragmentInjector.injectIssueHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectPhotoManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
      IssuePresenterInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.viewer.IssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.featureVisibility(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(IssueViewerFragment instance) {
      injectIssueViewerFragmentMembers(instance);
    }

    private DailyLogWidgetListFragment injectDailyLogWidgetListFragmentMembers(DailyLogWidgetListFragment instance) {
      DailyLogWidgetListFragmentInjector.setFragmentPresenter(instance, new DailyLogListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogWidgetManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modalVisibilitySubject(), "Cannot return null from a non-@Nullable component method")));
      DailyLogWidgetListFragmentInjector.setFragmentDataSource(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectDailyLogWidgetListFragment(DailyLogWidgetListFragment instance) {
      injectDailyLogWidgetListFragmentMembers(instance);
    }

    private PointIssueFragment injectPointIssueFragmentMembers(PointIssueFragment instance) {
      ViewerIssueFragmentInjector.injectIssueHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ViewerIssueFragmentInjector.injectPhotoManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourcePicker(), "Cannot return null from a non-@Nullable component method"));
      PointIssuePresenterInjector.injectPresenter(instance, new PointIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.validationTypeModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectPointIssueFragment(PointIssueFragment instance) {
      injectPointIssueFragmentMembers(instance);
    }

    private WeatherSettingsSpinner injectWeatherSettingsSpinnerMembers(WeatherSettingsSpinner instance) {
      WeatherSettingsSpinnerInjector.injectPresenter(instance, WeatherSettingsPresenterFactory.newInstance(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.weatherSettingsState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectWeatherSettingsSpinner(WeatherSettingsSpinner instance) {
      injectWeatherSettingsSpinnerMembers(instance);
    }

    private DailyLogWidgetFragment injectDailyLogWidgetFragmentMembers(DailyLogWidgetFragment instance) {
      DailyLogWidgetInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.dailylogs.details.DailyLogWidgetPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogPresenter(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectDailyLogWidgetFragment(DailyLogWidgetFragment instance) {
      injectDailyLogWidgetFragmentMembers(instance);
    }

    private ImageMarkupFragment injectImageMarkupFragmentMembers(ImageMarkupFragment instance) {
      com.evrinex.bim.docs.ui.imagemarkup.view.markup.PresenterInjector.injectPresenter(instance, new MarkupPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(ImageMarkupFragment instance) {
      injectImageMarkupFragmentMembers(instance);
    }

    private MeasurementBottomBarAdapter injectMeasurementBottomBarAdapterMembers(MeasurementBottomBarAdapter instance) {
      BottomBarAdapterInjector.injectPresenter(instance, new MeasurementToolsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueViewerState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(MeasurementBottomBarAdapter instance) {
      injectMeasurementBottomBarAdapterMembers(instance);
    }

    private ChecklistTwoPanelFragment injectChecklistTwoPanelFragmentMembers(ChecklistTwoPanelFragment instance) {
      ChecklistFragmentInjector.setPresenter(instance, new ChecklistTwoPanelPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistFormStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFilterRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSyncRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistSignatureFlowStateManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistTwoPanelFragment(ChecklistTwoPanelFragment instance) {
      injectChecklistTwoPanelFragmentMembers(instance);
    }

    private RootCauseListFragment injectRootCauseListFragmentMembers(RootCauseListFragment instance) {
      RootCauseListFragmentInjector.setPresenter(instance, new RootCausePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rootCauseListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(RootCauseListFragment instance) {
      injectRootCauseListFragmentMembers(instance);
    }

    private FieldIssueActivitiesFragment injectFieldIssueActivitiesFragmentMembers(FieldIssueActivitiesFragment instance) {
      FieldIssueActivitiesFragmentInjector.injectPresenter(instance, new FieldIssueActivitiesPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueTypeCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSubTypeCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.modelDataSource(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldIssueActivitiesFragment instance) {
      injectFieldIssueActivitiesFragmentMembers(instance);
    }

    private LbsListFragment injectLbsListFragmentMembers(LbsListFragment instance) {
      LbsListFragmentInjector.injectPresenter(instance, new LbsListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(LbsListFragment instance) {
      injectLbsListFragmentMembers(instance);
    }

    private PhotoGalleryAdapter injectPhotoGalleryAdapterMembers(PhotoGalleryAdapter instance) {
      PhotoGalleryAdapterMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectPhotoGalleryAdapter(PhotoGalleryAdapter instance) {
      injectPhotoGalleryAdapterMembers(instance);
    }

    private ChecklistListAdapter injectChecklistListAdapterMembers(ChecklistListAdapter instance) {
      ChecklistListAdapterInjector.injectStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      ChecklistListAdapterInjector.injectUserSession(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      ChecklistListAdapterInjector.injectSettings(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      ChecklistListAdapterInjector.injectLocalStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectChecklistListAdapter(ChecklistListAdapter instance) {
      injectChecklistListAdapterMembers(instance);
    }

    private NoteWidgetFragment injectNoteWidgetFragmentMembers(NoteWidgetFragment instance) {
      NoteWidgetFragmentInjector.injectPresenter(instance, new NoteWidgetPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogWidgetManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dailyLogPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectNoteWidgetFragment(NoteWidgetFragment instance) {
      injectNoteWidgetFragmentMembers(instance);
    }

    private PointStatusSpinner injectPointStatusSpinnerMembers(PointStatusSpinner instance) {
      PointStatusSpinnerInjector.injectPresenter(instance, new PointStatusPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupPermissionHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(PointStatusSpinner instance) {
      injectPointStatusSpinnerMembers(instance);
    }

    private MeasurementUnitsDialog injectMeasurementUnitsDialogMembers(MeasurementUnitsDialog instance) {
      MeasurementUnitsDialogInjector.injectUnitsViewModel(instance, new MeasurementUnitsViewModel(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.weatherSettingsState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectMeasurementUnitsDialog(MeasurementUnitsDialog instance) {
      injectMeasurementUnitsDialogMembers(instance);
    }

    private StorageAdapter injectStorageAdapterMembers(StorageAdapter instance) {
      StorageAdapterInjector.injectFolder(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectStorageAdapter(StorageAdapter instance) {
      injectStorageAdapterMembers(instance);
    }

    private ChecklistDetailsFragment injectChecklistDetailsFragmentMembers(ChecklistDetailsFragment instance) {
      ChecklistDetailsInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.syncCoordinator(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistBooleanState(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistDetailsFragment(ChecklistDetailsFragment instance) {
      injectChecklistDetailsFragmentMembers(instance);
    }

    private PointTypeFilterListFragment injectPointTypeFilterListFragmentMembers(PointTypeFilterListFragment instance) {
      PointTypeFilterListFragmentInjector.injectPresenter(instance, new PointTypeFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointTypeFilterSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectPointTypeFilterListFragment(PointTypeFilterListFragment instance) {
      injectPointTypeFilterListFragmentMembers(instance);
    }

    private DailyLogDatePickerFragment injectDailyLogDatePickerFragmentMembers(DailyLogDatePickerFragment instance) {
      com.evrinex.bim.docs.ui.common.datepicker.PresenterInjector.injectPresenter(instance, new DatePickerPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectDailyLogDatePickerFragment(DailyLogDatePickerFragment instance) {
      injectDailyLogDatePickerFragmentMembers(instance);
    }

    private CalibrationContentView injectCalibrationContentViewMembers(CalibrationContentView instance) {
      CalibrationContentViewInjector.injectPresenter(instance, new CalibrationContentPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.measurementState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectCalibrationContentView(CalibrationContentView instance) {
      injectCalibrationContentViewMembers(instance);
    }

    @Override
    public void injectMarkupBoundingBoxSelectionView(com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView instance) {
      com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionViewMembersInjector.injectPresenter(
          instance, markupContextualMenuPresenterProvider.get());
    }

    private FieldIssueDetailsFragment2 injectFieldIssueDetailsFragment2Members(FieldIssueDetailsFragment2 instance) {
      FieldIssueDetailsFragmentInjector.injectPresenter(instance, new com.evrinex.bim.docs.issues.details.FieldIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueFormState(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueEditor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.falseBooleanSetting(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.filterViewModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectFieldIssueDetailsFragment2(FieldIssueDetailsFragment2 instance) {
      injectFieldIssueDetailsFragment2Members(instance);
    }

    private BaseIssueActivitiesAdapter injectBaseIssueActivitiesAdapterMembers(BaseIssueActivitiesAdapter instance) {
      BaseIssueActivitiesAdapterInjector.injectAppSettingsStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectAssigneeRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectDateFormatter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectRfiPresenter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rfiPresenter(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectFileViewerManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectImageLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectViewFlagModel(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectListMetadataLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.customAttributeRepository(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectIssueTypeRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTypeListCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectIssueSubTypeRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSubTypeCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectFieldIssueTypeRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueTypeCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectTextFormatter(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectLbsRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectNetworkMonitor(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectPhotoAttachmentStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"));
      BaseIssueActivitiesAdapterInjector.injectRootCauseRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(BaseIssueActivitiesAdapter instance) {
      injectBaseIssueActivitiesAdapterMembers(instance);
    }

    private FieldIssueDetailsFragment injectFieldIssueDetailsFragmentMembers(FieldIssueDetailsFragment instance) {
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setLocalStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setAssigneeManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setImageLoader(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.glideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsFragmentInjector.setIssueTextHelper(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueTextHelper(), "Cannot return null from a non-@Nullable component method"));
      FieldIssuePresenterInjector.injectPresenter(instance, new com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssuePresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueSyncManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueListPresenter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appNetworkMonitor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.imageMarkupStateHolder(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.datePickerModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.dateFormatter(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.actionEventBus(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.appSettingsStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fieldIssueRootCauseCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsEntityCache(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.customAttributeRepository(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.rootCauseListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.lbsSelectionScope(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoAttachmentStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.photoSourceSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.fileViewerManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.viewFlagModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.issueListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void inject(FieldIssueDetailsFragment instance) {
      injectFieldIssueDetailsFragmentMembers(instance);
    }

    private FilterDueDateTypeListHostFragment injectFilterDueDateTypeListHostFragmentMembers(FilterDueDateTypeListHostFragment instance) {
      // The screen has no injected members.
      return instance;
    }

    @Override
    public void inject(FilterDueDateTypeListHostFragment instance) {
      injectFilterDueDateTypeListHostFragmentMembers(instance);
    }

    private PointRoleFilterListFragment injectPointRoleFilterListFragmentMembers(PointRoleFilterListFragment instance) {
      PointRoleFilterListFragmentInjector.injectPresenter(instance, new PointRoleFilterPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pointRoleFilterSource(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.resourceProvider(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.databaseHelper(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectPointRoleFilterListFragment(PointRoleFilterListFragment instance) {
      injectPointRoleFilterListFragmentMembers(instance);
    }

    private ChecklistTemplateItemsFragment injectChecklistTemplateItemsFragmentMembers(ChecklistTemplateItemsFragment instance) {
      FragmentPresenterInjector.setPresenter(instance, new ChecklistTemplateItemsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.syncCoordinator(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.checklistFormStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectChecklistTemplateItemsFragment(ChecklistTemplateItemsFragment instance) {
      injectChecklistTemplateItemsFragmentMembers(instance);
    }

    private AssigneeListFragment injectAssigneeListFragmentMembers(AssigneeListFragment instance) {
      com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragmentInjector.setPresenter(instance, new AssigneeListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeDataStore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method")));
      com.evrinex.bim.docs.ui.common.assignee.AssigneeListFragmentInjector.setDataManager(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void injectAssigneeListFragment(AssigneeListFragment instance) {
      injectAssigneeListFragmentMembers(instance);
    }

    @Override
    public void injectAssigneeListFragment(com.evrinex.bim.docs.issue.assignee.AssigneeListFragment instance) {
      com.evrinex.bim.docs.issue.assignee.AssigneeListInjector.injectPresenter(instance, newChecklistItemsPresenter());
      com.evrinex.bim.docs.issue.assignee.AssigneeListInjector.injectStore(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void injectAssigneeListFragment(com.evrinex.bim.docs.ui.common.userpicker.AssigneeListFragment instance) {
      AssigneeListFragmentInjector.setPresenter(instance, new com.evrinex.bim.docs.ui.common.userpicker.AssigneeListPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeListModel(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.assigneeManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.markupRepository(), "Cannot return null from a non-@Nullable component method")));
      AssigneeListFragmentInjector.setUserRepository(instance, Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private RootCauseTabFragment injectRootCauseTabFragmentMembers(RootCauseTabFragment instance) {
      // The screen has no injected members.
      return instance;
    }

    @Override
    public void inject(RootCauseTabFragment instance) {
      injectRootCauseTabFragmentMembers(instance);
    }

    private ProjectSyncFragment injectProjectSyncFragmentMembers(ProjectSyncFragment instance) {
      ProjectSyncFragmentInjector.injectPresenter(instance, new ProjectSyncPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectSyncStatusManager(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.projectSyncManager(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectProjectSyncFragment(ProjectSyncFragment instance) {
      injectProjectSyncFragmentMembers(instance);
    }

    private SettingsActivity injectSettingsActivityMembers(SettingsActivity instance) {
      ActivityInjector.injectActivityResultDispatcher(instance, new ActivityResultDispatcher(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.activityResultSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pairDataSource(), "Cannot return null from a non-@Nullable component method")));
      ActivityInjector.injectKeyboardVisibilityListener(instance, new KeyboardVisibilityListener(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.statusPresenter(), "Cannot return null from a non-@Nullable component method")));
      SessionActivityInjector.injectPresenter(instance, new SessionPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginSessionStore(), "Cannot return null from a non-@Nullable component method")));
      SettingsActivityInjector.injectPresenter(instance, new SettingsPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.preferenceAccessor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.screenListener(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectSettingsActivity(SettingsActivity instance) {
      injectSettingsActivityMembers(instance);
    }

    private SessionExpiredActivity injectSessionExpiredActivityMembers(SessionExpiredActivity instance) {
      ActivityInjector.injectActivityResultDispatcher(instance, new ActivityResultDispatcher(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.activityResultSubject(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.pairDataSource(), "Cannot return null from a non-@Nullable component method")));
      ActivityInjector.injectKeyboardVisibilityListener(instance, new KeyboardVisibilityListener(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.statusPresenter(), "Cannot return null from a non-@Nullable component method")));
      SessionActivityInjector.injectPresenter(instance, new SessionPresenter(
          Preconditions.checkNotNull(AppComponentImpl.this.dependencies.loginSessionStore(), "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    @Override
    public void injectSessionExpiredActivity(SessionExpiredActivity instance) {
      injectSessionExpiredActivityMembers(instance);
    }
  }
}
