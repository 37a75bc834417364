/*
 * Provider that builds a new LevelsPresenter on every get() call. It pulls an IssueViewerState and
 * a ScreenListener from the two providers it holds at the moment get() runs. create only wraps
 * those providers, and newPresenter builds a presenter from ready instances. The class implements
 * the raw Provider type, so get() can narrow its return type to LevelsPresenter.
 */
package com.evrinex.bim.docs.levels;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import javax.inject.Provider;

public final class PartsListPresenterFactory implements Provider {
  private final Provider<IssueViewerState> viewerStateManagerProvider;

  private final Provider<ScreenListener> analyticsManagerProvider;

  public PartsListPresenterFactory(Provider<IssueViewerState> viewerStateManagerProvider,
                                   Provider<ScreenListener> analyticsManagerProvider) {
    this.viewerStateManagerProvider = viewerStateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LevelsPresenter get() {
    // Both providers are asked again on each call, and nothing is cached here, so two calls give
    // two separate presenters.
    return newPresenter(viewerStateManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static PartsListPresenterFactory create(Provider<IssueViewerState> viewerStateManagerProvider,
                                                 Provider<ScreenListener> analyticsManagerProvider) {
    return new PartsListPresenterFactory(viewerStateManagerProvider, analyticsManagerProvider);
  }

  public static LevelsPresenter newPresenter(IssueViewerState viewerStateManager,
                                             ScreenListener analyticsManager) {
    return new LevelsPresenter(viewerStateManager, analyticsManager);
  }
}
