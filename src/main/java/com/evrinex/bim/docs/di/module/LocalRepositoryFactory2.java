/*
 * Produces an AppSettingsStore by handing a PreferenceAccessor to AppModule.provideFileStore.
 * get() resolves the accessor from its provider and delegates to the static provide, which makes
 * the module call and throws NullPointerException rather than return null.
 */
package com.evrinex.bim.docs.di.module;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalRepositoryFactory2 implements Provider {
    private final AppModule module;
    private final Provider<PreferenceAccessor> preferenceAccessorProvider;

    public LocalRepositoryFactory2(final AppModule module, final Provider<PreferenceAccessor> preferenceAccessorProvider) {
        this.module = module;
        this.preferenceAccessorProvider = preferenceAccessorProvider;
    }

    public static LocalRepositoryFactory2 create(final AppModule module,
                                                 final Provider<PreferenceAccessor> preferenceAccessorProvider) {
        return new LocalRepositoryFactory2(module, preferenceAccessorProvider);
    }

    public static AppSettingsStore provide(final AppModule instance, final PreferenceAccessor preferenceAccessor) {
        final AppSettingsStore appSettingsStore = instance.provideFileStore(preferenceAccessor);
        Preconditions.checkNotNull(
                appSettingsStore,
                "Cannot return null from a non-@Nullable @Provides method");
        return appSettingsStore;
    }

    @Override
    public AppSettingsStore get() {
        // One accessor lookup and one module call happen per get(); the store is not kept in a
        // field, so identity across calls rests on what the module returns.
        return provide(module, preferenceAccessorProvider.get());
    }
}
