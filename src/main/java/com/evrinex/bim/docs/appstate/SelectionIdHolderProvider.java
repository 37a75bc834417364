/*
 * Provider returning a new SelectionIdHolder on every get(), so holders are not shared. The
 * provider singleton is created lazily on first getInstance() through its nested holder class.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class SelectionIdHolderProvider implements Provider<SelectionIdHolder> {
  private static final class InstanceHolder {
    private static final SelectionIdHolderProvider INSTANCE = new SelectionIdHolderProvider();
  }

  public static SelectionIdHolderProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectionIdHolder create() {
    return new SelectionIdHolder();
  }

  @Override
  public SelectionIdHolder get() {
    return create();
  }
}
