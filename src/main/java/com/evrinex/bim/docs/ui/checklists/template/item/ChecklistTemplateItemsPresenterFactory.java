package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.sync.ChecklistFormStore;
import com.evrinex.bim.docs.sync.SyncCoordinator;

import javax.inject.Provider;

/**
 * Builds a new ChecklistTemplateItemsPresenter on every get call from the coordinator and form
 * store providers.
 */
public final class ChecklistTemplateItemsPresenterFactory
    implements Provider<ChecklistTemplateItemsPresenter> {

  private final Provider<SyncCoordinator> repositoryProvider;

  private final Provider<ChecklistFormStore> editorProvider;

  public ChecklistTemplateItemsPresenterFactory(
      Provider<SyncCoordinator> repositoryProvider,
      Provider<ChecklistFormStore> editorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.editorProvider = editorProvider;
  }

  public static ChecklistTemplateItemsPresenterFactory create(
      Provider<SyncCoordinator> repositoryProvider, Provider<ChecklistFormStore> editorProvider) {
    return new ChecklistTemplateItemsPresenterFactory(repositoryProvider, editorProvider);
  }

  /**
   * Static entry point that needs no provider instances; arguments go straight to the constructor
   * in the same order.
   */
  public static ChecklistTemplateItemsPresenter newInstance(
      SyncCoordinator repository, ChecklistFormStore editor) {
    return new ChecklistTemplateItemsPresenter(repository, editor);
  }

  @Override
  public ChecklistTemplateItemsPresenter get() {
    return newInstance(repositoryProvider.get(), editorProvider.get());
  }
}
