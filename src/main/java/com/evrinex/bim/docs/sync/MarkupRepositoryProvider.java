package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

public final class MarkupRepositoryProvider implements Provider<MarkupRepository> {

  /**
   * The provider is shared, but each get still creates a fresh repository.
   */
  public static MarkupRepositoryProvider getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Holder class defers creating the shared provider until first use.
   */
  private static final class SingletonHolder {
    private static final MarkupRepositoryProvider instance =
        new MarkupRepositoryProvider();
  }

  public static MarkupRepository newInstance() {
    return new MarkupRepository();
  }

  @Override
  public MarkupRepository get() {
    return newInstance();
  }
}
