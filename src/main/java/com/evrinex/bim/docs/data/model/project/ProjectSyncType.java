package com.evrinex.bim.docs.data.model.project;

/**
 * Sync kinds, each stored under a fixed string value; changing a value orphans rows already saved
 * with the old one.
 */
public enum ProjectSyncType {
  // Synchronizes the project folders metadata.
  FOLDERS_METADATA("folders_metadata"),
  // Synchronizes the project issues metadata.
  PROJECT_ISSUES("project_issues"),
  // Synchronizes the project rfis metadata.
  PROJECT_RFIS("project_rfis"),
  // Synchronizes the project points metadata.
  PROJECT_POINTS("project_points"),
  // Synchronizes the project field issues metadata.
  PROJECT_FIELD_ISSUES("project_field_issues"),
  // Synchronizes the project checklists metadata.
  PROJECT_CHECKLISTS("project_checklist");
  private final String mValue;

  /** Enum constructor - each sync type has a corresponding string value */
  ProjectSyncType(final String value) {
    mValue = value;
  }

  public String getValue() {
    return mValue;
  }
}
