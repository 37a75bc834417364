/*
 * Value holder that wraps one checklist template entity as a header item, with equality and
 * hashing based only on that entity.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

abstract class ChecklistTemplateHeaderItemBase extends ChecklistTemplateHeaderItem {

    /**
     * Rejects null at construction, so getItem, equals and hashCode never see a null entity.
     */
    ChecklistTemplateHeaderItemBase(ChecklistTemplateEntity checklistTemplateEntity) {
        if (checklistTemplateEntity == null) {
            throw new NullPointerException("Null checklistTemplateEntity");
        }
        this.checklistTemplateEntity = checklistTemplateEntity;
    }

    private final ChecklistTemplateEntity checklistTemplateEntity;

    @Override
    public ChecklistTemplateEntity getItem() {
        return checklistTemplateEntity;
    }

    @Override
    public String toString() {
        return "ChecklistTemplateHeaderItem{"
                + "checklistTemplateEntity=" + checklistTemplateEntity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChecklistTemplateHeaderItem, not just this class, and compares through its
        // getItem.
        if (o instanceof ChecklistTemplateHeaderItem) {
            ChecklistTemplateHeaderItem that = (ChecklistTemplateHeaderItem) o;
            return (this.checklistTemplateEntity.equals(that.getItem()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003, then XORs in the entity's hash, so two items with
        // equal entities hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= checklistTemplateEntity.hashCode();
        return h$;
    }

}
