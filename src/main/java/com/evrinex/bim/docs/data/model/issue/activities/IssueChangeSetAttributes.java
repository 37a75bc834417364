/*
 * Holds the attributes of a change set: author id, creation time, event name, sync time and the
 * IssueChanges payload, read from JSON through the Gson adapter or from a Cursor.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IssueChangeSetAttributes implements Named {

    /**
     * The Named id and name are bound to created_by and created_at, so getName returns the
     * creation time rather than a display name.
     */
    @Override
    @SerializedName("created_by")
    public abstract String getId();

    @Override
    @SerializedName("created_at")
    public abstract String getName();

    @SerializedName("event")
    public abstract String getEvent();

    @SerializedName("synced_at")
    public abstract String getSyncedAt();

    public abstract IssueChanges getChanges();

    /** The author's id, stored as "created_by". */
    public String getCreatedBy() {
        return getId();
    }

    public abstract ContentValues getContentValues();


    public static IssueChangeSetAttributes fromCursor(final Cursor cursor) {
        return IssueChangeSetAttributesBase.createFromCursor(cursor);
    }

    public static TypeAdapter<IssueChangeSetAttributes> typeAdapter(Gson gson) {
        return new AutoValue_IssueChangeSetAttributes.GsonTypeAdapter(gson);
    }
}
