/*
 * Supplies StatusAllLoader instances for injection: get calls newLoader, so each call creates a
 * separate loader, while the provider itself is one instance created on first getInstance call.
 */
package com.evrinex.bim.docs.ui.filter.statusall;

public final class StatusAllLoaderProvider implements javax.inject.Provider<StatusAllLoader> {

    @Override
    public StatusAllLoader get() {
        return newLoader();
    }

    public static StatusAllLoader newLoader() {
        return new StatusAllLoader();
    }

    public static StatusAllLoaderProvider getInstance() {
        return StatusAllLoaderProvider.InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final StatusAllLoaderProvider instance = new StatusAllLoaderProvider();
    }
}
