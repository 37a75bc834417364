/*
 * Supplies LoaderFlagModel objects: get() and create() each return a new model, while getInstance
 * returns one provider created lazily when the nested holder class is first initialized.
 */
package com.evrinex.bim.docs.loader;

import javax.inject.Provider;

public final class LoaderFlagModelProvider implements Provider<LoaderFlagModel> {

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
