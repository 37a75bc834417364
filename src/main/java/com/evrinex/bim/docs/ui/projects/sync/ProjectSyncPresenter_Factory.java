/*
 * Builds ProjectSyncPresenter instances from two providers, one for each ProjectSyncManager type
 * that the presenter needs. get() asks both providers for a value on every call and passes the two
 * values to newInstance. Every call to get() therefore constructs a new presenter. create() and
 * newInstance() are static entry points: the first wraps providers, the second takes ready
 * dependencies.
 */
package com.evrinex.bim.docs.ui.projects.sync;

import com.evrinex.bim.docs.sync.ProjectSyncManager;

public final class ProjectSyncPresenter_Factory implements javax.inject.Provider<ProjectSyncPresenter> {
  private final javax.inject.Provider<ProjectSyncManager> projectSyncManagerProvider;
  /**
   * This type comes from the appstate package, so it is a different class from the
   * ProjectSyncManager imported above, despite the shared simple name.
   */
  private final javax.inject.Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> projectSyncStateManagerProvider;

  public ProjectSyncPresenter_Factory(javax.inject.Provider<ProjectSyncManager> projectSyncManagerProvider,
      javax.inject.Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> projectSyncStateManagerProvider) {
    this.projectSyncManagerProvider = projectSyncManagerProvider;
    this.projectSyncStateManagerProvider = projectSyncStateManagerProvider;
  }

  @Override
  public ProjectSyncPresenter get() {
    // The argument order must match the constructor: the sync manager first, then the appstate
    // manager.
    return newInstance(projectSyncManagerProvider.get(), projectSyncStateManagerProvider.get());
  }

  public static ProjectSyncPresenter_Factory create(javax.inject.Provider<ProjectSyncManager> projectSyncManagerProvider,
      javax.inject.Provider<com.evrinex.bim.docs.appstate.ProjectSyncManager> projectSyncStateManagerProvider) {
    return new ProjectSyncPresenter_Factory(projectSyncManagerProvider, projectSyncStateManagerProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold both managers can build a
   * presenter directly.
   */
  public static ProjectSyncPresenter newInstance(ProjectSyncManager projectSyncManager, com.evrinex.bim.docs.appstate.ProjectSyncManager projectSyncStateManager) {
    return new ProjectSyncPresenter(projectSyncManager, projectSyncStateManager);
  }
}
