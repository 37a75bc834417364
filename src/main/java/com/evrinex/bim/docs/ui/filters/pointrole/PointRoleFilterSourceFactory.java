/*
 * Creates point-role filter sources for injection. One factory instance is shared, while each
 * request for a source yields a separate channel.
 */
package com.evrinex.bim.docs.ui.filters.pointrole;

// Provider that creates a new source on each get().
public final class PointRoleFilterSourceFactory implements javax.inject.Provider {

  public static PointRoleFilterSourceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static PointRoleFilterSource newSource() {
    return new PointRoleFilterSource();
  }

  @Override
  public PointRoleFilterSource get() {
    return newSource();
  }

  /**
   * Holder idiom: INSTANCE is built when getInstance first loads this class.
   */
  private static final class Holder {
    private static final PointRoleFilterSourceFactory INSTANCE = new PointRoleFilterSourceFactory();
  }

}
