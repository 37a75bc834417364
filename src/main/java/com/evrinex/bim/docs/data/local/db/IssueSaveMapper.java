package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

import rx.functions.Func1;

/**
 * This class is a wrapper for IssueEntity class on Save operation to local DB
 */
public final class IssueSaveMapper implements Func1<IssueEntity, IssueEntity> {
  private IssueSaveMapper() { }

  /**
   * Stateless singleton that saves each issue and forwards it unchanged.
   */
  public static final IssueSaveMapper INSTANCE = new IssueSaveMapper();

  @Override
  public IssueEntity call(final IssueEntity issueEntity) {
    DatabaseHelper.saveIssue(issueEntity);
    return issueEntity;
  }
}
