package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import j.a.a;

public final class IssueListPresenterFactory implements a {
  private final a<IssueSyncManager> repoProvider;

  private final a<ProjectManager> networkProvider;

  private final a<LoginSessionStore> localProvider;

  private final a<IssueFormState> trackerProvider;

  public IssueListPresenterFactory(a<IssueSyncManager> repoProvider,
      a<ProjectManager> networkProvider,
      a<LoginSessionStore> localProvider,
      a<IssueFormState> trackerProvider) {
    this.repoProvider = repoProvider;
    this.networkProvider = networkProvider;
    this.localProvider = localProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IssueListPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return newInstance(repoProvider.get(), networkProvider.get(), localProvider.get(), trackerProvider.get());
  }

  public static IssueListPresenterFactory create(a<IssueSyncManager> repoProvider,
      a<ProjectManager> networkProvider,
      a<LoginSessionStore> localProvider,
      a<IssueFormState> trackerProvider) {
    return new IssueListPresenterFactory(repoProvider, networkProvider, localProvider, trackerProvider);
  }

  /**
   * Creates the presenter from its dependencies.
   */
  public static IssueListPresenter newInstance(IssueSyncManager repo,
      ProjectManager network,
      LoginSessionStore local,
      IssueFormState tracker) {
    return new IssueListPresenter(repo, network, local, tracker);
  }
}
