package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.ArrayList;
import java.util.List;

/**
 * A root cause category with the root causes stored under it.
 */
public class CategoryWithRootCauses {

    @Embedded
    private final Category category;

    @Relation(parentColumn = "id", entityColumn = "categoryId")
    private final List<RootCause> rootCauses;

    public CategoryWithRootCauses(Category category, List<RootCause> rootCauses) {
        this.category = category;
        this.rootCauses = rootCauses == null ? new ArrayList<>() : rootCauses;
    }

    public Category getCategory() {
        return category;
    }

    public List<RootCause> getRootCauses() {
        return rootCauses;
    }
}
