/*
 * Turns a point entity into ContentValues for a database write, using the eight column names that
 * createFromCursor reads. StringColumnConverter and the two mappers write the type, attrs and
 * relationships entries. The remaining fields are put directly, so any null among them is written
 * as NULL.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.PointAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;

/**
 * Auto-Value implementation for {@link PointEntity}.
 * This class implements toContentValues().
 *
 * @see PointEntity
 */
abstract class $$AutoValue_PointEntity extends $$$AutoValue_PointEntity {
    $$AutoValue_PointEntity(String type, String id, String containerId, String syncStatus,
                            Integer syncCounter, String tmpLocalId, PointAttributes attributes,
                            BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }


    @Override
    public ContentValues toContentValues() {
        // The capacity of 8 is a starting size matching the eight entries below, and the map can
        // still grow past it.
        ContentValues values = new ContentValues(8);
        StringColumnConverter $$type_adapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        PointAttributesMapper $$attributes_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.PointAttributesMapper();
        BaseIssueRelationshipsMapper $$relationships_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();
        // The type entry is written by the converter, under the same key that createFromCursor
        // passes to readString.
        $$type_adapter.writeString(values, "type", getType());
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatus());
        // A null Integer counter is stored as NULL and read back as null.
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tmp_local_id", getTmpLocalId());
        // PointAttributesMapper adds the attrs entry and the relationships mapper adds
        // relationships, each under the key it is given.
        $$attributes_adapter.write(values, "attrs", getAttributes());
        $$relationships_adapter.write(values, "relationships", getRelationships());
        return values;
    }
}
