package com.evrinex.bim.docs.ui.filters.location;

import com.evrinex.bim.docs.sync.LbsRepository;

import javax.inject.Provider;

/**
 * Although the name says DataSource, this provider returns LocationFilterPresenter instances built
 * from a selection subject and an LbsRepository.
 */
public final class LocationDataSourceFactory implements Provider<LocationFilterPresenter> {
  private final Provider<LocationSelectionSubject> contextProvider;

  private final Provider<LbsRepository> repositoryProvider;

  public LocationDataSourceFactory(Provider<LocationSelectionSubject> contextProvider,
      Provider<LbsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationFilterPresenter get() {
  // Both providers are resolved again on every get().
  return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static LocationDataSourceFactory create(
      Provider<LocationSelectionSubject> contextProvider,
      Provider<LbsRepository> repositoryProvider) {
    return new LocationDataSourceFactory(contextProvider, repositoryProvider);
  }

  public static LocationFilterPresenter newInstance(LocationSelectionSubject context,
      LbsRepository repository) {
    return new LocationFilterPresenter(context, repository);
  }
}
