/*
 * Models an attachment as an immutable value built by AutoValue, serialised by a Gson adapter and
 * mapped to and from a database row. Most accessors forward to the nested
 * IssueAttachmentAttributes: creation and sync times, sync status, deletion status and removal
 * flag all live there. toContentValues takes the attributes' column values and adds id, temporary
 * local id, container id and issue type. fromCursor reads those columns back, allowing the extra
 * ones to be absent or null. compareTo orders activities by creation time, then by id.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A file or photo attached to an issue, stored in the issue_attachment table. An attachment made
 * on the device has a "NewId___" id until the server gives it one.
 */
@AutoValue
public abstract class IssueAttachment extends IssueActivityBase implements SyncableEntity, Parcelable {

    /**
     * This table name is returned by tableName.
     */
    public static final String TABLE_NAME = "issue_attachment";

    @Nullable
    @SerializedName("issueTypeRaw")
    public abstract String getIssueTypeRaw();

    @Nullable
    @SerializedName("containerId")
    public abstract String getContainerId();

    @Override
    @SerializedName("id")
    public abstract String getId();

    @SerializedName("attributes")
    public abstract IssueAttachmentAttributes getAttributes();

    /**
     * Written to and read from the extra_tmp_local_id column. Builder.setLocalId also sets it.
     */
    @Nullable
    @SerializedName("extra_tmp_local_id")
    public abstract String getExtraTmpLocalId();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_IssueAttachment.Builder();
    }

    public static TypeAdapter<IssueAttachment> typeAdapter(Gson gson) {
        return new $AutoValue_IssueAttachment.GsonTypeAdapter(gson);
    }

    /** True for ids given on the device to attachments the server has not stored yet. */
    public static boolean isNewId(@Nullable String id) {
        // A null id yields false instead of throwing. The test is a plain prefix match against
        // DbEntity's constant.
        return id != null && id.startsWith(DbEntity.NEW_ENTITY_ID_PREFIX_ORIGINAL);
    }

    /** The attachments of the list that are not marked removed. */
    public static java.util.List<IssueAttachment> isNotDeleted(java.util.List<IssueAttachment> attachments) {
        // A new list is returned and the input is left unchanged. An empty input gives an empty
        // list.
        java.util.List<IssueAttachment> kept = new java.util.ArrayList<>(attachments.size());
        for (IssueAttachment attachment : attachments) {
            // Only an explicit Boolean.TRUE drops an attachment. A null or false removal flag
            // keeps it.
            if (!Boolean.TRUE.equals(attachment.getAttributes().isRemoved())) {
                kept.add(attachment);
            }
        }
        return kept;
    }

    public boolean isLocal() {
        return isNewId(getId());
    }

    @Nullable
    public IssueType getIssueType() {
        return IssueType.fromValue(getIssueTypeRaw());
    }

    /** The kind of item the attachment belongs to, for the actions that change it. */
    @Nullable
    public IssueType getActionType() {
        return getIssueType();
    }

    /** Where the attachment's removal stands (its deletion status). */
    public SyncStatus2 getAttachmentStatus() {
        // This reads the deletion status field. getSyncStatus below reads the separate sync status
        // field.
        return SyncStatus2.fromValue(getAttributes().getDeletionStatus());
    }

    /** The attachment's own attributes: author, time, name and where the file is stored. */
    public IssueAttachmentAttributes getCreatedBy() {
        return getAttributes();
    }

    /** True when the name (or, without an extension, the URL) has an image extension. */
    public boolean isImage() {
        // A null name returns false without calling DocumentFileUtils. The URL is passed along as
        // a second argument.
        IssueAttachmentAttributes attributes = getAttributes();
        return attributes.getName() != null
                && DocumentFileUtils.isImageFile(attributes.getName(), attributes.getUrl());
    }

    @Override
    public IssueActivityType getEventType() {
        return IssueActivityType.Attachment;
    }

    @Nullable
    @Override
    public String getCreatedAt() {
        return getAttributes().getCreatedAt();
    }

    @Nullable
    @Override
    public String getSyncedAt() {
        return getAttributes().getSyncedAt();
    }

    /** Oldest first, then by id. */
    @Override
    public int compareTo(IssueActivityBase other) {
        String mine = getCreatedAt();
        String theirs = other.getCreatedAt();
        // Times are compared as strings, and nulls sort first. Example: a null time against "b"
        // gives -1, "b" against null gives 1, and two equal times give 0.
        int result = mine == null ? (theirs == null ? 0 : -1) : (theirs == null ? 1 : mine.compareTo(theirs));
        // Ties, including two null times, fall back to String order of the ids.
        return result != 0 ? result : getId().compareTo(other.getId());
    }

    public SyncStatus getSyncStatus() {
        return SyncStatus.getByValue(getAttributes().getSyncStatus());
    }

    @Override
    public SyncStatus getDefaultSyncStatus() {
        return getSyncStatus();
    }

    @Override
    public String getLabel() {
        return "id";
    }

    @Override
    public String getCode() {
        return getId();
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public ContentValues toContentValues() {
        // The attributes supply the base map and four columns are added to it. The same column
        // names are read back in fromCursor, so a rename must happen in both places.
        ContentValues values = getAttributes().getContentValues();
        values.put("id", getId());
        values.put("extra_tmp_local_id", getExtraTmpLocalId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_issue_type", getIssueTypeRaw());
        return values;
    }

    public static IssueAttachment fromCursor(Cursor cursor) {
        // Arguments follow constructor order: issue type, container id, id, attributes, temporary
        // local id. The id column must exist, or getColumnIndexOrThrow throws.
        return new AutoValue_IssueAttachment(
                readString(cursor, "extra_issue_type"),
                readString(cursor, "extra_container_id"),
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                IssueAttachmentAttributes.fromCursor(cursor),
                readString(cursor, "extra_tmp_local_id"));
    }

    @Nullable
    private static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex returns -1 for a column missing from the projection. Both that case and
        // an SQL NULL give null instead of an exception.
        return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public abstract static class Builder {
        public abstract Builder setIssueTypeRaw(String issueTypeRaw);

        public abstract Builder setContainerId(String containerId);

        public abstract Builder setId(String id);

        public abstract Builder setAttributes(IssueAttachmentAttributes attributes);

        public abstract Builder setExtraTmpLocalId(String extraTmpLocalId);

        /** The issue type value of the issue the attachment belongs to. */
        public Builder setType(String issueTypeRaw) {
            return setIssueTypeRaw(issueTypeRaw);
        }

        public Builder setLocalId(String extraTmpLocalId) {
            return setExtraTmpLocalId(extraTmpLocalId);
        }

        public Builder containerId(String containerId) {
            return setContainerId(containerId);
        }

        public Builder attributes(IssueAttachmentAttributes attributes) {
            return setAttributes(attributes);
        }

        public abstract IssueAttachment build();
    }
}
