/*
 * A Provider whose get builds a new RoleSource on every call. Only the provider itself is a
 * singleton, created when the nested Holder class is first used.
 */
package com.evrinex.bim.docs.ui.common.pointrole;

public final class RoleSourceProvider implements javax.inject.Provider<RoleSource> {

  public static RoleSourceProvider getInstance() {
    return RoleSourceProvider.Holder.instance;
  }

  public static RoleSource createSource() {

    return new RoleSource();
  }

  @Override
  public RoleSource get() {
    return RoleSourceProvider.createSource();
  }

  /**
   * Singleton holder for {@link RoleSourceProvider} .
   */
  private static final class Holder {
    private static final RoleSourceProvider instance = new RoleSourceProvider();
  }
}
