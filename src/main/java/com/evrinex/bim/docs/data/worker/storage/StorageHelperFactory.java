/*
 * Provider that hands out a new FolderPageTracker on every get call, while the factory itself is
 * one instance, created when SingletonHolder is first touched by create.
 */
package com.evrinex.bim.docs.data.worker.storage;

public final class StorageHelperFactory implements javax.inject.Provider {
  private static final class SingletonHolder {
    private static final StorageHelperFactory INSTANCE = new StorageHelperFactory();
  }

  public static StorageHelperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static FolderPageTracker newStorageHelper() {
    return new FolderPageTracker();
  }

  @Override
  public FolderPageTracker get() {
    return newStorageHelper();
  }
}
