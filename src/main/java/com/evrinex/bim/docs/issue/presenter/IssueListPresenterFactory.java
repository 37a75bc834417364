package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import javax.inject.Provider;

public final class IssueListPresenterFactory implements Provider {
  private final Provider<IssueSyncManager> repoProvider;

  private final Provider<ProjectManager> networkProvider;

  private final Provider<LoginSessionStore> localProvider;

  private final Provider<IssueFormState> trackerProvider;

  public IssueListPresenterFactory(Provider<IssueSyncManager> repoProvider,
      Provider<ProjectManager> networkProvider,
      Provider<LoginSessionStore> localProvider,
      Provider<IssueFormState> trackerProvider) {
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

  public static IssueListPresenterFactory create(Provider<IssueSyncManager> repoProvider,
      Provider<ProjectManager> networkProvider,
      Provider<LoginSessionStore> localProvider,
      Provider<IssueFormState> trackerProvider) {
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
