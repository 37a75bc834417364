/*
 * Injection factory for LoginSessionStore: get() resolves the preference accessor from its
 * provider and constructs a new store through newInstance; create wraps a provider in a factory.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import javax.inject.Provider;

public final class LoginSessionStoreFactory implements Provider<LoginSessionStore> {
    private final Provider<PreferenceAccessor> preferencesProvider;

    @Override 
    public LoginSessionStore get() {
        return newInstance(this.preferencesProvider.get());
    }

    public LoginSessionStoreFactory(Provider<PreferenceAccessor> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static LoginSessionStoreFactory create(Provider<PreferenceAccessor> preferencesProvider) {
        return new LoginSessionStoreFactory(preferencesProvider);
    }

    /**
     * Builds a store directly when the accessor is already resolved, without a provider.
     */
    public static LoginSessionStore newInstance(PreferenceAccessor preferences) {
        return new LoginSessionStore(preferences);
    }
}
