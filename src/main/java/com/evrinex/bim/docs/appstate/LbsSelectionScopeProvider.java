package com.evrinex.bim.docs.appstate;

import j.a.a;

/**
 * Provider for LbsSelectionScope; get() returns a new scope each time, with no caching.
 */
public final class LbsSelectionScopeProvider implements a<LbsSelectionScope> {
  @Override
  public LbsSelectionScope get() {
    return create();
  }

  public static LbsSelectionScopeProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LbsSelectionScope create() {
    return new LbsSelectionScope();
  }

  private static final class InstanceHolder {
    private static final LbsSelectionScopeProvider INSTANCE = new LbsSelectionScopeProvider();
  }
}
