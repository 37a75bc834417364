/*
 * Issue type value stored in the issue_type table, adding a category and an optional description
 * to the shared IssueTypeAttr fields. It can be made through create, the builder, a cursor or
 * Gson.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IssueTypeEntity extends IssueTypeAttr {

    public abstract String getCategory();

    /**
     * Only the description may be null; AutoValue rejects null for the other object properties
     * when building.
     */
    @Nullable
    public abstract String getDescription();

    public static IssueTypeEntityBuilder builder() {
        return new $$$$AutoValue_IssueTypeEntity.Builder();
    }

    public static IssueTypeEntity create(String id, String title, boolean isActive,
                                         int orderIndex, String category, String description) {
        return new AutoValue_IssueTypeEntity(id, title, isActive, orderIndex, category,
                description);
    }

    public static TypeAdapter<IssueTypeEntity> typeAdapter(Gson gson) {
        return new $AutoValue_IssueTypeEntity.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        return "issue_type";
    }

    public static IssueTypeEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_IssueTypeEntity.createFromCursor(cursor);
    }

    @AutoValue.Builder
    public abstract static class IssueTypeEntityBuilder
            extends IssueTypeAttr.IssueTypeAttrBuilder<IssueTypeEntityBuilder> {
        /**
         * The builder has no description setter, so instances it builds leave the description
         * null; create is the way to supply one.
         */
        public abstract IssueTypeEntityBuilder setCategory(String category);

        public abstract IssueTypeEntity build();
    }
}
