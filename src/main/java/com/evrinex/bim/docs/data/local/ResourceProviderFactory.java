/*
 * Dependency-injection provider that builds a new ResourceProvider on each get() around the
 * Context that the context provider supplies at that moment.
 */
package com.evrinex.bim.docs.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class ResourceProviderFactory implements Provider<ResourceProvider> {
    private final Provider<Context> contextProvider;

    public ResourceProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceProviderFactory create(Provider<Context> contextProvider) {
        return new ResourceProviderFactory(contextProvider);
    }

    public static ResourceProvider newInstance(Context context) {
        return new ResourceProvider(context);
    }

    @Override
    public ResourceProvider get() {
        return newInstance(contextProvider.get());
    }
}
