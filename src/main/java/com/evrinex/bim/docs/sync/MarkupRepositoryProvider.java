/*
 * One shared provider is created lazily through the holder class, yet get() builds a new
 * MarkupSessionState on every call, so callers never share session state through this provider.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

/** Factory of {@link MarkupSessionState} (the Kotlin class once also named MarkupRepository). */
public final class MarkupRepositoryProvider implements Provider<MarkupSessionState> {

  public static MarkupRepositoryProvider getInstance() {
    return SingletonHolder.instance;
  }

  private static final class SingletonHolder {
    private static final MarkupRepositoryProvider instance =
        new MarkupRepositoryProvider();
  }

  public static MarkupSessionState newInstance() {
    return new MarkupSessionState();
  }

  @Override
  public MarkupSessionState get() {
    return newInstance();
  }
}
