package com.evrinex.bim.docs.ui.checklists.template.list;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;

import j.a.a;

/**
 * Every get() builds a new presenter.
 */
public final class ChecklistTemplateListPresenter_Factory implements a {
  private final a<ChecklistSyncRepository> repositoryProvider;

  private final a<ChecklistFormStore> selectionProvider;

  public ChecklistTemplateListPresenter_Factory(a<ChecklistSyncRepository> repositoryProvider,
      a<ChecklistFormStore> selectionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.selectionProvider = selectionProvider;
  }

  @Override
  public ChecklistTemplateListPresenter get() {
    // Both providers are asked again on each call. Nothing is cached here.
    return newInstance(repositoryProvider.get(), selectionProvider.get());
  }

  public static ChecklistTemplateListPresenter_Factory create(
      a<ChecklistSyncRepository> repositoryProvider,
      a<ChecklistFormStore> selectionProvider) {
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
