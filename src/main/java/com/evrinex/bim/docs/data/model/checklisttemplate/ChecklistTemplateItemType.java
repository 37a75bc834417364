/*
 * Lists the kinds of checklist template entries, each tagged with a fixed integer id that can be
 * mapped back to its constant.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

/**
 * Checklist template item entry types, each with its numeric id.
 */
public enum ChecklistTemplateItemType {
    CUSTOM_HEADER(10),
    SECTION(50),
    SECTION_SIGNATURE(80),
    SECTION_ITEM_SIGNATURE(90),
    SECTION_ITEM_POSITIVE_NEGATIVE(100),
    SECTION_ITEM_TEXTUAL(105),
    SECTION_ITEM_SINGLE_LIST(110),
    SECTION_ITEM_MULTIPLE_LIST(115),
    SECTION_ITEM_NUMERIC(120);

    private final int mId;

    ChecklistTemplateItemType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * Scans every constant for a matching id; an id with no match, such as 20, is logged as an
     * error and yields null, so callers must handle null.
     */
    public static ChecklistTemplateItemType fromId(int type) {
        for (ChecklistTemplateItemType entry : ChecklistTemplateItemType.values()) {
            if (entry.mId == type) {
                return entry;
            }
        }
        timber.log.Timber.e("Invalid checklist item entity type id: %s requested, returning null", type);
        return null;
    }
}
