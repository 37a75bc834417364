/*
 * Supplies MarkupActionSubject instances: create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new subject on every call.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import javax.inject.Provider;

public final class MarkupActionSubject_Factory implements Provider {
  @Override
  public MarkupActionSubject get() {
    return newInstance();
  }

  public static MarkupActionSubject_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkupActionSubject newInstance() {
    return new MarkupActionSubject();
  }

  private static final class InstanceHolder {
    private static final MarkupActionSubject_Factory INSTANCE = new MarkupActionSubject_Factory();
  }
}
