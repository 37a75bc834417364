/*
 * Single shared provider that hands out a new EditTextInteractor on every get() call.
 */
package com.evrinex.bim.docs.ui.base.text;

import javax.inject.Provider;

public final class EditTextInteractorProvider implements Provider<EditTextInteractor> {
  /**
   * Holder idiom: the JVM initialises this class, and so builds the instance, once, on the first
   * getInstance call.
   */
  private static final class InstanceHolder {
    private static final EditTextInteractorProvider instance = new EditTextInteractorProvider();
  }

  public static EditTextInteractorProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static EditTextInteractor createInteractor() {
    return new EditTextInteractor();
  }

  @Override
  public EditTextInteractor get() {
    return createInteractor();
  }
}
