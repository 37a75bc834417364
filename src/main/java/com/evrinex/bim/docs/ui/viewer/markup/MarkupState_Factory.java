package com.evrinex.bim.docs.ui.viewer.markup;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get narrows the return to MarkupState.
 */
public final class MarkupState_Factory implements Provider {
  @Override
  public MarkupState get() {
    return newInstance();
  }

  /**
   * create always returns the one shared factory, but get and newInstance build a new state on
   * every call.
   */
  public static MarkupState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkupState newInstance() {
    return new MarkupState();
  }

  /**
   * The holder class creates the shared factory only when create is first called.
   */
  private static final class InstanceHolder {
    /**
     * The JVM initialises the holder class once and thread-safely, so no locking is needed.
     */
    private static final MarkupState_Factory INSTANCE = new MarkupState_Factory();
  }
}
