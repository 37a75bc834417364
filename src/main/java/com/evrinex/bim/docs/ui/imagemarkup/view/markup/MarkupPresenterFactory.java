package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;

import j.a.a;

/**
 * Factory that builds a new MarkupPresenter on each get(), from the current values of both
 * providers.
 */
public final class MarkupPresenterFactory implements a {
    private final a<ResourceProvider> localDataProvider;
    private final a<MarkupStateHolder> markupModelProvider;

    public MarkupPresenterFactory(a<ResourceProvider> localDataProvider, a<MarkupStateHolder> markupModelProvider) {
        this.localDataProvider = localDataProvider;
        this.markupModelProvider = markupModelProvider;
    }

    @Override
    public MarkupPresenter get() {
        return newInstance(
                localDataProvider.get(),
                markupModelProvider.get()
        );
    }

    public static MarkupPresenterFactory create(a<ResourceProvider> localDataProvider, a<MarkupStateHolder> markupModelProvider) {
        return new MarkupPresenterFactory(
                localDataProvider,
                markupModelProvider
        );
    }

    public static MarkupPresenter newInstance(ResourceProvider dataStore, MarkupStateHolder markupModel) {
        return new MarkupPresenter(
                dataStore,
                markupModel
        );
    }
}
