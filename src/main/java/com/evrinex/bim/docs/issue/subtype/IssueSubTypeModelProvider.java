/*
 * Supplies IssueSubTypeModel objects: get and createModel each build a new model, while
 * getInstance gives one shared provider.
 */
package com.evrinex.bim.docs.issue.subtype;

public final class IssueSubTypeModelProvider implements javax.inject.Provider {

  public static IssueSubTypeModelProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static IssueSubTypeModel createModel() {
    return new IssueSubTypeModel();
  }

  @Override
  public IssueSubTypeModel get() {
    return createModel();
  }

  /**
   * Initialized on the first getInstance call, so the shared provider is built lazily and without
   * locking.
   */
  private static final class Holder {
    private static final IssueSubTypeModelProvider INSTANCE = new IssueSubTypeModelProvider();
  }
}
