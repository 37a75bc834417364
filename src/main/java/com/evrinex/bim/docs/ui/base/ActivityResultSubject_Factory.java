/*
 * Dagger factory for ActivityResultSubject. create hands out one stateless factory that the holder
 * class builds lazily, while get and newInstance build a new subject on every call, so no single
 * subject is shared through this factory.
 */
package com.evrinex.bim.docs.ui.base;

import dagger.internal.Factory;

public final class ActivityResultSubject_Factory implements Factory<ActivityResultSubject> {
  @Override
  public ActivityResultSubject get() {
    return newInstance();
  }

  public static ActivityResultSubject_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityResultSubject newInstance() {
    return new ActivityResultSubject();
  }

  private static final class InstanceHolder {
    private static final ActivityResultSubject_Factory INSTANCE = new ActivityResultSubject_Factory();
  }
}
