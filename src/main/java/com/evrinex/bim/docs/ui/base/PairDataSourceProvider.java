/*
 * javax.inject Provider of PairDataSource. get and provideIntegerDataSource build a new instance
 * on every call, while getInstance returns one shared provider that the holder class creates
 * lazily.
 */
package com.evrinex.bim.docs.ui.base;

public final class PairDataSourceProvider implements javax.inject.Provider<PairDataSource> {

    @Override
    public PairDataSource get() {
        return provideIntegerDataSource();
    }

    public static PairDataSource provideIntegerDataSource() {
        return new PairDataSource();
    }

    public static PairDataSourceProvider getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {

        private static final PairDataSourceProvider INSTANCE =
                new PairDataSourceProvider();

    }
}
