/*
 * Provider that builds a new MarkupEntityFactory on every get, using the DateFormatter its
 * provider returns at that moment. create and the constructor only store the provider.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class IssueFilterFactory
        implements Provider {

    private final Provider<DateFormatter> dateFormatterProvider;

    public IssueFilterFactory(Provider<DateFormatter> dateFormatter) {
        this.dateFormatterProvider = dateFormatter;
    }

    public static MarkupEntityFactory newInstance(DateFormatter dateFormatter) {
        return new MarkupEntityFactory(dateFormatter);
    }

    public static IssueFilterFactory create(Provider<DateFormatter> dateFormatter) {
        return new IssueFilterFactory(dateFormatter);
    }

    @Override
    public MarkupEntityFactory get() {
        // No caching: two get calls yield two separate factories.
        return newInstance(dateFormatterProvider.get());
    }
}
