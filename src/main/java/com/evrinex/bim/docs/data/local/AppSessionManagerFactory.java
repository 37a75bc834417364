package com.evrinex.bim.docs.data.local;

import android.app.Application;

import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;

import javax.inject.Provider;

/**
 * Despite its name, this provider builds a LaunchDarklyConfigurator from five dependencies.
 * Constructor argument order must match the order of the fields and the parameters to newInstance.
 */
public final class AppSessionManagerFactory implements Provider<LaunchDarklyConfigurator> {
    private final Provider<Application> applicationProvider;
    private final Provider<ProjectManager> appConfigProvider;
    private final Provider<AppNetworkMonitor> appSessionProvider;
    private final Provider<RemotePrefs> dataStoreProvider;
    private final Provider<ResourceProvider> networkTrackerProvider;

    public AppSessionManagerFactory(Provider<Application> applicationProvider, Provider<RemotePrefs> dataStoreProvider, Provider<ResourceProvider> networkTrackerProvider, Provider<AppNetworkMonitor> appSessionProvider, Provider<ProjectManager> appConfigProvider) {
        this.applicationProvider = applicationProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.networkTrackerProvider = networkTrackerProvider;
        this.appSessionProvider = appSessionProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override 
    public LaunchDarklyConfigurator get() {
        return newInstance(this.applicationProvider.get(), this.dataStoreProvider.get(), this.networkTrackerProvider.get(), this.appSessionProvider.get(), this.appConfigProvider.get());
    }

    public static AppSessionManagerFactory create(Provider<Application> applicationProvider, Provider<RemotePrefs> dataStoreProvider, Provider<ResourceProvider> networkTrackerProvider, Provider<AppNetworkMonitor> appSessionProvider, Provider<ProjectManager> appConfigProvider) {
        return new AppSessionManagerFactory(applicationProvider, dataStoreProvider, networkTrackerProvider, appSessionProvider, appConfigProvider);
    }

    /**
     * Creates a new configurator on every call; this factory applies no scoping.
     */
    public static LaunchDarklyConfigurator newInstance(Application application, RemotePrefs dataStore, ResourceProvider networkTracker, AppNetworkMonitor appSession, ProjectManager appConfig) {
        return new LaunchDarklyConfigurator(application, dataStore, networkTracker, appSession, appConfig);
    }
}
