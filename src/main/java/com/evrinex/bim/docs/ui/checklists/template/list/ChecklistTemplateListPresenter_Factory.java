/*
 * Builds ChecklistTemplateListPresenter instances from a repository provider and a form store
 * provider. get asks both providers for a value on every call, so each call returns a new
 * presenter. newInstance builds one directly from given dependencies without going through any
 * provider.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;

import javax.inject.Provider;

public final class ChecklistTemplateListPresenter_Factory implements Provider<ChecklistTemplateListPresenter> {
  private final Provider<ChecklistSyncRepository> repositoryProvider;

  private final Provider<ChecklistFormStore> checklistFormStoreProvider;

  /**
   * Only stores the providers; nothing is requested from them until get runs.
   */
  public ChecklistTemplateListPresenter_Factory(Provider<ChecklistSyncRepository> repositoryProvider,
      Provider<ChecklistFormStore> checklistFormStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.checklistFormStoreProvider = checklistFormStoreProvider;
  }

  @Override
  public ChecklistTemplateListPresenter get() {
    return newInstance(repositoryProvider.get(), checklistFormStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers.
   */
  public static ChecklistTemplateListPresenter_Factory create(
      Provider<ChecklistSyncRepository> repositoryProvider,
      Provider<ChecklistFormStore> checklistFormStoreProvider) {
    return new ChecklistTemplateListPresenter_Factory(repositoryProvider, checklistFormStoreProvider);
  }

  public static ChecklistTemplateListPresenter newInstance(ChecklistSyncRepository repository,
      ChecklistFormStore selectionManager) {
    return new ChecklistTemplateListPresenter(repository, selectionManager);
  }
}
