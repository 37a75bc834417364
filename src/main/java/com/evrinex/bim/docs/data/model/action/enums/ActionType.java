/*
 * Names every kind of sync, create, update, delete and download task, each with the lowercase
 * string key it is stored or passed under. fromValue turns a key back into a constant by scanning
 * values(). fromIssueType picks the project-wide sync task for an issue category. getValue is the
 * only way a key leaves the enum, so both lookups rely on the keys staying distinct and unchanged.
 */
package com.evrinex.bim.docs.data.model.action.enums;

import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * More detailed type of the task or action to perform
 */
public enum ActionType {
  /**
   * Project-level syncs; fromIssueType returns one of these four for every IssueType.
   */
  SYNC_PROJECT_ISSUES("sync_project_issues"),
  SYNC_PROJECT_RFIS("sync_project_rfis"),
  SYNC_PROJECT_FIELD_ISSUES("sync_project_field_issues"),
  SYNC_PROJECT_POINTS("sync_project_points"),

  SYNC_BASE_ISSUES("sync_issues"),
  SYNC_BASE_POINTS("sync_points"),

  SYNC_ISSUE("sync_issue"),
  UPDATE_ISSUE("update_issue"),
  CREATE_ISSUE("create_issue"),
  CREATE_POINT("create_point"),
  UPDATE_POINT("update_point"),
  SYNC_POINT("sync_point"),
  CREATE_ISSUE_COMMENT("create_issue_comment"),
  CREATE_ISSUE_ATTACHMENT("create_issue_attachment"),
  DELETE_ISSUE_ATTACHMENT("delete_issue_attachment"),
  ADD_ATTRIBUTE("add_attribute"),
  ADD_TYPE("add_type"),
  PUT_MAPPING("put_mapping"),

  // Field Issues
  SYNC_FIELD_ISSUE_TYPES("sync_field_issue_types"),
  SYNC_FIELD_ISSUE_ROOT_CAUSES("sync_field_issue_root_causes"),
  SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING("sync_field_issue_root_cause_mapping"),

  // Custom attribute actions
  SYNC_ISSUE_CUSTOM_ATTR_DEFINITION("sync_issue_custom_attr_definition"),
  SYNC_ISSUE_CUSTOM_ATTR_MAPPING("sync_issue_custom_attr_mapping"),

  // Markup
  SYNC_MARKUPS("sync_markups"),
  SYNC_MARKUP("sync_markup"),
  UPDATE_MARKUP("update_markup"),
  CREATE_MARKUP("create_markup"),
  DELETE_MARKUP("delete_markup"),

  // Checklists
  SYNC_CHECKLIST_LIST("sync_checklists"),
  SYNC_CHECKLIST("sync_checklist"),
  UPDATE_CHECKLIST("update_checklist"),
  CREATE_CHECKLIST_FROM_TEMPLATE("create_checklist_from_template"),
  UPDATE_CHECKLIST_SECTION("update_checklist_section"),
  UPDATE_CHECKLIST_SECTION_ITEM("update_checklist_section_item"),
  CLEAR_CHECKLIST_ARCHIVED_ITEMS("clear_checklist_archived_items"),
  CREATE_CHECKLIST_ITEM_ATTACHMENT("create_checklist_item_attachment"),
  SYNC_CHECKLIST_TEMPLATE_LIST("sync_checklist_template_list"),
  SYNC_CHECKLIST_TEMPLATE("sync_checklist_template"),
  SYNC_CHECKLIST_SIGNATURE("sync_checklist_signature"),
  SYNC_CHECKLIST_SIGNATURE_LIST("sync_checklist_signature_list"),
  SYNC_CHECKLIST_ISSUE_METADATA("sync_checklist_issue_metadata"),
  SYNC_CHECKLIST_ISSUE_METADATA_LIST("sync_checklist__issue_metadata_list"),
  UPDATE_CHECKLIST_SIGNATURE("update_checklist_signature"),

  @Deprecated
  SYNC_PROJECT_USERS_AND_ROLES("sync_project_users_and_roles"),

  SYNC_PROJECT_USERS("sync_project_users"),
  SYNC_PROJECT_COMPANIES("sync_project_companies"),
  SYNC_PROJECT_ROLES("sync_project_roles"),

  SYNC_CURRENT_USER_FIELD_ISSUE_PERMISSIONS("sync_current_user_field_issue_permissions"),
  SYNC_CURRENT_USER_CHECKLIST_PERMISSIONS("sync_current_user_checklist_permissions"),
  SYNC_CURRENT_USER_DAILYLOGS_PERMISSIONS("sync_current_user_dailylogs_permissions"),

  // Downloads
  DOWNLOAD_FILE("download_file"),
  DOWNLOAD_FOLDER_METADATA("download_folder_metadata"),
  /**
   * The key is "cancel_download", so fromValue("cancel_download") yields this constant.
   */
  CANCEL_ACTION("cancel_download"),

  @Deprecated // Don't use this one!
  DOWNLOAD_FOLDER("download_folder"),

  @Deprecated
  RETRY_DOWNLOAD("retry_download"),

  SYNC_SHEET_MODEL_PARTS("sync_sheet_model_parts"),
  SYNC_FILE_MODEL_PARTS("sync_file_model_parts"),

  SYNC_LBS("sync_lbs"),

  // Callout
  SYNC_CALLOUTS("sync_callouts"),

  // Daily Logs
  SYNC_DAILY_LOGS("sync_daily_logs"),
  SYNC_DAILY_LOG_WIDGET("sync_daily_log_widget"),
  UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER("update_daily_log_weather_from_provider"),
  UPDATE_DAILY_LOG_WEATHER("update_daily_log_weather"),
  CREATE_DAILY_LOG_LABOR_ITEM("create_daily_log_labor_item"),
  UPDATE_DAILY_LOG_LABOR_ITEM("update_daily_log_labor_item"),
  DELETE_DAILY_LOG_LABOR_ITEM("delete_daily_log_labor_item"),
  UPDATE_DAILY_LOG_NOTE("update_daily_log_note"),
  UPDATE_DAILY_LOG("update_daily_log");

  /**
   * String key given to the constructor; read through getValue and matched by fromValue.
   */
  private final String mValue;

  ActionType(final String value) {
    mValue = value;
  }

  /**
   * Exact, case-sensitive match against each key in declaration order, so if two constants shared
   * a key the first declared would win. An unknown key or null returns null rather than throwing,
   * since getValue().equals(null) is false, so callers must check the result.
   */
  public static ActionType fromValue(final String value) {
    for (final ActionType actionType : ActionType.values()) {
      if (actionType.getValue().equals(value)) {
        return actionType;
      }
    }
    return null;
  }

  /**
   * Based on the provided IssueType, get the corresponding ActionType which will perform the sync operation.
   */
  public static ActionType fromIssueType(final IssueType issueType) {
    // Switching on a null issueType throws NullPointerException, so the argument must be non-null.
    switch (issueType) {
      case Issue:
        return SYNC_PROJECT_ISSUES;
      case RFI:
        return SYNC_PROJECT_RFIS;
      // Points get their own sync task, but this case also writes an error-level Timber entry
      // every time it is taken.
      case Point:
        timber.log.Timber.e("ActionType for issue type %s, returning SYNC_PROJECT_POINTS", issueType.getValue());
        return SYNC_PROJECT_POINTS;
      case FieldIssue:
        return SYNC_PROJECT_FIELD_ISSUES;
      // Any other IssueType logs its value and falls back to SYNC_PROJECT_ISSUES, so a category
      // without its own case here syncs as plain issues.
      default:
        timber.log.Timber.e("ActionType not defined for issue type %s, returning default SYNC_PROJECT_ISSUES", issueType.getValue());
        return SYNC_PROJECT_ISSUES;
    }
  }

  public String getValue() {
    return mValue;
  }
}
