package com.evrinex.bim.docs.ui.imagemarkup.view.review;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;

import javax.inject.Provider;

public final class ImageMarkupReviewPresenter_Factory implements Provider<ImageMarkupReviewPresenter> {
  private final Provider<ResourceProvider> dataSourceProvider;

  private final Provider<MarkupStateHolder> modeProvider;

  public ImageMarkupReviewPresenter_Factory(
      Provider<ResourceProvider> dataSourceProvider,
      Provider<MarkupStateHolder> modeProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public ImageMarkupReviewPresenter get() {
    // Each call asks both providers again, so each get() builds a new presenter.
    return newInstance(dataSourceProvider.get(), modeProvider.get());
  }

  public static ImageMarkupReviewPresenter_Factory create(
      Provider<ResourceProvider> dataSourceProvider,
      Provider<MarkupStateHolder> modeProvider) {
    return new ImageMarkupReviewPresenter_Factory(dataSourceProvider, modeProvider);
  }

  public static ImageMarkupReviewPresenter newInstance(ResourceProvider dataSource,
      MarkupStateHolder mode) {
    return new ImageMarkupReviewPresenter(dataSource, mode);
  }
}
