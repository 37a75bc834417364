/*
 * Supplies ViewFlagModel objects: get() and create() each return a new model, so two users share a
 * flag only if they hold the same instance; getInstance returns one lazily built provider.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class ViewFlagModelProvider implements Provider<ViewFlagModel> {

  public ViewFlagModelProvider() {
  }

  @Override
  public ViewFlagModel get() {
    return create();
  }

  public static ViewFlagModelProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewFlagModel create() {
    return new ViewFlagModel();
  }

  private static final class InstanceHolder {
    private static final ViewFlagModelProvider INSTANCE = new ViewFlagModelProvider();
  }
}
