/*
 * Represents an RFI comment with the same shape as an issue comment, wrapping RfiCommentAttributes
 * for text and author. toContentValues builds one issue_comment row from the attributes' columns
 * plus id and the extra_ columns. Unlike IssueComment, the sync status is its own JSON property,
 * extra_sync_status, and it also answers getExtraSyncStatus.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on an RFI. It is kept in the issue_comment table, like an issue comment.
 */
@AutoValue
public abstract class RfiComment extends BaseIssueComment {

    @Nullable
    @SerializedName("issueTypeRaw")
    public abstract String getIssueTypeRaw();

    @Nullable
    @SerializedName("containerId")
    public abstract String getContainerId();

    @Override
    @SerializedName("id")
    public abstract String getId();

    @Nullable
    @SerializedName("extra_sync_status")
    public abstract String getSyncStatus();

    @SerializedName("attributes")
    public abstract RfiCommentAttributes getAttributes();

    public static TypeAdapter<RfiComment> typeAdapter(Gson gson) {
        return new $AutoValue_RfiComment.GsonTypeAdapter(gson);
    }

    @Nullable
    @Override
    public String getExtraSyncStatus() {
        // Makes the base class's extra sync status the same value as the JSON extra_sync_status
        // property.
        return getSyncStatus();
    }

    @Override
    public RfiCommentAttributes getCreatedBy() {
        return getAttributes();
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

    @Override
    public ContentValues toContentValues() {
        // The attributes go first and already put the RFI id into the issue_id column; the
        // comment's own columns are added after.
        ContentValues values = getAttributes().getContentValues();
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_issue_type", getIssueTypeRaw());
        values.put("extra_sync_status", getSyncStatus());
        return values;
    }
}
