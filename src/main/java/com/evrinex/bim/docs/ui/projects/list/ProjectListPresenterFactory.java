/*
 * Provider that builds a new ProjectListPresenter on every get call from six other Providers, one
 * per constructor argument. create wraps the six providers. newInstance passes already-resolved
 * dependencies straight to the constructor, for callers that hold instances rather than providers.
 * Each get resolves every provider again, so whether dependencies are shared across presenters
 * depends on those providers. Two parameter types share the simple name ProjectSyncManager and
 * differ only by package; the sync-package one is always written fully qualified.
 */
package com.evrinex.bim.docs.ui.projects.list;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;

import javax.inject.Provider;

public final class ProjectListPresenterFactory implements Provider<ProjectListPresenter> {

    /**
     * Supplies the ProjectManager that loads projects and records the selection.
     */
    private final Provider<ProjectManager> repositoryProvider;
    /**
     * Supplies the holder whose subject provides the search text.
     */
    private final Provider<SelectionIdHolder> projectsStoreProvider;
    /**
     * Appstate ProjectSyncManager, which becomes the presenter's recentProjectsStore and drives
     * the sync screen.
     */
    private final Provider<ProjectSyncManager> recentStoreProvider;
    /**
     * Sync-package ProjectSyncManager, which becomes the presenter's projectDetailsLoader for the
     * offline synced check.
     */
    private final Provider<com.evrinex.bim.docs.sync.ProjectSyncManager> detailsLoaderProvider;
    /**
     * Supplies the settings that decide whether a tap starts a sync or selects at once.
     */
    private final Provider<AppSettingsStore> preferencesProvider;
    /**
     * Supplies the monitor used to tell whether the device is offline.
     */
    private final Provider<AppNetworkMonitor> offlineCheckerProvider;

    public ProjectListPresenterFactory(
            final Provider<ProjectManager> repositoryProvider,
            final Provider<SelectionIdHolder> projectsStoreProvider,
            final Provider<ProjectSyncManager> recentStoreProvider,
            final Provider<com.evrinex.bim.docs.sync.ProjectSyncManager> detailsLoaderProvider,
            final Provider<AppSettingsStore> preferencesProvider,
            final Provider<AppNetworkMonitor> offlineCheckerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.projectsStoreProvider = projectsStoreProvider;
        this.recentStoreProvider = recentStoreProvider;
        this.detailsLoaderProvider = detailsLoaderProvider;
        this.preferencesProvider = preferencesProvider;
        this.offlineCheckerProvider = offlineCheckerProvider;
    }

    public static ProjectListPresenterFactory create(
            final Provider<ProjectManager> repositoryProvider,
            final Provider<SelectionIdHolder> projectsStoreProvider,
            final Provider<ProjectSyncManager> recentStoreProvider,
            final Provider<com.evrinex.bim.docs.sync.ProjectSyncManager> detailsLoaderProvider,
            final Provider<AppSettingsStore> preferencesProvider,
            final Provider<AppNetworkMonitor> offlineCheckerProvider) {
        // Stores the providers without resolving them; resolution waits until get.
        return new ProjectListPresenterFactory(
                repositoryProvider,
                projectsStoreProvider,
                recentStoreProvider,
                detailsLoaderProvider,
                preferencesProvider,
                offlineCheckerProvider);
    }

    public static ProjectListPresenter newInstance(
            final ProjectManager repository,
            final SelectionIdHolder projectsStore,
            final ProjectSyncManager recentStore,
            final com.evrinex.bim.docs.sync.ProjectSyncManager detailsLoader,
            final AppSettingsStore preferences,
            final AppNetworkMonitor offlineChecker) {
        // Argument order must match the presenter constructor: repository, selection holder,
        // appstate sync manager, sync-package manager, settings, network monitor.
        return new ProjectListPresenter(
                repository,
                projectsStore,
                recentStore,
                detailsLoader,
                preferences,
                offlineChecker);
    }

    @Override
    public ProjectListPresenter get() {
        // A new presenter per call; nothing is cached here.
        return newInstance(
                repositoryProvider.get(),
                projectsStoreProvider.get(),
                recentStoreProvider.get(),
                detailsLoaderProvider.get(),
                preferencesProvider.get(),
                offlineCheckerProvider.get());
    }
}
