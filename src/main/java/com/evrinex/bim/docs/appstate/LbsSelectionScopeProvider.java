/*
 * Provides LbsSelectionScope objects: get() delegates to create(), which returns a fresh scope on
 * every call, and getInstance returns a single provider built lazily in a nested class.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class LbsSelectionScopeProvider implements Provider<LbsSelectionScope> {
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
