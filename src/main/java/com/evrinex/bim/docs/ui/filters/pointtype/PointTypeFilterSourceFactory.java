/*
 * Produces point-type filter sources for injection. The factory itself is a single shared
 * instance, but every source request yields a new channel.
 */
package com.evrinex.bim.docs.ui.filters.pointtype;

// Provider that creates a new source on each get().
public final class PointTypeFilterSourceFactory implements javax.inject.Provider {

  public static PointTypeFilterSourceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static PointTypeFilterSource newSource() {
    return new PointTypeFilterSource();
  }

  @Override
  public PointTypeFilterSource get() {
    return newSource();
  }

  /**
   * Holder idiom: INSTANCE is created when getInstance first loads this class.
   */
  private static final class Holder {
    private static final PointTypeFilterSourceFactory INSTANCE = new PointTypeFilterSourceFactory();
  }

}
