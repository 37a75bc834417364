/*
 * Creates prefix filter sources for injection. One factory instance is shared, while each source
 * request gives a separate channel.
 */
package com.evrinex.bim.docs.ui.filters.prefix;

// Provider that creates a new source on each get().
public final class PrefixFilterSourceFactory implements javax.inject.Provider {

  public static PrefixFilterSourceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static PrefixFilterSource newSource() {
    return new PrefixFilterSource();
  }

  @Override
  public PrefixFilterSource get() {
    return newSource();
  }

  /**
   * Holder idiom: INSTANCE is built when getInstance first loads this class.
   */
  private static final class Holder {
    private static final PrefixFilterSourceFactory INSTANCE = new PrefixFilterSourceFactory();
  }

}
