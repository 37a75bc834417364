/*
 * Turns a field issue entity into ContentValues for a database write, using the same eight column
 * names that createFromCursor reads. Plain fields are put directly. Type, attributes and
 * relationships go through their converter and mappers, which decide how those values are stored.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.FieldIssueAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;

/**
 * Auto-Value implementation for {@link FieldIssueEntity}.
 * This class implements toContentValues().
 *
 * @see FieldIssueEntity
 */
abstract class $$AutoValue_FieldIssueEntity extends $$$AutoValue_FieldIssueEntity {
    $$AutoValue_FieldIssueEntity(String type, String id, String containerId, String syncStatus,
                                 Integer syncCounter, String tmpLocalId,
                                 FieldIssueAttributes attributes,
                                 BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }


    @Override
    public ContentValues toContentValues() {
        // The capacity of 8 matches the eight columns put below. It is only a starting size, so
        // adding a column still works.
        ContentValues values = new ContentValues(8);
        StringColumnConverter $$type_adapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        FieldIssueAttributesMapper $$attributes_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.FieldIssueAttributesMapper();
        BaseIssueRelationshipsMapper $$relationships_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();
        $$type_adapter.writeString(values, "type", getType());
        // A null getter value is stored as a null entry, so the column is written as NULL rather
        // than being left out.
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatus());
        // getSyncCounter returns an Integer. A null counter is written as NULL, and
        // createFromCursor reads it back as null.
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tmp_local_id", getTmpLocalId());
        // The mappers add the attrs and relationships entries themselves, under the key they are
        // given.
        $$attributes_adapter.write(values, "attrs", getAttributes());
        $$relationships_adapter.write(values, "relationships", getRelationships());
        return values;
    }
}
