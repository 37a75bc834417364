/*
 * A raw javax.inject.Provider that creates a fresh ComponentRegistry on every get(). The factory
 * itself is a lazily created singleton.
 */
package com.evrinex.bim.docs.injection;

public final class ComponentRegistryFactory implements javax.inject.Provider {

    @Override
    public ComponentRegistry get() {
        return createRegistry();
    }

    /**
     * The holder class is loaded only on the first call. JVM class initialisation then builds
     * INSTANCE exactly once, even across threads.
     */
    public static ComponentRegistryFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ComponentRegistry createRegistry() {
        return new ComponentRegistry();
    }

    private static final class SingletonHolder {
        private static final ComponentRegistryFactory INSTANCE = new ComponentRegistryFactory();
    }
}
