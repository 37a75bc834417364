/*
 * Supplies DraftOpenAllLoader instances for injection: get calls newLoader, so each call creates a
 * separate loader, while the provider itself is one instance created on first getInstance call.
 */
package com.evrinex.bim.docs.ui.filter.draftopenall;

public final class DraftOpenAllLoaderProvider implements javax.inject.Provider {

    @Override
    public DraftOpenAllLoader get() {
        return newLoader();
    }

    public static DraftOpenAllLoader newLoader() {
        return new DraftOpenAllLoader();
    }

    public static DraftOpenAllLoaderProvider getInstance() {
        return DraftOpenAllLoaderProvider.InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final DraftOpenAllLoaderProvider instance = new DraftOpenAllLoaderProvider();
    }
}
