package com.evrinex.bim.docs.ui.checklists.template.list;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;

import javax.inject.Provider;

/**
 * Every get() builds a new presenter.
 */
public final class ChecklistTemplateListPresenter_Factory implements Provider<ChecklistTemplateListPresenter> {
  private final Provider<ChecklistSyncRepository> repositoryProvider;

  private final Provider<ChecklistFormStore> selectionProvider;

  public ChecklistTemplateListPresenter_Factory(Provider<ChecklistSyncRepository> repositoryProvider,
      Provider<ChecklistFormStore> selectionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.selectionProvider = selectionProvider;
  }

  @Override
  public ChecklistTemplateListPresenter get() {
    // Both providers are asked again on each call. Nothing is cached here.
    return newInstance(repositoryProvider.get(), selectionProvider.get());
  }

  public static ChecklistTemplateListPresenter_Factory create(
      Provider<ChecklistSyncRepository> repositoryProvider,
      Provider<ChecklistFormStore> selectionProvider) {
    return new ChecklistTemplateListPresenter_Factory(repositoryProvider, selectionProvider);
  }

  /**
   * For callers that already hold both dependencies, without going through the providers.
   */
  public static ChecklistTemplateListPresenter newInstance(ChecklistSyncRepository repository,
      ChecklistFormStore selectionManager) {
    return new ChecklistTemplateListPresenter(repository, selectionManager);
  }
}
