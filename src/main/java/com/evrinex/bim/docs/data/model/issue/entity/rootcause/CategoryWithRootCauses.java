package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.Deletable;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A root cause category with the root causes stored under it.
 */
public class CategoryWithRootCauses implements Deletable {

    @Embedded
    private final Category category;

    /**
     * Room fills this with the RootCause rows whose categoryId equals this category's id.
     */
    @Relation(parentColumn = "id", entityColumn = "categoryId")
    private final List<RootCause> rootCauses;

    public CategoryWithRootCauses(Category category, List<RootCause> rootCauses) {
        this.category = category;
        // A null list becomes an empty ArrayList, so getRootCauses never returns null.
        this.rootCauses = rootCauses == null ? new ArrayList<>() : rootCauses;
    }

    public Category getCategory() {
        return category;
    }

    public List<RootCause> getRootCauses() {
        return rootCauses;
    }

    /** The category's deletion time; null while it is not deleted. */
    @Nullable
    @Override
    public String getDeletedAt() {
        return category.getDeletedAt();
    }
}
