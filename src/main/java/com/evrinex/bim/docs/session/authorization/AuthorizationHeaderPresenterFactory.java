/*
 * Provider that builds a new AuthorizationHeaderPresenter on each get call, handing it the
 * SessionManager resolved from tokenProvider at that moment.
 */
package com.evrinex.bim.docs.session.authorization;

import com.evrinex.bim.docs.sync.SessionManager;

public final class AuthorizationHeaderPresenterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SessionManager> tokenProvider;

    public AuthorizationHeaderPresenterFactory(javax.inject.Provider<SessionManager> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public static AuthorizationHeaderPresenterFactory create(javax.inject.Provider<SessionManager> tokenProvider) {
        return new AuthorizationHeaderPresenterFactory(tokenProvider);
    }

    /**
     * Static path for callers that already hold a SessionManager. It calls the constructor
     * directly and does no null check on the result.
     */
    public static AuthorizationHeaderPresenter provideAuthorizationHeaderPresenter(SessionManager tokenManager) {
        return new AuthorizationHeaderPresenter(tokenManager);
    }

    @Override
    public AuthorizationHeaderPresenter get() {
        return provideAuthorizationHeaderPresenter(tokenProvider.get());
    }
}
