package com.evrinex.bim.docs.data.model.checklisttemplate;

/**
 * A sortable checklist template entry that reports its entry type.
 */
public interface ChecklistTemplateItem extends Comparable<ChecklistTemplateItem> {
    /**
     * Lets mixed headers, sections and items share one sorted list while callers still tell them
     * apart.
     */
    ChecklistTemplateItemType type();
}
