package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Dagger-style provider that builds an IssueRequestBuilder from a DateFormatter fetched fresh on
 * each get call.
 */
public final class SyncHelperFactory implements a
{
    private final a<DateFormatter> provider;

    public SyncHelperFactory(a<DateFormatter> provider)
    {
        this.provider = provider;
    }

    public static SyncHelperFactory create(a<DateFormatter> provider)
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
