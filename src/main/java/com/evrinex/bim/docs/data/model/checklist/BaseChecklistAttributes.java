package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Attributes every level of a checklist instance carries: what the current user may change and do
 * on it, and the revision of the instance they were read at.
 */
public abstract class BaseChecklistAttributes {

    @Nullable
    public abstract List<String> getPermittedAttributes();

    @Nullable
    public abstract List<String> getPermittedActions();

    @Nullable
    public abstract String getInstanceRevision();

    /** The user who created the element; only the checklist level records it. */
    @Nullable
    public String getCreatedBy() {
        // Levels that do not override this return null, so callers must handle a null creator.
        return null;
    }

    /**
     * Common root of the attribute builders; B is the concrete builder.
     */
    public abstract static class ChecklistSectionAttributesBuilder<B extends ChecklistSectionAttributesBuilder<B>> {
    }
}
