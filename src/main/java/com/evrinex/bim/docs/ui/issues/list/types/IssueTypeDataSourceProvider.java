/*
 * Hands out IssueTypeDataSource objects as a javax.inject.Provider. get and createDataSource build
 * a new data source on every call, while getInstance returns the single provider the holder class
 * creates on first use.
 */
package com.evrinex.bim.docs.ui.issues.list.types;

public final class IssueTypeDataSourceProvider implements javax.inject.Provider {
  @Override
  public IssueTypeDataSource get() {
    return createDataSource();
  }

  public static IssueTypeDataSourceProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueTypeDataSource createDataSource() {
    return new IssueTypeDataSource();
  }

  private static final class InstanceHolder {
    private static final IssueTypeDataSourceProvider INSTANCE = new IssueTypeDataSourceProvider();
  }
}
