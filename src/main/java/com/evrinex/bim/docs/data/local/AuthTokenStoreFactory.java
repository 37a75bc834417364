/*
 * Injection factory for AuthTokenStore: get() resolves the preference accessor from its provider
 * and hands it to newInstance, which constructs a new store on every call; create wraps a provider
 * in a factory.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class AuthTokenStoreFactory implements Provider<AuthTokenStore> {
    private final Provider<PreferenceAccessor> preferencesProvider;

    public AuthTokenStoreFactory(Provider<PreferenceAccessor> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override 
    public AuthTokenStore get() {
        return newInstance(this.preferencesProvider.get());
    }

    public static AuthTokenStoreFactory create(Provider<PreferenceAccessor> preferencesProvider) {
        return new AuthTokenStoreFactory(preferencesProvider);
    }

    /**
     * Builds a store directly when the accessor is already at hand, without a provider.
     */
    public static AuthTokenStore newInstance(PreferenceAccessor preferences) {
        return new AuthTokenStore(preferences);
    }
}
