package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.domain.manager.PreferencesHelper;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import j.a.a;

/**
 * Builds a fresh presenter per get from the four providers.
 */
public final class SheetListPresenterFactory implements a {
  private final a<PreferencesHelper> sheetRepositoryProvider;

  private final a<IssueViewerState> viewerStateProvider;

  private final a<SheetDownloadUseCase> sheetLoaderProvider;

  private final a<ScreenListener> analyticsProvider;

  public SheetListPresenterFactory(a<PreferencesHelper> sheetRepositoryProvider,
      a<IssueViewerState> viewerStateProvider,
      a<SheetDownloadUseCase> sheetLoaderProvider,
      a<ScreenListener> analyticsProvider) {
    this.sheetRepositoryProvider = sheetRepositoryProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.sheetLoaderProvider = sheetLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SheetListPresenter get() {
    return newInstance(
        sheetRepositoryProvider.get(),
        viewerStateProvider.get(),
        sheetLoaderProvider.get(),
        analyticsProvider.get());
  }

  public static SheetListPresenterFactory create(
      a<PreferencesHelper> sheetRepositoryProvider,
      a<IssueViewerState> viewerStateProvider,
      a<SheetDownloadUseCase> sheetLoaderProvider,
      a<ScreenListener> analyticsProvider) {
    return new SheetListPresenterFactory(sheetRepositoryProvider, viewerStateProvider, sheetLoaderProvider, analyticsProvider);
  }

  /**
   * Direct construction used by get and by generated wiring.
   */
  public static SheetListPresenter newInstance(PreferencesHelper sheetRepository,
      IssueViewerState viewerState, SheetDownloadUseCase sheetLoader, ScreenListener analytics) {
    return new SheetListPresenter(sheetRepository, viewerState, sheetLoader, analytics);
  }
}
