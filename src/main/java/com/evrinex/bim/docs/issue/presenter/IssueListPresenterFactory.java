/*
 * Builds IssueListPresenter objects for a javax.inject injector, holding one Provider per
 * constructor argument and pulling each one on every get. create wraps the given providers, and
 * newInstance builds a presenter straight from dependencies that are already resolved.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import javax.inject.Provider;

/**
 * Raw Provider, so get returning IssueListPresenter is a covariant override of Object get.
 */
public final class IssueListPresenterFactory implements Provider {
  private final Provider<IssueSyncManager> issueSyncManagerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<LoginSessionStore> loginSessionStoreProvider;

  private final Provider<IssueFormState> issueFormStateProvider;

  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public IssueListPresenterFactory(Provider<IssueSyncManager> issueSyncManagerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<IssueFormState> issueFormStateProvider) {
    this.issueSyncManagerProvider = issueSyncManagerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.issueFormStateProvider = issueFormStateProvider;
  }

  @Override
  public IssueListPresenter get() {
    // Makes a new presenter on each call, and each new presenter subscribes to its own item stream
    // in the base constructor.
    return newInstance(issueSyncManagerProvider.get(), projectManagerProvider.get(), loginSessionStoreProvider.get(), issueFormStateProvider.get());
  }

  public static IssueListPresenterFactory create(Provider<IssueSyncManager> issueSyncManagerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<IssueFormState> issueFormStateProvider) {
    return new IssueListPresenterFactory(issueSyncManagerProvider, projectManagerProvider, loginSessionStoreProvider, issueFormStateProvider);
  }

  /**
   * Creates the presenter from its dependencies.
   */
  public static IssueListPresenter newInstance(IssueSyncManager repo,
      ProjectManager network,
      LoginSessionStore local,
      IssueFormState tracker) {
    // Arguments pass by position; tracker becomes the presenter's IssueFormState.
    return new IssueListPresenter(repo, network, local, tracker);
  }
}
