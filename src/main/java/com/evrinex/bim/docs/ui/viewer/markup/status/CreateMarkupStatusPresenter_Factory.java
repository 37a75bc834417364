/*
 * Builds a CreateMarkupStatusPresenter from two providers, taking a value from each on every get;
 * since newInstance calls the constructor, each get returns a new presenter.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import javax.inject.Provider;

public final class CreateMarkupStatusPresenter_Factory implements Provider<CreateMarkupStatusPresenter> {
  private final Provider<IssueViewerState> viewerStateManagerProvider;

  private final Provider<MarkupStateHolder> createMarkupFlowStateManagerProvider;

  public CreateMarkupStatusPresenter_Factory(
      Provider<IssueViewerState> viewerStateManagerProvider,
      Provider<MarkupStateHolder> createMarkupFlowStateManagerProvider) {
    this.viewerStateManagerProvider = viewerStateManagerProvider;
    this.createMarkupFlowStateManagerProvider = createMarkupFlowStateManagerProvider;
  }

  @Override
  public CreateMarkupStatusPresenter get() {
    return newInstance(viewerStateManagerProvider.get(), createMarkupFlowStateManagerProvider.get());
  }

  /**
   * Static, so a caller already holding both dependencies can build the presenter without
   * providers; being in the same package, it can reach the package-private constructor.
   */
  public static CreateMarkupStatusPresenter newInstance(IssueViewerState viewerStateManager,
      MarkupStateHolder createMarkupFlowStateManager) {
    return new CreateMarkupStatusPresenter(viewerStateManager, createMarkupFlowStateManager);
  }
}
