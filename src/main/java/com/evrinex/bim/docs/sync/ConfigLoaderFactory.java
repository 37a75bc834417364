package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;

import j.a.a;

/**
 * Provider that builds a new ConfigLoader on every get(); nothing is cached here.
 */
public final class ConfigLoaderFactory implements a<ConfigLoader> {
    private final a<ResourceProvider> dbProvider;
    private final a<RemotePrefs> helperProvider;

    public ConfigLoaderFactory(a<ResourceProvider> dbProvider, a<RemotePrefs> helperProvider) {
        this.dbProvider = dbProvider;
        this.helperProvider = helperProvider;
    }

    public static ConfigLoaderFactory create(a<ResourceProvider> dbProvider, a<RemotePrefs> helperProvider) {
        return new ConfigLoaderFactory(dbProvider, helperProvider);
    }

    /**
     * Static constructor path, usable without provider wrappers.
     */
    public static ConfigLoader newInstance(ResourceProvider resourceProvider, RemotePrefs remotePrefs) {
        return new ConfigLoader(resourceProvider, remotePrefs);
    }

    @Override // j.a.a
    public ConfigLoader get() {
        // Resolves both dependencies at call time, in constructor order.
        return newInstance(this.dbProvider.get(), this.helperProvider.get());
    }
}
