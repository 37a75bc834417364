/*
 * Supplies BoundingBoxFlowStateManager instances for Dagger: create returns one shared factory
 * held in a lazily loaded holder class, while get and newInstance build a new manager on every
 * call.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import dagger.internal.Factory;

public final class BoundingBoxFlowStateManager_Factory implements Factory<BoundingBoxFlowStateManager> {
  @Override
  public BoundingBoxFlowStateManager get() {
    return newInstance();
  }

  public static BoundingBoxFlowStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoundingBoxFlowStateManager newInstance() {
    return new BoundingBoxFlowStateManager();
  }

  private static final class InstanceHolder {
    private static final BoundingBoxFlowStateManager_Factory INSTANCE = new BoundingBoxFlowStateManager_Factory();
  }
}
