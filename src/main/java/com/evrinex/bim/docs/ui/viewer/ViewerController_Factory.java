/*
 * Builds ViewerHolder objects from thirty injected providers, one per argument of the ViewerHolder
 * constructor. The constructor and create only store the providers; nothing is resolved until get,
 * which asks every provider for its value and passes the results, in one fixed order, through
 * newInstance to the ViewerHolder constructor. newInstance can also be called on its own when the
 * thirty objects are already at hand. Each get call yields a new ViewerHolder, and whether its
 * dependencies are shared with other holders depends only on what each provider returns.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.sync.CalloutSyncManager;
import com.evrinex.bim.docs.sync.FileNavigator;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.sync.FolderSyncRepository;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.ViewFlagModel;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.issue.presenter.RfiPresenter;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, which lets get declare ViewerHolder as its return type; code
 * that holds this object as a plain Provider receives an Object and must cast it.
 */
public final class ViewerController_Factory implements Provider {
    /**
     * The thirty final fields follow the ViewerHolder argument order, and the constructor, create,
     * newInstance and get all repeat that same order, since every call here passes values by
     * position. Adding a dependency therefore means adding it in five places in this class: a
     * field, a constructor parameter, a create parameter, a newInstance parameter and a provider
     * call in get, each at the matching position.
     */
    private final Provider<FolderSyncRepository> folderSyncRepositoryProvider;
    private final Provider<FileViewerManager> fileViewerManagerProvider;
    private final Provider<CalloutSyncManager> calloutSyncManagerProvider;
    private final Provider<IssueSyncManager> issueSyncManagerProvider;
    private final Provider<MarkupRepository> markupRepositoryProvider;
    private final Provider<IssueViewerState> issueViewerStateProvider;
    private final Provider<IssueListPresenter> issueListPresenterProvider;
    private final Provider<RfiPresenter> rfiPresenterProvider;
    private final Provider<PointListPresenter> pointListPresenterProvider;
    private final Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider;
    private final Provider<MarkupStateHolder> markupStateHolderProvider;
    private final Provider<MarkupSessionState> markupSessionStateProvider;
    private final Provider<AppSettingsStore> appSettingsStoreProvider;
    private final Provider<ScreenListener> screenListenerProvider;
    private final Provider<ActionEventBus> actionEventBusProvider;
    private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
    private final Provider<IssueFormState> issueFormStateProvider;
    private final Provider<MeasurementState> measurementStateProvider;
    private final Provider<FilterViewModel> filterViewModelProvider;
    private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;
    /**
     * Holds the GeoRegionStore provider, argument twenty-one; its name does not follow its type as
     * the other fields do, so match it by type when lining up the argument lists.
     */
    private final Provider<GeoRegionStore> geoRegionsProvider;
    private final Provider<ModelPartCache> modelPartCacheProvider;
    private final Provider<FileNavigator> fileNavigatorProvider;
    private final Provider<MarkupPermissionHelper> markupPermissionHelperProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<SheetDownloadUseCase> sheetDownloadUseCaseProvider;
    private final Provider<PhotoAttachmentStore> photoAttachmentStoreProvider;
    private final Provider<ViewFlagModel> viewFlagModelProvider;
    /**
     * Last of the thirty; it stays the final argument in the constructor, create, newInstance and
     * get alike.
     */
    private final Provider<ModelDataSource> modelDataSourceProvider;

    /**
     * Stores each provider as given, without null checks and without calling it, so building the
     * factory never creates any dependency; a null provider shows up only later, as a
     * NullPointerException when get reaches it.
     */
    public ViewerController_Factory(
            Provider<FolderSyncRepository> folderSyncRepositoryProvider,
            Provider<FileViewerManager> fileViewerManagerProvider,
            Provider<CalloutSyncManager> calloutSyncManagerProvider,
            Provider<IssueSyncManager> issueSyncManagerProvider,
            Provider<MarkupRepository> markupRepositoryProvider,
            Provider<IssueViewerState> issueViewerStateProvider,
            Provider<IssueListPresenter> issueListPresenterProvider,
            Provider<RfiPresenter> rfiPresenterProvider,
            Provider<PointListPresenter> pointListPresenterProvider,
            Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
            Provider<MarkupStateHolder> markupStateHolderProvider,
            Provider<MarkupSessionState> markupSessionStateProvider,
            Provider<AppSettingsStore> appSettingsStoreProvider,
            Provider<ScreenListener> screenListenerProvider,
            Provider<ActionEventBus> actionEventBusProvider,
            Provider<AppNetworkMonitor> appNetworkMonitorProvider,
            Provider<IssueFormState> issueFormStateProvider,
            Provider<MeasurementState> measurementStateProvider,
            Provider<FilterViewModel> filterViewModelProvider,
            Provider<IssueFilterRepository> issueFilterRepositoryProvider,
            Provider<GeoRegionStore> geoRegionsProvider,
            Provider<ModelPartCache> modelPartCacheProvider,
            Provider<FileNavigator> fileNavigatorProvider,
            Provider<MarkupPermissionHelper> markupPermissionHelperProvider,
            Provider<LoginManager> loginManagerProvider,
            Provider<ProjectManager> projectManagerProvider,
            Provider<SheetDownloadUseCase> sheetDownloadUseCaseProvider,
            Provider<PhotoAttachmentStore> photoAttachmentStoreProvider,
            Provider<ViewFlagModel> viewFlagModelProvider,
            Provider<ModelDataSource> modelDataSourceProvider) {
        this.folderSyncRepositoryProvider = folderSyncRepositoryProvider;
        this.fileViewerManagerProvider = fileViewerManagerProvider;
        this.calloutSyncManagerProvider = calloutSyncManagerProvider;
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.markupRepositoryProvider = markupRepositoryProvider;
        this.issueViewerStateProvider = issueViewerStateProvider;
        this.issueListPresenterProvider = issueListPresenterProvider;
        this.rfiPresenterProvider = rfiPresenterProvider;
        this.pointListPresenterProvider = pointListPresenterProvider;
        this.fieldIssueListPresenterProvider = fieldIssueListPresenterProvider;
        this.markupStateHolderProvider = markupStateHolderProvider;
        this.markupSessionStateProvider = markupSessionStateProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.screenListenerProvider = screenListenerProvider;
        this.actionEventBusProvider = actionEventBusProvider;
        this.appNetworkMonitorProvider = appNetworkMonitorProvider;
        this.issueFormStateProvider = issueFormStateProvider;
        this.measurementStateProvider = measurementStateProvider;
        this.filterViewModelProvider = filterViewModelProvider;
        this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
        this.geoRegionsProvider = geoRegionsProvider;
        this.modelPartCacheProvider = modelPartCacheProvider;
        this.fileNavigatorProvider = fileNavigatorProvider;
        this.markupPermissionHelperProvider = markupPermissionHelperProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.sheetDownloadUseCaseProvider = sheetDownloadUseCaseProvider;
        this.photoAttachmentStoreProvider = photoAttachmentStoreProvider;
        this.viewFlagModelProvider = viewFlagModelProvider;
        this.modelDataSourceProvider = modelDataSourceProvider;
    }

    /**
     * Static entry point with the same thirty parameters in the same order as the constructor; it
     * only calls the constructor, so each call gives a separate factory holding the given
     * providers.
     */
    public static ViewerController_Factory create(
            Provider<FolderSyncRepository> folderSyncRepositoryProvider,
            Provider<FileViewerManager> fileViewerManagerProvider,
            Provider<CalloutSyncManager> calloutSyncManagerProvider,
            Provider<IssueSyncManager> issueSyncManagerProvider,
            Provider<MarkupRepository> markupRepositoryProvider,
            Provider<IssueViewerState> issueViewerStateProvider,
            Provider<IssueListPresenter> issueListPresenterProvider,
            Provider<RfiPresenter> rfiPresenterProvider,
            Provider<PointListPresenter> pointListPresenterProvider,
            Provider<FieldIssueListPresenter> fieldIssueListPresenterProvider,
            Provider<MarkupStateHolder> markupStateHolderProvider,
            Provider<MarkupSessionState> markupSessionStateProvider,
            Provider<AppSettingsStore> appSettingsStoreProvider,
            Provider<ScreenListener> screenListenerProvider,
            Provider<ActionEventBus> actionEventBusProvider,
            Provider<AppNetworkMonitor> appNetworkMonitorProvider,
            Provider<IssueFormState> issueFormStateProvider,
            Provider<MeasurementState> measurementStateProvider,
            Provider<FilterViewModel> filterViewModelProvider,
            Provider<IssueFilterRepository> issueFilterRepositoryProvider,
            Provider<GeoRegionStore> geoRegionsProvider,
            Provider<ModelPartCache> modelPartCacheProvider,
            Provider<FileNavigator> fileNavigatorProvider,
            Provider<MarkupPermissionHelper> markupPermissionHelperProvider,
            Provider<LoginManager> loginManagerProvider,
            Provider<ProjectManager> projectManagerProvider,
            Provider<SheetDownloadUseCase> sheetDownloadUseCaseProvider,
            Provider<PhotoAttachmentStore> photoAttachmentStoreProvider,
            Provider<ViewFlagModel> viewFlagModelProvider,
            Provider<ModelDataSource> modelDataSourceProvider) {
        // Passes the thirty providers through in declaration order; none of them is asked for a
        // value here.
        return new ViewerController_Factory(folderSyncRepositoryProvider, fileViewerManagerProvider, calloutSyncManagerProvider, issueSyncManagerProvider, markupRepositoryProvider, issueViewerStateProvider, issueListPresenterProvider, rfiPresenterProvider, pointListPresenterProvider, fieldIssueListPresenterProvider, markupStateHolderProvider, markupSessionStateProvider, appSettingsStoreProvider, screenListenerProvider, actionEventBusProvider, appNetworkMonitorProvider, issueFormStateProvider, measurementStateProvider, filterViewModelProvider, issueFilterRepositoryProvider, geoRegionsProvider, modelPartCacheProvider, fileNavigatorProvider, markupPermissionHelperProvider, loginManagerProvider, projectManagerProvider, sheetDownloadUseCaseProvider, photoAttachmentStoreProvider, viewFlagModelProvider, modelDataSourceProvider);
    }

    /**
     * Builds a ViewerHolder directly from resolved objects, bypassing the providers; get goes
     * through it too, so both routes reach the ViewerHolder constructor with one argument order.
     * Values are passed through unchecked, so a null here goes straight to ViewerHolder.
     */
    public static ViewerHolder newInstance(
    		FolderSyncRepository folderSyncRepository,
			FileViewerManager fileViewerManager,
			CalloutSyncManager calloutSyncManager,
			IssueSyncManager issueSyncManager,
			MarkupRepository markupRepository,
			IssueViewerState issueViewerState,
			IssueListPresenter issueListPresenter,
			RfiPresenter rfiPresenter,
			PointListPresenter pointListPresenter,
			FieldIssueListPresenter fieldIssueListPresenter,
			MarkupStateHolder markupStateHolder,
			MarkupSessionState markupSessionState,
			AppSettingsStore appSettingsStore,
			ScreenListener screenListener,
			ActionEventBus actionEventBus,
			AppNetworkMonitor appNetworkMonitor,
			IssueFormState issueFormState,
			MeasurementState measurementState,
			FilterViewModel filterViewModel,
			IssueFilterRepository issueFilterRepository,
			GeoRegionStore geoRegions,
			ModelPartCache modelPartCache,
			FileNavigator fileNavigator,
			MarkupPermissionHelper markupPermissionHelper,
			LoginManager loginManager,
			ProjectManager projectManager,
			SheetDownloadUseCase sheetDownloadUseCase,
			PhotoAttachmentStore photoAttachmentStore,
			ViewFlagModel viewFlagModel,
			ModelDataSource modelDataSource) {
        // Within this class, this line is the only one that calls the ViewerHolder constructor, so
        // a change to that constructor's parameters is mirrored here and then in the four argument
        // lists above.
        return new ViewerHolder(folderSyncRepository, fileViewerManager, calloutSyncManager, issueSyncManager, markupRepository, issueViewerState, issueListPresenter, rfiPresenter, pointListPresenter, fieldIssueListPresenter, markupStateHolder, markupSessionState, appSettingsStore, screenListener, actionEventBus, appNetworkMonitor, issueFormState, measurementState, filterViewModel, issueFilterRepository, geoRegions, modelPartCache, fileNavigator, markupPermissionHelper, loginManager, projectManager, sheetDownloadUseCase, photoAttachmentStore, viewFlagModel, modelDataSource);
    }

    /**
     * Overrides the raw Provider.get with a narrower return type; callers typed as
     * ViewerController_Factory get a ViewerHolder without a cast.
     */
    @Override
    public ViewerHolder get() {
        // Java evaluates arguments left to right, so the providers are asked in field order,
        // folderSyncRepositoryProvider first and modelDataSourceProvider last; if one throws,
        // those after it are never called and no ViewerHolder is built. Every call resolves all
        // thirty again, so two get calls make two holders, which share a dependency only when its
        // provider hands back the same object both times.
        return newInstance(folderSyncRepositoryProvider.get(), fileViewerManagerProvider.get(), calloutSyncManagerProvider.get(), issueSyncManagerProvider.get(), markupRepositoryProvider.get(), issueViewerStateProvider.get(), issueListPresenterProvider.get(), rfiPresenterProvider.get(), pointListPresenterProvider.get(), fieldIssueListPresenterProvider.get(), markupStateHolderProvider.get(), markupSessionStateProvider.get(), appSettingsStoreProvider.get(), screenListenerProvider.get(), actionEventBusProvider.get(), appNetworkMonitorProvider.get(), issueFormStateProvider.get(), measurementStateProvider.get(), filterViewModelProvider.get(), issueFilterRepositoryProvider.get(), geoRegionsProvider.get(), modelPartCacheProvider.get(), fileNavigatorProvider.get(), markupPermissionHelperProvider.get(), loginManagerProvider.get(), projectManagerProvider.get(), sheetDownloadUseCaseProvider.get(), photoAttachmentStoreProvider.get(), viewFlagModelProvider.get(), modelDataSourceProvider.get());
    }
}
