/*
 * Holds the columns of a comment row that describe the text and its author, built through create,
 * the Gson adapter or fromCursor. getContentValues writes exactly six columns, and fromCursor
 * reads the same six back from the same row. It reads through IssueComment.readString, so absent
 * or NULL columns become null.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The text of an issue comment, who wrote it and when, and the issue it belongs to. As a
 * {@link Named} its id is the author and its name the creation time.
 */
@AutoValue
public abstract class IssueCommentAttributes extends BaseIssueCommentAttributes {

    @SerializedName("created_at")
    public abstract String getCreatedAt();

    @Nullable
    @Override
    @SerializedName("synced_at")
    public abstract String getSyncedAt();

    @Nullable
    @Override
    @SerializedName("updated_at")
    public abstract String getUpdatedAt();

    @SerializedName("created_by")
    public abstract String getCreatedBy();

    @Override
    @SerializedName("body")
    public abstract String getBody();

    @SerializedName("issue_id")
    public abstract String getIssueId();

    public static IssueCommentAttributes create(String createdAt, @Nullable String syncedAt,
                                                @Nullable String updatedAt, String createdBy,
                                                String issueId, String body) {
        // The constructor takes body before issueId, the order in which the getters are declared,
        // while create takes issueId before body, so this call swaps them. Changing either order
        // without the other mixes up body and issue id.
        return new AutoValue_IssueCommentAttributes(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
    }

    public static TypeAdapter<IssueCommentAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_IssueCommentAttributes.GsonTypeAdapter(gson);
    }

    @Override
    public String getId() {
        return getCreatedBy();
    }

    @Override
    public String getName() {
        return getCreatedAt();
    }

    @Override
    public ContentValues getContentValues() {
        // Starts an empty map that IssueComment.toContentValues then extends with the comment's
        // own columns.
        ContentValues values = new ContentValues();
        values.put("created_at", getCreatedAt());
        values.put("synced_at", getSyncedAt());
        values.put("updated_at", getUpdatedAt());
        values.put("created_by", getCreatedBy());
        values.put("body", getBody());
        values.put("issue_id", getIssueId());
        return values;
    }

    public static IssueCommentAttributes fromCursor(Cursor cursor) {
        // An absent or NULL column gives null. The constructor rejects null for createdAt,
        // createdBy, body and issueId, which lack @Nullable, so the row must hold those four.
        return new AutoValue_IssueCommentAttributes(
                IssueComment.readString(cursor, "created_at"),
                IssueComment.readString(cursor, "synced_at"),
                IssueComment.readString(cursor, "updated_at"),
                IssueComment.readString(cursor, "created_by"),
                IssueComment.readString(cursor, "body"),
                IssueComment.readString(cursor, "issue_id"));
    }
}
