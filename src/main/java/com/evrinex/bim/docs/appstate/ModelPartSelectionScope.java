/*
 * Binds a mode cache to the one ModelPartSelectionHolder given at construction, so every view mode
 * shares the same selection.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.appstate.ModeCache.ViewMode;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

public class ModelPartSelectionScope extends ModeCache<ModelPartEntity, ModelPartSelectionHolder> {

  private final ModelPartSelectionHolder model;

  public ModelPartSelectionScope(ModelPartSelectionHolder model) {
    this.model = model;
  }

  @Override
  protected ModelPartSelectionHolder create() {
    return model;
  }

  @Override
  public ModelPartSelectionHolder getOrCreate(ViewMode mode) {
    return model;
  }
}
