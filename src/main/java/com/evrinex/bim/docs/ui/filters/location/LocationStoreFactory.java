/*
 * Supplies a new LocationSelectionSubject on every get() call, while the factory itself is one
 * shared instance.
 */
package com.evrinex.bim.docs.ui.filters.location;

import javax.inject.Provider;

public final class LocationStoreFactory implements Provider<LocationSelectionSubject> {
  @Override
  public LocationSelectionSubject get() {
  return newInstance();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is created when getInstance is
   * first called.
   */
  private static final class InstanceHolder {
    private static final LocationStoreFactory INSTANCE = new LocationStoreFactory();
  }

  public static LocationStoreFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a fresh subject, so two calls never share one subject instance.
   */
  public static LocationSelectionSubject newInstance() {
    return new LocationSelectionSubject();
  }
}
