package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Builds a ChecklistRequestBuilder from a DateFormatter provider, fetching a new formatter each
 * call.
 */
public final class MetadataSyncFactory implements Provider {
    private final Provider<DateFormatter> utilsProvider;

    public MetadataSyncFactory(Provider<DateFormatter> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static MetadataSyncFactory create(Provider<DateFormatter> utilsProvider) {
        return new MetadataSyncFactory(utilsProvider);
    }

    /**
     * Static form lets callers supply the formatter directly without a provider.
     */
    public static ChecklistRequestBuilder provide(DateFormatter utils) {
        return new ChecklistRequestBuilder(utils);
    }

    @Override
    public ChecklistRequestBuilder get() {
        return provide(utilsProvider.get());
    }
}
