/*
 * Builds a ProjectEntity from the current row of a database Cursor. Required columns are looked up
 * with getColumnIndexOrThrow. Optional columns use getColumnIndex, so an absent column and a SQL
 * NULL both give null. The account status is read through an AccountStatusMapper. The constructor
 * adds no state and only passes its arguments up to the class that holds the fields and their null
 * checks.
 */
package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.project.adapter.AccountStatusMapper;

@SuppressWarnings("ConstantConditions")
abstract class $$$AutoValue_ProjectEntity
    extends $$$$AutoValue_ProjectEntity {

  /**
   * Forwards the sixteen values unchanged and in the same order.
   */
  $$$AutoValue_ProjectEntity(
      String id,
      String name,
      String title,
      String rootUrn,
      String urn,
      String normalFolderUrn,
      String plansFolderUrn,
      String drawingFolderUrn,
      String photosFolderUrn,
      AccountStatus accountStatus,
      String issueContainerId,
      String lbsContainerId,
      String checklistContainerId,
      String accountId,
      String accountDisplayName,
      Boolean isNewProject) {
    super(
        id,
        name,
        title,
        rootUrn,
        urn,
        normalFolderUrn,
        plansFolderUrn,
        drawingFolderUrn,
        photosFolderUrn,
        accountStatus,
        issueContainerId,
        lbsContainerId,
        checklistContainerId,
        accountId,
        accountDisplayName,
        isNewProject);
  }

  /**
   * Reads only the row the cursor is positioned on, so the caller must move the cursor to a valid
   * row first.
   */
  static AutoValue_ProjectEntity createFromCursor(Cursor cursor) {

    // A new mapper is made on each call; the account status is the only property not read straight
    // from a column.
    AccountStatusMapper accountStatusMapper = new AccountStatusMapper();
    // A missing required column throws IllegalArgumentException here, and a NULL in id, name or
    // title makes the constructor throw NullPointerException.
    final String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    // getColumnIndex returns -1 for a missing column, and that is tested before isNull, so an
    // absent column gives null instead of an error. The same pattern repeats for each optional
    // string below.
    final int columnIndex_rootUrn = cursor.getColumnIndex("root_urn");
    final String rootUrn = columnIndex_rootUrn != -1 && !cursor.isNull(columnIndex_rootUrn)
        ? cursor.getString(columnIndex_rootUrn)
        : null;
    final int columnIndex_urn = cursor.getColumnIndex("urn");
    final String urn = columnIndex_urn != -1 && !cursor.isNull(columnIndex_urn)
        ? cursor.getString(columnIndex_urn)
        : null;
    final int columnIndex_normalFolderUrn = cursor.getColumnIndex("normal_folder_urn");
    final String normalFolderUrn = columnIndex_normalFolderUrn != -1 && !cursor.isNull(columnIndex_normalFolderUrn)
        ? cursor.getString(columnIndex_normalFolderUrn)
        : null;
    final int columnIndex_plansFolderUrn = cursor.getColumnIndex("plans_folder_urn");
    final String plansFolderUrn = columnIndex_plansFolderUrn != -1 && !cursor.isNull(columnIndex_plansFolderUrn)
        ? cursor.getString(columnIndex_plansFolderUrn)
        : null;
    final int columnIndex_drawingFolderUrn = cursor.getColumnIndex("drawing_folder_urn");
    final String drawingFolderUrn = columnIndex_drawingFolderUrn != -1 && !cursor.isNull(columnIndex_drawingFolderUrn)
        ? cursor.getString(columnIndex_drawingFolderUrn)
        : null;
    final int columnIndex_photosFolderUrn = cursor.getColumnIndex("photos_folder_urn");
    final String photosFolderUrn = columnIndex_photosFolderUrn != -1 && !cursor.isNull(columnIndex_photosFolderUrn)
        ? cursor.getString(columnIndex_photosFolderUrn)
        : null;
    // The name passed is accountStatus, unlike the snake_case column names of the other
    // properties; how the value is decoded is up to the mapper.
    final AccountStatus accountStatus = accountStatusMapper.readAccountStatus(cursor, "accountStatus");
    final int columnIndex_issueContainerId = cursor.getColumnIndex("issue_container_id");
    final String issueContainerId = columnIndex_issueContainerId != -1 && !cursor.isNull(columnIndex_issueContainerId)
        ? cursor.getString(columnIndex_issueContainerId)
        : null;
    final int columnIndex_lbsContainerId = cursor.getColumnIndex("lbs_container_id");
    final String lbsContainerId = columnIndex_lbsContainerId != -1 && !cursor.isNull(columnIndex_lbsContainerId)
        ? cursor.getString(columnIndex_lbsContainerId)
        : null;
    final int columnIndex_checklistContainerId = cursor.getColumnIndex("checklist_container_id");
    final String checklistContainerId = columnIndex_checklistContainerId != -1 && !cursor.isNull(columnIndex_checklistContainerId)
        ? cursor.getString(columnIndex_checklistContainerId)
        : null;
    final int columnIndex_accountId = cursor.getColumnIndex("account_id");
    final String accountId = columnIndex_accountId != -1 && !cursor.isNull(columnIndex_accountId)
        ? cursor.getString(columnIndex_accountId)
        : null;
    final int columnIndex_accountDisplayName = cursor.getColumnIndex("account_display_name");
    final String accountDisplayName = columnIndex_accountDisplayName != -1 && !cursor.isNull(columnIndex_accountDisplayName)
        ? cursor.getString(columnIndex_accountDisplayName)
        : null;
    // A required column; only the integer 1 reads as true, any other number gives false, and the
    // Boolean is never null.
    final Boolean isNewProject = (cursor.getInt(cursor.getColumnIndexOrThrow("tb_number_only")) == 1);

    // Arguments must follow the constructor's parameter order exactly, because many are adjacent
    // Strings and a swap would still compile.
    return new AutoValue_ProjectEntity(
        id,
        name,
        title,
        rootUrn,
        urn,
        normalFolderUrn,
        plansFolderUrn,
        drawingFolderUrn,
        photosFolderUrn,
        accountStatus,
        issueContainerId,
        lbsContainerId,
        checklistContainerId,
        accountId,
        accountDisplayName,
        isNewProject);
  }
}
