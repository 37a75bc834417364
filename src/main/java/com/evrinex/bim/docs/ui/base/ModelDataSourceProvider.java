/*
 * javax.inject Provider of ModelDataSource. get and provideModelDataSource build a new instance on
 * every call, while getInstance returns one shared provider that the holder class creates lazily.
 */
package com.evrinex.bim.docs.ui.base;

public final class ModelDataSourceProvider implements javax.inject.Provider<ModelDataSource> {

    @Override
    public ModelDataSource get() {
        return provideModelDataSource();
    }

    public static ModelDataSource provideModelDataSource() {
        return new ModelDataSource();
    }

    public static ModelDataSourceProvider getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {

        private static final ModelDataSourceProvider INSTANCE =
                new ModelDataSourceProvider();
    }
}
