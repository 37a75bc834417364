/*
 * Builds LocationFilterPresenter instances for injection. The two providers, for a
 * LocationSelectionSubject and an LbsRepository, are held from construction; each get() takes one
 * value from each and passes them to newInstance, which calls the presenter constructor with the
 * subject first.
 */
package com.evrinex.bim.docs.ui.filters.location;

import com.evrinex.bim.docs.sync.LbsRepository;

import javax.inject.Provider;

public final class LocationDataSourceFactory implements Provider<LocationFilterPresenter> {
  private final Provider<LocationSelectionSubject> selectionSubjectProvider;

  private final Provider<LbsRepository> repositoryProvider;

  public LocationDataSourceFactory(Provider<LocationSelectionSubject> selectionSubjectProvider,
      Provider<LbsRepository> repositoryProvider) {
    this.selectionSubjectProvider = selectionSubjectProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationFilterPresenter get() {
  return newInstance(selectionSubjectProvider.get(), repositoryProvider.get());
  }

  public static LocationDataSourceFactory create(
      Provider<LocationSelectionSubject> selectionSubjectProvider,
      Provider<LbsRepository> repositoryProvider) {
    return new LocationDataSourceFactory(selectionSubjectProvider, repositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies build a presenter without going through
   * providers.
   */
  public static LocationFilterPresenter newInstance(LocationSelectionSubject selectionSubject,
      LbsRepository repository) {
    return new LocationFilterPresenter(selectionSubject, repository);
  }
}
