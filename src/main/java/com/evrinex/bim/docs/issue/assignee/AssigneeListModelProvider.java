/*
 * Supplies AssigneeListModel objects: get and createModel each build a new model, and getInstance
 * returns one shared provider.
 */
package com.evrinex.bim.docs.issue.assignee;

public final class AssigneeListModelProvider implements javax.inject.Provider {

  public static AssigneeListModelProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static AssigneeListModel createModel() {
    return new AssigneeListModel();
  }

  @Override
  public AssigneeListModel get() {
    return createModel();
  }

  /**
   * Loaded only on the first getInstance call, so the shared provider is created lazily and
   * without locking.
   */
  private static final class Holder {
    private static final AssigneeListModelProvider INSTANCE = new AssigneeListModelProvider();
  }
}
