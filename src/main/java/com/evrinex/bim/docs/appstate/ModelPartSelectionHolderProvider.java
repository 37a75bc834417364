/*
 * Provides ModelPartSelectionHolder objects: get() and create() each build a new holder with its
 * own subjects, and getInstance returns one provider created when the nested holder class is first
 * initialized.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class ModelPartSelectionHolderProvider implements Provider<ModelPartSelectionHolder> {
  @Override
  public ModelPartSelectionHolder get() {
    return create();
  }

  public static ModelPartSelectionHolderProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ModelPartSelectionHolder create() {
    return new ModelPartSelectionHolder();
  }

  private static final class InstanceHolder {
    private static final ModelPartSelectionHolderProvider INSTANCE = new ModelPartSelectionHolderProvider();
  }
}
