/*
 * Lazily created singleton provider whose get() builds a new ModalVisibilitySubject on every call,
 * so no two callers share a subject.
 */
package com.evrinex.bim.docs.ui.base.twopanel;

public final class ModalVisibilitySubjectProvider implements javax.inject.Provider<ModalVisibilitySubject> {

  public static ModalVisibilitySubjectProvider getInstance() {
    return ModalVisibilitySubjectProvider.InstanceHolder.INSTANCE;
  }

  public static ModalVisibilitySubject create() {
    return new ModalVisibilitySubject();
  }

  @Override
  public ModalVisibilitySubject get() {
    return create();
  }

  /**
   * The holder class defers building INSTANCE until getInstance() first runs.
   */
  private static final class InstanceHolder {
    private static final ModalVisibilitySubjectProvider INSTANCE =
        new ModalVisibilitySubjectProvider();
  }
}
