/*
 * Supplies IssueListModel objects for injection: get and createModel each return a new model,
 * while getInstance returns one shared provider.
 */
package com.evrinex.bim.docs.attributes.list;

public final class IssueListModelProvider implements javax.inject.Provider<IssueListModel> {

  public static IssueListModelProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static IssueListModel createModel() {
    return new IssueListModel();
  }

  @Override
  public IssueListModel get() {
    return createModel();
  }

  /**
   * The JVM initializes this holder on the first getInstance call, so the single provider is
   * created lazily and without locking.
   */
  private static final class Holder {
    private static final IssueListModelProvider INSTANCE = new IssueListModelProvider();
  }
}
