/*
 * Supplies LbsEntityCache objects to an injector: get resolves an LbsRepository and a
 * ProjectManager from the wrapped providers and passes them to newInstance, which calls the cache
 * constructor.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.ProjectManager;

import javax.inject.Provider;

/*
 * Factory for LbsEntityCache cache
 */
public final class LbsEntityCacheFactory implements Provider<LbsEntityCache> {
  private final Provider<LbsRepository> lbsProvider;
  private final Provider<ProjectManager> projectsProvider;

  public LbsEntityCacheFactory(Provider<LbsRepository> lbsProvider, Provider<ProjectManager> projectsProvider) {
    this.lbsProvider = lbsProvider;
    this.projectsProvider = projectsProvider;
  }

  public static LbsEntityCacheFactory create(Provider<LbsRepository> lbsProvider,
      Provider<ProjectManager> projectsProvider) {
    return new LbsEntityCacheFactory(lbsProvider, projectsProvider);
  }

  public static LbsEntityCache newInstance(LbsRepository lbsRepository, ProjectManager projectsStore) {
    return new LbsEntityCache(lbsRepository, projectsStore);
  }

  @Override
  public LbsEntityCache get() {
    // No instance is reused; each call builds a new cache, and that constructor begins loading at
    // once.
    return newInstance(lbsProvider.get(), projectsProvider.get());
  }
}
