package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

/**
 * A header row of the checklist list that sums up a group of elements (a section and its items,
 * or the signatures): how many are done, how many there are and whether the group may be completed.
 *
 * @param <T> the type of the grouped elements
 */
public abstract class ChecklistItemsSummary<T> implements ChecklistElement {

    public abstract Integer getCompletedItems();

    public abstract Integer getTotalItems();

    /** Whether every required element of the group is done. */
    public abstract Boolean getIsCompletable();

    public abstract List<T> getItems();

    public int getCompletedCount() {
        // Auto-unboxing, so a null count throws a NullPointerException.
        return getCompletedItems();
    }

    public int getTotalCount() {
        // Auto-unboxing, so a null total throws a NullPointerException.
        return getTotalItems();
    }

    public boolean canComplete() {
        // A null flag is read as false.
        return Boolean.TRUE.equals(getIsCompletable());
    }

    /** A group counts as completed once every required element of it is done. */
    public boolean isCompleted() {
        return canComplete();
    }

    /** The id of the section this summary heads. */
    public String getSectionId() {
        return getId();
    }
}
