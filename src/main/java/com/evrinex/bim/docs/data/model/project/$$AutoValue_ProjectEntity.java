/*
 * Turns a ProjectEntity into ContentValues keyed by the same column names the cursor reader uses,
 * so writing and reading agree on names. The account status is handed to an AccountStatusMapper
 * under the key accountStatus, and every other property is put directly.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.project.adapter.AccountStatusMapper;

@SuppressWarnings("ConstantConditions")
abstract class $$AutoValue_ProjectEntity
    extends $$$AutoValue_ProjectEntity {

  $$AutoValue_ProjectEntity(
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

  @Override
  public ContentValues toContentValues() {
    // The initial capacity of 16 gives one slot per property.
    ContentValues values = new ContentValues(16);

    final AccountStatusMapper accountStatusMapper = new AccountStatusMapper();
    values.put("id", getId());
    values.put("name", getName());
    values.put("title", getTitle());
    // Optional properties are put even when null, so the key is present with a null value rather
    // than left out.
    values.put("root_urn", getRootUrn());
    values.put("urn", getUrn());
    values.put("normal_folder_urn", getNormalFolderUrn());
    values.put("plans_folder_urn", getPlansFolderUrn());
    values.put("drawing_folder_urn", getDrawingFolderUrn());
    values.put("photos_folder_urn", getPhotosFolderUrn());
    // Writing is done by the mapper, which is paired with readAccountStatus under the same name.
    accountStatusMapper.writeAccountStatus(values, "accountStatus", getAccountStatus());
    values.put("issue_container_id", getIssueContainerId());
    values.put("lbs_container_id", getLbsContainerId());
    values.put("checklist_container_id", getChecklistContainerId());
    values.put("account_id", getAccountId());
    values.put("account_display_name", getAccountDisplayName());
    // This is put as a Boolean, while the reader treats only an integer 1 as true.
    values.put("tb_number_only", isNewProject());
    return values;
  }
}
