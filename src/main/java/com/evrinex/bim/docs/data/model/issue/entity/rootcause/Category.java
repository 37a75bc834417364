/*
 * Room row for a root cause category. The key is the pair (id, containerId), so the same category
 * id can be stored once for each project. Whether a category can be picked depends on both its
 * active flag and its deletion time. RootCause rows point at this key, so removing a category row
 * cascades to its root causes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.Deletable;

import java.util.Objects;

/**
 * A root cause category of a project, stored in issue_custom_root_cause_category. A category
 * that is inactive or deleted is shown but cannot be chosen.
 */
@Entity(tableName = Category.TABLE_NAME, primaryKeys = {"id", "containerId"})
public class Category implements Deletable {

    // RootCause's foreign key refers to this table by the same id and containerId pair.
    public static final String TABLE_NAME = "issue_custom_root_cause_category";

    @NonNull
    private String id;
    @NonNull
    private String title;
    private boolean isActive;
    @Nullable
    private String deletedAt;
    @NonNull
    private String containerId;

    public Category(@NonNull String id, @NonNull String title, boolean isActive,
                    @Nullable String deletedAt, @NonNull String containerId) {
        this.id = id;
        this.title = title;
        this.isActive = isActive;
        this.deletedAt = deletedAt;
        this.containerId = containerId;
    }

    @NonNull
    public String id() {
        return id;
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

    @NonNull
    public String getLabel() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    // Both conditions must hold; for example, isActive true with any deletedAt gives false, and
    // isActive false with a null deletedAt also gives false.
    public boolean isSelectable() {
        return isActive && deletedAt == null;
    }

    @Nullable
    @Override
    public String getDeletedAt() {
        return deletedAt;
    }

    @NonNull
    public String getContainerId() {
        return containerId;
    }

    // containerId is the only field with a setter; changing it changes the row's key, so a stored
    // row must be written again under the new pair.
    public void setContainerId(@NonNull String containerId) {
        this.containerId = containerId;
    }

    // Equality compares all five fields, and hashCode hashes the same five; containerId is
    // compared null-tolerantly even though it is marked @NonNull.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        return isActive == other.isActive && id.equals(other.id) && title.equals(other.title)
                && Objects.equals(deletedAt, other.deletedAt) && Objects.equals(containerId, other.containerId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, isActive, deletedAt, containerId);
    }
}
