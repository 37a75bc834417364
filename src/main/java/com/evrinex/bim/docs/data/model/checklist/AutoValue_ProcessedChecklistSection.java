/*
 * Immutable value behind ProcessedChecklistSection that holds five fields. The constructor rejects
 * a null in any of them, and the getters return them unchanged. equals, hashCode and toString are
 * built from all five fields. ProcessedChecklistSection.create takes the entity first, but this
 * constructor takes it last, so argument order matters when calling it directly.
 */
package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

final class AutoValue_ProcessedChecklistSection extends ProcessedChecklistSection {

    private final Integer completedItems;

    private final Integer totalItems;

    private final Boolean isCompletable;

    /**
     * The list reference is stored as given. A list changed by its caller afterwards changes what
     * getItems, equals and hashCode see.
     */
    private final List<ChecklistSectionItem> items;

    private final ChecklistSectionEntity entity;

    AutoValue_ProcessedChecklistSection(Integer completedItems, Integer totalItems, Boolean isCompletable,
                                        List<ChecklistSectionItem> items, ChecklistSectionEntity entity) {
        // Checks run in field order, so when several arguments are null the exception names the
        // first of them.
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
        if (entity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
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
    public List<ChecklistSectionItem> getItems() {
        return items;
    }

    @Override
    public ChecklistSectionEntity getEntity() {
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ProcessedChecklistSection is compared through its getters, so an instance of another
        // subclass with the same five values is equal.
        if (o instanceof ProcessedChecklistSection) {
            ProcessedChecklistSection that = (ProcessedChecklistSection) o;
            return this.completedItems.equals(that.getCompletedItems())
                    && this.totalItems.equals(that.getTotalItems())
                    && this.isCompletable.equals(that.getIsCompletable())
                    && this.items.equals(that.getItems())
                    && this.entity.equals(that.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), starting from 1. Field
        // order changes the result, and values that are equal by equals always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= completedItems.hashCode();
        h$ *= 1000003;
        h$ ^= totalItems.hashCode();
        h$ *= 1000003;
        h$ ^= isCompletable.hashCode();
        h$ *= 1000003;
        h$ ^= items.hashCode();
        h$ *= 1000003;
        h$ ^= entity.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The label uses the abstract type's name. items and entity are printed through their own
        // toString.
        return "ProcessedChecklistSection{"
                + "completedItems=" + completedItems + ", "
                + "totalItems=" + totalItems + ", "
                + "isCompletable=" + isCompletable + ", "
                + "items=" + items + ", "
                + "entity=" + entity
                + "}";
    }
}
