/*
 * Builds ChecklistTemplateItemsPresenter objects for injection code. get reads both Providers and
 * passes the values to newInstance, which calls the constructor with the repository first and the
 * form store second; create wraps the constructor.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.SyncCoordinator;

import javax.inject.Provider;

public final class ChecklistTemplateItemsPresenterFactory
    implements Provider<ChecklistTemplateItemsPresenter> {

  /**
   * Providers are read only in get, never at construction.
   */
  private final Provider<SyncCoordinator> syncCoordinatorProvider;

  private final Provider<ChecklistFormStore> checklistFormStoreProvider;

  public ChecklistTemplateItemsPresenterFactory(
      Provider<SyncCoordinator> syncCoordinatorProvider,
      Provider<ChecklistFormStore> checklistFormStoreProvider) {
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.checklistFormStoreProvider = checklistFormStoreProvider;
  }

  public static ChecklistTemplateItemsPresenterFactory create(
      Provider<SyncCoordinator> syncCoordinatorProvider, Provider<ChecklistFormStore> checklistFormStoreProvider) {
    return new ChecklistTemplateItemsPresenterFactory(syncCoordinatorProvider, checklistFormStoreProvider);
  }

  /**
   * For callers that already hold both dependencies.
   */
  public static ChecklistTemplateItemsPresenter newInstance(
      SyncCoordinator syncCoordinator, ChecklistFormStore checklistFormStore) {
    return new ChecklistTemplateItemsPresenter(syncCoordinator, checklistFormStore);
  }

  @Override
  public ChecklistTemplateItemsPresenter get() {
    // Each call builds a new presenter, so two callers never share one through this factory.
    return newInstance(syncCoordinatorProvider.get(), checklistFormStoreProvider.get());
  }
}
