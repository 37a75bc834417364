/*
 * Provider whose get() builds a new BooleanStateHolder on every call. Only the provider itself is
 * a singleton, created lazily by the nested holder class on first getInstance().
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class BooleanStateHolderProvider implements Provider<BooleanStateHolder> {
  private static final class InstanceHolder {
    private static final BooleanStateHolderProvider INSTANCE = new BooleanStateHolderProvider();
  }

  public static BooleanStateHolderProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BooleanStateHolder create() {
    return new BooleanStateHolder();
  }

  @Override
  public BooleanStateHolder get() {
    return create();
  }
}
