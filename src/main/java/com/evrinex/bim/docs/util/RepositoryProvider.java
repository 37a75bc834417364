package com.evrinex.bim.docs.util;

import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.sync.FilePathBuilder;
import com.evrinex.bim.docs.session.authorization.AuthorizationHeaderPresenter;

import javax.inject.Provider;

/**
 * Deferred factory for GlideImageLoader: each get() builds a new instance from fresh values of the
 * five held providers.
 */
public final class RepositoryProvider implements Provider<GlideImageLoader> {

  private final Provider<ResourceProvider> localDataSource;
  private final Provider<FilePathBuilder>  remoteDataSource;
  private final Provider<GeoRegionStore>   fileCache;
  private final Provider<PreferenceAccessor>  syncDao;
  private final Provider<AuthorizationHeaderPresenter>  userSession;

  public RepositoryProvider(
      Provider<ResourceProvider> localDataSource,
      Provider<FilePathBuilder> remoteDataSource,
      Provider<GeoRegionStore> fileCache,
      Provider<PreferenceAccessor> syncDao,
      Provider<AuthorizationHeaderPresenter> userSession) {
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
    this.fileCache = fileCache;
    this.syncDao = syncDao;
    this.userSession = userSession;
  }

  /**
   * Static counterpart of the constructor. It only wraps the providers; none of them is resolved
   * here.
   */
  public static RepositoryProvider create(
      Provider<ResourceProvider> localDataSource,
      Provider<FilePathBuilder> remoteDataSource,
      Provider<GeoRegionStore> fileCache,
      Provider<PreferenceAccessor> syncDao,
      Provider<AuthorizationHeaderPresenter> userSession) {
    return new RepositoryProvider(localDataSource,
        remoteDataSource, fileCache, syncDao, userSession);
  }

  /**
   * Builds the loader from already-resolved dependencies, passing them in the same order the
   * constructor takes them.
   */
  public static GlideImageLoader createRepository(
      ResourceProvider localDataSource,
      FilePathBuilder remoteDataSource,
      GeoRegionStore fileCache,
      PreferenceAccessor syncDao,
      AuthorizationHeaderPresenter userSession) {
    return new GlideImageLoader(localDataSource,
        remoteDataSource, fileCache, syncDao, userSession);
  }

  @Override
  public GlideImageLoader get() {
    // Resolves every provider on each call, so scoping of the returned values is left to those
    // providers.
    return createRepository(localDataSource.get(),
        remoteDataSource.get(), fileCache.get(), syncDao.get(), userSession.get());
  }
}
