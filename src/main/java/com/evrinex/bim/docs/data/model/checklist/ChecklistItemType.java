package com.evrinex.bim.docs.data.model.checklist;

/**
 * Enum representing the different types of checklist entities
 */
public enum ChecklistItemType {
    /**
     * Ids are stored and matched by fromId, so changing a value breaks lookup of stored types. The
     * gaps between values are not used by any shown code.
     */
    CHECKLIST(10),
    SECTION(50),
    SECTION_ASSIGNEE(70),
    SECTION_SIGNATURE(80),
    SECTION_ITEM_SIGNATURE(90),
    /**
     * The second argument marks answerable section item types; isItem returns it.
     */
    SECTION_ITEM_POSITIVE_NEGATIVE(100, true),
    SECTION_ITEM_TEXTUAL(105, true),
    SECTION_ITEM_SINGLE_LIST(110, true),
    SECTION_ITEM_MULTIPLE_LIST(115, true),
    SECTION_ITEM_NUMERIC(120, true),
    ;

    /**
     * Fixed per constant; fromId compares against it.
     */
    private final int  mId;
    private final boolean mIsItem;

    /**
     * Constructor for a non-item checklist entity type
     */
    private ChecklistItemType(int id) {
        this(id, false);
    }

    /**
     * Constructor taking the type id and whether the type is a section item
     */
    private ChecklistItemType(int id, boolean isItem) {
        this.mId = id;
        this.mIsItem = isItem;
    }

    /**
     * Converts the entity type id to the corresponding enum value
     * @return null if not found
     */
    public static ChecklistItemType fromId(int id) {
        // This is a linear scan; the first constant with a matching id wins, so ids must stay
        // unique.
        for (ChecklistItemType entityType : ChecklistItemType.values()) {
            if (entityType.mId == id) {
                return entityType;
            }
        }

        // Unknown ids are logged and null is returned instead of throwing, so callers must handle
        // null.
        timber.log.Timber.e("Invalid checklist item entity type id: %s requested, returning null", id);
        return null;
    }

    /**
     * Returns the id associated with the current checklist item type entity
     */
    public int getId() {
        return this.mId;
    }

    public boolean isItem(){
        return mIsItem;
    }

}
