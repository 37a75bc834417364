package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Provider for MarkupEntityFactory despite its name; it needs only a DateFormatter.
 */
public final class IssueFilterFactory
        implements a {

    private final a<DateFormatter> dateFormatterProvider;

    public IssueFilterFactory(a<DateFormatter> dateFormatter) {
        this.dateFormatterProvider = dateFormatter;
    }

    public static MarkupEntityFactory newInstance(DateFormatter dateFormatter) {
        return new MarkupEntityFactory(dateFormatter);
    }

    public static IssueFilterFactory create(a<DateFormatter> dateFormatter) {
        return new IssueFilterFactory(dateFormatter);
    }

    @Override
    public MarkupEntityFactory get() {
        // Returns a new MarkupEntityFactory on every call.
        return newInstance(dateFormatterProvider.get());
    }
}
