/*
 * Provider with one shared factory instance that returns a fresh BoundingBoxFlowStateManager on
 * every get. No flow state is shared between the managers it hands out.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import javax.inject.Provider;

public final class MarkupBoundingBoxSelectionFlowStateManagerFactory implements Provider<BoundingBoxFlowStateManager> {
  /**
   * The holder class is initialized on the first getInstance call, which creates INSTANCE exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final MarkupBoundingBoxSelectionFlowStateManagerFactory INSTANCE = new MarkupBoundingBoxSelectionFlowStateManagerFactory();
  }

  public static MarkupBoundingBoxSelectionFlowStateManagerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BoundingBoxFlowStateManager createFlowStateManager() {
    return new BoundingBoxFlowStateManager();
  }

  @Override
  public BoundingBoxFlowStateManager get() {
    return createFlowStateManager();
  }
}
