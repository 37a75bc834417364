/*
 * Concrete layer of CurrentVersion that adds persistence to the value class it extends. The
 * constructor forwards its ten values unchanged. toContentValues turns them into a ContentValues
 * row. Scalar values go in under fixed column keys. The custom-attribute list and the sets-name
 * list are handed to converters, which write their entries into the same ContentValues.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.CustomAttributeListConverter;
import com.evrinex.bim.docs.data.model.adapter.ReadOnlyStringListConverter;

import java.util.List;

abstract class $$AutoValue_CurrentVersion extends $$$AutoValue_CurrentVersion {

    /**
     * Passes the arguments straight through in the same order and adds no checks of its own.
     */
    $$AutoValue_CurrentVersion(
            String storageUrn,
            String name,
            String entityType,
            String bubbleUrn,
            String bubbleViewableGuid,
            String bubbleViewableOrder,
            Integer revisionNumber,
            List<CurrentVersionCustomAttribute> customAttributes,
            String sets,
            List<String> setsList) {
        super(
                storageUrn,
                name,
                entityType,
                bubbleUrn,
                bubbleViewableGuid,
                bubbleViewableOrder,
                revisionNumber,
                customAttributes,
                sets,
                setsList);
    }

    @Override
    public ContentValues toContentValues() {

        // The initial capacity of 10 matches the ten keys written below; it is only a sizing hint
        // and does not limit the number of entries.
        final ContentValues contentValues = new ContentValues(10);
        // Fresh converter instances are created on every call and are not shared between rows.
        final CustomAttributeListConverter customAttributesConverter = new CustomAttributeListConverter();
        final ReadOnlyStringListConverter listConverter = new ReadOnlyStringListConverter();

        contentValues.put("current_version_storage_urn", this.getStorageUrn());
        contentValues.put("current_version_name", this.getName());
        contentValues.put("entity_type", this.getEntityType());
        contentValues.put("current_version_bubble_urn", this.getBubbleUrn());
        contentValues.put("current_version_bubble_viewable_guid", this.getBubbleViewableGuid());
        contentValues.put("current_version_bubble_viewable_order", this.getBubbleViewableOrder());
        contentValues.put("current_version_revision_number", this.getRevisionNumber());
        // The list is not put directly, because ContentValues has no list type; the converter
        // decides how the attribute list is stored under the given key.
        customAttributesConverter.writeCustomAttributes(
                contentValues, "current_version_custom_attributes", this.getCustomAttributes());
        contentValues.put("current_version_sets", this.getSets());
        // The sets list goes under "setsNames", while the raw sets string returned by getSets is
        // stored separately under "current_version_sets", so both forms end up in the row.
        listConverter.writeStringList(contentValues, "setsNames", this.getSetsList());

        return contentValues;
    }
}
