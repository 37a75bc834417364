/*
 * Supplies DraftOpenBasePresenter instances for injection: get delegates to newPresenter, so each
 * call builds a new, unshared model. The provider itself is one instance created on first
 * getInstance call.
 */
package com.evrinex.bim.docs.ui.filter.draftopen;

public final class DraftOpenBasePresenterProvider implements javax.inject.Provider {

    @Override
    public DraftOpenBasePresenter get() {
        return newPresenter();
    }

    public static DraftOpenBasePresenter newPresenter() {
        return new DraftOpenBasePresenter();
    }

    public static DraftOpenBasePresenterProvider getInstance() {
        return DraftOpenBasePresenterProvider.InstanceHolder.instance;
    }

    /**
     * Holder-class idiom: the JVM initialises this class, and the instance, only when getInstance
     * first reads it.
     */
    private static final class InstanceHolder {
        private static final DraftOpenBasePresenterProvider instance = new DraftOpenBasePresenterProvider();
    }
}
