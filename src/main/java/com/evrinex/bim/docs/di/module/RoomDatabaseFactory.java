/*
 * Builds the app's database object by passing an Application and a LoaderFlagModel to
 * AppModule.provideDatabase. get() pulls both from the injected providers and the static provide
 * calls the module, throwing NullPointerException if it returns null. The Application provider has
 * the same type that ApplicationFactory serves, though which provider is passed in is decided by
 * the caller of create.
 */
package com.evrinex.bim.docs.di.module;

import android.app.Application;

import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.loader.LoaderFlagModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomDatabaseFactory implements Provider {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<LoaderFlagModel> loaderFlagModelProvider;

    public RoomDatabaseFactory(final AppModule module, final Provider<Application> applicationProvider,
                               final Provider<LoaderFlagModel> loaderFlagModelProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.loaderFlagModelProvider = loaderFlagModelProvider;
    }

    public static RoomDatabaseFactory create(final AppModule module,
                                             final Provider<Application> applicationProvider,
                                             final Provider<LoaderFlagModel> loaderFlagModelProvider) {
        return new RoomDatabaseFactory(module, applicationProvider, loaderFlagModelProvider);
    }

    public static Bim360RoomDb provide(final AppModule instance, final Application application,
                                       final LoaderFlagModel converter) {
        final Bim360RoomDb database = instance.provideDatabase(application, converter);
        Preconditions.checkNotNull(
                database,
                "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public Bim360RoomDb get() {
        // The factory does not hold the database, so whether every caller sees one shared database
        // relies on what the module returns.
        return provide(module, applicationProvider.get(), loaderFlagModelProvider.get());
    }
}
