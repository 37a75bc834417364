package com.evrinex.bim.docs.data.local;

import android.content.Context;

import j.a.a;

/**
 * Provider that builds a new ResourceProvider on each get(), taking a fresh context from the given
 * provider.
 */
public final class ResourceProviderFactory implements a  {
    private final a<Context> contextProvider;

    public ResourceProviderFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceProviderFactory create(a<Context> contextProvider) {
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
