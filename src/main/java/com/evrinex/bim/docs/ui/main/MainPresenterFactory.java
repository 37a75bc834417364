package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.loader.DataMigrationManager;

import javax.inject.Provider;

/**
 * Provider that builds a new MainPresenter on every get() call.
 */
public final class MainPresenterFactory implements Provider<MainPresenter> {
  private final Provider<DataMigrationManager> sourceProvider;

  public MainPresenterFactory(Provider<DataMigrationManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MainPresenter get() {
    // Pulls a fresh dependency from the provider on each call.
    return newInstance(sourceProvider.get());
  }

  public static MainPresenterFactory create(Provider<DataMigrationManager> sourceProvider) {
    return new MainPresenterFactory(sourceProvider);
  }

  public static MainPresenter newInstance(DataMigrationManager migrationManager) {
    return new MainPresenter(migrationManager);
  }
}
