/*
 * Provider whose get() constructs a new ProjectSyncManager on every call. The provider instance is
 * a lazily created singleton kept in a nested holder class.
 */
package com.evrinex.bim.docs.appstate;

import javax.inject.Provider;

public final class ControllerProvider implements Provider<ProjectSyncManager> {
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
