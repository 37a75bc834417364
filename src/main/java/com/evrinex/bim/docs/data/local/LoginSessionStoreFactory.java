package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;

import j.a.a;

/**
 * Provider that creates a new LoginSessionStore on each get call. All instances share the same
 * preference accessor.
 */
public final class LoginSessionStoreFactory implements a<LoginSessionStore> {
    private final a<PreferenceAccessor> preferencesProvider;

    @Override // j.a.a
    public LoginSessionStore get() {
        return newInstance(this.preferencesProvider.get());
    }

    public LoginSessionStoreFactory(a<PreferenceAccessor> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static LoginSessionStoreFactory create(a<PreferenceAccessor> preferencesProvider) {
        return new LoginSessionStoreFactory(preferencesProvider);
    }

    public static LoginSessionStore newInstance(PreferenceAccessor preferences) {
        return new LoginSessionStore(preferences);
    }
}
