/*
 * Builds PreferenceAccessor instances from four injected providers. create only stores the
 * providers, and every get() call pulls a fresh value from each provider and constructs a new
 * accessor. Whether accessors share stores therefore depends on what the providers return.
 * newInstance lets callers construct an accessor directly from values they already have.
 */
package com.evrinex.bim.docs.data.local.prefs;

import com.evrinex.bim.docs.sync.ConfigLoader;

import javax.inject.Provider;

public final class PreferenceAccessorFactory implements Provider {

    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<RemotePrefs> remotePrefsProvider;
    private final Provider<AppPreferences> fallbackPrefsProvider;
    private final Provider<ConfigLoader> configLoaderProvider;

    public PreferenceAccessorFactory(Provider<UserPrefs> userPrefsProvider,
        Provider<RemotePrefs> remotePrefsProvider,
        Provider<AppPreferences> fallbackPrefsProvider,
        Provider<ConfigLoader> configLoaderProvider) {
        this.userPrefsProvider = userPrefsProvider;
        this.remotePrefsProvider = remotePrefsProvider;
        this.fallbackPrefsProvider = fallbackPrefsProvider;
        this.configLoaderProvider = configLoaderProvider;
    }

    /**
     * Static equivalent of the constructor; it only keeps the four providers and resolves none of
     * them yet.
     */
    public static PreferenceAccessorFactory create(Provider<UserPrefs> userPrefsProvider,
        Provider<RemotePrefs> remotePrefsProvider,
        Provider<AppPreferences> fallbackPrefsProvider,
        Provider<ConfigLoader> configLoaderProvider) {
        return new PreferenceAccessorFactory(userPrefsProvider, remotePrefsProvider, fallbackPrefsProvider, configLoaderProvider);
    }

    public static PreferenceAccessor newInstance(UserPrefs userPrefs, RemotePrefs remotePrefs, AppPreferences fallbackPrefs, ConfigLoader configLoader) {
        return new PreferenceAccessor(userPrefs, remotePrefs, fallbackPrefs, configLoader);
    }

    @Override
    public PreferenceAccessor get() {
        // The configuration loader is fetched and passed on as well, because the accessor's
        // constructor takes it.
        return newInstance(userPrefsProvider.get(), remotePrefsProvider.get(), fallbackPrefsProvider.get(), configLoaderProvider.get());
    }

}
