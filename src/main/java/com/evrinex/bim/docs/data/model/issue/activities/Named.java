package com.evrinex.bim.docs.data.model.issue.activities;

/**
 * Provides an id and a display name. IssueActivityBase sorts activities by getName.
 */
public interface Named {
  String getId();

  String getName();

  /** The activity's author: the attribute types store "created_by" as the id. */
  default String getUserId() {
    return getId();
  }

  /** The activity's time: the attribute types store "created_at" as the name. */
  default String getCreatedAt() {
    return getName();
  }
}
