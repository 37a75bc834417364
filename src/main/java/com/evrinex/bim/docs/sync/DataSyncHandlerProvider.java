/*
 * Dependency-injection provider that builds a SessionManager from an AuthTokenStore, an
 * AuthenticationSelector and a LoginSessionStore. get pulls one instance from each held Provider
 * and passes them to newInstance, which constructs a new SessionManager on every call. create and
 * newInstance are static entry points for callers that hold providers or ready instances.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.network.AuthenticationSelector;

import javax.inject.Provider;

public final class DataSyncHandlerProvider implements Provider<SessionManager>
{
    private final Provider<AuthTokenStore> authTokenStoreProvider;
    private final Provider<AuthenticationSelector> authenticationSelectorProvider;
    private final Provider<LoginSessionStore> loginSessionStoreProvider;
    
    public DataSyncHandlerProvider( Provider<AuthTokenStore> authTokenStore, Provider<AuthenticationSelector> authenticationSelector,
                                    Provider<LoginSessionStore> loginSessionStore )
    {
        this.authTokenStoreProvider = authTokenStore;
        this.authenticationSelectorProvider = authenticationSelector;
        this.loginSessionStoreProvider = loginSessionStore;
    }
    
    public static DataSyncHandlerProvider create( Provider<AuthTokenStore> authTokenStore, Provider<AuthenticationSelector> authenticationSelector,
                                                 Provider<LoginSessionStore> loginSessionStore )
    {
        return new DataSyncHandlerProvider( authTokenStore, authenticationSelector, loginSessionStore );
    }

    public static SessionManager newInstance( AuthTokenStore authTokenStore, AuthenticationSelector authenticationSelector, LoginSessionStore loginSessionStore )
    {
        return new SessionManager( authTokenStore, authenticationSelector, loginSessionStore );
    }
    
    @Override
    public SessionManager get()
    {
        // All three providers are queried on each call in constructor order. Their own scoping
        // decides whether dependencies are shared between the SessionManagers built here.
        return newInstance( authTokenStoreProvider.get(), authenticationSelectorProvider.get(), loginSessionStoreProvider.get() );
    }
}
