/*
 * Models one attachment of a checklist item as a stored entity: its attributes, the ids of its
 * checklist and item, its removal and deletion state, and its sync status and counters. The value
 * itself lives in ChecklistItemAttachmentEntityBase. The create method builds an entity already
 * marked as synced, and newBuilder starts one with its tree error counter at 0. The fromCursor
 * method reads one back from a database row, and tableName names the table it belongs to.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChecklistItemAttachmentEntity extends ChecklistEntity implements DbEntity {

  public static TypeAdapter<ChecklistItemAttachmentEntity> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistItemAttachmentEntity.GsonTypeAdapter(gson);
  }

  public abstract String getChecklistId();

  public abstract String getItemId();

  public abstract Boolean getIsRemoved();

  public abstract String getDeletionStatus();

  @Nullable
  public abstract String getTmpLocalId();

  @Override
  public String tableName() {
    return "checklist_item_attachment";
  }

  @SerializedName("attributes")
  @Override
  public abstract ChecklistItemAttachmentAttributes getAttributes();

  /**
   * Fills the remaining fields in constructor order: sync status SYNCED, sync counter from
   * SyncStateCode.SYNCED, tree sync and tree error counters 0, not removed, deletion status
   * EXISTING and no temporary local id.
   */
  public static ChecklistItemAttachmentEntity create(String id,
      String containerId,
      ChecklistItemAttachmentAttributes attrs,
      String checklistId,
      String itemId) {
    return new AutoValue_ChecklistItemAttachmentEntity(id,
        containerId,
        SyncStatus.SYNCED.getValue(),
        SyncStateCode.SYNCED.getValue(),
        0,
        0,
        attrs,
        checklistId,
        itemId,
        false,
        SyncStatus2.EXISTING.getValue(),
        null);
  }

  /**
   * Turns the stored deletion status string back into a SyncStatus2 constant.
   */
  public SyncStatus2 getDeletionState() {
    return SyncStatus2.fromValue(getDeletionStatus());
  }

  public static ChecklistItemAttachmentEntity fromCursor(Cursor cursor) {
    return ChecklistItemAttachmentCursorMapper.fromCursor(cursor);
  }

  public String getCode() {
    return getId();
  }

  @Override
  public ChecklistEntityType getEntityType() {
    return ChecklistEntityType.ATTACHMENT;
  }

  /**
   * Looks up the SyncStatus whose value matches the stored status string.
   */
  @Override
  public SyncStatus getDefaultSyncStatus() {
    return SyncStatus.getByValue(getSyncStatusValue());
  }

  /**
   * Returns the literal text "id", not the id value.
   */
  public String getLabel() {
    return "id";
  }

  public abstract static class Builder extends ChecklistEntityBuilder<Builder,
      ChecklistItemAttachmentAttributes> {

    public abstract Builder setChecklistId(String checklistId);

    public abstract Builder setItemId(String itemId);

    public abstract Builder setAttrs(ChecklistItemAttachmentAttributes checklistAttrs);

    public abstract Builder setTmpLocalId(String tmpLocalId);

    public abstract Builder setIsRemoved(Boolean isRemoved);

    public abstract Builder setDeletionStatus(String deletionStatus);

    @Override
    public abstract ChecklistItemAttachmentEntity build();

  }

  /**
   * Only the tree error counter starts at 0, and both calls write that same field; the sync
   * status, the other counters and the container id stay null until they are set.
   */
  public static ChecklistItemAttachmentEntity.Builder newBuilder() {
    ChecklistItemAttachmentEntityBase.Builder builder = new ChecklistItemAttachmentEntityBase
        .Builder();
    builder.putTreeErrorCounter(0);
    builder.setTreeSyncErrorCounter(0);
    return builder;
  }

  @Override
  public abstract Builder toBuilder();
}
