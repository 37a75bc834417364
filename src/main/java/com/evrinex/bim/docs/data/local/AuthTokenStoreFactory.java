package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import j.a.a;

/**
 * Provider that creates a new AuthTokenStore on each get call. The store holds no state beyond its
 * preference accessor.
 */
public final class AuthTokenStoreFactory implements a<AuthTokenStore> {
    private final a<PreferenceAccessor> preferencesProvider;

    public AuthTokenStoreFactory(a<PreferenceAccessor> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override // j.a.a
    public AuthTokenStore get() {
        return newInstance(this.preferencesProvider.get());
    }

    public static AuthTokenStoreFactory create(a<PreferenceAccessor> preferencesProvider) {
        return new AuthTokenStoreFactory(preferencesProvider);
    }

    public static AuthTokenStore newInstance(PreferenceAccessor preferences) {
        return new AuthTokenStore(preferences);
    }
}
