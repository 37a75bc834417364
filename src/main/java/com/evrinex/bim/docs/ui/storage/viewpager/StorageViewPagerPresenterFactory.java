package com.evrinex.bim.docs.ui.storage.viewpager;

import com.evrinex.bim.docs.sync.ProjectManager;

import javax.inject.Provider;

/**
 * The provider field is named viewProvider but supplies the ProjectManager.
 */
public final class StorageViewPagerPresenterFactory implements Provider<StorageViewPagerPresenter> {
  private final Provider<ProjectManager> viewProvider;

  public StorageViewPagerPresenterFactory(Provider<ProjectManager> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public StorageViewPagerPresenter get() {
    // Each get builds a new presenter; any single-instance scoping must come from the surrounding
    // component.
    return newStorageViewPagerPresenter(viewProvider.get());
  }

  public static StorageViewPagerPresenterFactory create(Provider<ProjectManager> viewProvider) {
    return new StorageViewPagerPresenterFactory(viewProvider);
  }

  public static StorageViewPagerPresenter newStorageViewPagerPresenter(ProjectManager viewProvider) {
    return new StorageViewPagerPresenter(viewProvider);
  }
}
