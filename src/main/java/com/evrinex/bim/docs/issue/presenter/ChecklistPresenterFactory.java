/*
 * Builds ChecklistPresenter objects for a javax.inject injector. It keeps one Provider per
 * constructor argument and, on every get, pulls a value from each and hands them on. create wraps
 * the given providers in a factory, and newInstance builds a presenter straight from dependencies
 * that are already resolved.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get returning ChecklistPresenter is a covariant override of
 * Object get.
 */
public final class ChecklistPresenterFactory implements Provider {
  private final Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<LoginSessionStore> loginSessionStoreProvider;

  private final Provider<ChecklistFormStore> checklistFormStoreProvider;

  public ChecklistPresenterFactory(Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<ChecklistFormStore> checklistFormStoreProvider) {
    this.checklistSyncRepositoryProvider = checklistSyncRepositoryProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.loginSessionStoreProvider = loginSessionStoreProvider;
    this.checklistFormStoreProvider = checklistFormStoreProvider;
  }

  @Override
  public ChecklistPresenter get() {
    // Each call builds a new presenter; whether its dependencies are shared depends on what each
    // provider returns.
    return newInstance(checklistSyncRepositoryProvider.get(), projectManagerProvider.get(), loginSessionStoreProvider.get(), checklistFormStoreProvider.get());
  }

  public static ChecklistPresenterFactory create(Provider<ChecklistSyncRepository> checklistSyncRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<LoginSessionStore> loginSessionStoreProvider,
      Provider<ChecklistFormStore> checklistFormStoreProvider) {
    return new ChecklistPresenterFactory(checklistSyncRepositoryProvider, projectManagerProvider, loginSessionStoreProvider, checklistFormStoreProvider);
  }

  /**
   * Creates the presenter from its dependencies.
   */
  public static ChecklistPresenter newInstance(ChecklistSyncRepository repo, ProjectManager network,
      LoginSessionStore local, ChecklistFormStore tracker) {
    // Arguments go to the constructor by position: repository first, then network and local, with
    // tracker as the form store.
    return new ChecklistPresenter(repo, network, local, tracker);
  }
}
