package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.loader.DataMigrationManager;

import j.a.a;

/**
 * Provider that builds a new MainPresenter on every get() call.
 */
public final class MainPresenterFactory implements a<MainPresenter> {
  private final a<DataMigrationManager> sourceProvider;

  public MainPresenterFactory(a<DataMigrationManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MainPresenter get() {
    // Pulls a fresh dependency from the provider on each call.
    return newInstance(sourceProvider.get());
  }

  public static MainPresenterFactory create(a<DataMigrationManager> sourceProvider) {
    return new MainPresenterFactory(sourceProvider);
  }

  public static MainPresenter newInstance(DataMigrationManager migrationManager) {
    return new MainPresenter(migrationManager);
  }
}
