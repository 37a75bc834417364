package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;

import rx.functions.Func1;

/**
 * This class is a wrapper for FieldIssueEntity class on Save operation to local DB
 */
public final class FieldIssueSaveMapper implements Func1<FieldIssueEntity, FieldIssueEntity> {
  private FieldIssueSaveMapper() {
  }

  /**
   * Stateless singleton; the constructor is private so this is the only instance.
   */
  public static final FieldIssueSaveMapper INSTANCE = new FieldIssueSaveMapper();

  @Override
  public FieldIssueEntity call(final FieldIssueEntity FieldIssueEntity) {
    // Saves the field issue, then returns the same object for the next stream step.
    DatabaseHelper.saveField(FieldIssueEntity);
    return FieldIssueEntity;
  }
}
