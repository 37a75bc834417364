/*
 * Provider that builds a new MarkupContextualMenuPresenter on each get from three dependency
 * providers: a bounding-box flow state manager, a markup permission helper and a markup session
 * state. create wraps the providers in a factory, while newInstance builds a presenter directly
 * from ready instances. Each get calls every provider once, so whether presenters share these
 * dependencies depends on those providers.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.MarkupSessionState;

import javax.inject.Provider;

public final class ContextualMenuPresenterFactory implements Provider<MarkupContextualMenuPresenter> {
  private final Provider<BoundingBoxFlowStateManager> markupBoundingBoxSelectionFlowStateManagerProvider;

  private final Provider<MarkupPermissionHelper> permissionsManagerProvider;

  private final Provider<MarkupSessionState> editMarkupFlowStateManagerProvider;

  /**
   * The field and parameter names differ from their types. The types decide which object goes into
   * each constructor slot.
   */
  public ContextualMenuPresenterFactory(Provider<BoundingBoxFlowStateManager> markupBoundingBoxSelectionFlowStateManagerProvider, Provider<MarkupPermissionHelper> permissionsManagerProvider, Provider<MarkupSessionState> editMarkupFlowStateManagerProvider) {
    this.markupBoundingBoxSelectionFlowStateManagerProvider = markupBoundingBoxSelectionFlowStateManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.editMarkupFlowStateManagerProvider = editMarkupFlowStateManagerProvider;
  }

  @Override
  public MarkupContextualMenuPresenter get() {
    // The argument order must match MarkupContextualMenuPresenter's constructor, whose parameters
    // are three distinct types.
    return newInstance(markupBoundingBoxSelectionFlowStateManagerProvider.get(), permissionsManagerProvider.get(), editMarkupFlowStateManagerProvider.get());
  }

  public static ContextualMenuPresenterFactory create(Provider<BoundingBoxFlowStateManager> markupBoundingBoxSelectionFlowStateManagerProvider, Provider<MarkupPermissionHelper> permissionsManagerProvider, Provider<MarkupSessionState> editMarkupFlowStateManagerProvider) {
    return new ContextualMenuPresenterFactory(markupBoundingBoxSelectionFlowStateManagerProvider, permissionsManagerProvider, editMarkupFlowStateManagerProvider);
  }

  public static MarkupContextualMenuPresenter newInstance(BoundingBoxFlowStateManager markupBoundingBoxSelectionFlowStateManager, MarkupPermissionHelper permissionsManager, MarkupSessionState editMarkupFlowStateManager) {
    return new MarkupContextualMenuPresenter(markupBoundingBoxSelectionFlowStateManager, permissionsManager, editMarkupFlowStateManager);
  }
}
