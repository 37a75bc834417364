/*
 * Provider singleton whose get call builds a new StringHolder each time, so callers using this
 * provider never share a holder.
 */
package com.evrinex.bim.docs.data.worker.storage;

public final class StringHolderFactory implements javax.inject.Provider {
  private static final class SingletonHolder {
    private static final StringHolderFactory INSTANCE = new StringHolderFactory();
  }

  public static StringHolderFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static StringHolder newStringHolder() {
    return new StringHolder();
  }

  @Override
  public StringHolder get() {
    return newStringHolder();
  }
}
