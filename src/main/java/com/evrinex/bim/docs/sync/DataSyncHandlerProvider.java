package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.network.AuthenticationSelector;

import javax.inject.Provider;

/**
 * Builds a new SessionManager on each get() call; nothing is cached.
 */
public final class DataSyncHandlerProvider implements Provider<SessionManager>
{
    private final Provider<AuthTokenStore> localStoreProvider;
    private final Provider<AuthenticationSelector> apiProvider;
    private final Provider<LoginSessionStore> cacheProvider;
    
    public DataSyncHandlerProvider( Provider<AuthTokenStore> local, Provider<AuthenticationSelector> api,
                                    Provider<LoginSessionStore> database )
    {
        this.localStoreProvider = local;
        this.apiProvider = api;
        this.cacheProvider = database;
    }
    
    public static DataSyncHandlerProvider create( Provider<AuthTokenStore> local, Provider<AuthenticationSelector> api,
                                                 Provider<LoginSessionStore> cache )
    {
        return new DataSyncHandlerProvider( local, api, cache );
    }

    /**
     * Pulls no providers, so callers with ready dependencies can build the manager directly.
     */
    public static SessionManager newInstance( AuthTokenStore local, AuthenticationSelector api, LoginSessionStore cache )
    {
        return new SessionManager( local, api, cache );
    }
    
    @Override
    public SessionManager get()
    {
        // Each call asks every provider again, so each SessionManager gets whatever instances
        // those providers return at that time.
        return newInstance( localStoreProvider.get(), apiProvider.get(), cacheProvider.get() );
    }
}
