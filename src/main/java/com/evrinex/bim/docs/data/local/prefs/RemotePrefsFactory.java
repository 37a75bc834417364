/*
 * Creates RemotePrefs from an injected Context provider. Each get() constructs a new RemotePrefs
 * from the provider's current value, while newInstance does the same from a Context passed in
 * directly.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class RemotePrefsFactory implements Provider {

    private final Provider<Context> contextProvider;

    public RemotePrefsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RemotePrefsFactory create(Provider<Context> contextProvider) {
        return new RemotePrefsFactory(contextProvider);
    }

    public static RemotePrefs newInstance(Context context) {
        return new RemotePrefs(context);
    }

    @Override
    public RemotePrefs get() {
        return newInstance(contextProvider.get());
    }

}
