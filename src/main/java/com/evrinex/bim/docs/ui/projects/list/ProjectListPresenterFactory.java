package com.evrinex.bim.docs.ui.projects.list;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.domain.sync.ProjectSyncStatusManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.domain.sync.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;

import j.a.a;

/**
 * Provider that builds a new presenter from six dependency providers.
 */
public final class ProjectListPresenterFactory implements a<ProjectListPresenter> {

    private final a<ProjectManager> repositoryProvider;
    private final a<SelectionIdHolder> projectsStoreProvider;
    private final a<ProjectSyncManager> recentStoreProvider;
    private final a<ProjectSyncStatusManager> detailsLoaderProvider;
    private final a<AppSettingsStore> preferencesProvider;
    private final a<AppNetworkMonitor> offlineCheckerProvider;

    public ProjectListPresenterFactory(
            final a<ProjectManager> repositoryProvider,
            final a<SelectionIdHolder> projectsStoreProvider,
            final a<ProjectSyncManager> recentStoreProvider,
            final a<ProjectSyncStatusManager> detailsLoaderProvider,
            final a<AppSettingsStore> preferencesProvider,
            final a<AppNetworkMonitor> offlineCheckerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.projectsStoreProvider = projectsStoreProvider;
        this.recentStoreProvider = recentStoreProvider;
        this.detailsLoaderProvider = detailsLoaderProvider;
        this.preferencesProvider = preferencesProvider;
        this.offlineCheckerProvider = offlineCheckerProvider;
    }

    /**
     * Static factory that stores the six providers; no presenter is made yet.
     */
    public static ProjectListPresenterFactory create(
            final a<ProjectManager> repositoryProvider,
            final a<SelectionIdHolder> projectsStoreProvider,
            final a<ProjectSyncManager> recentStoreProvider,
            final a<ProjectSyncStatusManager> detailsLoaderProvider,
            final a<AppSettingsStore> preferencesProvider,
            final a<AppNetworkMonitor> offlineCheckerProvider) {
        return new ProjectListPresenterFactory(
                repositoryProvider,
                projectsStoreProvider,
                recentStoreProvider,
                detailsLoaderProvider,
                preferencesProvider,
                offlineCheckerProvider);
    }

    /**
     * Builds a presenter directly from dependencies without using any provider.
     */
    public static ProjectListPresenter newInstance(
            final ProjectManager repository,
            final SelectionIdHolder projectsStore,
            final ProjectSyncManager recentStore,
            final ProjectSyncStatusManager detailsLoader,
            final AppSettingsStore preferences,
            final AppNetworkMonitor offlineChecker) {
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
        // Each get call asks every provider again and returns a new presenter, so nothing here is
        // cached.
        return newInstance(
                repositoryProvider.get(),
                projectsStoreProvider.get(),
                recentStoreProvider.get(),
                detailsLoaderProvider.get(),
                preferencesProvider.get(),
                offlineCheckerProvider.get());
    }
}
