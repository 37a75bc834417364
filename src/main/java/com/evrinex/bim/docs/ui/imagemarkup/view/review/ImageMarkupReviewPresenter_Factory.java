/*
 * Builds ImageMarkupReviewPresenter instances for dependency injection. get() asks both providers
 * for a ResourceProvider and a MarkupStateHolder on every call and passes them to newInstance, so
 * each get() returns a new presenter. create wraps the two providers in a factory, and newInstance
 * builds a presenter directly from given dependencies.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.review;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;

import javax.inject.Provider;

public final class ImageMarkupReviewPresenter_Factory implements Provider<ImageMarkupReviewPresenter> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<MarkupStateHolder> markupStateHolderProvider;

  public ImageMarkupReviewPresenter_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<MarkupStateHolder> markupStateHolderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.markupStateHolderProvider = markupStateHolderProvider;
  }

  @Override
  public ImageMarkupReviewPresenter get() {
    // Nothing is cached, so repeated calls query both providers again.
    return newInstance(resourceProviderProvider.get(), markupStateHolderProvider.get());
  }

  public static ImageMarkupReviewPresenter_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<MarkupStateHolder> markupStateHolderProvider) {
    return new ImageMarkupReviewPresenter_Factory(resourceProviderProvider, markupStateHolderProvider);
  }

  public static ImageMarkupReviewPresenter newInstance(ResourceProvider resourceProvider,
      MarkupStateHolder markupStateHolder) {
    return new ImageMarkupReviewPresenter(resourceProvider, markupStateHolder);
  }
}
