package com.evrinex.bim.docs.data.local;

import android.app.Application;

import com.evrinex.bim.docs.core.sync.ProjectDataRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;

import j.a.a;

/**
 * Despite its name, this provider builds a LaunchDarklyConfigurator from five dependencies.
 * Constructor argument order must match the order of the fields and the parameters to newInstance.
 */
public final class AppSessionManagerFactory implements a<LaunchDarklyConfigurator> {
    private final a<Application> applicationProvider;
    private final a<ProjectDataRepository> appConfigProvider;
    private final a<AppNetworkMonitor> appSessionProvider;
    private final a<RemotePrefs> dataStoreProvider;
    private final a<ResourceProvider> networkTrackerProvider;

    public AppSessionManagerFactory(a<Application> applicationProvider, a<RemotePrefs> dataStoreProvider, a<ResourceProvider> networkTrackerProvider, a<AppNetworkMonitor> appSessionProvider, a<ProjectDataRepository> appConfigProvider) {
        this.applicationProvider = applicationProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.networkTrackerProvider = networkTrackerProvider;
        this.appSessionProvider = appSessionProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override // j.a.a
    public LaunchDarklyConfigurator get() {
        return newInstance(this.applicationProvider.get(), this.dataStoreProvider.get(), this.networkTrackerProvider.get(), this.appSessionProvider.get(), this.appConfigProvider.get());
    }

    public static AppSessionManagerFactory create(a<Application> applicationProvider, a<RemotePrefs> dataStoreProvider, a<ResourceProvider> networkTrackerProvider, a<AppNetworkMonitor> appSessionProvider, a<ProjectDataRepository> appConfigProvider) {
        return new AppSessionManagerFactory(applicationProvider, dataStoreProvider, networkTrackerProvider, appSessionProvider, appConfigProvider);
    }

    /**
     * Creates a new configurator on every call; this factory applies no scoping.
     */
    public static LaunchDarklyConfigurator newInstance(Application application, RemotePrefs dataStore, ResourceProvider networkTracker, AppNetworkMonitor appSession, ProjectDataRepository appConfig) {
        return new LaunchDarklyConfigurator(application, dataStore, networkTracker, appSession, appConfig);
    }
}
