/*
 * Room row for one root cause of a project. Its key is (id, containerId), and a foreign key ties
 * (categoryId, containerId) to the matching Category row. Deleting that category deletes the root
 * cause as well. Every field is final, set only in the constructor, and getName and getLabel
 * return the title.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import java.util.Objects;

/**
 * A root cause of a project's field issues, in one category; stored in issue_custom_root_cause.
 */
@Entity(tableName = RootCause.TABLE_NAME, primaryKeys = {"id", "containerId"},
        foreignKeys = @ForeignKey(entity = Category.class, parentColumns = {"id", "containerId"},
                childColumns = {"categoryId", "containerId"}, onDelete = ForeignKey.CASCADE))
public class RootCause {

    public static final String TABLE_NAME = "issue_custom_root_cause";

    @NonNull
    private final String id;
    @NonNull
    private final String title;
    private final boolean isActive;
    @NonNull
    private final String categoryId;
    @Nullable
    private final String deletedAt;
    @NonNull
    private final String containerId;

    // With the foreign key in force, a root cause can be stored only when a Category with this
    // categoryId exists in the same container.
    public RootCause(@NonNull String id, @NonNull String title, boolean isActive,
                     @NonNull String categoryId, @Nullable String deletedAt, @NonNull String containerId) {
        this.id = id;
        this.title = title;
        this.isActive = isActive;
        this.categoryId = categoryId;
        this.deletedAt = deletedAt;
        this.containerId = containerId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getName() {
        return title;
    }

    /** The text a picker shows for this root cause. */
    @NonNull
    public String getLabel() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    @Nullable
    public String getDeletedAt() {
        return deletedAt;
    }

    @NonNull
    public String getContainerId() {
        return containerId;
    }

    // All six fields take part in equality, and deletedAt alone may be null; hashCode uses the
    // same six fields, so equal root causes hash alike.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RootCause)) {
            return false;
        }
        RootCause other = (RootCause) o;
        return isActive == other.isActive && id.equals(other.id) && title.equals(other.title)
                && categoryId.equals(other.categoryId) && Objects.equals(deletedAt, other.deletedAt)
                && containerId.equals(other.containerId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, isActive, categoryId, deletedAt, containerId);
    }
}
