/*
 * A Provider that builds a new MarkupPresenter on each get() call, from the current values of two
 * injected providers. create wraps the providers, and newInstance builds a presenter directly from
 * the two dependencies.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.markup;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;

import javax.inject.Provider;

public final class MarkupPresenterFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<MarkupStateHolder> markupModelProvider;

    public MarkupPresenterFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<MarkupStateHolder> markupModelProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.markupModelProvider = markupModelProvider;
    }

    @Override
    public MarkupPresenter get() {
        // Nothing is cached, so every get() call returns a separate presenter.
        return newInstance(
                resourceProviderProvider.get(),
                markupModelProvider.get()
        );
    }

    public static MarkupPresenterFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<MarkupStateHolder> markupModelProvider) {
        return new MarkupPresenterFactory(
                resourceProviderProvider,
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
