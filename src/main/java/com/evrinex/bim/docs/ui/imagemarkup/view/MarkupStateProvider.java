package com.evrinex.bim.docs.ui.imagemarkup.view;

import javax.inject.Provider;

/**
 * Provider of new {@link MarkupStateHolder} instances.
 */
public final class MarkupStateProvider implements Provider<MarkupStateHolder> {
    /**
     * The provider is a lazy singleton, but every get call still returns a new holder, so holders
     * are never shared through it.
     */
    public static MarkupStateProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MarkupStateHolder create() {
        return new MarkupStateHolder();
    }

    @Override
    public MarkupStateHolder get() {
        return create();
    }

    /**
     * Class is not initialised until we reference InstanceHolder in getInstance for the first time.
     */
    private static final class InstanceHolder {
        private static final MarkupStateProvider INSTANCE = new MarkupStateProvider();
    }
}
