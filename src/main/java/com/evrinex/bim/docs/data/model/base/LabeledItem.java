package com.evrinex.bim.docs.data.model.base;

public interface LabeledItem {
    String getTitle();

    String getDescription();

    /** The guid of the sheet the item belongs to; by default the title holds it. */
    default String getGuid() {
        return getTitle();
    }

    /** The name of the sheet the item belongs to; by default the description holds it. */
    default String getName() {
        return getDescription();
    }
}
