/*
 * Supplies IssueTypeFilterModel objects. get and create return a new instance on each call, while
 * getInstance always returns the single provider built lazily by the nested holder class.
 */
package com.evrinex.bim.docs.ui.filters.field;

public final class IssueTypeFilterModelProvider implements javax.inject.Provider<IssueTypeFilterModel> {

  public static IssueTypeFilterModelProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public IssueTypeFilterModel get() {
    return create();
  }

  /**
   * Creates a new instance of {@link IssueTypeFilterModel} for provider method.
   */
  public static IssueTypeFilterModel create() {
    return new IssueTypeFilterModel();
  }

  private static final class SingletonHolder {

    private static final IssueTypeFilterModelProvider INSTANCE =
        new IssueTypeFilterModelProvider();
  }
}
