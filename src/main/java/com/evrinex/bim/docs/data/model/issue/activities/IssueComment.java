/*
 * Represents an issue comment as an immutable value: routing data such as the issue type,
 * container id and extra sync status, next to an IssueCommentAttributes that holds the text and
 * author. toContentValues starts from the attributes' columns and adds id and the extra_ columns.
 * fromCursor reverses this from the same row, reading the attributes part through
 * IssueCommentAttributes.fromCursor. The package-private readString here is also the helper that
 * IssueCommentAttributes uses for its columns.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on an issue, stored in the issue_comment table. A comment written on the device has a
 * "NewId___" id until the server gives it one.
 */
@AutoValue
public abstract class IssueComment extends BaseIssueComment {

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
    public abstract IssueCommentAttributes getAttributes();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_IssueComment.Builder();
    }

    public static TypeAdapter<IssueComment> typeAdapter(Gson gson) {
        return new $AutoValue_IssueComment.GsonTypeAdapter(gson);
    }

    public String id() {
        return getId();
    }

    public SyncStatus getSyncStatus() {
        // Does not read the stored extra sync status; the value comes from getDefaultSyncStatus in
        // BaseIssueComment.
        return getDefaultSyncStatus();
    }

    @Override
    public IssueCommentAttributes getCreatedBy() {
        // The attributes object itself stands for the author, because as a Named its id is
        // created_by.
        return getAttributes();
    }

    @Nullable
    @Override
    public String getCreatedAt() {
        // Delegates to the attributes, which are required because they lack @Nullable, so this
        // never dereferences null.
        return getAttributes().getCreatedAt();
    }

    @Nullable
    @Override
    public String getSyncedAt() {
        return getAttributes().getSyncedAt();
    }

    @Override
    public ContentValues toContentValues() {
        // Adds the comment's own columns to the attributes' map, so both land in one issue_comment
        // row.
        ContentValues values = getAttributes().getContentValues();
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_issue_type", getIssueTypeRaw());
        // Written from the stored extra sync status, not from getSyncStatus, which returns the
        // base class default.
        values.put("extra_sync_status", getExtraSyncStatus());
        return values;
    }

    public static IssueComment fromCursor(Cursor cursor) {
        // id is read with getColumnIndexOrThrow, so a row without an id column throws
        // IllegalArgumentException; every other column may be absent and then reads as null.
        return new AutoValue_IssueComment(
                readString(cursor, "extra_issue_type"),
                readString(cursor, "extra_container_id"),
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                readString(cursor, "extra_sync_status"),
                IssueCommentAttributes.fromCursor(cursor));
    }

    @Nullable
    static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Package-private so IssueCommentAttributes.fromCursor can reuse it; -1 from
        // getColumnIndex means the column is not in the projection.
        return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public abstract static class Builder {
        public abstract Builder setIssueTypeRaw(String issueTypeRaw);

        public abstract Builder setContainerId(String containerId);

        public abstract Builder setId(String id);

        public abstract Builder setExtraSyncStatus(String syncStatus);

        public abstract Builder setAttributes(IssueCommentAttributes attributes);

        /** The issue type value of the issue the comment belongs to. */
        public Builder setType(String issueTypeRaw) {
            return setIssueTypeRaw(issueTypeRaw);
        }

        public Builder id(String id) {
            return setId(id);
        }

        public Builder containerId(String containerId) {
            return setContainerId(containerId);
        }

        public Builder attributes(IssueCommentAttributes attributes) {
            return setAttributes(attributes);
        }

        public abstract IssueComment build();
    }
}
