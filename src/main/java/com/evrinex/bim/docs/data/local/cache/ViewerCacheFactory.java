package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.ui.viewer.IntegerStore;
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore;
import com.evrinex.bim.docs.ui.viewer.StringStore;
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore;

import javax.inject.Provider;

/*
 * Factory for ModelPartCache cache
 */
public final class ViewerCacheFactory implements Provider<ModelPartCache> {
  private final Provider<StringStore> viewStateProvider;
  private final Provider<ModelPartsStore> viewportProvider;
  private final Provider<IntegerStore> cameraProvider;
  private final Provider<ViewerStateStore> filterProvider;

  public ViewerCacheFactory(Provider<StringStore> viewStateProvider, Provider<ModelPartsStore> viewportProvider, Provider<IntegerStore> cameraProvider, Provider<ViewerStateStore> filterProvider) {
    this.viewStateProvider = viewStateProvider;
    this.viewportProvider = viewportProvider;
    this.cameraProvider = cameraProvider;
    this.filterProvider = filterProvider;
  }

  /**
   * Only stores the providers. Nothing is created until get() is called.
   */
  public static ViewerCacheFactory create(Provider<StringStore> viewStateProvider,
      Provider<ModelPartsStore> viewportProvider, Provider<IntegerStore> cameraProvider,
      Provider<ViewerStateStore> filterProvider) {
    return new ViewerCacheFactory(viewStateProvider, viewportProvider, cameraProvider, filterProvider);
  }

  /**
   * The stores are passed to the constructor in the order its parameters expect: string, model
   * parts, integer, viewer state.
   */
  public static ModelPartCache newInstance(StringStore viewStateStore, ModelPartsStore viewportStore, IntegerStore cameraStore, ViewerStateStore filterStore) {
    return new ModelPartCache(viewStateStore, viewportStore, cameraStore, filterStore);
  }

  /**
   * Each call resolves all four stores again and creates a new ModelPartCache.
   */
  @Override
  public ModelPartCache get() {
    return newInstance(viewStateProvider.get(), viewportProvider.get(), cameraProvider.get(), filterProvider.get());
  }
}
