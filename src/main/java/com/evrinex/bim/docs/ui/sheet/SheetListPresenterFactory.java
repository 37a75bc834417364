/*
 * Builds SheetListPresenter instances from four javax.inject providers. get resolves every
 * provider on each call and passes the values to newInstance, which calls the presenter's
 * constructor directly. create is a static shortcut for the constructor.
 */
package com.evrinex.bim.docs.ui.sheet;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get still returns SheetListPresenter through a covariant
 * return.
 */
public final class SheetListPresenterFactory implements Provider {
  private final Provider<FileViewerManager> fileViewerManagerProvider;

  private final Provider<IssueViewerState> viewerStateProvider;

  private final Provider<SheetDownloadUseCase> sheetLoaderProvider;

  private final Provider<ScreenListener> analyticsProvider;

  public SheetListPresenterFactory(Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<IssueViewerState> viewerStateProvider,
      Provider<SheetDownloadUseCase> sheetLoaderProvider,
      Provider<ScreenListener> analyticsProvider) {
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.sheetLoaderProvider = sheetLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SheetListPresenter get() {
    return newInstance(
        fileViewerManagerProvider.get(),
        viewerStateProvider.get(),
        sheetLoaderProvider.get(),
        analyticsProvider.get());
  }

  public static SheetListPresenterFactory create(
      Provider<FileViewerManager> fileViewerManagerProvider,
      Provider<IssueViewerState> viewerStateProvider,
      Provider<SheetDownloadUseCase> sheetLoaderProvider,
      Provider<ScreenListener> analyticsProvider) {
    return new SheetListPresenterFactory(fileViewerManagerProvider, viewerStateProvider, sheetLoaderProvider, analyticsProvider);
  }

  /**
   * Usable without providers when all four dependencies are already at hand.
   */
  public static SheetListPresenter newInstance(FileViewerManager fileViewerManager,
      IssueViewerState viewerState, SheetDownloadUseCase sheetLoader, ScreenListener analytics) {
    return new SheetListPresenter(fileViewerManager, viewerState, sheetLoader, analytics);
  }
}
