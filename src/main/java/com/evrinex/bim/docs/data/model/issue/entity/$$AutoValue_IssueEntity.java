/*
 * Turns an issue entity into ContentValues for a database write, using the eight column names that
 * createFromCursor reads. StringColumnConverter and the two mappers write the type, attrs and
 * relationships entries. The other five fields are put directly, and a null value is kept as NULL.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.IssueAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;

/**
 * Auto-Value implementation for {@link IssueEntity}.
 * This class implements toContentValues().
 *
 * @see IssueEntity
 */
abstract class $$AutoValue_IssueEntity extends $$$AutoValue_IssueEntity {
    $$AutoValue_IssueEntity(String type, String id, String containerId, String syncStatus,
                            Integer syncCounter, String tmpLocalId, IssueAttributes attributes,
                            BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }


    @Override
    public ContentValues toContentValues() {
        // The capacity of 8 is a starting size for the eight entries put below.
        ContentValues values = new ContentValues(8);
        StringColumnConverter typeAdapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        IssueAttributesMapper
                $$attributes_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.IssueAttributesMapper();
        BaseIssueRelationshipsMapper $$relationships_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();

        // The converter adds the type entry itself. Its key has to stay equal to the name
        // readString uses when reading.
        typeAdapter.writeString(values, "type", getType());
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatus());
        // The Integer counter is written as-is. A null counter becomes NULL and is read back as
        // null, not 0.
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tmp_local_id", getTmpLocalId());
        // IssueAttributesMapper and BaseIssueRelationshipsMapper add their own entries under attrs
        // and relationships.
        $$attributes_adapter.write(values, "attrs", getAttributes());
        $$relationships_adapter.write(values, "relationships", getRelationships());
        return values;
    }
}
