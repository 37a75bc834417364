/*
 * Builds ModelPartSelectionScope objects from a Provider of holders: each get() asks the provider
 * for a holder and wraps it in a new scope, so whether scopes share a holder depends on that
 * provider. newInstance skips the provider when a holder is already at hand.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class ModelPartSelectionScopeFactory implements Provider<ModelPartSelectionScope> {
  private final Provider<ModelPartSelectionHolder> modelProvider;

  public ModelPartSelectionScopeFactory(Provider<ModelPartSelectionHolder> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ModelPartSelectionScope get() {
    return newInstance(modelProvider.get());
  }

  public static ModelPartSelectionScopeFactory create(
      Provider<ModelPartSelectionHolder> modelProvider) {
    return new ModelPartSelectionScopeFactory(modelProvider);
  }

  public static ModelPartSelectionScope newInstance(ModelPartSelectionHolder model) {
    return new ModelPartSelectionScope(model);
  }
}
