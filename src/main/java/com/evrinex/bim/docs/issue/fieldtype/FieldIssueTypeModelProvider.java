/*
 * Supplies FieldIssueTypeModel objects: get and createModel each return a new model, while
 * getInstance returns one shared provider.
 */
package com.evrinex.bim.docs.issue.fieldtype;

public final class FieldIssueTypeModelProvider implements javax.inject.Provider {

  public static FieldIssueTypeModelProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static FieldIssueTypeModel createModel() {
    return new FieldIssueTypeModel();
  }

  @Override
  public FieldIssueTypeModel get() {
    return createModel();
  }

  /**
   * Loaded only when getInstance first runs, so the shared provider is built lazily and without
   * locking.
   */
  private static final class Holder {
    private static final FieldIssueTypeModelProvider INSTANCE = new FieldIssueTypeModelProvider();
  }
}
