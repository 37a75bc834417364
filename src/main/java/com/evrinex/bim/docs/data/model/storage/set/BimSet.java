/*
 * Entity for one set row, keyed by id, with a project id column that is stored but has no JSON
 * name. Fields are set only in the constructor and have no setters, so an instance does not change
 * after creation. equals and hashCode cover all four fields and treat two nulls as equal.
 */
package com.evrinex.bim.docs.data.model.storage.set;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A BIM set (an issuance of documents) that a document version belongs to. Read from the "sets"
 * JSON of a version and kept in the "sets" table.
 */
@Entity(tableName = "sets")
public class BimSet {

    @PrimaryKey
    @NonNull
    @Json(name = "id")
    private String id;

    @NonNull
    @Json(name = "name")
    private String name;

    @Nullable
    @Json(name = "issuanceDate")
    private String issuanceDate;

    /**
     * Stored as extra_project_id; unlike the other fields it carries no Json annotation.
     */
    @Nullable
    @ColumnInfo(name = "extra_project_id")
    private String projectId;

    public BimSet(@NonNull String id, @NonNull String name, @Nullable String issuanceDate, @Nullable String projectId) {
        this.id = id;
        this.name = name;
        this.issuanceDate = issuanceDate;
        this.projectId = projectId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getIssuanceDate() {
        return issuanceDate;
    }

    @Nullable
    public String getProjectId() {
        return projectId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BimSet)) {
            return false;
        }
        BimSet that = (BimSet) o;
        // Id and name are dereferenced without a null check, relying on their NonNull contract;
        // the two nullable fields match when both are null.
        return id.equals(that.id) && name.equals(that.name)
                && (issuanceDate == null ? that.issuanceDate == null : issuanceDate.equals(that.issuanceDate))
                && (projectId == null ? that.projectId == null : projectId.equals(that.projectId));
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the same four fields equals uses, with 0 for a null field, so equal
        // sets hash alike.
        int h = id.hashCode();
        h = 31 * h + name.hashCode();
        h = 31 * h + (issuanceDate == null ? 0 : issuanceDate.hashCode());
        h = 31 * h + (projectId == null ? 0 : projectId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "BimSet{id=" + id + ", name=" + name + ", issuanceDate=" + issuanceDate + ", projectId=" + projectId + "}";
    }
}
