package com.evrinex.bim.docs.ui.migration;

import com.evrinex.bim.docs.loader.DataMigrationManager;

import j.a.a;

/**
 * Builds a fresh presenter per get call from the provided migration manager.
 */
public final class MigrationPendingPresenterFactory implements a {

  private final a<DataMigrationManager> dataManagerProvider;

  public MigrationPendingPresenterFactory(a<DataMigrationManager> dataManagerProvider) {

    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MigrationPendingPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MigrationPendingPresenterFactory create(
      a<DataMigrationManager> dataManagerProvider) {
    return new MigrationPendingPresenterFactory(dataManagerProvider);
  }

  public static MigrationPendingPresenter newInstance(DataMigrationManager dataManager) {
    return new MigrationPendingPresenter(dataManager);
  }
}
