/*
 * Provider that builds a new ChecklistRequestBuilder from the DateFormatter its provider returns,
 * on every get call.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class MetadataSyncFactory implements Provider {
    private final Provider<DateFormatter> dateFormatterProvider;

    public MetadataSyncFactory(Provider<DateFormatter> dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static MetadataSyncFactory create(Provider<DateFormatter> dateFormatterProvider) {
        return new MetadataSyncFactory(dateFormatterProvider);
    }

    /**
     * Direct route, used by get, for callers that already hold a DateFormatter.
     */
    public static ChecklistRequestBuilder provide(DateFormatter utils) {
        return new ChecklistRequestBuilder(utils);
    }

    @Override
    public ChecklistRequestBuilder get() {
        return provide(dateFormatterProvider.get());
    }
}
