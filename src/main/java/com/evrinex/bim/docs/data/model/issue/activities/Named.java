package com.evrinex.bim.docs.data.model.issue.activities;

/**
 * Provides an id and a display name. IssueActivityBase sorts activities by getName.
 */
public interface Named {
  String getId();

  String getName();
}
