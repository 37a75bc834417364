/*
 * Supplies IssueRequestBuilder instances: each get call takes a DateFormatter from the wrapped
 * provider and builds a new builder with it. The static create and newInstance methods offer the
 * same construction without an instance.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class SyncHelperFactory implements Provider
{
    private final Provider<DateFormatter> provider;

    public SyncHelperFactory(Provider<DateFormatter> provider)
    {
        this.provider = provider;
    }

    public static SyncHelperFactory create(Provider<DateFormatter> provider)
    {
        return new SyncHelperFactory(provider);
    }

    public static IssueRequestBuilder newInstance(DateFormatter dateFormatter)
    {
        return new IssueRequestBuilder(dateFormatter);
    }

    @Override
    public IssueRequestBuilder get()
    {
        return newInstance(provider.get());
    }
}
