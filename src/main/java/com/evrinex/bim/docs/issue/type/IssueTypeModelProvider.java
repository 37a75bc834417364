/*
 * Supplies IssueTypeModel objects: get and createModel each return a new model, and getInstance
 * returns one shared provider.
 */
package com.evrinex.bim.docs.issue.type;

public final class IssueTypeModelProvider implements javax.inject.Provider {

  public static IssueTypeModelProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static IssueTypeModel createModel() {
    return new IssueTypeModel();
  }

  @Override
  public IssueTypeModel get() {
    return createModel();
  }

  /**
   * Loaded only on the first getInstance call, making the shared provider lazy and free of
   * locking.
   */
  private static final class Holder {
    private static final IssueTypeModelProvider INSTANCE = new IssueTypeModelProvider();
  }
}
