/*
 * Hands out ChecklistTypeFilterData objects. get and create build a new instance on every call,
 * while getInstance returns the one provider that the nested holder class creates lazily on first
 * use.
 */
package com.evrinex.bim.docs.ui.filters.checklist;

public final class ChecklistTypeFilterDataProvider implements javax.inject.Provider<ChecklistTypeFilterData> {

  public static ChecklistTypeFilterDataProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public ChecklistTypeFilterData get() {
    return create();
  }

  /**
   * Creates a new instance of {@link ChecklistTypeFilterData} for provider method.
   */
  public static ChecklistTypeFilterData create() {
    return new ChecklistTypeFilterData();
  }

  private static final class SingletonHolder {

    private static final ChecklistTypeFilterDataProvider INSTANCE =
        new ChecklistTypeFilterDataProvider();
  }
}
