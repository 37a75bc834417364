/*
 * Supplies DailyLogRequestMapper objects through one shared provider. The mapper takes no
 * dependencies, so get() just constructs a new one.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

/**
 * Provides new {@link DailyLogRequestMapper} instances.
 */
public final class DailyLogRequestMapperProvider implements Provider<DailyLogRequestMapper> {

  /**
   * The holder class is initialized on the first getInstance() call and only once, so every caller
   * shares one provider.
   */
  private static final class Holder {
    private static final DailyLogRequestMapperProvider instance = new DailyLogRequestMapperProvider();
  }

  public static DailyLogRequestMapperProvider getInstance() {
    return Holder.instance;
  }

  public static DailyLogRequestMapper newDailyLogRequestMapper() {
    return new DailyLogRequestMapper();
  }

  @Override
  public DailyLogRequestMapper get() {
    return newDailyLogRequestMapper();
  }
}
