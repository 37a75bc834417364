/*
 * Supplies ConfigLoader instances through javax.inject. It keeps providers for a ResourceProvider
 * and RemotePrefs, and on each get() it asks both for a value and builds a new ConfigLoader from
 * them. create wraps the two providers, and newInstance builds a loader from values already in
 * hand.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;

import javax.inject.Provider;

public final class ConfigLoaderFactory implements Provider<ConfigLoader> {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<RemotePrefs> remotePrefsProvider;

    public ConfigLoaderFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<RemotePrefs> remotePrefsProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.remotePrefsProvider = remotePrefsProvider;
    }

    public static ConfigLoaderFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<RemotePrefs> remotePrefsProvider) {
        return new ConfigLoaderFactory(resourceProviderProvider, remotePrefsProvider);
    }

    public static ConfigLoader newInstance(ResourceProvider resourceProvider, RemotePrefs remotePrefs) {
        return new ConfigLoader(resourceProvider, remotePrefs);
    }

    @Override // javax.inject.Provider
    public ConfigLoader get() {
        // Nothing is cached here: every call returns a new ConfigLoader.
        return newInstance(this.resourceProviderProvider.get(), this.remotePrefsProvider.get());
    }
}
