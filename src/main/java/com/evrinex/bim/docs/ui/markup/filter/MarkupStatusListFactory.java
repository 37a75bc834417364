/*
 * Provider that returns a new, empty MarkupStatusList on every get() call, so holders are never
 * shared through it. The factory itself is one lazily created instance.
 */
package com.evrinex.bim.docs.ui.markup.filter;

public final class MarkupStatusListFactory implements javax.inject.Provider<MarkupStatusList> {

  @Override
  public MarkupStatusList get() {
    return newList();
  }

  public static MarkupStatusListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkupStatusList newList() {
    return new MarkupStatusList();
  }

  /**
   * Created when getInstance first touches this holder class, and JVM class initialization
   * guarantees a single INSTANCE even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final MarkupStatusListFactory INSTANCE = new MarkupStatusListFactory();
  }
}
