/*
 * Supplies ModelPartCache objects to an injector. It holds one provider per constructor argument:
 * a StringStore, a ModelPartsStore, an IntegerStore and a ViewerStateStore. On each get call it
 * resolves all four and passes them in that order to newInstance, which calls the ModelPartCache
 * constructor. create is the static way to wrap the providers.
 */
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
  /**
   * The four providers stay unresolved until get, so the stores are fetched when each cache is
   * built rather than when the factory is made.
   */
  private final Provider<StringStore> stringStoreProvider;
  private final Provider<ModelPartsStore> modelPartsStoreProvider;
  private final Provider<IntegerStore> integerStoreProvider;
  private final Provider<ViewerStateStore> viewerStateStoreProvider;

  public ViewerCacheFactory(Provider<StringStore> stringStoreProvider, Provider<ModelPartsStore> modelPartsStoreProvider, Provider<IntegerStore> integerStoreProvider, Provider<ViewerStateStore> viewerStateStoreProvider) {
    this.stringStoreProvider = stringStoreProvider;
    this.modelPartsStoreProvider = modelPartsStoreProvider;
    this.integerStoreProvider = integerStoreProvider;
    this.viewerStateStoreProvider = viewerStateStoreProvider;
  }

  public static ViewerCacheFactory create(Provider<StringStore> stringStoreProvider,
      Provider<ModelPartsStore> modelPartsStoreProvider, Provider<IntegerStore> integerStoreProvider,
      Provider<ViewerStateStore> viewerStateStoreProvider) {
    return new ViewerCacheFactory(stringStoreProvider, modelPartsStoreProvider, integerStoreProvider, viewerStateStoreProvider);
  }

  /**
   * Takes already-resolved stores and skips the providers; the argument order must match the
   * ModelPartCache constructor.
   */
  public static ModelPartCache newInstance(StringStore stringStore, ModelPartsStore modelPartsStore, IntegerStore integerStore, ViewerStateStore viewerStateStore) {
    return new ModelPartCache(stringStore, modelPartsStore, integerStore, viewerStateStore);
  }

  @Override
  public ModelPartCache get() {
    // Each call returns a separate ModelPartCache; the factory keeps none.
    return newInstance(stringStoreProvider.get(), modelPartsStoreProvider.get(), integerStoreProvider.get(), viewerStateStoreProvider.get());
  }
}
