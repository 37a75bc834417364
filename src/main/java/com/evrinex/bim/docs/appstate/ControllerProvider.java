package com.evrinex.bim.docs.appstate;

import j.a.a;

/**
 * Singleton provider; each get() returns a new ProjectSyncManager.
 */
public final class ControllerProvider implements a<ProjectSyncManager> {
  private static final class InstanceHolder {
    private static final ControllerProvider INSTANCE = new ControllerProvider();
  }

  public static ControllerProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectSyncManager create() {
    return new ProjectSyncManager();
  }

  @Override
  public ProjectSyncManager get() {
    return create();
  }
}
