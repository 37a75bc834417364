/*
 * Creates UserPrefs from an injected Context provider. get() builds a new instance on every call,
 * and newInstance does the same from a Context passed in directly.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class UserPrefsFactory implements Provider {
    private final Provider<Context> contextProvider;

    public UserPrefsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserPrefsFactory create(Provider<Context> contextProvider) {
        return new UserPrefsFactory(contextProvider);
    }

    public static UserPrefs newInstance(Context context) {
        return new UserPrefs(context);
    }

    @Override
    public UserPrefs get() {
        return newInstance(contextProvider.get());
    }
}
