/*
 * Singleton Provider whose get builds a new MarkupStateHolder on every call, so only the provider
 * itself is shared.
 */
package com.evrinex.bim.docs.sync;

public final class ActionSyncProvider implements javax.inject.Provider {

  /**
   * Class loading defers creating INSTANCE until getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final ActionSyncProvider INSTANCE = new ActionSyncProvider();
  }

  public static ActionSyncProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public MarkupStateHolder get() {
    return createSyncTask();
  }

  public static MarkupStateHolder createSyncTask() {
    return new MarkupStateHolder();
  }
}
