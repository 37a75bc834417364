package com.evrinex.bim.docs.session;

import com.evrinex.bim.docs.data.local.LoginSessionStore;

/**
 * Provider that makes a new SessionPresenter on every get() call, so there is no sharing unless
 * the binding is scoped.
 */
public final class SessionPresenterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<LoginSessionStore> preferencesProvider;

    public SessionPresenterFactory(javax.inject.Provider<LoginSessionStore> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SessionPresenterFactory create(javax.inject.Provider<LoginSessionStore> preferencesProvider) {
        return new SessionPresenterFactory(preferencesProvider);
    }

    /**
     * The static form lets the graph create the presenter without a factory instance.
     */
    public static SessionPresenter provideSessionPresenter(LoginSessionStore preferences) {
        return new SessionPresenter(preferences);
    }

    @Override
    public SessionPresenter get() {
        return provideSessionPresenter(preferencesProvider.get());
    }
}
