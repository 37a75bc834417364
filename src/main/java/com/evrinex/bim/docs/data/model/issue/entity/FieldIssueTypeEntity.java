/*
 * Value type for field issue type rows in the field_issue_type table, built either from a database
 * cursor or from JSON through a Gson adapter, with its fields inherited from
 * FieldIssueMetadataEntity.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FieldIssueTypeEntity extends FieldIssueMetadataEntity
        implements DbEntity {

    @Override
    public String tableName() {
        return "field_issue_type";
    }


    public static FieldIssueTypeEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_FieldIssueTypeEntity.createFromCursor(cursor);
    }

    public static TypeAdapter<FieldIssueTypeEntity> typeAdapter(Gson gson) {
        return new $AutoValue_FieldIssueTypeEntity.GsonTypeAdapter(gson);
    }
}
