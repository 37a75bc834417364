/*
 * Defines the comment attributes shared by subclasses: author id and creation time through Named,
 * the body, optional update and sync times, and row values for storage.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.Named;
import com.google.gson.annotations.SerializedName;

public abstract class BaseIssueCommentAttributes implements Named, Parcelable {

    /**
     * Named's id and name map to created_by and created_at, as in IssueChangeSetAttributes.
     */
    @Override
    @SerializedName("created_by")
    public abstract String getId();

    @Override
    @SerializedName("created_at")
    public abstract String getName();

    @SerializedName("updated_at")
    @Nullable
    public abstract String getUpdatedAt();

    @SerializedName("body")
    public abstract String getBody();

    @Nullable
    @SerializedName("synced_at")
    public abstract String getSyncedAt();

    public abstract ContentValues getContentValues();
}
