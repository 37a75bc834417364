/*
 * Dependency-injection provider that builds AssigneeManager from three injected providers. get()
 * creates a new manager on every call, and each one starts its own subscription to the selected
 * project through its constructor.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

import javax.inject.Provider;

public final class AssigneeManagerFactory implements Provider<AssigneeManager> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<AppSettingsStore> preferencesProvider;

    public AssigneeManagerFactory(Provider<ResourceProvider> resourceProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<AppSettingsStore> preferencesProvider) {
        this.resourceProvider = resourceProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point for the injection graph; it only wraps the three providers.
     */
    public static AssigneeManagerFactory create(Provider<ResourceProvider> resourceProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<AppSettingsStore> preferencesProvider) {
        return new AssigneeManagerFactory(resourceProvider, databaseHelperProvider, preferencesProvider);
    }

    /**
     * Builds the manager directly, without a factory.
     */
    public static AssigneeManager newInstance(ResourceProvider resourceProvider, DatabaseHelper repository, AppSettingsStore preferences) {
        return new AssigneeManager(resourceProvider, repository, preferences);
    }

    @Override
    public AssigneeManager get() {
        // Fetches each dependency from its provider at call time, then delegates to newInstance.
        return newInstance(this.resourceProvider.get(), this.databaseHelperProvider.get(), this.preferencesProvider.get());
    }
}
