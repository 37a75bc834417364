/*
 * Provider that builds a new MigrationPendingPresenter on every get(), using a
 * DataMigrationManager taken from the wrapped provider at that moment. newInstance is a public
 * route to the package-private constructor.
 */
package com.evrinex.bim.docs.ui.migration;

import com.evrinex.bim.docs.loader.DataMigrationManager;

import javax.inject.Provider;

public final class MigrationPendingPresenterFactory implements Provider<MigrationPendingPresenter> {

  private final Provider<DataMigrationManager> dataManagerProvider;

  public MigrationPendingPresenterFactory(Provider<DataMigrationManager> dataManagerProvider) {

    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MigrationPendingPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MigrationPendingPresenterFactory create(
      Provider<DataMigrationManager> dataManagerProvider) {
    return new MigrationPendingPresenterFactory(dataManagerProvider);
  }

  public static MigrationPendingPresenter newInstance(DataMigrationManager dataManager) {
    return new MigrationPendingPresenter(dataManager);
  }
}
