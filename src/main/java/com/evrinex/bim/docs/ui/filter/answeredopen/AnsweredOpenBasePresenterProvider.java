/*
 * Supplies AnsweredOpenBasePresenter instances for injection: get delegates to newPresenter, so
 * each call builds a new, unshared model. The provider itself is a single instance created on
 * first getInstance call.
 */
package com.evrinex.bim.docs.ui.filter.answeredopen;

public final class AnsweredOpenBasePresenterProvider implements javax.inject.Provider {

    @Override
    public AnsweredOpenBasePresenter get() {
        return newPresenter();
    }

    public static AnsweredOpenBasePresenter newPresenter() {
        return new AnsweredOpenBasePresenter();
    }

    public static AnsweredOpenBasePresenterProvider getInstance() {
        return AnsweredOpenBasePresenterProvider.InstanceHolder.instance;
    }

    /**
     * Holder-class idiom: the JVM initialises this class, and so the instance, only when
     * getInstance first reads it.
     */
    private static final class InstanceHolder {
        private static final AnsweredOpenBasePresenterProvider instance = new AnsweredOpenBasePresenterProvider();
    }
}
