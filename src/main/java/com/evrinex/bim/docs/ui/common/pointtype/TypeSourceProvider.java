/*
 * A Provider whose get builds a new TypeSource on every call. Only the provider itself is a
 * singleton, created when the nested Holder class is first used.
 */
package com.evrinex.bim.docs.ui.common.pointtype;

public final class TypeSourceProvider implements javax.inject.Provider<TypeSource> {

  public static TypeSourceProvider getInstance() {
    return TypeSourceProvider.Holder.instance;
  }

  public static TypeSource createSource() {
    return new TypeSource();
  }

  @Override
  public TypeSource get() {
    return TypeSourceProvider.createSource();
  }

  /**
   * Singleton holder for {@link TypeSourceProvider} .
   */
  private static final class Holder {
    private static final TypeSourceProvider instance = new TypeSourceProvider();
  }
}
