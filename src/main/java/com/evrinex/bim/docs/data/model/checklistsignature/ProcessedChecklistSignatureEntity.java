/*
 * Immutable value for a signature section: completed and total item counts, a completable flag and
 * the list of signature entities, all required. Equality and hashing work against any
 * SignatureSection through its getters.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import java.util.List;

/**
 * Processed signatures entity for the checklist signature section.
 */
@SuppressWarnings("all")
final class ProcessedChecklistSignatureEntity extends SignatureSection {

    private final Integer completedItems;

    private final Integer totalItems;

    private final Boolean isCompletable;

    private final List<ChecklistSignatureEntity> items;

    /**
     * Each argument is checked in order, and the first null throws NullPointerException naming
     * that field. The list is stored as passed, so later changes by the caller show through
     * getItems.
     */
    ProcessedChecklistSignatureEntity(Integer completedItems, Integer totalItems, Boolean isCompletable, List<ChecklistSignatureEntity> items) {
        if (completedItems == null) {
            throw new NullPointerException("Null completedItems");
        }
        this.completedItems = completedItems;
        if (totalItems == null) {
            throw new NullPointerException("Null totalItems");
        }
        this.totalItems = totalItems;
        if (isCompletable == null) {
            throw new NullPointerException("Null isCompletable");
        }
        this.isCompletable = isCompletable;
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        this.items = items;
    }

    @Override
    public Integer getCompletedItems() {
        return completedItems;
    }

    @Override
    public Integer getTotalItems() {
        return totalItems;
    }

    @Override
    public Boolean getIsCompletable() {
        return isCompletable;
    }

    @Override
    public List<ChecklistSignatureEntity> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SignatureSection implementation, reading the other side through its getters.
        if (o instanceof SignatureSection) {
            SignatureSection that = (SignatureSection) o;
            // No null checks are needed because the constructor forbids nulls; items uses
            // List.equals, so the same entities in a different order are not equal.
            return this.completedItems.equals(that.getCompletedItems())
                    && this.totalItems.equals(that.getTotalItems())
                    && this.isCompletable.equals(that.getIsCompletable())
                    && this.items.equals(that.getItems());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the entity hash: multiply by 1000003, then XOR each field's hash, in the
        // order equals compares them, so equal sections hash equally.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= completedItems.hashCode();
        h$ *= 1000003;
        h$ ^= totalItems.hashCode();
        h$ *= 1000003;
        h$ ^= isCompletable.hashCode();
        h$ *= 1000003;
        h$ ^= items.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints under this class name, with the items list shown through the list's own toString.
        return "ProcessedChecklistSignatureEntity{"
                + "completedItems=" + completedItems + ", "
                + "totalItems=" + totalItems + ", "
                + "isCompletable=" + isCompletable + ", "
                + "items=" + items
                + "}";
    }

}
