/*
 * Flattens an RFI entity into a ContentValues row, one column per property, so it can be stored in
 * a local table. Scalar fields go in under fixed column names, while the attributes object and the
 * relationships are each written by their own mapper into the "attrs" and "relationships" columns.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.RfiAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;

/**
 * Adds only the row conversion; the constructor forwards all eight values to the parent unchanged.
 */
abstract class $$AutoValue_RfiEntity extends $$$AutoValue_RfiEntity {

    $$AutoValue_RfiEntity(
            String type,
            String id,
            String containerId,
            String syncStatus,
            Integer syncCounter,
            String tempLocalId,
            RfiAttributes attrs,
            BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tempLocalId, attrs, relationships);
    }

    @Override
    public ContentValues toContentValues() {
        // Matches the eight keys put below.
        int initialCapacity = 8;
        ContentValues values = new ContentValues(initialCapacity);
        // The converter and both mappers are created anew on every call, so nothing is shared
        // between calls.
        StringColumnConverter stringColumnConverter = new StringColumnConverter();
        RfiAttributesMapper attributesMapper = new RfiAttributesMapper();
        BaseIssueRelationshipsMapper relationshipsMapper =
                new BaseIssueRelationshipsMapper();

        stringColumnConverter.writeString(values, "type", getType());
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatus());
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tmp_local_id", getTmpLocalId());
        attributesMapper.write(values, "attrs", getAttributes());
        relationshipsMapper.write(values, "relationships", getRelationships());

        return values;
    }
}
