/*
 * Sets a LocationFragment's presenter field to the given LocationFilterPresenter.
 */
package com.evrinex.bim.docs.ui.filters.location;

@SuppressWarnings("all")
public final class LocationFilterInjector {

  public static void injectDataSource(LocationFragment target, final LocationFilterPresenter e) {
    target.presenter = e;
  }
}
