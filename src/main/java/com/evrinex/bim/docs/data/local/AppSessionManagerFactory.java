/*
 * Supplies LaunchDarklyConfigurator instances to a javax.inject graph. It holds one Provider for
 * each of the five constructor dependencies, and each get() pulls a value from every provider and
 * passes them to newInstance. The static create method wraps five providers in a factory, while
 * newInstance builds a configurator from values that are already resolved, so callers holding
 * plain objects can skip the providers. Nothing is cached here, so how often the dependencies
 * themselves are rebuilt is up to the providers handed in.
 */
package com.evrinex.bim.docs.data.local;

import android.app.Application;

import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;

import javax.inject.Provider;

public final class AppSessionManagerFactory implements Provider<LaunchDarklyConfigurator> {
    private final Provider<Application> applicationProvider;
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<AppNetworkMonitor> appNetworkMonitorProvider;
    private final Provider<RemotePrefs> remotePrefsProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Parameter order here is the one that create and newInstance use, not the field declaration
     * order; keep all three in step when adding a dependency.
     */
    public AppSessionManagerFactory(Provider<Application> applicationProvider, Provider<RemotePrefs> remotePrefsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider, Provider<ProjectManager> projectManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.remotePrefsProvider = remotePrefsProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.appNetworkMonitorProvider = appNetworkMonitorProvider;
        this.projectManagerProvider = projectManagerProvider;
    }

    @Override 
    public LaunchDarklyConfigurator get() {
        // Each call resolves every provider again and builds a new configurator, so two get()
        // calls never return the same instance.
        return newInstance(this.applicationProvider.get(), this.remotePrefsProvider.get(), this.resourceProviderProvider.get(), this.appNetworkMonitorProvider.get(), this.projectManagerProvider.get());
    }

    public static AppSessionManagerFactory create(Provider<Application> applicationProvider, Provider<RemotePrefs> remotePrefsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AppNetworkMonitor> appNetworkMonitorProvider, Provider<ProjectManager> projectManagerProvider) {
        return new AppSessionManagerFactory(applicationProvider, remotePrefsProvider, resourceProviderProvider, appNetworkMonitorProvider, projectManagerProvider);
    }

    public static LaunchDarklyConfigurator newInstance(Application application, RemotePrefs remotePrefs, ResourceProvider resourceProvider, AppNetworkMonitor appNetworkMonitor, ProjectManager projectManager) {
        return new LaunchDarklyConfigurator(application, remotePrefs, resourceProvider, appNetworkMonitor, projectManager);
    }
}
