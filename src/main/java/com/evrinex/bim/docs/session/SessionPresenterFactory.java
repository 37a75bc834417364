/*
 * Provider that builds a new SessionPresenter around a LoginSessionStore on each get call.
 */
package com.evrinex.bim.docs.session;

import com.evrinex.bim.docs.data.local.LoginSessionStore;

public final class SessionPresenterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<LoginSessionStore> loginSessionStoreProvider;

    public SessionPresenterFactory(javax.inject.Provider<LoginSessionStore> loginSessionStoreProvider) {
        this.loginSessionStoreProvider = loginSessionStoreProvider;
    }

    public static SessionPresenterFactory create(javax.inject.Provider<LoginSessionStore> loginSessionStoreProvider) {
        return new SessionPresenterFactory(loginSessionStoreProvider);
    }

    /**
     * Static path for callers that already hold the store. Unlike the module factories, it calls
     * the constructor directly and does no null check.
     */
    public static SessionPresenter provideSessionPresenter(LoginSessionStore preferences) {
        return new SessionPresenter(preferences);
    }

    @Override
    public SessionPresenter get() {
        return provideSessionPresenter(loginSessionStoreProvider.get());
    }
}
