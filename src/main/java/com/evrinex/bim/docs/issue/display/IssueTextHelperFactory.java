/*
 * Builds IssueTextHelper objects for injection: each get() call asks the formatter provider for a
 * DateFormatter and wraps it in a new helper, while newInstance builds one directly from a
 * formatter already at hand.
 */
package com.evrinex.bim.docs.issue.display;

import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Creates {@link IssueTextHelper} instances from a provider of its dependency.
 */
public final class IssueTextHelperFactory implements Provider<IssueTextHelper> {

    /**
     * Read on every get() call, not at construction.
     */
    private final Provider<DateFormatter> formatterProvider;

    public IssueTextHelperFactory(Provider<DateFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public static IssueTextHelperFactory create(Provider<DateFormatter> formatterProvider) {
        return new IssueTextHelperFactory(formatterProvider);
    }

    public static IssueTextHelper newInstance(DateFormatter formatter) {
        return new IssueTextHelper(formatter);
    }

    @Override
    public IssueTextHelper get() {
        return newInstance(formatterProvider.get());
    }
}
