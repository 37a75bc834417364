package com.evrinex.bim.docs.loader;

import j.a.a;

/**
 * Provider for LoaderFlagModel; each get() builds a new flag, unshared across calls.
 */
public final class LoaderFlagModelProvider implements a<LoaderFlagModel> {

  public LoaderFlagModelProvider() {
  }

  @Override
  public LoaderFlagModel get() {
    return create();
  }

  public static LoaderFlagModelProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoaderFlagModel create() {
    return new LoaderFlagModel();
  }

  private static final class InstanceHolder {
    private static final LoaderFlagModelProvider INSTANCE = new LoaderFlagModelProvider();
  }
}
