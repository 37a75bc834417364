/*
 * Builds a CurrentVersion value from the row a Cursor is currently on and hands every field up to
 * the superclass constructor unchanged. Most text columns and the revision number are optional:
 * they become null when the column is missing from the cursor's projection or holds SQL NULL. The
 * name column is required. Custom attributes and set names are decoded by separate converter
 * objects created on each call.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.CustomAttributeListConverter;
import com.evrinex.bim.docs.data.model.adapter.ReadOnlyStringListConverter;

import java.util.List;

abstract class $$$AutoValue_CurrentVersion extends $$$$AutoValue_CurrentVersion {

    /**
     * Adds no checks of its own; the ten values go to the superclass in the same order they
     * arrive.
     */
    $$$AutoValue_CurrentVersion(
            String storageUrn,
            String name,
            String entityType,
            String versionBubbleUrn,
            String versionBubbleViewableGuid,
            String versionBubbleViewableOrder,
            Integer versionNumber,
            List<CurrentVersionCustomAttribute> customAttributes,
            String sets,
            List<String> setsNames) {
        super(storageUrn, name, entityType, versionBubbleUrn,
                versionBubbleViewableGuid, versionBubbleViewableOrder, versionNumber, customAttributes, sets, setsNames);
    }

    /**
     * Reads only the cursor's current row and never moves it, so the caller must position the
     * cursor first. A missing "current_version_name" column makes getColumnIndexOrThrow throw
     * IllegalArgumentException rather than yield null.
     */
    static AutoValue_CurrentVersion createFromCursor(Cursor cursor) {
        CustomAttributeListConverter customAttributesConverter
                = new CustomAttributeListConverter();
        ReadOnlyStringListConverter stringListReader
                = new ReadOnlyStringListConverter();
        // The arguments follow the constructor's order. Each optional column checks the index for
        // -1 before isNull, so a projection without, say, "current_version_bubble_urn"
        // short-circuits to null and isNull(-1) is never called. For the revision number the
        // ternary's type is Integer, so the int from getInt is boxed and null stays possible.
        return new AutoValue_CurrentVersion(
                cursor.getColumnIndex("current_version_storage_urn") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_storage_urn"))?null: cursor.getString(cursor.getColumnIndex("current_version_storage_urn")),
                cursor.getString(cursor.getColumnIndexOrThrow("current_version_name")),
                cursor.getColumnIndex("entity_type") == -1|| cursor.isNull(cursor.getColumnIndex("entity_type"))?null: cursor.getString(cursor.getColumnIndex("entity_type")),
                cursor.getColumnIndex("current_version_bubble_urn") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_bubble_urn"))?null: cursor.getString(cursor.getColumnIndex("current_version_bubble_urn")),
                cursor.getColumnIndex("current_version_bubble_viewable_guid") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_bubble_viewable_guid"))?null: cursor.getString(cursor.getColumnIndex("current_version_bubble_viewable_guid")),
                cursor.getColumnIndex("current_version_bubble_viewable_order") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_bubble_viewable_order"))?null: cursor.getString(cursor.getColumnIndex("current_version_bubble_viewable_order")),
                cursor.getColumnIndex("current_version_revision_number") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_revision_number"))?null: cursor.getInt(cursor.getColumnIndex("current_version_revision_number")),
                customAttributesConverter.readCustomAttributes(cursor, "current_version_custom_attributes"),
                cursor.getColumnIndex("current_version_sets") == -1|| cursor.isNull(cursor.getColumnIndex("current_version_sets"))?null: cursor.getString(cursor.getColumnIndex("current_version_sets")),
                stringListReader.readStringList(cursor, "setsNames"));
    }
}
