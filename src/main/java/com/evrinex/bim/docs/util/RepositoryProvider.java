/*
 * Builds GlideImageLoader instances for dependency injection by holding five providers and, on
 * each get(), resolving every one of them and passing the values to the loader's constructor. The
 * static create method only wraps providers into a new instance, while createRepository builds a
 * loader from values already resolved, so callers holding plain objects can skip the providers.
 */
package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.sync.FilePathBuilder;
import com.evrinex.bim.docs.session.authorization.AuthorizationHeaderPresenter;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<GlideImageLoader> {

  /**
   * Providers are kept unresolved; nothing is fetched until get() runs, so construction never
   * triggers the dependencies themselves.
   */
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<FilePathBuilder>  filePathBuilder;
  private final Provider<GeoRegionStore>   geoRegionStore;
  private final Provider<PreferenceAccessor>  preferenceAccessor;
  private final Provider<AuthorizationHeaderPresenter>  authorizationHeaderPresenter;

  public RepositoryProvider(
      Provider<ResourceProvider> resourceProvider,
      Provider<FilePathBuilder> filePathBuilder,
      Provider<GeoRegionStore> geoRegionStore,
      Provider<PreferenceAccessor> preferenceAccessor,
      Provider<AuthorizationHeaderPresenter> authorizationHeaderPresenter) {
    this.resourceProvider = resourceProvider;
    this.filePathBuilder = filePathBuilder;
    this.geoRegionStore = geoRegionStore;
    this.preferenceAccessor = preferenceAccessor;
    this.authorizationHeaderPresenter = authorizationHeaderPresenter;
  }

  /**
   * Static factory equivalent to the constructor, passing the providers through unchanged.
   */
  public static RepositoryProvider create(
      Provider<ResourceProvider> resourceProvider,
      Provider<FilePathBuilder> filePathBuilder,
      Provider<GeoRegionStore> geoRegionStore,
      Provider<PreferenceAccessor> preferenceAccessor,
      Provider<AuthorizationHeaderPresenter> authorizationHeaderPresenter) {
    return new RepositoryProvider(resourceProvider,
        filePathBuilder, geoRegionStore, preferenceAccessor, authorizationHeaderPresenter);
  }

  /**
   * Always creates a new GlideImageLoader; no instance is cached here.
   */
  public static GlideImageLoader createRepository(
      ResourceProvider resourceProvider,
      FilePathBuilder filePathBuilder,
      GeoRegionStore geoRegionStore,
      PreferenceAccessor preferenceAccessor,
      AuthorizationHeaderPresenter authorizationHeaderPresenter) {
    return new GlideImageLoader(resourceProvider,
        filePathBuilder, geoRegionStore, preferenceAccessor, authorizationHeaderPresenter);
  }

  @Override
  public GlideImageLoader get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order on
    // every call, and each call yields a distinct loader.
    return createRepository(resourceProvider.get(),
        filePathBuilder.get(), geoRegionStore.get(), preferenceAccessor.get(), authorizationHeaderPresenter.get());
  }
}
