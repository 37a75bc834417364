/*
 * Hands out one shared provider, reached through getInstance(), whose get() and newInstance()
 * build a new RxInitializer on every call.
 */
package com.evrinex.bim.docs.util;

import javax.inject.Provider;

/**
 * Provides instances of {@link RxInitializer}.
 */
public final class RxInitializerProvider implements Provider<RxInitializer> {

  public static RxInitializerProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static RxInitializer newInstance() {
    return new RxInitializer();
  }

  @Override
  public RxInitializer get() {
    return newInstance();
  }

  /**
   * The JVM initializes this nested class on its first use, so the shared provider is created only
   * when getInstance() is first called.
   */
  private static final class InstanceHolder {
    private static final RxInitializerProvider instance = new RxInitializerProvider();
  }
}
