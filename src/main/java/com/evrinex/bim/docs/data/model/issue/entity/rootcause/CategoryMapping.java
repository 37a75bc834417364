/*
 * Room row that links a root cause category to a mapped item by id. Every field is final and set
 * only in the constructor. Its deletion time is exposed through Deletable.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.Deletable;

/**
 * Makes a root cause category available to an issue type (mappedItemType names the kind of item,
 * mappedItemId its id); stored in custom_root_cause_category_type_mapping.
 */
@Entity(tableName = CategoryMapping.TABLE_NAME)
public class CategoryMapping implements Deletable {

    public static final String TABLE_NAME = "custom_root_cause_category_type_mapping";

    @PrimaryKey
    @NonNull
    private final String id;
    @NonNull
    private final String mappedItemId;
    /**
     * This is a plain String, not MappedItemType, so any value is stored as given and nothing
     * checks it against a fixed set of kinds.
     */
    @NonNull
    private final String mappedItemType;
    @NonNull
    private final String rootCauseCategoryId;
    @Nullable
    private final String deletedAt;

    /**
     * Room builds rows through this constructor; there are no setters, so a change means writing a
     * new instance.
     */
    public CategoryMapping(@NonNull String id, @NonNull String mappedItemId, @NonNull String mappedItemType,
                           @NonNull String rootCauseCategoryId, @Nullable String deletedAt) {
        this.id = id;
        this.mappedItemId = mappedItemId;
        this.mappedItemType = mappedItemType;
        this.rootCauseCategoryId = rootCauseCategoryId;
        this.deletedAt = deletedAt;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getMappedItemId() {
        return mappedItemId;
    }

    @NonNull
    public String getMappedItemType() {
        return mappedItemType;
    }

    @NonNull
    public String getRootCauseCategoryId() {
        return rootCauseCategoryId;
    }

    @Nullable
    @Override
    public String getDeletedAt() {
        return deletedAt;
    }
}
