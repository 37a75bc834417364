/*
 * Holds one issue attachment as an immutable value, built from JSON through the Gson adapter, from
 * a Builder, or from a database row through fromCursor. getContentValues and fromCursor are the
 * two halves of the row mapping and use the same seventeen column names. Two of them,
 * extra_sync_status and extra_deletion_status, differ from the JSON names of the same fields.
 * Helpers such as getStorageType, getImageUrl, getFileName and isDownloadable only read other
 * properties, so the seventeen abstract properties are the whole state.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The attributes of an issue attachment: who added it and when, what it points to (a URL or a
 * document URN with page, type and version) and the local sync and deletion state. Stored as
 * columns of the issue_attachment row.
 */
@AutoValue
public abstract class IssueAttachmentAttributes implements Named, Parcelable {

    @SerializedName("created_at")
    public abstract String getCreatedAt();

    @Nullable
    @SerializedName("synced_at")
    public abstract String getSyncedAt();

    @SerializedName("created_by")
    public abstract String getCreatedBy();

    @Nullable
    @SerializedName("updated_at")
    public abstract String getUpdatedAt();

    @SerializedName("issue_id")
    public abstract String getIssueId();

    @SerializedName("attachment_type")
    public abstract String getAttachmentType();

    @Nullable
    @SerializedName("markup_metadata")
    public abstract String getMarkupMetadata();

    @Nullable
    @SerializedName("name")
    public abstract String getName();

    @Nullable
    @SerializedName("resource_urns")
    public abstract String getResourceUrns();

    @Nullable
    @SerializedName("url")
    public abstract String getUrl();

    @Nullable
    @SerializedName("urn")
    public abstract String getUrn();

    @Nullable
    @SerializedName("urn_page")
    public abstract String getUrnPage();

    @Nullable
    @SerializedName("urn_type")
    public abstract String getUrnType();

    @Nullable
    @SerializedName("urn_version")
    public abstract String getUrnVersion();

    /**
     * Null means the removal state is unknown, and isUnavailable treats it like false.
     */
    @Nullable
    @SerializedName("extra_is_removed")
    public abstract Boolean isRemoved();

    /**
     * Serialized as syncStatus in JSON but stored in the extra_sync_status column, as
     * getContentValues shows.
     */
    @Nullable
    @SerializedName("syncStatus")
    public abstract String getSyncStatus();

    @Nullable
    @SerializedName("deletionStatus")
    public abstract String getDeletionStatus();

    /** Where the file lives: "dm" (a document) or "oss" (an uploaded object). */
    @Nullable
    public String getStorageType() {
        return getUrnType();
    }

    /** The document or object id within that storage. */
    @Nullable
    public String getStorageId() {
        return getUrn();
    }

    /** As {@link Named} the id is the author, like the other activity attributes. */
    @Override
    public String getId() {
        return getCreatedBy();
    }

    public boolean isDownloadable() {
        // Downloadable exactly when a url is set, so the Builder's setDownloadable(false) has to
        // clear the url to keep the two in step.
        return getUrl() != null;
    }

    @Nullable
    public String getImageUrl() {
        // The image and the download share the one url property; there is no separate image field.
        return getUrl();
    }

    @Nullable
    public String getFileName() {
        return getName();
    }

    public Boolean isUnavailable() {
        // Comparing against Boolean.TRUE makes a null isRemoved give false instead of an unboxing
        // NullPointerException, so the result is never null.
        return Boolean.TRUE.equals(isRemoved());
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        // Starts with nothing set, so every required property must be set before build.
        return new $$AutoValue_IssueAttachmentAttributes.Builder();
    }

    public static TypeAdapter<IssueAttachmentAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_IssueAttachmentAttributes.GsonTypeAdapter(gson);
    }

    /** The columns of the issue_attachment row that hold the attributes. */
    public ContentValues getContentValues() {
        // The initial capacity of 17 matches the seventeen columns put below.
        ContentValues values = new ContentValues(17);
        values.put("created_at", getCreatedAt());
        values.put("synced_at", getSyncedAt());
        values.put("created_by", getCreatedBy());
        values.put("updated_at", getUpdatedAt());
        values.put("issue_id", getIssueId());
        values.put("attachment_type", getAttachmentType());
        values.put("markup_metadata", getMarkupMetadata());
        values.put("name", getName());
        values.put("resource_urns", getResourceUrns());
        values.put("url", getUrl());
        values.put("urn", getUrn());
        values.put("urn_page", getUrnPage());
        values.put("urn_type", getUrnType());
        values.put("urn_version", getUrnVersion());
        // Stores a Boolean, and null stays null; readBoolean reads the column back as an integer
        // in which only 1 means true.
        values.put("extra_is_removed", isRemoved());
        // The status columns carry an extra_ prefix that their JSON names lack; fromCursor must
        // read these same names.
        values.put("extra_sync_status", getSyncStatus());
        values.put("extra_deletion_status", getDeletionStatus());
        return values;
    }

    /** Reads the attributes from the columns getContentValues writes; absent columns give null. */
    public static IssueAttachmentAttributes fromCursor(Cursor cursor) {
        // The arguments follow the order in which the abstract getters are declared, which is the
        // constructor's order. Almost all of them are strings, so a swapped pair would still
        // compile and silently mix fields.
        return new AutoValue_IssueAttachmentAttributes(
                readString(cursor, "created_at"),
                readString(cursor, "synced_at"),
                readString(cursor, "created_by"),
                readString(cursor, "updated_at"),
                readString(cursor, "issue_id"),
                readString(cursor, "attachment_type"),
                readString(cursor, "markup_metadata"),
                readString(cursor, "name"),
                readString(cursor, "resource_urns"),
                readString(cursor, "url"),
                readString(cursor, "urn"),
                readString(cursor, "urn_page"),
                readString(cursor, "urn_type"),
                readString(cursor, "urn_version"),
                readBoolean(cursor, "extra_is_removed"),
                readString(cursor, "extra_sync_status"),
                readString(cursor, "extra_deletion_status"));
    }

    @Nullable
    private static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 when the cursor lacks the column, so a projection without it
        // yields null instead of throwing.
        return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Nullable
    private static Boolean readBoolean(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Any integer other than 1, including 0, reads as false; SQL NULL or a missing column
        // reads as null.
        return index == -1 || cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    public abstract static class Builder {
        public abstract Builder setCreatedAt(String createdAt);

        public abstract Builder setSyncedAt(String syncedAt);

        public abstract Builder setCreatedBy(String createdBy);

        public abstract Builder setUpdatedAt(String updatedAt);

        public abstract Builder setIssueId(String issueId);

        public abstract Builder setAttachmentType(String attachmentType);

        public abstract Builder setMarkupMetadata(String markupMetadata);

        public abstract Builder setName(String name);

        public abstract Builder setResourceUrns(String resourceUrns);

        public abstract Builder setUrl(String url);

        public abstract Builder setUrn(String urn);

        public abstract Builder setUrnPage(String urnPage);

        public abstract Builder setUrnType(String urnType);

        public abstract Builder setUrnVersion(String urnVersion);

        public abstract Builder setIsRemoved(Boolean isRemoved);

        public abstract Builder setSyncStatus(String syncStatus);

        public abstract Builder setDeletionStatus(String deletionStatus);

        /** isDownloadable() means a url is set: not downloadable drops the url. */
        public Builder setDownloadable(boolean downloadable) {
            // Passing true leaves any url already set untouched and does not create one.
            return downloadable ? this : setUrl(null);
        }

        /** Same as setAttachmentType. */
        public Builder setType(String attachmentType) {
            return setAttachmentType(attachmentType);
        }

        /** Same as setMarkupMetadata. */
        public Builder setMetadata(String markupMetadata) {
            return setMarkupMetadata(markupMetadata);
        }

        /**
         * Alias of setSyncStatus under a shorter name.
         */
        public Builder syncStatus(String syncStatus) {
            return setSyncStatus(syncStatus);
        }

        public abstract IssueAttachmentAttributes build();
    }
}
