/*
 * Provider kept as a single shared instance through a nested holder class. It holds no state, and
 * each get() returns a new FilterDataEntityFactory.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

public final class FilterDataEntityFactoryProvider implements Provider<FilterDataEntityFactory> {
    public static FilterDataEntityFactoryProvider instance() {
        return SingletonHolder.INSTANCE;
    }

    public static FilterDataEntityFactory newInstance() {
        return new FilterDataEntityFactory();
    }

    @Override
    public FilterDataEntityFactory get() {
        return newInstance();
    }

    /**
     * The JVM initializes this holder on the first instance() call, and its class-initialization
     * lock makes that creation happen only once.
     */
    private static final class SingletonHolder {
        private static final FilterDataEntityFactoryProvider INSTANCE = new FilterDataEntityFactoryProvider();
    }
}
