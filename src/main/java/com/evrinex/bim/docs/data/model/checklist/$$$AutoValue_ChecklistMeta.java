/*
 * Reads three optional signature counters from the current cursor row into the meta object's
 * total, completed and open item counts, in that order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistMeta extends $$$$AutoValue_ChecklistMeta {

    $$$AutoValue_ChecklistMeta(
            Integer totalItems,
            Integer completedItems,
            Integer openItems) {
        super(totalItems, completedItems, openItems);
    }

    static AutoValue_ChecklistMeta createFromCursor(Cursor cursor) {
        Integer __totalItems = null;
        int totalItemsIndex = cursor.getColumnIndex("total_required_signatures");
        // Each counter is independent: a missing column or NULL cell leaves just that counter
        // null, so a row with only total_required_signatures = 5 yields (5, null, null).
        if (totalItemsIndex != -1 && !cursor.isNull(totalItemsIndex)) {
            __totalItems = cursor.getInt(totalItemsIndex);
        }
        Integer __completedItems = null;
        int completedItemsIndex = cursor.getColumnIndex("total_signed_signatures");
        if (completedItemsIndex != -1 && !cursor.isNull(completedItemsIndex)) {
            __completedItems = cursor.getInt(completedItemsIndex);
        }
        Integer __openItems = null;
        int openItemsIndex = cursor.getColumnIndex("total_unsigned_signatures");
        if (openItemsIndex != -1 && !cursor.isNull(openItemsIndex)) {
            __openItems = cursor.getInt(openItemsIndex);
        }
        return new AutoValue_ChecklistMeta(__totalItems, __completedItems, __openItems);
    }

}
