package com.evrinex.bim.docs.ui.storage.viewpager;

import com.evrinex.bim.docs.sync.ProjectManager;

import j.a.a;

/**
 * The provider field is named viewProvider but supplies the ProjectManager.
 */
public final class StorageViewPagerPresenterFactory implements a {
  private final a<ProjectManager> viewProvider;

  public StorageViewPagerPresenterFactory(a<ProjectManager> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public StorageViewPagerPresenter get() {
    // Each get builds a new presenter; any single-instance scoping must come from the surrounding
    // component.
    return newStorageViewPagerPresenter(viewProvider.get());
  }

  public static StorageViewPagerPresenterFactory create(a<ProjectManager> viewProvider) {
    return new StorageViewPagerPresenterFactory(viewProvider);
  }

  public static StorageViewPagerPresenter newStorageViewPagerPresenter(ProjectManager viewProvider) {
    return new StorageViewPagerPresenter(viewProvider);
  }
}
