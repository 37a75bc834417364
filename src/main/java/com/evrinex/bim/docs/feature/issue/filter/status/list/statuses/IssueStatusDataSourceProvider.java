/*
 * Hands out IssueStatusDataSource objects as a javax.inject.Provider. Both get and
 * createDataSource build a new, separate data source on every call, while getInstance returns the
 * single provider that the holder class creates on first use.
 */
package com.evrinex.bim.docs.feature.issue.filter.status.list.statuses;

public final class IssueStatusDataSourceProvider implements javax.inject.Provider {
  @Override
  public IssueStatusDataSource get() {
    return createDataSource();
  }

  public static IssueStatusDataSourceProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueStatusDataSource createDataSource() {
    return new IssueStatusDataSource();
  }

  private static final class InstanceHolder {
    private static final IssueStatusDataSourceProvider INSTANCE = new IssueStatusDataSourceProvider();
  }
}
