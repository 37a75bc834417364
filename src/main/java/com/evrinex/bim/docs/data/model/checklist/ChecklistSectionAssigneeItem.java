/*
 * Holder of one ChecklistSectionEntity behind ChecklistSectionAssignee. The constructor rejects
 * null, and equality, hash and text depend only on that entity. Two assignee rows for the same
 * section entity are therefore equal.
 */
package com.evrinex.bim.docs.data.model.checklist;

final class ChecklistSectionAssigneeItem extends ChecklistSectionAssignee {

    private final ChecklistSectionEntity entity;

    ChecklistSectionAssigneeItem(ChecklistSectionEntity entity) {
        if (entity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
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
        // Any ChecklistSectionAssignee is accepted and compared by its getEntity().
        if (o instanceof ChecklistSectionAssignee) {
            ChecklistSectionAssignee that = (ChecklistSectionAssignee) o;
            return this.entity.equals(that.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= entity.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ChecklistSectionAssignee{" + "entity=" + entity + "}";
    }
}
