/*
 * Builds the application-wide objects the graph hands out: the Room database, an OkHttp client, a
 * Moshi instance, settings and network wrappers, and sync managers. For each remote API it also
 * builds one client per service region plus a selector over the pair. Each regional client comes
 * from ApiServiceFactory.createService, with a config object bound to ServiceRegion.US or
 * ServiceRegion.EMEA. Each selector receives both regional clients and the GeoRegionStore.
 * Provider classes such as DataRepositoryFactory call these methods and reject a null result. The
 * only state kept is the Application passed to the constructor, which also serves as the Context
 * binding.
 */
package com.evrinex.bim.docs.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evrinex.bim.docs.loader.LoaderFlagModel;
import com.evrinex.bim.docs.network.AccessTokenNetworkConfig;
import com.evrinex.bim.docs.network.AnalyticsReporter;
import com.evrinex.bim.docs.network.ApiServiceFactory;
import com.evrinex.bim.docs.network.ApplicationContextHolder;
import com.evrinex.bim.docs.network.AuthApi;
import com.evrinex.bim.docs.network.AuthenticationSelector;
import com.evrinex.bim.docs.network.CustomAttributeApi;
import com.evrinex.bim.docs.network.DocsApi;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.ForgeSessionConfig;
import com.evrinex.bim.docs.network.RawForgeServiceSelector;
import com.evrinex.bim.docs.network.GsonRetrofitFactory;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiRetrofitFactory;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.network.OssApi;
import com.evrinex.bim.docs.network.ProjectApi;
import com.evrinex.bim.docs.network.RefreshTokenNetworkConfig;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.interceptor.LogInterceptorProvider;
import com.evrinex.bim.docs.sync.ActionDispatcher;
import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.sync.DailyLogActionSync;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.ActionSyncManager;
import com.evrinex.bim.docs.sync.ActionQueueManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.rx.ProjectSyncer;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.DbOpenCallback;
import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class AppModule {

    /**
     * Held for the life of this object and returned both as the Application and as the Context
     * binding.
     */
    private final Application application;

    /**
     * Must receive the application, not an activity, because provideContext hands this object to
     * ApplicationContextHolder and to anything else that asks for a Context.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Returns a fresh AnalyticsReporter on every call; nothing here keeps an instance, so any
     * sharing has to come from the binding's scope.
     */
    AnalyticsReporter provideHelper() {
        return new AnalyticsReporter();
    }

    Application provideApplication() {
        return application;
    }

    /**
     * Builds a new settings store on top of the injected PreferenceAccessor on each call.
     */
    public AppSettingsStore provideFileStore(PreferenceAccessor prefs) {
        return new AppSettingsStore(prefs);
    }

    /**
     * EMEA auth client; its RefreshTokenNetworkConfig is tied to ServiceRegion.EMEA, unlike the other
     * clients, which take SessionManager.
     */
    AuthApi
    provideEmeaRoomRepo(PreferenceAccessor prefs, AuthTokenStore authTokenStore,
                        LoginSessionStore session) {
        // Creates the EMEA auth client; the region is the only argument that differs from
        // provideUsRoomRepo.
        return new ApiServiceFactory<AuthApi>().createService(AuthApi.class,
                new RefreshTokenNetworkConfig(prefs, authTokenStore, session, ServiceRegion.EMEA));
    }

    /**
     * Parameter order is EMEA first, US second, matching the AuthenticationSelector constructor.
     * The project, issue and folder selectors below take US first, so the two orders must not be
     * mixed up when editing.
     */
    AuthenticationSelector createCombinedRepo(AuthApi emeaRepo,
                                              AuthApi usRepo,
                                              GeoRegionStore db) {
        return new AuthenticationSelector(emeaRepo, usRepo, db);
    }

    /**
     * US counterpart of provideEmeaRoomRepo, built with ServiceRegion.US.
     */
    AuthApi provideUsRoomRepo(PreferenceAccessor prefs, AuthTokenStore authTokenStore,
                              LoginSessionStore session) {
        return new ApiServiceFactory<AuthApi>().createService(AuthApi.class,
                new RefreshTokenNetworkConfig(prefs, authTokenStore, session, ServiceRegion.US));
    }

    /**
     * The file name is fixed; changing it would make Room open a different, empty database instead
     * of the existing one.
     */
    public Bim360RoomDb provideDatabase(Application application, LoaderFlagModel loaderFlags) {
        // Room chains migrations by their start and end versions, so the order they are listed in
        // has no effect. An upgrade that no chain covers fails when the database is opened,
        // because no destructive fallback is configured. DbOpenCallback receives the loader flags
        // and runs on Room's create and open events.
        RoomDatabase.Builder<Bim360RoomDb> dbBuilder = Room
                .databaseBuilder(application.getApplicationContext(),
                        Bim360RoomDb.class,
                        "bim360docs.db")
                .addMigrations(Bim360RoomDb.getMIGRATION_10_11(),
                        Bim360RoomDb.getMIGRATION_11_12(),
                        Bim360RoomDb.getMIGRATION_12_13(),
                        Bim360RoomDb.getMIGRATION_13_14(),
                        Bim360RoomDb.getMIGRATION_14_15(),
                        Bim360RoomDb.getMIGRATION_15_16(),
                        Bim360RoomDb.getMIGRATION_16_17(),
                        Bim360RoomDb.getMIGRATION_17_18(),
                        Bim360RoomDb.getMIGRATION_18_19(),
                        Bim360RoomDb.getMIGRATION_1_2(),
                        Bim360RoomDb.getMIGRATION_19_20(),
                        Bim360RoomDb.getMIGRATION_21_22(),
                        Bim360RoomDb.getMIGRATION_20_21(),
                        Bim360RoomDb.getMIGRATION_35_36(),
                        Bim360RoomDb.getMIGRATION_33_34(),
                        Bim360RoomDb.getMIGRATION_34_35(),
                        Bim360RoomDb.getMIGRATION_55_56(),
                        Bim360RoomDb.getMIGRATION_53_54(),
                        Bim360RoomDb.getMIGRATION_54_55(),
                        Bim360RoomDb.getMIGRATION_5_6(),
                        Bim360RoomDb.getMIGRATION_58_59(),
                        Bim360RoomDb.getMIGRATION_59_60(),
                        Bim360RoomDb.getMIGRATION_61_62(),
                        Bim360RoomDb.getMIGRATION_60_61(),
                        Bim360RoomDb.getMIGRATION_63_ROOM(),
                        Bim360RoomDb.getMIGRATION_62_63(),
                        Bim360RoomDb.getMIGRATION_6_7(),
                        Bim360RoomDb.getMIGRATION_7_8(),
                        Bim360RoomDb.getMIGRATION_8_9(),
                        Bim360RoomDb.getMIGRATION_9_10(),
                        Bim360RoomDb.getMIGRATION_22_23(),
                        Bim360RoomDb.getMIGRATION_23_24(),
                        Bim360RoomDb.getMIGRATION_26_27(),
                        Bim360RoomDb.getMIGRATION_24_25(),
                        Bim360RoomDb.getMIGRATION_25_26(),
                        Bim360RoomDb.getMIGRATION_27_28(),
                        Bim360RoomDb.getMIGRATION_28_29(),
                        Bim360RoomDb.getMIGRATION_29_30(),
                        Bim360RoomDb.getMIGRATION_2_3(),
                        Bim360RoomDb.getMIGRATION_30_31(),
                        Bim360RoomDb.getMIGRATION_31_32(),
                        Bim360RoomDb.getMIGRATION_32_33(),
                        Bim360RoomDb.getMIGRATION_36_37(),
                        Bim360RoomDb.getMIGRATION_37_38(),
                        Bim360RoomDb.getMIGRATION_38_39(),
                        Bim360RoomDb.getMIGRATION_3_4(),
                        Bim360RoomDb.getMIGRATION_39_40(),
                        Bim360RoomDb.getMIGRATION_40_41(),
                        Bim360RoomDb.getMIGRATION_49_50(),
                        Bim360RoomDb.getMIGRATION_41_42(),
                        Bim360RoomDb.getMIGRATION_42_43(),
                        Bim360RoomDb.getMIGRATION_43_44(),
                        Bim360RoomDb.getMIGRATION_44_45(),
                        Bim360RoomDb.getMIGRATION_45_46(),
                        Bim360RoomDb.getMIGRATION_46_47(),
                        Bim360RoomDb.getMIGRATION_47_48(),
                        Bim360RoomDb.getMIGRATION_48_49(),
                        Bim360RoomDb.getMIGRATION_4_5(),
                        Bim360RoomDb.getMIGRATION_50_51(),
                        Bim360RoomDb.getMIGRATION_51_52(),
                        Bim360RoomDb.getMIGRATION_52_53(),
                        Bim360RoomDb.getMIGRATION_56_57(),
                        Bim360RoomDb.getMIGRATION_57_58())
                .addCallback(new DbOpenCallback(loaderFlags));
        // build() does not open the file; Room opens it and runs pending migrations on first
        // access, so migration errors surface at the first query rather than here.
        return dbBuilder.build();
    }

    /**
     * Hands out the Application as the Context, so objects that keep it do not hold on to any
     * activity.
     */
    Context provideContext() {
        return application;
    }

    /**
     * US client first, EMEA second, then the region store, matching ForgeServiceSelector's
     * constructor.
     */
    ForgeServiceSelector createCombinedProjectRepo(DocsApi usRepo,
                                                   DocsApi emeaRepo,
                                                   GeoRegionStore db) {
        return new ForgeServiceSelector(usRepo, emeaRepo, db);
    }

    /**
     * DocsApi clients use GsonRetrofitFactory with SessionManager; this one and
     * provideUsProjectRepo differ only in the ServiceRegion.
     */
    DocsApi provideEmeaProjectRepo(PreferenceAccessor prefs, SessionManager authTokenManager) {
        return new ApiServiceFactory<DocsApi>().createService(DocsApi.class,
                new GsonRetrofitFactory(prefs, authTokenManager, ServiceRegion.EMEA));
    }

    DocsApi provideUsProjectRepo(PreferenceAccessor prefs, SessionManager authTokenManager) {
        return new ApiServiceFactory<DocsApi>().createService(DocsApi.class,
                new GsonRetrofitFactory(prefs, authTokenManager, ServiceRegion.US));
    }

    /**
     * Only Moshi's built-in adapters apply, since none are added to the builder.
     */
    public Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }

    /**
     * Same US-then-EMEA order as the project selector, here over CustomAttributeApi clients.
     */
    MoshiForgeServiceSelector createCombinedIssueRepo(CustomAttributeApi usRepo,
                                                      CustomAttributeApi emeaRepo,
                                                      GeoRegionStore db) {
        return new MoshiForgeServiceSelector(usRepo, emeaRepo, db);
    }

    /**
     * Custom attribute clients use MoshiRetrofitFactory; the EMEA and US versions differ only in
     * the region.
     */
    CustomAttributeApi provideEmeaIssueRepo(PreferenceAccessor prefs,
                                            SessionManager authTokenManager) {
        return new ApiServiceFactory<CustomAttributeApi>().createService(CustomAttributeApi.class,
                new MoshiRetrofitFactory(prefs, authTokenManager, ServiceRegion.EMEA));
    }

    CustomAttributeApi provideUsIssueRepo(PreferenceAccessor prefs,
                                          SessionManager authTokenManager) {
        return new ApiServiceFactory<CustomAttributeApi>().createService(CustomAttributeApi.class,
                new MoshiRetrofitFactory(prefs, authTokenManager, ServiceRegion.US));
    }

    /**
     * Wraps the connectivity checker in a new monitor on each call; sharing one monitor depends on
     * the binding's scope.
     */
    public AppNetworkMonitor provideNetworkRepo(NetworkConnectivityChecker connectivity) {
        return new AppNetworkMonitor(connectivity);
    }

    /**
     * Receives the Context binding, which is the Application returned by provideContext.
     */
    ApplicationContextHolder provideConnectivity(Context context) {
        return new ApplicationContextHolder(context);
    }

    /**
     * Only the connect timeout is set, to 10 seconds; read and write timeouts keep OkHttp's
     * defaults.
     */
    OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS);

        // Added as a network interceptor, so it sees each request as sent on the wire, including
        // redirects and retries, and is skipped for responses served from cache.
        Interceptor logInterceptor =
                LogInterceptorProvider.INSTANCE.createLogInterceptor();
        builder
                .addNetworkInterceptor(logInterceptor);
        return builder.build();
    }

    public MarkupSessionState provideMarkupSessionState(StorageServiceSelector storageServiceSelector,
                                                        AppSettingsStore appSettingsStore,
                                                        DatabaseHelper databaseHelper,
                                                        SessionManager sessionManager) {
        // The session state needs none of these: it only holds the markup editing flow.
        return new MarkupSessionState();
    }

    /**
     * The project data repository over the storage selector, settings, database and project syncer.
     */
    ProjectManager provideSyncRepo(StorageServiceSelector storageServiceSelector,
                                          AppSettingsStore appSettingsStore,
                                          DatabaseHelper databaseHelper,
                                          ProjectSyncer projectSyncer) {
        return new ProjectManager(storageServiceSelector, appSettingsStore, databaseHelper, projectSyncer);
    }

    /**
     * EMEA first, US second, as in AuthenticationSelector and unlike the other selectors;
     * DataRepositoryFactory passes its providers in this same order.
     */
    StorageServiceSelector createDataRepo(
            ProjectApi emeaRepo,
            ProjectApi usRepo,
            GeoRegionStore db) {
        return new StorageServiceSelector(emeaRepo, usRepo, db);
    }

    /**
     * US first, EMEA second, over the OSS clients.
     */
    RawForgeServiceSelector
    provideRawForgeServiceSelector(OssApi usRepo, OssApi emeaRepo,
                                   GeoRegionStore db) {
        return new RawForgeServiceSelector(usRepo, emeaRepo, db);
    }

    /**
     * OSS clients use ForgeSessionConfig with SessionManager; this one is bound to
     * ServiceRegion.EMEA.
     */
    OssApi
    provideEmeaFolderRepo(PreferenceAccessor prefs, SessionManager authTokenManager, GeoRegionStore geoRegionStore) {
        return new ApiServiceFactory<OssApi>().createService(OssApi.class, new ForgeSessionConfig(prefs,
                authTokenManager,
                ServiceRegion.EMEA));
    }

    /**
     * Both ActionSyncManager arguments and both DailyLogActionSync arguments are passed on by
     * position. Swapping two parameters of the same type therefore swaps their roles inside
     * ActionQueueManager without any compile error.
     */
    public ActionQueueManager createSyncManager(ActionDispatcher actionDispatcher,
                                             AppNetworkMonitor networkMonitor,
                                             NetworkConnectivityChecker connectivityChecker,
                                             AppSettingsStore appSettingsStore,
                                             ActionSyncManager projectSyncer,
                                             ActionSyncManager materialSyncer,
                                             DailyLogActionSync dailyLogSyncer,
                                             DailyLogActionSync dailyLogSyncerLocal) {
        return new ActionQueueManager(actionDispatcher,
                networkMonitor,
                connectivityChecker,
                appSettingsStore,
                projectSyncer,
                materialSyncer,
                dailyLogSyncer,
                dailyLogSyncerLocal);
    }

    OssApi
    provideUsFolderRepo(PreferenceAccessor prefs, SessionManager authTokenManager, GeoRegionStore geoRegionStore) {
        return new ApiServiceFactory<OssApi>().createService(OssApi.class, new ForgeSessionConfig(prefs,
                authTokenManager,
                ServiceRegion.US));
    }

    /**
     * ProjectApi clients use AccessTokenNetworkConfig; this one and provideUsDataRepo differ only
     * in the region.
     */
    ProjectApi provideEmeaDataRepo(PreferenceAccessor prefs, SessionManager authTokenManager) {
        return new ApiServiceFactory<ProjectApi>().createService(ProjectApi.class,
                new AccessTokenNetworkConfig(prefs, authTokenManager, ServiceRegion.EMEA));
    }

    /**
     * LocalRepositoryFactory reaches this method to get the US ProjectApi client.
     */
    ProjectApi provideUsDataRepo(PreferenceAccessor prefs, SessionManager authTokenManager) {
        return new ApiServiceFactory<ProjectApi>().createService(ProjectApi.class,
                new AccessTokenNetworkConfig(prefs, authTokenManager, ServiceRegion.US));
    }
}
