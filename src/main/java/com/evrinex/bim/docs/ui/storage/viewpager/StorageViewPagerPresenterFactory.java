package com.evrinex.bim.docs.ui.storage.viewpager;

import com.evrinex.bim.docs.sync.ProjectManager;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get call, taking the ProjectManager from its provider at that
 * moment.
 */
public final class StorageViewPagerPresenterFactory implements Provider<StorageViewPagerPresenter> {
  private final Provider<ProjectManager> projectManagerProvider;

  public StorageViewPagerPresenterFactory(Provider<ProjectManager> projectManagerProvider) {
    this.projectManagerProvider = projectManagerProvider;
  }

  @Override
  public StorageViewPagerPresenter get() {
    return newStorageViewPagerPresenter(projectManagerProvider.get());
  }

  public static StorageViewPagerPresenterFactory create(Provider<ProjectManager> projectManagerProvider) {
    return new StorageViewPagerPresenterFactory(projectManagerProvider);
  }

  /**
   * Static path for callers that already hold a ProjectManager, bypassing the provider.
   */
  public static StorageViewPagerPresenter newStorageViewPagerPresenter(ProjectManager projectManager) {
    return new StorageViewPagerPresenter(projectManager);
  }
}
