/*
 * Defines the root cause metadata entity: its table name, a cursor factory, a Gson adapter factory
 * and a plain create method. All of them return instances of the concrete
 * AutoValue_FieldIssueRootCauseEntity type.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueMetadataAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Adds DbEntity so the entity can report its table name.
 */
@AutoValue
public abstract class FieldIssueRootCauseEntity extends FieldIssueMetadataEntity
        implements DbEntity {

    @Override
    public String tableName() {
        // Name of the table that root cause rows are stored in.
        return "field_issue_root_cause";
    }

    public static FieldIssueRootCauseEntity fromCursor(final Cursor cursor) {
        // Maps the current cursor row through the class hierarchy's cursor factory.
        return $$$AutoValue_FieldIssueRootCauseEntity.createFromCursor(cursor);
    }

    /**
     * @param gson needed for all TypeAdapters
     * @return an typeadapter for entity class
     */
    public static TypeAdapter<FieldIssueRootCauseEntity> typeAdapter(final Gson gson) {
        // A new adapter is created on each call, bound to the given Gson.
        return new $AutoValue_FieldIssueRootCauseEntity.GsonTypeAdapter(gson);
    }

    public static FieldIssueRootCauseEntity create(
            String id,

            FieldIssueMetadataAttributes attributes) {

        // Builds the instance directly from the id and attributes, in that order.
        return new AutoValue_FieldIssueRootCauseEntity(
                id,
                attributes);
    }
}
