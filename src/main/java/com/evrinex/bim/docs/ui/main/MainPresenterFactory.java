/*
 * Creates a new MainPresenter from the migration manager provider on each get(); newInstance
 * reaches the package-private constructor from the same package.
 */
package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.loader.DataMigrationManager;

import javax.inject.Provider;

public final class MainPresenterFactory implements Provider<MainPresenter> {
  private final Provider<DataMigrationManager> dataMigrationManagerProvider;

  public MainPresenterFactory(Provider<DataMigrationManager> dataMigrationManagerProvider) {
    this.dataMigrationManagerProvider = dataMigrationManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(dataMigrationManagerProvider.get());
  }

  public static MainPresenterFactory create(Provider<DataMigrationManager> dataMigrationManagerProvider) {
    return new MainPresenterFactory(dataMigrationManagerProvider);
  }

  /**
   * No caching: every call builds a separate presenter with its own screen subject.
   */
  public static MainPresenter newInstance(DataMigrationManager migrationManager) {
    return new MainPresenter(migrationManager);
  }
}
