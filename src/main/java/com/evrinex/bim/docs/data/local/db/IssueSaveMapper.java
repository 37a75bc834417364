package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

import n.o.e_2;

/**
 * This class is a wrapper for IssueEntity class on Save operation to local DB
 */
public final class IssueSaveMapper implements e_2<IssueEntity, IssueEntity> {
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
