package com.evrinex.bim.docs.issue.display;

import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Creates {@link IssueTextHelper} instances from a provider of its dependency.
 */
public final class IssueTextHelperFactory implements a<IssueTextHelper> {

    private final a<DateFormatter> formatterProvider;

    public IssueTextHelperFactory(a<DateFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public static IssueTextHelperFactory create(a<DateFormatter> formatterProvider) {
        return new IssueTextHelperFactory(formatterProvider);
    }

    /**
     * Builds a helper directly from an already-resolved formatter.
     */
    public static IssueTextHelper newInstance(DateFormatter formatter) {
        return new IssueTextHelper(formatter);
    }

    @Override
    public IssueTextHelper get() {
        // Returns a new helper on every call.
        return newInstance(formatterProvider.get());
    }
}
