package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import j.a.a;

public final class ChecklistPresenterFactory implements a {
  private final a<ChecklistSyncRepository> repoProvider;

  private final a<ProjectManager> networkProvider;

  private final a<LoginSessionStore> localProvider;

  private final a<ChecklistFormStore> trackerProvider;

  public ChecklistPresenterFactory(a<ChecklistSyncRepository> repoProvider,
      a<ProjectManager> networkProvider,
      a<LoginSessionStore> localProvider,
      a<ChecklistFormStore> trackerProvider) {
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

  public static ChecklistPresenterFactory create(a<ChecklistSyncRepository> repoProvider,
      a<ProjectManager> networkProvider,
      a<LoginSessionStore> localProvider,
      a<ChecklistFormStore> trackerProvider) {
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
