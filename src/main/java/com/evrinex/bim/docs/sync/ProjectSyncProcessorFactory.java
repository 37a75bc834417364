/*
 * Creates ProjectSyncProcessor instances for dependency injection from seven javax.inject
 * providers. get() resolves each provider and passes the values to newInstance, the single place
 * that calls the ProjectSyncProcessor constructor, so injected and direct construction match;
 * create is a static way to obtain the factory.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.rx.ProjectSyncer;

import javax.inject.Provider;

public final class ProjectSyncProcessorFactory implements Provider<ProjectSyncProcessor> {
    /**
     * Providers, not values, are stored, so dependencies are looked up only inside get() and again
     * on each call.
     */
    private final Provider<StorageServiceSelector> storageServiceSelectorProvider;
    private final Provider<ForgeServiceSelector> forgeServiceSelectorProvider;
    private final Provider<LoginSessionStore> loginSessionStoreProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider;
    private final Provider<AppSettingsStore> appSettingsStoreProvider;
    private final Provider<ProjectSyncer> projectSyncerProvider;

    /**
     * Keeps the providers as given with no null checks; a null provider fails, with
     * NullPointerException, only once get() calls it.
     */
    public ProjectSyncProcessorFactory(Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<LoginSessionStore> loginSessionStoreProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ProjectSyncer> projectSyncerProvider) {
        this.storageServiceSelectorProvider = storageServiceSelectorProvider;
        this.forgeServiceSelectorProvider = forgeServiceSelectorProvider;
        this.loginSessionStoreProvider = loginSessionStoreProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.moshiForgeServiceSelectorProvider = moshiForgeServiceSelectorProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.projectSyncerProvider = projectSyncerProvider;
    }

    @Override
    public ProjectSyncProcessor get() {
        // Builds a new ProjectSyncProcessor on every call, reading the providers in the
        // constructor's parameter order: StorageServiceSelector, ForgeServiceSelector,
        // LoginSessionStore, DatabaseHelper, MoshiForgeServiceSelector, AppSettingsStore,
        // ProjectSyncer; all seven are resolved each time.
        return newInstance(
                this.storageServiceSelectorProvider.get(),
                this.forgeServiceSelectorProvider.get(),
                this.loginSessionStoreProvider.get(),
                this.databaseHelperProvider.get(),
                this.moshiForgeServiceSelectorProvider.get(),
                this.appSettingsStoreProvider.get(),
                this.projectSyncerProvider.get()
        );
    }

    /**
     * Static counterpart of the constructor; each call yields a new, uncached factory over the
     * same seven providers.
     */
    public static ProjectSyncProcessorFactory create(Provider<StorageServiceSelector> storageServiceSelectorProvider, Provider<ForgeServiceSelector> forgeServiceSelectorProvider, Provider<LoginSessionStore> loginSessionStoreProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<MoshiForgeServiceSelector> moshiForgeServiceSelectorProvider, Provider<AppSettingsStore> appSettingsStoreProvider, Provider<ProjectSyncer> projectSyncerProvider) {
        return new ProjectSyncProcessorFactory(storageServiceSelectorProvider, forgeServiceSelectorProvider, loginSessionStoreProvider, databaseHelperProvider, moshiForgeServiceSelectorProvider, appSettingsStoreProvider, projectSyncerProvider);
    }

    /**
     * For callers that hold resolved instances; the argument order must follow the
     * ProjectSyncProcessor constructor, where StorageServiceSelector comes first and ProjectSyncer
     * last.
     */
    public static ProjectSyncProcessor newInstance(StorageServiceSelector storageServiceSelector, ForgeServiceSelector forgeServiceSelector, LoginSessionStore loginSessionStore, DatabaseHelper databaseHelper, MoshiForgeServiceSelector moshiForgeServiceSelector, AppSettingsStore appSettingsStore, ProjectSyncer projectSyncer) {
        return new ProjectSyncProcessor(storageServiceSelector, forgeServiceSelector, loginSessionStore, databaseHelper, moshiForgeServiceSelector, appSettingsStore, projectSyncer);
    }
}
