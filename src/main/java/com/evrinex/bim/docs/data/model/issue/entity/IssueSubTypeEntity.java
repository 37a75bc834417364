/*
 * Sub-type of an issue type, stored in the issue_sub_type table. It carries the shared id, title,
 * active flag and order index from IssueTypeAttr plus the id of its parent issue type. Instances
 * come from create, a cursor or the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IssueSubTypeEntity extends IssueTypeAttr {

    @SerializedName("issueTypeId")
    public abstract String getIssueTypeId();

    public static IssueSubTypeEntity create(String id, String title, boolean isActive,
                                            int orderIndex, String issueTypeId) {
        // Argument order follows the property order: the four inherited values first, then
        // issueTypeId.
        return new AutoValue_IssueSubTypeEntity(id, title, isActive, orderIndex, issueTypeId);
    }

    public static TypeAdapter<IssueSubTypeEntity> typeAdapter(Gson gson) {
        return new $AutoValue_IssueSubTypeEntity.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        return "issue_sub_type";
    }

    public static IssueSubTypeEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_IssueSubTypeEntity.createFromCursor(cursor);
    }
}
