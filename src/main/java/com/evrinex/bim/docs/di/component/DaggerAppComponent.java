package com.evrinex.bim.docs.di.component;

import android.app.Application;
import android.content.Context;

import com.evrinex.bim.docs.data.local.AppLifecycleManager;
import com.evrinex.bim.docs.data.local.AppLifecycleManager_Factory;
import com.evrinex.bim.docs.data.local.FeatureFlagStore;
import com.evrinex.bim.docs.data.local.FeatureFlagStore_Factory;
import com.evrinex.bim.docs.data.local.FileStorage;
import com.evrinex.bim.docs.data.local.FileStorage_Factory;
import com.evrinex.bim.docs.data.local.LocalDataSource;
import com.evrinex.bim.docs.data.local.LocalDataSource_Factory;
import com.evrinex.bim.docs.data.local.OfflineModeStore;
import com.evrinex.bim.docs.data.local.OfflineModeStore_Factory;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.ResourceProvider_Factory;
import com.evrinex.bim.docs.data.local.SettingsStore;
import com.evrinex.bim.docs.data.local.SettingsStore_Factory;
import com.evrinex.bim.docs.data.local.SyncTrigger;
import com.evrinex.bim.docs.data.local.cache.AttachmentCache;
import com.evrinex.bim.docs.data.local.cache.AttachmentCache_Factory;
import com.evrinex.bim.docs.data.local.cache.FileTypeCache;
import com.evrinex.bim.docs.data.local.cache.FileTypeCache_Factory;
import com.evrinex.bim.docs.data.local.cache.MarkupCache;
import com.evrinex.bim.docs.data.local.cache.MarkupCache_Factory;
import com.evrinex.bim.docs.data.local.cache.ModelCache;
import com.evrinex.bim.docs.data.local.cache.ModelCache_Factory;
import com.evrinex.bim.docs.data.local.cache.SheetCache;
import com.evrinex.bim.docs.data.local.cache.SheetCache_Factory;
import com.evrinex.bim.docs.data.local.cache.ViewableCache;
import com.evrinex.bim.docs.data.local.cache.ViewableCache_Factory;
import com.evrinex.bim.docs.data.local.cache.ViewerToolCache;
import com.evrinex.bim.docs.data.local.cache.ViewerToolCache_Factory;
import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper_Factory;
import com.evrinex.bim.docs.data.local.prefs.AccountPrefs;
import com.evrinex.bim.docs.data.local.prefs.ContextPrefs;
import com.evrinex.bim.docs.data.local.prefs.ContextPrefs_Factory;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor_Factory;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs_Factory;
import com.evrinex.bim.docs.data.local.prefs.UserPrefs;
import com.evrinex.bim.docs.data.local.prefs.UserPrefs_Factory;
import com.evrinex.bim.docs.data.model.attachment.selection.AttachmentSelection;
import com.evrinex.bim.docs.data.model.attachment.selection.AttachmentSelection_Factory;
import com.evrinex.bim.docs.data.model.mainpage.FalseBooleanSetting;
import com.evrinex.bim.docs.data.model.setting.FalseBooleanSetting_Factory;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.data.service.SyncService_MembersInjector;
import com.evrinex.bim.docs.data.worker.storage.CancelDownloadWorker;
import com.evrinex.bim.docs.data.worker.storage.CancelDownloadWorker_MembersInjector;
import com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadNotifier;
import com.evrinex.bim.docs.data.worker.storage.DownloadNotifier_Factory;
import com.evrinex.bim.docs.data.worker.storage.DownloadProgressTracker;
import com.evrinex.bim.docs.data.worker.storage.DownloadProgressTracker_Factory;
import com.evrinex.bim.docs.data.worker.storage.DownloadWorkScheduler;
import com.evrinex.bim.docs.data.worker.storage.DownloadWorkScheduler_Factory;
import com.evrinex.bim.docs.data.worker.storage.StorageWorker_MembersInjector;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker_MembersInjector;
import com.evrinex.bim.docs.di.module.AppModule;
import com.evrinex.bim.docs.di.module.AppModule_ProvideAccountPrefsFactory;
import com.evrinex.bim.docs.di.module.ApplicationFactory;
import com.evrinex.bim.docs.di.module.ContextFactory;
import com.evrinex.bim.docs.domain.managers.AppStatusManager;
import com.evrinex.bim.docs.domain.managers.AppStatusManager_Factory;
import com.evrinex.bim.docs.domain.managers.LoggingInitializer;
import com.evrinex.bim.docs.domain.managers.LoggingInitializer_Factory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideDocumentApiSelectorFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideFolderApiSelectorFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideIssueApiSelectorFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideJsonParserFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideNetworkStatusFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOfflineDocumentApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOfflineFolderApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOfflineIssueApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOfflineProjectApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOfflineUserApiFactory;
import com.evrinex.bim.docs.di.module.HttpClientFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOnlineDocumentApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOnlineFolderApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOnlineIssueApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOnlineProjectApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideOnlineUserApiFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideProjectApiSelectorFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideRoomDbFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideServerConfigFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideSessionStateFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideSyncCoordinatorFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideUserApiSelectorFactory;
import com.evrinex.bim.docs.di.module.AppModule_ProvideUserSessionFactory;
import com.evrinex.bim.docs.domain.content.ContentManager;
import com.evrinex.bim.docs.domain.content.ContentManager_Factory;
import com.evrinex.bim.docs.domain.manager.AttachmentSyncer;
import com.evrinex.bim.docs.domain.manager.AttachmentSyncer_Factory;
import com.evrinex.bim.docs.sync.AuthTokenManager;
import com.evrinex.bim.docs.domain.manager.AuthTokenManager_Factory;
import com.evrinex.bim.docs.domain.manager.ConnectionChecker;
import com.evrinex.bim.docs.domain.manager.ConnectionChecker_Factory;
import com.evrinex.bim.docs.domain.manager.DataCleaner;
import com.evrinex.bim.docs.domain.manager.DataCleaner_Factory;
import com.evrinex.bim.docs.domain.manager.DocumentSyncer;
import com.evrinex.bim.docs.domain.manager.DocumentSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.DownloadRepository;
import com.evrinex.bim.docs.domain.manager.DownloadRepository_Factory;
import com.evrinex.bim.docs.domain.manager.DownloadStatusFormatter;
import com.evrinex.bim.docs.domain.manager.DownloadStatusFormatter_Factory;
import com.evrinex.bim.docs.domain.manager.FileActionsManager;
import com.evrinex.bim.docs.domain.manager.FileActionsManager_Factory;
import com.evrinex.bim.docs.domain.manager.FileRepository;
import com.evrinex.bim.docs.domain.manager.FileRepository_Factory;
import com.evrinex.bim.docs.domain.manager.FileSyncer;
import com.evrinex.bim.docs.domain.manager.FileSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.FileTypeManager;
import com.evrinex.bim.docs.domain.manager.FileTypeManager_Factory;
import com.evrinex.bim.docs.domain.manager.FileUploadManager;
import com.evrinex.bim.docs.domain.manager.FileUploadManager_Factory;
import com.evrinex.bim.docs.domain.manager.FilterState;
import com.evrinex.bim.docs.domain.manager.FilterState_Factory;
import com.evrinex.bim.docs.domain.manager.FolderManager;
import com.evrinex.bim.docs.domain.manager.FolderManager_Factory;
import com.evrinex.bim.docs.domain.manager.FolderSyncer;
import com.evrinex.bim.docs.domain.manager.FolderSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.IssueManager;
import com.evrinex.bim.docs.domain.manager.IssueManager_Factory;
import com.evrinex.bim.docs.domain.manager.ListFilterState;
import com.evrinex.bim.docs.domain.manager.ListFilterState_Factory;
import com.evrinex.bim.docs.domain.manager.LocationFilterState;
import com.evrinex.bim.docs.domain.manager.LocationFilterState_Factory;
import com.evrinex.bim.docs.domain.manager.LocationManager;
import com.evrinex.bim.docs.domain.manager.LocationManager_Factory;
import com.evrinex.bim.docs.domain.manager.NetworkLogger_Factory;
import com.evrinex.bim.docs.domain.manager.OfflineFileManager;
import com.evrinex.bim.docs.domain.manager.OfflineFileManager_Factory;
import com.evrinex.bim.docs.domain.manager.PhotoManager;
import com.evrinex.bim.docs.domain.manager.PhotoManager_Factory;
import com.evrinex.bim.docs.domain.manager.ProjectDataManager;
import com.evrinex.bim.docs.domain.manager.ProjectDataManager_Factory;
import com.evrinex.bim.docs.domain.manager.ProjectDataObserver;
import com.evrinex.bim.docs.domain.manager.ProjectDataObserver_Factory;
import com.evrinex.bim.docs.domain.manager.ProjectRepository;
import com.evrinex.bim.docs.domain.manager.ProjectRepository_Factory;
import com.evrinex.bim.docs.domain.manager.ProjectSettingsManager;
import com.evrinex.bim.docs.domain.manager.ProjectSettingsManager_Factory;
import com.evrinex.bim.docs.domain.manager.ProjectSyncPolicy;
import com.evrinex.bim.docs.domain.manager.ProjectSyncPolicy_Factory;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.domain.manager.ProjectSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.RemoteConfig;
import com.evrinex.bim.docs.domain.manager.RemoteConfig_Factory;
import com.evrinex.bim.docs.domain.manager.ResourceStrings;
import com.evrinex.bim.docs.domain.manager.ResourceStrings_Factory;
import com.evrinex.bim.docs.domain.manager.SearchState;
import com.evrinex.bim.docs.domain.manager.SearchState_Factory;
import com.evrinex.bim.docs.domain.manager.SelectionHelper_Factory;
import com.evrinex.bim.docs.domain.manager.ServerEndpoints;
import com.evrinex.bim.docs.domain.manager.ServerEndpoints_Factory;
import com.evrinex.bim.docs.domain.manager.SettingsSyncer;
import com.evrinex.bim.docs.domain.manager.SettingsSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.SortOrderState;
import com.evrinex.bim.docs.domain.manager.SortOrderState_Factory;
import com.evrinex.bim.docs.domain.manager.StorageCleaner;
import com.evrinex.bim.docs.domain.manager.StorageCleaner_Factory;
import com.evrinex.bim.docs.domain.manager.StorageSpaceChecker;
import com.evrinex.bim.docs.domain.manager.StorageSpaceChecker_Factory;
import com.evrinex.bim.docs.domain.manager.SyncDelay_Factory;
import com.evrinex.bim.docs.domain.manager.SyncDispatcher;
import com.evrinex.bim.docs.domain.manager.SyncDispatcher_Factory;
import com.evrinex.bim.docs.domain.manager.SyncHistory;
import com.evrinex.bim.docs.domain.manager.SyncHistory_Factory;
import com.evrinex.bim.docs.domain.manager.SyncLock;
import com.evrinex.bim.docs.domain.manager.SyncLock_Factory;
import com.evrinex.bim.docs.domain.manager.SyncScheduler;
import com.evrinex.bim.docs.domain.manager.SyncScheduler_Factory;
import com.evrinex.bim.docs.domain.manager.SyncStatusReporter;
import com.evrinex.bim.docs.domain.manager.SyncStatusReporter_Factory;
import com.evrinex.bim.docs.domain.manager.SyncTaskRegistry;
import com.evrinex.bim.docs.domain.manager.SyncTaskRegistry_Factory;
import com.evrinex.bim.docs.domain.manager.UserSession;
import com.evrinex.bim.docs.domain.manager.UserSyncer;
import com.evrinex.bim.docs.domain.manager.UserSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.ViewedFilesManager;
import com.evrinex.bim.docs.domain.manager.ViewedFilesManager_Factory;
import com.evrinex.bim.docs.domain.manager.ViewerManager;
import com.evrinex.bim.docs.domain.manager.ViewerManager_Factory;
import com.evrinex.bim.docs.domain.manager.SyncCoordinator;
import com.evrinex.bim.docs.domain.manager.state.FilterDefaults;
import com.evrinex.bim.docs.domain.manager.state.FilterDefaults_Factory;
import com.evrinex.bim.docs.domain.manager.state.FilterManager;
import com.evrinex.bim.docs.domain.manager.state.FilterManager_Factory;
import com.evrinex.bim.docs.domain.manager.state.FilterSelectionState;
import com.evrinex.bim.docs.domain.manager.state.FilterSelectionState_Factory;
import com.evrinex.bim.docs.domain.manager.state.IssueDetailState;
import com.evrinex.bim.docs.domain.manager.state.IssueDetailState_Factory;
import com.evrinex.bim.docs.domain.manager.state.IssueSelectionState;
import com.evrinex.bim.docs.domain.manager.state.IssueSelectionState_Factory;
import com.evrinex.bim.docs.domain.manager.state.MarkupSelectionState;
import com.evrinex.bim.docs.domain.manager.state.MarkupSelectionState_Factory;
import com.evrinex.bim.docs.domain.manager.state.ModelSelectionState;
import com.evrinex.bim.docs.domain.manager.state.ModelSelectionState_Factory;
import com.evrinex.bim.docs.domain.manager.state.SessionState;
import com.evrinex.bim.docs.domain.manager.state.SheetSelectionState;
import com.evrinex.bim.docs.domain.manager.state.SheetSelectionState_Factory;
import com.evrinex.bim.docs.domain.manager.state.SortState;
import com.evrinex.bim.docs.domain.manager.state.SortState_Factory;
import com.evrinex.bim.docs.domain.manager.state.ViewerSelectionState;
import com.evrinex.bim.docs.domain.manager.state.ViewerSelectionState_Factory;
import com.evrinex.bim.docs.domain.manager.sync.CommentSyncer;
import com.evrinex.bim.docs.domain.manager.sync.CommentSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.sync.IssueSyncer;
import com.evrinex.bim.docs.domain.manager.sync.IssueSyncer_Factory;
import com.evrinex.bim.docs.domain.manager.sync.PhotoSyncer;
import com.evrinex.bim.docs.domain.manager.sync.PhotoSyncer_Factory;
import com.evrinex.bim.docs.domain.network.DocumentApi;
import com.evrinex.bim.docs.domain.network.DocumentApiSelector;
import com.evrinex.bim.docs.domain.network.FolderApi;
import com.evrinex.bim.docs.domain.network.FolderApiSelector;
import com.evrinex.bim.docs.domain.network.IssueApi;
import com.evrinex.bim.docs.domain.network.IssueApiSelector;
import com.evrinex.bim.docs.domain.network.NetworkStatus;
import com.evrinex.bim.docs.network.ProjectApi;
import com.evrinex.bim.docs.domain.network.ProjectApiSelector;
import com.evrinex.bim.docs.domain.network.RequestExecutor;
import com.evrinex.bim.docs.domain.network.RequestExecutor_Factory;
import com.evrinex.bim.docs.domain.network.ServerConfig;
import com.evrinex.bim.docs.domain.network.UserApi;
import com.evrinex.bim.docs.domain.network.UserApiSelector;
import com.evrinex.bim.docs.domain.storage.CacheCleaner;
import com.evrinex.bim.docs.domain.storage.CacheCleaner_Factory;
import com.evrinex.bim.docs.domain.storage.DatabaseCallback;
import com.evrinex.bim.docs.domain.storage.DatabaseCallback_Factory;
import com.evrinex.bim.docs.domain.time.clock.Clock;
import com.evrinex.bim.docs.domain.time.clock.Clock_Factory;
import com.evrinex.bim.docs.domain.usage.UsageEventBus;
import com.evrinex.bim.docs.domain.usage.UsageEventBus_Factory;
import com.evrinex.bim.docs.domain.usage.UsageReporter;
import com.evrinex.bim.docs.domain.usage.UsageReporter_Factory;
import com.evrinex.bim.docs.domain.usage.UsageSettings;
import com.evrinex.bim.docs.domain.usage.UsageSettings_Factory;
import com.evrinex.bim.docs.domain.usage.UsageTracker_Factory;
import com.evrinex.bim.docs.feature.auth.header.AuthHeaders;
import com.evrinex.bim.docs.feature.auth.header.AuthHeaders_Factory;
import com.evrinex.bim.docs.feature.checklist.filter.status.ChecklistStatusFilter;
import com.evrinex.bim.docs.feature.checklist.filter.status.ChecklistStatusFilter_Factory;
import com.evrinex.bim.docs.feature.field.filters.AssigneeFilter;
import com.evrinex.bim.docs.feature.field.filters.AssigneeFilter_Factory;
import com.evrinex.bim.docs.feature.field.filters.DueDateFilter;
import com.evrinex.bim.docs.feature.field.filters.DueDateFilter_Factory;
import com.evrinex.bim.docs.feature.field.filters.LocationFilter;
import com.evrinex.bim.docs.feature.field.filters.LocationFilter_Factory;
import com.evrinex.bim.docs.feature.field.filters.PhotoFilter;
import com.evrinex.bim.docs.feature.field.filters.PhotoFilter_Factory;
import com.evrinex.bim.docs.feature.field.filters.StatusFilter;
import com.evrinex.bim.docs.feature.field.filters.StatusFilter_Factory;
import com.evrinex.bim.docs.feature.field.filters.TypeFilter;
import com.evrinex.bim.docs.feature.field.filters.TypeFilter_Factory;
import com.evrinex.bim.docs.feature.field.format.FieldFormatter;
import com.evrinex.bim.docs.feature.field.format.FieldFormatter_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.check.CheckAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.check.CheckAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.choice.ChoiceAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.choice.ChoiceAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.list.ListAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.list.ListAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.tag.TagAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.multi.tag.TagAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.single.date.DateAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.single.date.DateAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.single.number.NumberAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.single.number.NumberAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.attribute.single.text.TextAttributeState;
import com.evrinex.bim.docs.feature.field.options.attribute.single.text.TextAttributeState_Factory;
import com.evrinex.bim.docs.feature.field.options.category.CategoryOptions;
import com.evrinex.bim.docs.feature.field.options.category.CategoryOptions_Factory;
import com.evrinex.bim.docs.feature.field.options.company.CompanyOptions_Factory;
import com.evrinex.bim.docs.feature.field.options.priority.PriorityOptions;
import com.evrinex.bim.docs.feature.field.options.priority.PriorityOptions_Factory;
import com.evrinex.bim.docs.feature.field.options.role.RoleOptions_Factory;
import com.evrinex.bim.docs.feature.field.options.status.list.StatusOptions;
import com.evrinex.bim.docs.feature.field.options.status.list.StatusOptions_Factory;
import com.evrinex.bim.docs.feature.field.options.team.TeamOptions_Factory;
import com.evrinex.bim.docs.feature.field.options.type.TypeOptions;
import com.evrinex.bim.docs.feature.field.options.type.TypeOptions_Factory;
import com.evrinex.bim.docs.feature.signature.flow.SignatureFlowState;
import com.evrinex.bim.docs.feature.signature.flow.SignatureFlowState_Factory;
import com.evrinex.bim.docs.feature.signature.flow.pad.SignaturePadState;
import com.evrinex.bim.docs.feature.signature.flow.pad.SignaturePadState_Factory;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject;
import com.evrinex.bim.docs.ui.base.ActivityResultSubject_Factory;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.ModelDataSource_Factory;
import com.evrinex.bim.docs.ui.base.PairDataSource;
import com.evrinex.bim.docs.ui.base.PairDataSource_Factory;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;
import com.evrinex.bim.docs.ui.base.status.StatusPresenter_Factory;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor_Factory;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelState;
import com.evrinex.bim.docs.ui.base.twopanel.TwoPanelState_Factory;
import com.evrinex.bim.docs.ui.base.selectdialog.unittype.UnitTypeModel;
import com.evrinex.bim.docs.ui.base.units.model.UnitTypeModel_Factory;
import com.evrinex.bim.docs.ui.common.actions.ActionMenuState;
import com.evrinex.bim.docs.ui.common.actions.ActionMenuState_Factory;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore_Factory;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel_Factory;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource_Factory;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource_Factory;
import com.evrinex.bim.docs.ui.common.search.SearchQueryState;
import com.evrinex.bim.docs.ui.common.search.SearchQueryState_Factory;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsState_Factory;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFilterModel_Factory;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterState;
import com.evrinex.bim.docs.ui.filters.field.FieldFilterState_Factory;
import com.evrinex.bim.docs.ui.filters.issue.IssueFilterController;
import com.evrinex.bim.docs.ui.filters.issue.IssueFilterSelection;
import com.evrinex.bim.docs.ui.filters.issue.IssueFilterSelection_Factory;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject;
import com.evrinex.bim.docs.ui.filters.location.LocationSelectionSubject_Factory;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource;
import com.evrinex.bim.docs.ui.filters.pointrole.PointRoleFilterSource_Factory;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource;
import com.evrinex.bim.docs.ui.filters.pointtype.PointTypeFilterSource_Factory;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource;
import com.evrinex.bim.docs.ui.filters.prefix.PrefixFilterSource_Factory;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder_Factory;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusList;
import com.evrinex.bim.docs.ui.markup.filter.status.list.MarkupStatusList_Factory;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker;
import com.evrinex.bim.docs.ui.photos.PhotoSourcePicker_Factory;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject_Factory;
import com.evrinex.bim.docs.ui.photos.ToggleSubject;
import com.evrinex.bim.docs.ui.photos.ToggleSubject_Factory;
import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.IntegerStore_Factory;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore_Factory;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.StringStore_Factory;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore_Factory;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState_Factory;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupToolState;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupToolState_Factory;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager;
import com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.BoundingBoxFlowStateManager_Factory;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState_Factory;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionRequest;
import com.evrinex.bim.docs.ui.viewer.measure.PrecisionRequest_Factory;
import com.evrinex.bim.docs.util.DeviceInfo;
import com.evrinex.bim.docs.util.DeviceInfo_Factory;
import com.evrinex.bim.docs.util.StorageUtil;
import com.evrinex.bim.docs.util.StorageUtil_Factory;
import com.evrinex.bim.docs.util.TextFormatter_Factory;
import com.evrinex.bim.docs.util.ThumbnailLoader;
import com.evrinex.bim.docs.util.ThumbnailLoader_Factory;
import com.squareup.moshi.p;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the whole app graph from one AppModule. Every field is set once in
 * the constructor, so the component is fully built before any accessor or inject method runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;
  private Provider<LoggingInitializer> loggingInitializerProvider;
  private Provider<AppStatusManager> appStatusManagerProvider;
  private Provider<UserPrefs> userPrefsProvider;
  private Provider<RemotePrefs> remotePrefsProvider;
  private Provider<ContextPrefs> contextPrefsProvider;
  private Provider<ResourceProvider> resourceProvider;
  private Provider<RemoteConfig> remoteConfigProvider;
  private Provider<PreferenceAccessor> preferenceAccessorProvider;
  private Provider<SettingsStore> settingsStoreProvider;
  private Provider<FeatureFlagStore> featureFlagStoreProvider;
  private Provider<FolderApi> onlineFolderApiProvider;
  private Provider<FolderApi> offlineFolderApiProvider;
  private Provider<OfflineModeStore> offlineModeStoreProvider;
  private Provider<FolderApiSelector> folderApiSelectorProvider;
  private Provider<AuthTokenManager> authTokenManagerProvider;
  private Provider<ProjectApi> onlineProjectApiProvider;
  private Provider<ProjectApi> offlineProjectApiProvider;
  private Provider<ProjectApiSelector> projectApiSelectorProvider;
  private Provider<IssueApi> onlineIssueApiProvider;
  private Provider<IssueApi> offlineIssueApiProvider;
  private Provider<IssueApiSelector> issueApiSelectorProvider;
  private Provider<Application> applicationProvider;
  private Provider<DatabaseCallback> databaseCallbackProvider;
  private Provider<Bim360RoomDb> roomDbProvider;
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<AccountPrefs> accountPrefsProvider;
  private Provider<DocumentApi> onlineDocumentApiProvider;
  private Provider<DocumentApi> offlineDocumentApiProvider;
  private Provider<DocumentApiSelector> documentApiSelectorProvider;
  private Provider<SyncLock> syncLockProvider;
  private Provider<LocalDataSource> localDataSourceProvider;
  private Provider<DeviceInfo> deviceInfoProvider;
  private Provider<ContentManager> contentManagerProvider;
  private Provider<UserSession> userSessionProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<RequestExecutor> requestExecutorProvider;
  private Provider<SyncScheduler> syncSchedulerProvider;
  private Provider<ConnectionChecker> connectionCheckerProvider;
  private Provider<IssueSyncer> issueSyncerProvider;
  private Provider<CommentSyncer> commentSyncerProvider;
  private Provider<ViewableCache> viewableCacheProvider;
  private Provider<PhotoSyncer> photoSyncerProvider;
  private Provider<UserApi> onlineUserApiProvider;
  private Provider<UserApi> offlineUserApiProvider;
  private Provider<UserApiSelector> userApiSelectorProvider;
  private Provider<ResourceStrings> resourceStringsProvider;
  private Provider<StorageUtil> storageUtilProvider;
  private Provider<DownloadWorkScheduler> downloadWorkSchedulerProvider;
  private Provider<DownloadRepository> downloadRepositoryProvider;
  private Provider<DownloadStatusFormatter> downloadStatusFormatterProvider;
  private Provider<StorageSpaceChecker> storageSpaceCheckerProvider;
  private Provider<DocumentSyncer> documentSyncerProvider;
  private Provider<p> jsonParserProvider;
  private Provider<FileRepository> fileRepositoryProvider;
  private Provider<FileSyncer> fileSyncerProvider;
  private Provider<ProjectRepository> projectRepositoryProvider;
  private Provider<ProjectSyncPolicy> projectSyncPolicyProvider;
  private Provider<ProjectSyncer> projectSyncerProvider;
  private Provider<OfflineFileManager> offlineFileManagerProvider;
  private Provider<FolderSyncer> folderSyncerProvider;
  private Provider<UserSyncer> userSyncerProvider;
  private Provider<SettingsSyncer> settingsSyncerProvider;
  private Provider<AttachmentSyncer> attachmentSyncerProvider;
  private Provider<SyncTaskRegistry> syncTaskRegistryProvider;
  private Provider<SessionState> sessionStateProvider;
  private Provider<SyncHistory> syncHistoryProvider;
  private Provider<SyncCoordinator> syncCoordinatorProvider;
  private Provider<AttachmentCache> attachmentCacheProvider;
  private Provider<UsageEventBus> usageEventBusProvider;
  private Provider<ProjectSettingsManager> projectSettingsManagerProvider;
  private Provider<DataCleaner> dataCleanerProvider;
  private Provider<Clock> clockProvider;
  private Provider<FileStorage> fileStorageProvider;
  private Provider<ProjectDataManager> projectDataManagerProvider;
  private Provider<IssueManager> issueManagerProvider;
  private Provider<FolderManager> folderManagerProvider;
  private Provider<SyncStatusReporter> syncStatusReporterProvider;
  private Provider<SyncDispatcher> syncDispatcherProvider;
  private Provider<CacheCleaner> cacheCleanerProvider;
  private Provider<FileUploadManager> fileUploadManagerProvider;
  private Provider<ServerConfig> serverConfigProvider;
  private Provider<ServerEndpoints> serverEndpointsProvider;
  private Provider<NetworkStatus> networkStatusProvider;
  private Provider<AppLifecycleManager> appLifecycleManagerProvider;
  private Provider<UsageReporter> usageReporterProvider;
  private Provider<UsageSettings> usageSettingsProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<FileTypeManager> fileTypeManagerProvider;
  private Provider<SortOrderState> sortOrderStateProvider;
  private Provider<PhotoManager> photoManagerProvider;
  private Provider<FilterState> filterStateProvider;
  private Provider<AssigneeFilter> assigneeFilterProvider;
  private Provider<StatusFilter> statusFilterProvider;
  private Provider<TypeFilter> typeFilterProvider;
  private Provider<DueDateFilter> dueDateFilterProvider;
  private Provider<LocationFilterState> locationFilterStateProvider;
  private Provider<LocationFilter> locationFilterProvider;
  private Provider<PhotoFilter> photoFilterProvider;
  private Provider<MarkupState> markupStateProvider;
  private Provider<ViewerManager> viewerManagerProvider;
  private Provider<ListFilterState> listFilterStateProvider;
  private Provider<SearchState> searchStateProvider;
  private Provider<IssueSelectionState> issueSelectionStateProvider;
  private Provider<FilterSelectionState> filterSelectionStateProvider;
  private Provider<FilterManager> filterManagerProvider;
  private Provider<SheetSelectionState> sheetSelectionStateProvider;
  private Provider<ModelSelectionState> modelSelectionStateProvider;
  private Provider<MeasurementState> measurementStateProvider;
  private Provider<SignaturePadState> signaturePadStateProvider;
  private Provider<BoundingBoxFlowStateManager> boundingBoxFlowStateManagerProvider;
  private Provider<WeatherSettingsState> weatherSettingsStateProvider;
  private Provider<MarkupSelectionState> markupSelectionStateProvider;
  private Provider<IssueDetailState> issueDetailStateProvider;
  private Provider<SortState> sortStateProvider;
  private Provider<FilterDefaults> filterDefaultsProvider;
  private Provider<MarkupStateHolder> markupStateHolderProvider;
  private Provider<ProjectDataObserver> projectDataObserverProvider;
  private Provider<SheetCache> sheetCacheProvider;
  private Provider<ModelCache> modelCacheProvider;
  private Provider<MarkupCache> markupCacheProvider;
  private Provider<FileTypeCache> fileTypeCacheProvider;
  private Provider<IntegerStore> integerStoreProvider;
  private Provider<ViewerStateStore> viewerStateStoreProvider;
  private Provider<StringStore> stringStoreProvider;
  private Provider<ModelPartsStore> modelPartsStoreProvider;
  private Provider<ViewerToolCache> viewerToolCacheProvider;
  private Provider<ViewedFilesManager> viewedFilesManagerProvider;
  private Provider<StorageCleaner> storageCleanerProvider;
  private Provider<AuthHeaders> authHeadersProvider;
  private Provider<ThumbnailLoader> thumbnailLoaderProvider;
  private Provider<NumberAttributeState> numberAttributeStateProvider;
  private Provider<ActionMenuState> actionMenuStateProvider;
  private Provider<DueDateFilterModel> dueDateFilterModelProvider;
  private Provider<PrefixFilterSource> prefixFilterSourceProvider;
  private Provider<PointRoleFilterSource> pointRoleFilterSourceProvider;
  private Provider<PointTypeFilterSource> pointTypeFilterSourceProvider;
  private Provider<CheckAttributeState> checkAttributeStateProvider;
  private Provider<TagAttributeState> tagAttributeStateProvider;
  private Provider<MarkupStatusList> markupStatusListProvider;
  private Provider<ChecklistStatusFilter> checklistStatusFilterProvider;
  private Provider<TextAttributeState> textAttributeStateProvider;
  private Provider<ListAttributeState> listAttributeStateProvider;
  private Provider<FieldFilterState> fieldFilterStateProvider;
  private Provider<DateAttributeState> dateAttributeStateProvider;
  private Provider<ChoiceAttributeState> choiceAttributeStateProvider;
  private Provider<AssigneeDataStore> assigneeDataStoreProvider;
  private Provider<PriorityOptions> priorityOptionsProvider;
  private Provider<CategoryOptions> categoryOptionsProvider;
  private Provider<DatePickerModel> datePickerModelProvider;
  private Provider<RoleSource> roleSourceProvider;
  private Provider<TypeSource> typeSourceProvider;
  private Provider<EditTextInteractor> editTextInteractorProvider;
  private Provider<PhotoSourceSubject> photoSourceSubjectProvider;
  private Provider<FieldFormatter> fieldFormatterProvider;
  private Provider<FileActionsManager> fileActionsManagerProvider;
  private Provider<AttachmentSelection> attachmentSelectionProvider;
  private Provider<ActivityResultSubject> activityResultSubjectProvider;
  private Provider<FalseBooleanSetting> falseBooleanSettingProvider;
  private Provider<TwoPanelState> twoPanelStateProvider;
  private Provider<ModelDataSource> modelDataSourceProvider;
  private Provider<PairDataSource> pairDataSourceProvider;
  private Provider<PhotoSourcePicker> photoSourcePickerProvider;
  private Provider<ToggleSubject> toggleSubjectProvider;
  private Provider<MarkupToolState> markupToolStateProvider;
  private Provider<ViewerSelectionState> viewerSelectionStateProvider;
  private Provider<UnitTypeModel> unitTypeModelProvider;
  private Provider<PrecisionRequest> precisionRequestProvider;
  private Provider<StatusOptions> statusOptionsProvider;
  private Provider<SearchQueryState> searchQueryStateProvider;
  private Provider<DownloadNotifier> downloadNotifierProvider;
  private Provider<DownloadProgressTracker> downloadProgressTrackerProvider;
  private Provider<SignatureFlowState> signatureFlowStateProvider;
  private Provider<IssueFilterSelection> issueFilterSelectionProvider;
  private Provider<StatusPresenter> statusPresenterProvider;
  private Provider<TypeOptions> typeOptionsProvider;
  private Provider<LocationSelectionSubject> locationSelectionSubjectProvider;

  /**
   * The two initialize halves must run in this order. initialize2 reads providers that initialize
   * assigns, such as userSessionProvider, issueManagerProvider and accountPrefsProvider. A factory
   * built before its dependency field is set would capture null.
   */
  private DaggerAppComponent(AppModule appModule) {
    initialize(appModule);
    initialize2(appModule);
  }

  /**
   * The only way to get an instance, because the constructor is private. build() insists on an
   * AppModule first.
   */
  @Override
  public LoggingInitializer loggingInitializer() {
    return loggingInitializerProvider.get();
  }

  @Override
  public AppStatusManager appStatusManager() {
    return appStatusManagerProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SyncTrigger on every call; it is not cached. Each injected SyncService gets its
   * own trigger, all sharing the single SessionState.
   */
  private SyncTrigger syncTrigger() {
    return new SyncTrigger(sessionStateProvider.get());
  }

  /**
   * Providers are created in dependency order. Each Factory.create takes the current value of the
   * provider fields it is given, so a field must be assigned before any later line passes it.
   * Moving a line above its dependencies makes that factory hold null and fail on first get().
   * DoubleCheck.provider memoizes, so each wrapped binding yields one shared instance for the
   * component's lifetime. The first get() builds it, with thread-safe double-checked locking.
   */
  private void initialize(AppModule appModule) {
    // Not wrapped in DoubleCheck, so each get() calls the module again rather than reusing a
    // cached value.
    this.contextProvider = ContextFactory.create(appModule);
    this.loggingInitializerProvider = DoubleCheck.provider(LoggingInitializer_Factory.create(contextProvider));
    this.appStatusManagerProvider = DoubleCheck.provider(AppStatusManager_Factory.create(contextProvider));
    this.userPrefsProvider = DoubleCheck.provider(UserPrefs_Factory.create(contextProvider));
    this.remotePrefsProvider = DoubleCheck.provider(RemotePrefs_Factory.create(contextProvider));
    this.contextPrefsProvider = DoubleCheck.provider(ContextPrefs_Factory.create(contextProvider));
    this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(contextProvider));
    // RemoteConfig needs both resource access and remote prefs, so those two must be assigned
    // above it.
    this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(resourceProvider, remotePrefsProvider));
    // Central preference accessor that many later providers take. It must exist before the
    // settings, feature-flag and API providers below.
    this.preferenceAccessorProvider = DoubleCheck.provider(PreferenceAccessor_Factory.create(userPrefsProvider, remotePrefsProvider, contextPrefsProvider, remoteConfigProvider));
    this.settingsStoreProvider = DoubleCheck.provider(SettingsStore_Factory.create(preferenceAccessorProvider));
    this.featureFlagStoreProvider = DoubleCheck.provider(FeatureFlagStore_Factory.create(preferenceAccessorProvider));
    // The online and offline API pairs are built first. The selector after them takes both, plus
    // OfflineModeStore, which is assigned between the pair and the selector.
    this.onlineFolderApiProvider = DoubleCheck.provider(AppModule_ProvideOnlineFolderApiFactory.create(appModule, preferenceAccessorProvider, settingsStoreProvider, featureFlagStoreProvider));
    this.offlineFolderApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineFolderApiFactory.create(appModule, preferenceAccessorProvider, settingsStoreProvider, featureFlagStoreProvider));
    this.offlineModeStoreProvider = DoubleCheck.provider(OfflineModeStore_Factory.create(preferenceAccessorProvider));
    this.folderApiSelectorProvider = DoubleCheck.provider(AppModule_ProvideFolderApiSelectorFactory.create(appModule, onlineFolderApiProvider, offlineFolderApiProvider, offlineModeStoreProvider));
    // AuthTokenManager depends on the folder API selector, so the folder APIs come before it. The
    // project, issue, document and user APIs below all take this token manager and must come after
    // it.
    this.authTokenManagerProvider = DoubleCheck.provider(AuthTokenManager_Factory.create(settingsStoreProvider, folderApiSelectorProvider, featureFlagStoreProvider));
    this.onlineProjectApiProvider = DoubleCheck.provider(AppModule_ProvideOnlineProjectApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider));
    this.offlineProjectApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineProjectApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider));
    this.projectApiSelectorProvider = DoubleCheck.provider(AppModule_ProvideProjectApiSelectorFactory.create(appModule, onlineProjectApiProvider, offlineProjectApiProvider, offlineModeStoreProvider));
    this.onlineIssueApiProvider = DoubleCheck.provider(AppModule_ProvideOnlineIssueApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider));
    this.offlineIssueApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineIssueApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider));
    this.issueApiSelectorProvider = DoubleCheck.provider(AppModule_ProvideIssueApiSelectorFactory.create(appModule, onlineIssueApiProvider, offlineIssueApiProvider, offlineModeStoreProvider));
    // Unscoped like contextProvider: each get() asks the module again.
    this.applicationProvider = ApplicationFactory.create(appModule);
    // A single DatabaseCallback instance is shared. The Room database below and CacheCleaner in
    // this same method both receive this provider, so they see the same callback object.
    this.databaseCallbackProvider = DoubleCheck.provider(DatabaseCallback_Factory.create());
    // One Room database instance for the app. DatabaseHelper wraps it, and FileRepository also
    // takes it directly.
    this.roomDbProvider = DoubleCheck.provider(AppModule_ProvideRoomDbFactory.create(appModule, applicationProvider, databaseCallbackProvider));
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelper_Factory.create(roomDbProvider));
    this.accountPrefsProvider = DoubleCheck.provider(AppModule_ProvideAccountPrefsFactory.create(appModule, preferenceAccessorProvider));
    this.onlineDocumentApiProvider = DoubleCheck.provider(AppModule_ProvideOnlineDocumentApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider));
    this.offlineDocumentApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineDocumentApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider));
    this.documentApiSelectorProvider = DoubleCheck.provider(AppModule_ProvideDocumentApiSelectorFactory.create(appModule, onlineDocumentApiProvider, offlineDocumentApiProvider, offlineModeStoreProvider));
    // One SyncLock shared by LocalDataSource and DownloadRepository, so both contend on the same
    // lock object.
    this.syncLockProvider = DoubleCheck.provider(SyncLock_Factory.create());
    this.localDataSourceProvider = DoubleCheck.provider(LocalDataSource_Factory.create(accountPrefsProvider, databaseHelperProvider, documentApiSelectorProvider, syncLockProvider));
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfo_Factory.create(contextProvider));
    this.contentManagerProvider = DoubleCheck.provider(ContentManager_Factory.create(databaseHelperProvider, projectApiSelectorProvider, issueApiSelectorProvider, documentApiSelectorProvider, deviceInfoProvider));
    // UserSession needs the document API selector, account prefs, database helper and
    // ContentManager. All four must already be assigned here.
    this.userSessionProvider = DoubleCheck.provider(AppModule_ProvideUserSessionFactory.create(appModule, documentApiSelectorProvider, accountPrefsProvider, databaseHelperProvider, contentManagerProvider));
    this.okHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(appModule));
    this.requestExecutorProvider = DoubleCheck.provider(RequestExecutor_Factory.create(contextProvider, okHttpClientProvider));
    this.syncSchedulerProvider = DoubleCheck.provider(SyncScheduler_Factory.create());
    this.connectionCheckerProvider = DoubleCheck.provider(ConnectionChecker_Factory.create(deviceInfoProvider));
    // IssueSyncer and CommentSyncer take the same eleven dependencies in the same order. A change
    // to one factory's signature usually needs the matching change in the other.
    this.issueSyncerProvider = DoubleCheck.provider(IssueSyncer_Factory.create(projectApiSelectorProvider, issueApiSelectorProvider, databaseHelperProvider, localDataSourceProvider, offlineModeStoreProvider, userSessionProvider, requestExecutorProvider, documentApiSelectorProvider, syncSchedulerProvider, connectionCheckerProvider, contentManagerProvider));
    this.commentSyncerProvider = DoubleCheck.provider(CommentSyncer_Factory.create(projectApiSelectorProvider, issueApiSelectorProvider, databaseHelperProvider, localDataSourceProvider, offlineModeStoreProvider, userSessionProvider, requestExecutorProvider, documentApiSelectorProvider, syncSchedulerProvider, connectionCheckerProvider, contentManagerProvider));
    this.viewableCacheProvider = DoubleCheck.provider(ViewableCache_Factory.create(databaseHelperProvider, accountPrefsProvider, offlineModeStoreProvider));
    this.photoSyncerProvider = DoubleCheck.provider(PhotoSyncer_Factory.create(projectApiSelectorProvider, issueApiSelectorProvider, databaseHelperProvider, localDataSourceProvider, userSessionProvider, requestExecutorProvider, accountPrefsProvider, viewableCacheProvider, offlineModeStoreProvider, documentApiSelectorProvider, syncSchedulerProvider, deviceInfoProvider, connectionCheckerProvider, contentManagerProvider));
    this.onlineUserApiProvider = DoubleCheck.provider(AppModule_ProvideOnlineUserApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider, offlineModeStoreProvider));
    this.offlineUserApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineUserApiFactory.create(appModule, preferenceAccessorProvider, authTokenManagerProvider, offlineModeStoreProvider));
    this.userApiSelectorProvider = DoubleCheck.provider(AppModule_ProvideUserApiSelectorFactory.create(appModule, onlineUserApiProvider, offlineUserApiProvider, offlineModeStoreProvider));
    // Left unscoped, so each get() builds a new ResourceStrings over the shared ResourceProvider.
    this.resourceStringsProvider = ResourceStrings_Factory.create(resourceProvider);
    this.storageUtilProvider = DoubleCheck.provider(StorageUtil_Factory.create(preferenceAccessorProvider, offlineModeStoreProvider));
    this.downloadWorkSchedulerProvider = DoubleCheck.provider(DownloadWorkScheduler_Factory.create());
    this.downloadRepositoryProvider = DoubleCheck.provider(DownloadRepository_Factory.create(projectApiSelectorProvider, userApiSelectorProvider, documentApiSelectorProvider, databaseHelperProvider, preferenceAccessorProvider, resourceStringsProvider, storageUtilProvider, offlineModeStoreProvider, userSessionProvider, syncLockProvider, downloadWorkSchedulerProvider));
    this.downloadStatusFormatterProvider = DoubleCheck.provider(DownloadStatusFormatter_Factory.create(downloadRepositoryProvider, resourceStringsProvider));
    this.storageSpaceCheckerProvider = DoubleCheck.provider(StorageSpaceChecker_Factory.create(deviceInfoProvider));
    this.documentSyncerProvider = DoubleCheck.provider(DocumentSyncer_Factory.create(projectApiSelectorProvider, databaseHelperProvider, downloadRepositoryProvider, downloadStatusFormatterProvider, storageSpaceCheckerProvider, requestExecutorProvider, syncSchedulerProvider, resourceStringsProvider));
    this.jsonParserProvider = DoubleCheck.provider(AppModule_ProvideJsonParserFactory.create(appModule));
    this.fileRepositoryProvider = DoubleCheck.provider(FileRepository_Factory.create(userSessionProvider, documentApiSelectorProvider, databaseHelperProvider, authTokenManagerProvider, roomDbProvider, jsonParserProvider));
    this.fileSyncerProvider = DoubleCheck.provider(FileSyncer_Factory.create(documentApiSelectorProvider, databaseHelperProvider, fileRepositoryProvider));
    this.projectRepositoryProvider = DoubleCheck.provider(ProjectRepository_Factory.create(userSessionProvider, databaseHelperProvider));
    this.projectSyncPolicyProvider = DoubleCheck.provider(ProjectSyncPolicy_Factory.create(deviceInfoProvider));
    this.projectSyncerProvider = DoubleCheck.provider(ProjectSyncer_Factory.create(projectApiSelectorProvider, issueApiSelectorProvider, databaseHelperProvider, projectRepositoryProvider, requestExecutorProvider, syncSchedulerProvider, preferenceAccessorProvider, localDataSourceProvider, projectSyncPolicyProvider));
    this.offlineFileManagerProvider = DoubleCheck.provider(OfflineFileManager_Factory.create(databaseHelperProvider, downloadRepositoryProvider, requestExecutorProvider, resourceStringsProvider, resourceProvider, authTokenManagerProvider, offlineModeStoreProvider, preferenceAccessorProvider));
    this.folderSyncerProvider = DoubleCheck.provider(FolderSyncer_Factory.create(userSessionProvider, fileRepositoryProvider, databaseHelperProvider, requestExecutorProvider));
    this.userSyncerProvider = DoubleCheck.provider(UserSyncer_Factory.create(documentApiSelectorProvider, projectApiSelectorProvider, featureFlagStoreProvider, databaseHelperProvider, issueApiSelectorProvider, accountPrefsProvider, contentManagerProvider));
    this.settingsSyncerProvider = DoubleCheck.provider(SettingsSyncer_Factory.create(accountPrefsProvider, userSessionProvider, projectApiSelectorProvider, databaseHelperProvider));
    this.attachmentSyncerProvider = DoubleCheck.provider(AttachmentSyncer_Factory.create(projectApiSelectorProvider, databaseHelperProvider, requestExecutorProvider, userSessionProvider));
    // The registry collects every syncer instance. All eleven syncer providers above must be
    // assigned before this line.
    this.syncTaskRegistryProvider = DoubleCheck.provider(SyncTaskRegistry_Factory.create(issueSyncerProvider, commentSyncerProvider, photoSyncerProvider, documentSyncerProvider, fileSyncerProvider, projectSyncerProvider, offlineFileManagerProvider, folderSyncerProvider, userSyncerProvider, settingsSyncerProvider, attachmentSyncerProvider));
    this.sessionStateProvider = DoubleCheck.provider(AppModule_ProvideSessionStateFactory.create(appModule, requestExecutorProvider));
    // SyncHistory is unscoped: the factory is kept in a local so the same factory object can be
    // passed twice below. Each get() on it still yields a fresh SyncHistory.
    SyncHistory_Factory syncHistoryFactory = SyncHistory_Factory.create(databaseHelperProvider);
    this.syncHistoryProvider = syncHistoryFactory;
    // The two SyncHistory arguments share one factory, while the two SyncDelay arguments are
    // separate factories. Both are unscoped, so every get() on any of them builds a new object.
    this.syncCoordinatorProvider = DoubleCheck.provider(AppModule_ProvideSyncCoordinatorFactory.create(appModule, syncTaskRegistryProvider, sessionStateProvider, requestExecutorProvider, accountPrefsProvider, syncHistoryFactory, syncHistoryFactory, SyncDelay_Factory.create(), SyncDelay_Factory.create()));
    this.attachmentCacheProvider = DoubleCheck.provider(AttachmentCache_Factory.create(databaseHelperProvider, accountPrefsProvider));
    this.usageEventBusProvider = DoubleCheck.provider(UsageEventBus_Factory.create());
    this.projectSettingsManagerProvider = DoubleCheck.provider(ProjectSettingsManager_Factory.create(databaseHelperProvider, accountPrefsProvider, deviceInfoProvider, attachmentCacheProvider, usageEventBusProvider));
    this.dataCleanerProvider = DoubleCheck.provider(DataCleaner_Factory.create(databaseHelperProvider));
    this.clockProvider = DoubleCheck.provider(Clock_Factory.create());
    this.fileStorageProvider = DoubleCheck.provider(FileStorage_Factory.create(resourceProvider, databaseHelperProvider, accountPrefsProvider));
    // ProjectDataManager takes seventeen providers, including syncCoordinatorProvider,
    // projectSettingsManagerProvider, dataCleanerProvider, clockProvider and fileStorageProvider.
    // That is why those are assigned just above it.
    this.projectDataManagerProvider = DoubleCheck.provider(ProjectDataManager_Factory.create(documentApiSelectorProvider, projectApiSelectorProvider, folderApiSelectorProvider, featureFlagStoreProvider, databaseHelperProvider, preferenceAccessorProvider, authTokenManagerProvider, resourceStringsProvider, offlineModeStoreProvider, syncCoordinatorProvider, projectSettingsManagerProvider, dataCleanerProvider, requestExecutorProvider, clockProvider, userSessionProvider, fileStorageProvider, localDataSourceProvider));
    this.issueManagerProvider = DoubleCheck.provider(IssueManager_Factory.create(userSessionProvider, projectDataManagerProvider, projectRepositoryProvider, databaseHelperProvider, syncCoordinatorProvider, accountPrefsProvider, offlineModeStoreProvider, connectionCheckerProvider, deviceInfoProvider, usageEventBusProvider));
    this.folderManagerProvider = DoubleCheck.provider(FolderManager_Factory.create(userSessionProvider, databaseHelperProvider, syncCoordinatorProvider, projectDataManagerProvider, deviceInfoProvider, storageSpaceCheckerProvider, downloadStatusFormatterProvider));
    this.syncStatusReporterProvider = DoubleCheck.provider(SyncStatusReporter_Factory.create(syncCoordinatorProvider, userSessionProvider, databaseHelperProvider));
    // SyncDispatcher needs issueManagerProvider, folderManagerProvider and
    // syncStatusReporterProvider, which are set on the preceding lines.
    this.syncDispatcherProvider = DoubleCheck.provider(SyncDispatcher_Factory.create(resourceProvider, databaseHelperProvider, downloadRepositoryProvider, syncCoordinatorProvider, accountPrefsProvider, issueManagerProvider, folderManagerProvider, syncStatusReporterProvider, viewableCacheProvider, downloadWorkSchedulerProvider));
    this.cacheCleanerProvider = DoubleCheck.provider(CacheCleaner_Factory.create(databaseHelperProvider, databaseCallbackProvider, accountPrefsProvider, projectSettingsManagerProvider, resourceProvider, featureFlagStoreProvider, preferenceAccessorProvider, downloadRepositoryProvider));
    this.fileUploadManagerProvider = DoubleCheck.provider(FileUploadManager_Factory.create(syncCoordinatorProvider, userSessionProvider, fileRepositoryProvider, issueManagerProvider, accountPrefsProvider, databaseHelperProvider, viewableCacheProvider));
    this.serverConfigProvider = DoubleCheck.provider(AppModule_ProvideServerConfigFactory.create(appModule));
    this.serverEndpointsProvider = DoubleCheck.provider(ServerEndpoints_Factory.create(serverConfigProvider, accountPrefsProvider));
    this.networkStatusProvider = DoubleCheck.provider(AppModule_ProvideNetworkStatusFactory.create(appModule, contextProvider));
    DoubleCheck.provider(NetworkLogger_Factory.create(networkStatusProvider, accountPrefsProvider));
    this.appLifecycleManagerProvider = DoubleCheck.provider(AppLifecycleManager_Factory.create(applicationProvider, remotePrefsProvider, resourceProvider, sessionStateProvider, userSessionProvider));
    this.usageReporterProvider = DoubleCheck.provider(UsageReporter_Factory.create(resourceProvider));
    this.usageSettingsProvider = DoubleCheck.provider(UsageSettings_Factory.create(resourceProvider, preferenceAccessorProvider));
    DoubleCheck.provider(UsageTracker_Factory.create(resourceProvider, usageSettingsProvider));
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(syncCoordinatorProvider, userSessionProvider, projectRepositoryProvider, databaseHelperProvider, projectSyncPolicyProvider, deviceInfoProvider, downloadRepositoryProvider, accountPrefsProvider));
    this.fileTypeManagerProvider = DoubleCheck.provider(FileTypeManager_Factory.create(databaseHelperProvider, syncCoordinatorProvider, userSessionProvider));
    this.sortOrderStateProvider = DoubleCheck.provider(SortOrderState_Factory.create());
    this.photoManagerProvider = DoubleCheck.provider(PhotoManager_Factory.create(userSessionProvider, syncCoordinatorProvider, databaseHelperProvider, sortOrderStateProvider));
    this.filterStateProvider = DoubleCheck.provider(FilterState_Factory.create());
    // The issue filters below share one FilterState instance, so a change made through one
    // filter's state is visible to the others.
    this.assigneeFilterProvider = DoubleCheck.provider(AssigneeFilter_Factory.create(issueManagerProvider, userSessionProvider, featureFlagStoreProvider, filterStateProvider));
    this.statusFilterProvider = DoubleCheck.provider(StatusFilter_Factory.create(issueManagerProvider, userSessionProvider, featureFlagStoreProvider, filterStateProvider));
    this.typeFilterProvider = DoubleCheck.provider(TypeFilter_Factory.create(issueManagerProvider, userSessionProvider, featureFlagStoreProvider, filterStateProvider));
    this.dueDateFilterProvider = DoubleCheck.provider(DueDateFilter_Factory.create(issueManagerProvider, userSessionProvider, featureFlagStoreProvider, filterStateProvider));
    this.locationFilterStateProvider = DoubleCheck.provider(LocationFilterState_Factory.create());
    // LocationFilter takes its own LocationFilterState, not the shared FilterState used by the
    // issue filters.
    this.locationFilterProvider = DoubleCheck.provider(LocationFilter_Factory.create(locationManagerProvider, userSessionProvider, featureFlagStoreProvider, locationFilterStateProvider));
    this.photoFilterProvider = DoubleCheck.provider(PhotoFilter_Factory.create(userSessionProvider, featureFlagStoreProvider, photoManagerProvider, deviceInfoProvider));
    this.markupStateProvider = DoubleCheck.provider(MarkupState_Factory.create());
  }

  /**
   * Second half of the wiring; it relies on every field set in initialize. FilterManager,
   * FilterDefaults and FileActionsManager reach back to providers from the first half.
   */
  private void initialize2(AppModule appModule) {
    this.viewerManagerProvider = DoubleCheck.provider(ViewerManager_Factory.create(contentManagerProvider, databaseHelperProvider, projectDataManagerProvider, userSessionProvider));
    this.listFilterStateProvider = DoubleCheck.provider(ListFilterState_Factory.create());
    this.searchStateProvider = DoubleCheck.provider(SearchState_Factory.create());
    this.issueSelectionStateProvider = DoubleCheck.provider(IssueSelectionState_Factory.create());
    this.filterSelectionStateProvider = DoubleCheck.provider(FilterSelectionState_Factory.create());
    // FilterManager must come after the filters, search, list-filter and selection states it
    // receives. FilterDefaults and FileActionsManager below take this provider, so it must precede
    // them.
    this.filterManagerProvider = DoubleCheck.provider(FilterManager_Factory.create(issueManagerProvider, listFilterStateProvider, searchStateProvider, filterStateProvider, assigneeFilterProvider, typeFilterProvider, dueDateFilterProvider, statusFilterProvider, issueSelectionStateProvider, filterSelectionStateProvider, projectSettingsManagerProvider));
    this.sheetSelectionStateProvider = DoubleCheck.provider(SheetSelectionState_Factory.create());
    this.modelSelectionStateProvider = DoubleCheck.provider(ModelSelectionState_Factory.create());
    this.measurementStateProvider = DoubleCheck.provider(MeasurementState_Factory.create());
    this.signaturePadStateProvider = DoubleCheck.provider(SignaturePadState_Factory.create());
    this.boundingBoxFlowStateManagerProvider = DoubleCheck.provider(BoundingBoxFlowStateManager_Factory.create());
    this.weatherSettingsStateProvider = DoubleCheck.provider(WeatherSettingsState_Factory.create(accountPrefsProvider, resourceProvider));
    this.markupSelectionStateProvider = DoubleCheck.provider(MarkupSelectionState_Factory.create());
    // IssueDetailState shares the singleton IssueSelectionState assigned just above.
    this.issueDetailStateProvider = DoubleCheck.provider(IssueDetailState_Factory.create(issueSelectionStateProvider));
    this.sortStateProvider = DoubleCheck.provider(SortState_Factory.create());
    this.filterDefaultsProvider = DoubleCheck.provider(FilterDefaults_Factory.create(accountPrefsProvider, sortStateProvider, assigneeFilterProvider, statusFilterProvider, typeFilterProvider, locationFilterProvider, photoFilterProvider, filterManagerProvider));
    this.markupStateHolderProvider = DoubleCheck.provider(MarkupStateHolder_Factory.create());
    DoubleCheck.provider(TextFormatter_Factory.create());
    this.projectDataObserverProvider = DoubleCheck.provider(ProjectDataObserver_Factory.create(userSessionProvider, projectDataManagerProvider));
    this.sheetCacheProvider = DoubleCheck.provider(SheetCache_Factory.create(databaseHelperProvider, accountPrefsProvider));
    this.modelCacheProvider = DoubleCheck.provider(ModelCache_Factory.create(databaseHelperProvider));
    this.markupCacheProvider = DoubleCheck.provider(MarkupCache_Factory.create(databaseHelperProvider, accountPrefsProvider));
    this.fileTypeCacheProvider = DoubleCheck.provider(FileTypeCache_Factory.create(fileTypeManagerProvider, userSessionProvider));
    this.integerStoreProvider = DoubleCheck.provider(IntegerStore_Factory.create());
    this.viewerStateStoreProvider = DoubleCheck.provider(ViewerStateStore_Factory.create());
    this.stringStoreProvider = DoubleCheck.provider(StringStore_Factory.create());
    this.modelPartsStoreProvider = DoubleCheck.provider(ModelPartsStore_Factory.create());
    // The four viewer stores are assigned first because this cache is built from them.
    this.viewerToolCacheProvider = DoubleCheck.provider(ViewerToolCache_Factory.create(integerStoreProvider, viewerStateStoreProvider, stringStoreProvider, modelPartsStoreProvider));
    this.viewedFilesManagerProvider = DoubleCheck.provider(ViewedFilesManager_Factory.create(databaseHelperProvider));
    this.storageCleanerProvider = DoubleCheck.provider(StorageCleaner_Factory.create(storageUtilProvider));
    // Deliberately left as the bare factory rather than wrapped in DoubleCheck. The next line
    // casts it to AuthHeaders_Factory, and wrapping it would make that cast throw
    // ClassCastException. Each get() yields a new AuthHeaders.
    this.authHeadersProvider = AuthHeaders_Factory.create(authTokenManagerProvider);
    // The cast relies on authHeadersProvider holding the raw AuthHeaders_Factory from the line
    // above.
    this.thumbnailLoaderProvider = DoubleCheck.provider(ThumbnailLoader_Factory.create(resourceProvider, storageCleanerProvider, offlineModeStoreProvider, preferenceAccessorProvider, (AuthHeaders_Factory) authHeadersProvider));
    this.numberAttributeStateProvider = DoubleCheck.provider(NumberAttributeState_Factory.create());
    this.actionMenuStateProvider = DoubleCheck.provider(ActionMenuState_Factory.create());
    this.dueDateFilterModelProvider = DoubleCheck.provider(DueDateFilterModel_Factory.create());
    this.prefixFilterSourceProvider = DoubleCheck.provider(PrefixFilterSource_Factory.create());
    this.pointRoleFilterSourceProvider = DoubleCheck.provider(PointRoleFilterSource_Factory.create());
    this.pointTypeFilterSourceProvider = DoubleCheck.provider(PointTypeFilterSource_Factory.create());
    this.checkAttributeStateProvider = DoubleCheck.provider(CheckAttributeState_Factory.create());
    this.tagAttributeStateProvider = DoubleCheck.provider(TagAttributeState_Factory.create());
    this.markupStatusListProvider = DoubleCheck.provider(MarkupStatusList_Factory.create());
    this.checklistStatusFilterProvider = DoubleCheck.provider(ChecklistStatusFilter_Factory.create());
    this.textAttributeStateProvider = DoubleCheck.provider(TextAttributeState_Factory.create());
    this.listAttributeStateProvider = DoubleCheck.provider(ListAttributeState_Factory.create());
    this.fieldFilterStateProvider = DoubleCheck.provider(FieldFilterState_Factory.create());
    this.dateAttributeStateProvider = DoubleCheck.provider(DateAttributeState_Factory.create());
    this.choiceAttributeStateProvider = DoubleCheck.provider(ChoiceAttributeState_Factory.create());
    this.assigneeDataStoreProvider = DoubleCheck.provider(AssigneeDataStore_Factory.create());
    this.priorityOptionsProvider = DoubleCheck.provider(PriorityOptions_Factory.create());
    DoubleCheck.provider(TeamOptions_Factory.create());
    DoubleCheck.provider(CompanyOptions_Factory.create());
    DoubleCheck.provider(RoleOptions_Factory.create());
    this.categoryOptionsProvider = DoubleCheck.provider(CategoryOptions_Factory.create());
    this.datePickerModelProvider = DoubleCheck.provider(DatePickerModel_Factory.create());
    this.roleSourceProvider = DoubleCheck.provider(RoleSource_Factory.create());
    this.typeSourceProvider = DoubleCheck.provider(TypeSource_Factory.create());
    this.editTextInteractorProvider = DoubleCheck.provider(EditTextInteractor_Factory.create());
    this.photoSourceSubjectProvider = DoubleCheck.provider(PhotoSourceSubject_Factory.create());
    this.fieldFormatterProvider = DoubleCheck.provider(FieldFormatter_Factory.create(deviceInfoProvider));
    DoubleCheck.provider(SelectionHelper_Factory.create());
    this.fileActionsManagerProvider = DoubleCheck.provider(FileActionsManager_Factory.create(fileRepositoryProvider, sessionStateProvider, downloadRepositoryProvider, filterManagerProvider));
    this.attachmentSelectionProvider = DoubleCheck.provider(AttachmentSelection_Factory.create());
    this.activityResultSubjectProvider = DoubleCheck.provider(ActivityResultSubject_Factory.create());
    this.falseBooleanSettingProvider = DoubleCheck.provider(FalseBooleanSetting_Factory.create());
    this.twoPanelStateProvider = DoubleCheck.provider(TwoPanelState_Factory.create());
    this.modelDataSourceProvider = DoubleCheck.provider(ModelDataSource_Factory.create());
    this.pairDataSourceProvider = DoubleCheck.provider(PairDataSource_Factory.create());
    // PhotoSourcePicker shares the singleton ModelDataSource and PairDataSource with the
    // component's own accessors for them.
    this.photoSourcePickerProvider = DoubleCheck.provider(PhotoSourcePicker_Factory.create(modelDataSourceProvider, pairDataSourceProvider));
    this.toggleSubjectProvider = DoubleCheck.provider(ToggleSubject_Factory.create());
    this.markupToolStateProvider = DoubleCheck.provider(MarkupToolState_Factory.create());
    this.viewerSelectionStateProvider = DoubleCheck.provider(ViewerSelectionState_Factory.create());
    this.unitTypeModelProvider = DoubleCheck.provider(UnitTypeModel_Factory.create());
    this.precisionRequestProvider = DoubleCheck.provider(PrecisionRequest_Factory.create());
    this.statusOptionsProvider = DoubleCheck.provider(StatusOptions_Factory.create());
    this.searchQueryStateProvider = DoubleCheck.provider(SearchQueryState_Factory.create());
    this.downloadNotifierProvider = DoubleCheck.provider(DownloadNotifier_Factory.create());
    // DownloadProgressTracker must be assigned before any worker is injected. All four worker
    // injectors read it.
    this.downloadProgressTrackerProvider = DoubleCheck.provider(DownloadProgressTracker_Factory.create(accountPrefsProvider, featureFlagStoreProvider, downloadRepositoryProvider, databaseHelperProvider, userSessionProvider, offlineFileManagerProvider, resourceProvider, downloadWorkSchedulerProvider));
    this.signatureFlowStateProvider = DoubleCheck.provider(SignatureFlowState_Factory.create());
    this.issueFilterSelectionProvider = DoubleCheck.provider(IssueFilterSelection_Factory.create());
    this.statusPresenterProvider = DoubleCheck.provider(StatusPresenter_Factory.create());
    this.typeOptionsProvider = DoubleCheck.provider(TypeOptions_Factory.create());
    this.locationSelectionSubjectProvider = DoubleCheck.provider(LocationSelectionSubject_Factory.create());
  }

  /**
   * Base StorageWorker members are injected first, then the SyncFolderWorker-specific notifier.
   * The same base sequence is repeated for every storage worker. All values are the component's
   * shared singletons.
   */
  private SyncFolderWorker injectSyncFolderWorker(SyncFolderWorker instance) {
    StorageWorker_MembersInjector.injectFileRepository(instance, fileRepositoryProvider.get());
    StorageWorker_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    StorageWorker_MembersInjector.injectDocumentApiSelector(instance, documentApiSelectorProvider.get());
    StorageWorker_MembersInjector.injectAccountPrefs(instance, accountPrefsProvider.get());
    StorageWorker_MembersInjector.injectDownloadProgressTracker(instance, downloadProgressTrackerProvider.get());
    SyncFolderWorker_MembersInjector.injectDownloadNotifier(instance, downloadNotifierProvider.get());
    return instance;
  }

  /**
   * Fields are set on an existing service instance rather than through its constructor. The
   * SyncTrigger is freshly built per injection.
   */
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectSyncCoordinator(instance, syncCoordinatorProvider.get());
    SyncService_MembersInjector.injectSyncDispatcher(instance, syncDispatcherProvider.get());
    SyncService_MembersInjector.injectCacheCleaner(instance, cacheCleanerProvider.get());
    SyncService_MembersInjector.injectFileUploadManager(instance, fileUploadManagerProvider.get());
    SyncService_MembersInjector.injectSyncTrigger(instance, syncTrigger());
    return instance;
  }

  /**
   * Besides the common StorageWorker members, a cancel worker also gets the dispatcher, download
   * repository, notifier and sync coordinator. These are the same shared instances the sync
   * service receives.
   */
  private CancelDownloadWorker injectCancelDownloadWorker(CancelDownloadWorker instance) {
    StorageWorker_MembersInjector.injectFileRepository(instance, fileRepositoryProvider.get());
    StorageWorker_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    StorageWorker_MembersInjector.injectDocumentApiSelector(instance, documentApiSelectorProvider.get());
    StorageWorker_MembersInjector.injectAccountPrefs(instance, accountPrefsProvider.get());
    StorageWorker_MembersInjector.injectDownloadProgressTracker(instance, downloadProgressTrackerProvider.get());
    CancelDownloadWorker_MembersInjector.injectSyncDispatcher(instance, syncDispatcherProvider.get());
    CancelDownloadWorker_MembersInjector.injectDownloadRepository(instance, downloadRepositoryProvider.get());
    CancelDownloadWorker_MembersInjector.injectDownloadNotifier(instance, downloadNotifierProvider.get());
    CancelDownloadWorker_MembersInjector.injectSyncCoordinator(instance, syncCoordinatorProvider.get());
    return instance;
  }

  /**
   * Receives only the common StorageWorker members; there are no DownloadFileWorker-specific
   * injections.
   */
  private DownloadFileWorker injectDownloadFileWorker(DownloadFileWorker instance) {
    StorageWorker_MembersInjector.injectFileRepository(instance, fileRepositoryProvider.get());
    StorageWorker_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    StorageWorker_MembersInjector.injectDocumentApiSelector(instance, documentApiSelectorProvider.get());
    StorageWorker_MembersInjector.injectAccountPrefs(instance, accountPrefsProvider.get());
    StorageWorker_MembersInjector.injectDownloadProgressTracker(instance, downloadProgressTrackerProvider.get());
    return instance;
  }

  /**
   * Receives only the common StorageWorker members, the same set as the file worker.
   */
  private DownloadFolderWorker injectDownloadFolderWorker(DownloadFolderWorker instance) {
    StorageWorker_MembersInjector.injectFileRepository(instance, fileRepositoryProvider.get());
    StorageWorker_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    StorageWorker_MembersInjector.injectDocumentApiSelector(instance, documentApiSelectorProvider.get());
    StorageWorker_MembersInjector.injectAccountPrefs(instance, accountPrefsProvider.get());
    StorageWorker_MembersInjector.injectDownloadProgressTracker(instance, downloadProgressTrackerProvider.get());
    return instance;
  }

  @Override
  public PhotoManager photoManager() {
    return photoManagerProvider.get();
  }

  @Override
  public ChoiceAttributeState choiceAttributeState() {
    return choiceAttributeStateProvider.get();
  }

  @Override
  public TypeFilter typeFilter() {
    return typeFilterProvider.get();
  }

  @Override
  public PrefixFilterSource prefixFilterSource() {
    return prefixFilterSourceProvider.get();
  }

  @Override
  public ViewableCache viewableCache() {
    return viewableCacheProvider.get();
  }

  @Override
  public DueDateFilter dueDateFilter() {
    return dueDateFilterProvider.get();
  }

  @Override
  public DeviceInfo deviceInfo() {
    return deviceInfoProvider.get();
  }

  @Override
  public ToggleSubject toggleSubject() {
    return toggleSubjectProvider.get();
  }

  @Override
  public PairDataSource pairDataSource() {
    return pairDataSourceProvider.get();
  }

  @Override
  public IssueDetailState issueDetailState() {
    return issueDetailStateProvider.get();
  }

  @Override
  public MarkupSelectionState markupSelectionState() {
    return markupSelectionStateProvider.get();
  }

  @Override
  public IssueManager issueManager() {
    return issueManagerProvider.get();
  }

  @Override
  public AssigneeFilter assigneeFilter() {
    return assigneeFilterProvider.get();
  }

  @Override
  public FolderManager folderManager() {
    return folderManagerProvider.get();
  }

  @Override
  public FileStorage fileStorage() {
    return fileStorageProvider.get();
  }

  @Override
  public PointTypeFilterSource pointTypeFilterSource() {
    return pointTypeFilterSourceProvider.get();
  }

  @Override
  public TypeOptions typeOptions() {
    return typeOptionsProvider.get();
  }

  @Override
  public CategoryOptions categoryOptions() {
    return categoryOptionsProvider.get();
  }

  @Override
  public TextAttributeState textAttributeState() {
    return textAttributeStateProvider.get();
  }

  @Override
  public ListFilterState listFilterState() {
    return listFilterStateProvider.get();
  }

  @Override
  public CacheCleaner cacheCleaner() {
    return cacheCleanerProvider.get();
  }

  @Override
  public FalseBooleanSetting falseBooleanSetting() {
    return falseBooleanSettingProvider.get();
  }

  /**
   * Mutates the passed service in place; the return value of the injector is ignored.
   */
  @Override
  public void inject(SyncService syncService) {
    injectSyncService(syncService);
  }

  @Override
  public MarkupToolState markupToolState() {
    return markupToolStateProvider.get();
  }

  @Override
  public ThumbnailLoader thumbnailLoader() {
    return thumbnailLoaderProvider.get();
  }

  @Override
  public FilterState filterState() {
    return filterStateProvider.get();
  }

  @Override
  public ServerEndpoints serverEndpoints() {
    return serverEndpointsProvider.get();
  }

  @Override
  public ModelCache modelCache() {
    return modelCacheProvider.get();
  }

  @Override
  public LocationFilterState locationFilterState() {
    return locationFilterStateProvider.get();
  }

  @Override
  public ChecklistStatusFilter checklistStatusFilter() {
    return checklistStatusFilterProvider.get();
  }

  @Override
  public AttachmentCache attachmentCache() {
    return attachmentCacheProvider.get();
  }

  @Override
  public RoleSource roleSource() {
    return roleSourceProvider.get();
  }

  @Override
  public TwoPanelState twoPanelState() {
    return twoPanelStateProvider.get();
  }

  @Override
  public void inject(DownloadFileWorker downloadFileWorker) {
    injectDownloadFileWorker(downloadFileWorker);
  }

  @Override
  public ModelDataSource modelDataSource() {
    return modelDataSourceProvider.get();
  }

  @Override
  public SyncStatusReporter syncStatusReporter() {
    return syncStatusReporterProvider.get();
  }

  @Override
  public PhotoFilter photoFilter() {
    return photoFilterProvider.get();
  }

  @Override
  public DownloadProgressTracker downloadProgressTracker() {
    return downloadProgressTrackerProvider.get();
  }

  @Override
  public void inject(DownloadFolderWorker downloadFolderWorker) {
    injectDownloadFolderWorker(downloadFolderWorker);
  }

  @Override
  public DateAttributeState dateAttributeState() {
    return dateAttributeStateProvider.get();
  }

  @Override
  public ActivityResultSubject activityResultSubject() {
    return activityResultSubjectProvider.get();
  }

  @Override
  public AccountPrefs accountPrefs() {
    return accountPrefsProvider.get();
  }

  @Override
  public FilterDefaults filterDefaults() {
    return filterDefaultsProvider.get();
  }

  @Override
  public PhotoSourceSubject photoSourceSubject() {
    return photoSourceSubjectProvider.get();
  }

  @Override
  public LocalDataSource localDataSource() {
    return localDataSourceProvider.get();
  }

  @Override
  public SessionState sessionState() {
    return sessionStateProvider.get();
  }

  @Override
  public DatabaseHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  @Override
  public IntegerStore integerStore() {
    return integerStoreProvider.get();
  }

  @Override
  public AttachmentSelection attachmentSelection() {
    return attachmentSelectionProvider.get();
  }

  @Override
  public SignaturePadState signaturePadState() {
    return signaturePadStateProvider.get();
  }

  @Override
  public OfflineModeStore offlineModeStore() {
    return offlineModeStoreProvider.get();
  }

  @Override
  public SheetSelectionState sheetSelectionState() {
    return sheetSelectionStateProvider.get();
  }

  @Override
  public SearchState searchState() {
    return searchStateProvider.get();
  }

  @Override
  public ViewedFilesManager viewedFilesManager() {
    return viewedFilesManagerProvider.get();
  }

  @Override
  public SyncScheduler syncScheduler() {
    return syncSchedulerProvider.get();
  }

  @Override
  public FileRepository fileRepository() {
    return fileRepositoryProvider.get();
  }

  @Override
  public MarkupCache markupCache() {
    return markupCacheProvider.get();
  }

  @Override
  public ProjectDataManager projectDataManager() {
    return projectDataManagerProvider.get();
  }

  @Override
  public WeatherSettingsState weatherSettingsState() {
    return weatherSettingsStateProvider.get();
  }

  @Override
  public MarkupStateHolder markupStateHolder() {
    return markupStateHolderProvider.get();
  }

  @Override
  public MarkupState markupState() {
    return markupStateProvider.get();
  }

  @Override
  public MeasurementState measurementState() {
    return measurementStateProvider.get();
  }

  @Override
  public SortState sortState() {
    return sortStateProvider.get();
  }

  @Override
  public ResourceProvider resourceProvider() {
    return resourceProvider.get();
  }

  @Override
  public ViewerManager viewerManager() {
    return viewerManagerProvider.get();
  }

  @Override
  public PrecisionRequest precisionRequest() {
    return precisionRequestProvider.get();
  }

  @Override
  public TypeSource typeSource() {
    return typeSourceProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return locationManagerProvider.get();
  }

  @Override
  public PriorityOptions priorityOptions() {
    return priorityOptionsProvider.get();
  }

  @Override
  public SyncDispatcher syncDispatcher() {
    return syncDispatcherProvider.get();
  }

  @Override
  public RemoteConfig remoteConfig() {
    return remoteConfigProvider.get();
  }

  @Override
  public StorageSpaceChecker storageSpaceChecker() {
    return storageSpaceCheckerProvider.get();
  }

  @Override
  public UserSession userSession() {
    return userSessionProvider.get();
  }

  @Override
  public StatusFilter statusFilter() {
    return statusFilterProvider.get();
  }

  @Override
  public LocationSelectionSubject locationSelectionSubject() {
    return locationSelectionSubjectProvider.get();
  }

  @Override
  public UnitTypeModel unitTypeModel() {
    return unitTypeModelProvider.get();
  }

  @Override
  public FilterSelectionState filterSelectionState() {
    return filterSelectionStateProvider.get();
  }

  @Override
  public SheetCache sheetCache() {
    return sheetCacheProvider.get();
  }

  @Override
  public ModelSelectionState modelSelectionState() {
    return modelSelectionStateProvider.get();
  }

  @Override
  public ProjectDataObserver projectDataObserver() {
    return projectDataObserverProvider.get();
  }

  @Override
  public IssueSelectionState issueSelectionState() {
    return issueSelectionStateProvider.get();
  }

  @Override
  public LocationFilter locationFilter() {
    return locationFilterProvider.get();
  }

  @Override
  public NumberAttributeState numberAttributeState() {
    return numberAttributeStateProvider.get();
  }

  @Override
  public ListAttributeState listAttributeState() {
    return listAttributeStateProvider.get();
  }

  @Override
  public StringStore stringStore() {
    return stringStoreProvider.get();
  }

  @Override
  public DownloadRepository downloadRepository() {
    return downloadRepositoryProvider.get();
  }

  @Override
  public ActionMenuState actionMenuState() {
    return actionMenuStateProvider.get();
  }

  @Override
  public FileTypeCache fileTypeCache() {
    return fileTypeCacheProvider.get();
  }

  @Override
  public DueDateFilterModel dueDateFilterModel() {
    return dueDateFilterModelProvider.get();
  }

  @Override
  public BoundingBoxFlowStateManager boundingBoxFlowStateManager() {
    return boundingBoxFlowStateManagerProvider.get();
  }

  @Override
  public SearchQueryState searchQueryState() {
    return searchQueryStateProvider.get();
  }

  @Override
  public void inject(CancelDownloadWorker cancelDownloadWorker) {
    injectCancelDownloadWorker(cancelDownloadWorker);
  }

  @Override
  public void inject(SyncFolderWorker syncFolderWorker) {
    injectSyncFolderWorker(syncFolderWorker);
  }

  @Override
  public AppLifecycleManager appLifecycleManager() {
    return appLifecycleManagerProvider.get();
  }

  @Override
  public CheckAttributeState checkAttributeState() {
    return checkAttributeStateProvider.get();
  }

  @Override
  public ViewerSelectionState viewerSelectionState() {
    return viewerSelectionStateProvider.get();
  }

  @Override
  public UsageReporter usageReporter() {
    return usageReporterProvider.get();
  }

  @Override
  public FilterManager filterManager() {
    return filterManagerProvider.get();
  }

  @Override
  public SettingsSyncer settingsSyncer() {
    return settingsSyncerProvider.get();
  }

  @Override
  public TagAttributeState tagAttributeState() {
    return tagAttributeStateProvider.get();
  }

  @Override
  public PointRoleFilterSource pointRoleFilterSource() {
    return pointRoleFilterSourceProvider.get();
  }

  @Override
  public FieldFormatter fieldFormatter() {
    return fieldFormatterProvider.get();
  }

  @Override
  public EditTextInteractor editTextInteractor() {
    return editTextInteractorProvider.get();
  }

  @Override
  public DataCleaner dataCleaner() {
    return dataCleanerProvider.get();
  }

  @Override
  public ProjectSettingsManager projectSettingsManager() {
    return projectSettingsManagerProvider.get();
  }

  @Override
  public PreferenceAccessor preferenceAccessor() {
    return preferenceAccessorProvider.get();
  }

  @Override
  public IssueFilterSelection issueFilterSelection() {
    return issueFilterSelectionProvider.get();
  }

  @Override
  public DatePickerModel datePickerModel() {
    return datePickerModelProvider.get();
  }

  /**
   * Not cached: each call builds a new controller, but over the shared selection, filter-selection
   * and project-settings singletons.
   */
  @Override
  public IssueFilterController issueFilterController() {
    return new IssueFilterController(issueFilterSelectionProvider.get(), filterSelectionStateProvider.get(), projectSettingsManagerProvider.get());
  }

  @Override
  public FileTypeManager fileTypeManager() {
    return fileTypeManagerProvider.get();
  }

  @Override
  public PhotoSourcePicker photoSourcePicker() {
    return photoSourcePickerProvider.get();
  }

  @Override
  public FeatureFlagStore featureFlagStore() {
    return featureFlagStoreProvider.get();
  }

  @Override
  public StatusPresenter statusPresenter() {
    return statusPresenterProvider.get();
  }

  @Override
  public SignatureFlowState signatureFlowState() {
    return signatureFlowStateProvider.get();
  }

  @Override
  public StatusOptions statusOptions() {
    return statusOptionsProvider.get();
  }

  @Override
  public AssigneeDataStore assigneeDataStore() {
    return assigneeDataStoreProvider.get();
  }

  @Override
  public MarkupStatusList markupStatusList() {
    return markupStatusListProvider.get();
  }

  @Override
  public ViewerToolCache viewerToolCache() {
    return viewerToolCacheProvider.get();
  }

  @Override
  public FileActionsManager fileActionsManager() {
    return fileActionsManagerProvider.get();
  }

  @Override
  public FieldFilterState fieldFilterState() {
    return fieldFilterStateProvider.get();
  }

  @Override
  public ConnectionChecker connectionChecker() {
    return connectionCheckerProvider.get();
  }

  @Override
  public ModelPartsStore modelPartsStore() {
    return modelPartsStoreProvider.get();
  }

  @Override
  public ViewerStateStore viewerStateStore() {
    return viewerStateStoreProvider.get();
  }

  /**
   * Builder for the component. AppModule is the one required input.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * at the call rather than at build().
     */
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException if appModule(...) was
     * never called. Each build() creates a separate component with its own singletons.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
