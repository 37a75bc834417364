package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The text of an RFI comment, who wrote it and when, and the RFI it belongs to. As a
 * {@link Named} its id is the author and its name the creation time.
 */
@AutoValue
public abstract class RfiCommentAttributes extends BaseIssueCommentAttributes {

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

    /**
     * Read from JSON as "rfi_id". There is no separate issue id property on RFI comment
     * attributes.
     */
    @SerializedName("rfi_id")
    public abstract String getRfiId();

    /**
     * Gson uses the snake_case keys above. Only the id key, rfi_id, differs from
     * IssueCommentAttributes.
     */
    public static TypeAdapter<RfiCommentAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_RfiCommentAttributes.GsonTypeAdapter(gson);
    }

    @Override
    public String getId() {
        return getCreatedBy();
    }

    @Override
    public String getName() {
        return getCreatedAt();
    }

    /** The RFI id goes in the issue_id column of issue_comment. */
    @Override
    public ContentValues getContentValues() {
        // Column keys are the same as in IssueCommentAttributes.getContentValues, so both comment
        // kinds fill the same columns.
        ContentValues values = new ContentValues();
        values.put("created_at", getCreatedAt());
        values.put("synced_at", getSyncedAt());
        values.put("updated_at", getUpdatedAt());
        values.put("created_by", getCreatedBy());
        values.put("body", getBody());
        values.put("issue_id", getRfiId());
        return values;
    }
}
