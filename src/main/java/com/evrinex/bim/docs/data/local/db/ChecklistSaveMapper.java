package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;

import io.reactivex.functions.Function;

/**
 * Mapper to handle save of a checklist to local state
 */
public final class ChecklistSaveMapper implements Function<ChecklistIssueMetadata, ChecklistIssueMetadata> {
  private ChecklistSaveMapper() {
  }

  /**
   * Stateless, so one shared instance serves every stream.
   */
  public static final ChecklistSaveMapper INSTANCE = new ChecklistSaveMapper();

  @Override
  public ChecklistIssueMetadata apply(final ChecklistIssueMetadata checklist) throws Exception {
    // The metadata was just read from the database; it is passed on unchanged so the stream keeps
    // its value.
    return checklist;
  }
}
