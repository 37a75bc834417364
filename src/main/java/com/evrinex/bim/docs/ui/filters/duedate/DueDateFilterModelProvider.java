/*
 * Supplies DueDateFilterModel objects: get and create build a fresh one on every call, while
 * getInstance hands out one shared provider.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import javax.inject.Provider;

/**
 * Provides new {@link DueDateFilterModel} instances.
 */
public final class DueDateFilterModelProvider implements Provider<DueDateFilterModel> {

    public static DueDateFilterModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DueDateFilterModel create() {
        return new DueDateFilterModel();
    }

    @Override
    public DueDateFilterModel get() {
        return create();
    }

    /**
     * Nested holder, so the shared provider is built only when getInstance first loads this class.
     */
    private static final class InstanceHolder {
        private static final DueDateFilterModelProvider INSTANCE = new DueDateFilterModelProvider();
    }
}
