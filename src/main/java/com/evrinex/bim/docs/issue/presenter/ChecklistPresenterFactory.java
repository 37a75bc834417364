package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import javax.inject.Provider;

public final class ChecklistPresenterFactory implements Provider {
  private final Provider<ChecklistSyncRepository> repoProvider;

  private final Provider<ProjectManager> networkProvider;

  private final Provider<LoginSessionStore> localProvider;

  private final Provider<ChecklistFormStore> trackerProvider;

  public ChecklistPresenterFactory(Provider<ChecklistSyncRepository> repoProvider,
      Provider<ProjectManager> networkProvider,
      Provider<LoginSessionStore> localProvider,
      Provider<ChecklistFormStore> trackerProvider) {
    this.repoProvider = repoProvider;
    this.networkProvider = networkProvider;
    this.localProvider = localProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChecklistPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return newInstance(repoProvider.get(), networkProvider.get(), localProvider.get(), trackerProvider.get());
  }

  public static ChecklistPresenterFactory create(Provider<ChecklistSyncRepository> repoProvider,
      Provider<ProjectManager> networkProvider,
      Provider<LoginSessionStore> localProvider,
      Provider<ChecklistFormStore> trackerProvider) {
    return new ChecklistPresenterFactory(repoProvider, networkProvider, localProvider, trackerProvider);
  }

  /**
   * Creates the presenter from its dependencies.
   */
  public static ChecklistPresenter newInstance(ChecklistSyncRepository repo, ProjectManager network,
      LoginSessionStore local, ChecklistFormStore tracker) {
    return new ChecklistPresenter(repo, network, local, tracker);
  }
}
