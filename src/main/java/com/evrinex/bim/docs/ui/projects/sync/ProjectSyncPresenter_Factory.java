package com.evrinex.bim.docs.ui.projects.sync;

import com.evrinex.bim.docs.sync.ProjectSyncManager;

/**
 * Provider that builds a new presenter on every get(), pulling fresh dependencies from both
 * providers each time.
 */
public final class ProjectSyncPresenter_Factory implements javax.inject.Provider<ProjectSyncPresenter> {
  private final javax.inject.Provider<ProjectSyncManager> dataProvider;
  private final javax.inject.Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> settingsProvider;

  public ProjectSyncPresenter_Factory(javax.inject.Provider<ProjectSyncManager> dataProvider,
      javax.inject.Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> settingsProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProjectSyncPresenter get() {
    // Nothing is cached here, so any scoping to a single instance has to come from whoever wraps
    // this factory.
    return newInstance(dataProvider.get(), settingsProvider.get());
  }

  public static ProjectSyncPresenter_Factory create(javax.inject.Provider<ProjectSyncManager> dataProvider,
      javax.inject.Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> settingsProvider) {
    return new ProjectSyncPresenter_Factory(dataProvider, settingsProvider);
  }

  /**
   * Argument order must match the presenter constructor: sync manager first, app state manager
   * second.
   */
  public static ProjectSyncPresenter newInstance(ProjectSyncManager dataProvider, com.evrinex.bim.docs.appstate.ProjectSyncManager settingsProvider) {
    return new ProjectSyncPresenter(dataProvider, settingsProvider);
  }
}
