/*
 * Six item kinds, NONE through CHECKLIST_CREATION, with no extra fields.
 */
package com.evrinex.bim.docs.ui.base;

public enum  ItemType {

    NONE,
    LIST,
    MARKER,
    OVERFLOW,
    CHECKLIST_ITEM,
    CHECKLIST_CREATION
}
