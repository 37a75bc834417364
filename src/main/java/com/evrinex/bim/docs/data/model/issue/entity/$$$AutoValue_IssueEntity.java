/*
 * Rebuilds an issue entity from the current row of a database Cursor. createFromCursor reads the
 * type through StringColumnConverter and five plain columns by inline lookups.
 * IssueAttributesMapper and BaseIssueRelationshipsMapper decode the attrs and relationships
 * columns. The values then go, in constructor order, to AutoValue_IssueEntity. These column names
 * are the ones toContentValues in $$AutoValue_IssueEntity writes, so the two must change together.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.IssueAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;

/**
 * Auto-Value implementation for {@link IssueEntity}.
 * This class implements createFromCursor().
 *
 * @see IssueEntity
 */
abstract class $$$AutoValue_IssueEntity extends $$$$AutoValue_IssueEntity {
    $$$AutoValue_IssueEntity(String type, String id, String containerId, String syncStatus,
                             Integer syncCounter, String tmpLocalId, IssueAttributes attributes,
                             BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }


    /**
     * Works on the row the cursor already points at. Each call creates its own adapter instances
     * and keeps none of them.
     */
    static AutoValue_IssueEntity createFromCursor(Cursor cursor) {
        String type;
        String id;
        String containerId;
        String syncStatus;
        Integer syncCounter;
        String tmpLocalId;
        IssueAttributes attributes;
        BaseIssueRelationships relationships;
        StringColumnConverter typeAdapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        IssueAttributesMapper $$attributes_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.IssueAttributesMapper();
        BaseIssueRelationshipsMapper $$relationships_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();

        // The type column goes through the converter instead of an inline lookup, so its handling
        // of a missing or NULL cell is defined by StringColumnConverter.
        type = typeAdapter.readString(cursor, "type");
        // A column that is missing (index -1) and a column that holds NULL both give null here, so
        // every one of these five fields can be null in the result.
        int $cursorIndex$id = cursor.getColumnIndex("id");
        id = (($cursorIndex$id != -1 && !cursor.isNull($cursorIndex$id))
                ? cursor.getString($cursorIndex$id) : null);
        int $cursorIndex$extra_container_id = cursor.getColumnIndex("extra_container_id");
        containerId = (($cursorIndex$extra_container_id != -1 &&
                !cursor.isNull($cursorIndex$extra_container_id))
                ? cursor.getString($cursorIndex$extra_container_id) : null);
        int $cursorIndex$extra_sync_status = cursor.getColumnIndex("extra_sync_status");
        syncStatus = (($cursorIndex$extra_sync_status != -1 &&
                !cursor.isNull($cursorIndex$extra_sync_status))
                ? cursor.getString($cursorIndex$extra_sync_status) : null);
        int $cursorIndex$extra_sync_counter = cursor.getColumnIndex("extra_sync_counter");
        // getInt is boxed into an Integer only when the cell is present and not NULL. A NULL
        // counter therefore stays null and does not become 0.
        syncCounter = (($cursorIndex$extra_sync_counter != -1 &&
                !cursor.isNull($cursorIndex$extra_sync_counter))
                ? cursor.getInt($cursorIndex$extra_sync_counter) : null);
        int $cursorIndex$extra_tmp_local_id = cursor.getColumnIndex("extra_tmp_local_id");
        tmpLocalId = (($cursorIndex$extra_tmp_local_id != -1 &&
                !cursor.isNull($cursorIndex$extra_tmp_local_id))
                ? cursor.getString($cursorIndex$extra_tmp_local_id) : null);
        // Decoding of the attrs and relationships cells is left entirely to the two mappers.
        attributes = $$attributes_adapter.read(cursor, "attrs");
        relationships = $$relationships_adapter.read(cursor, "relationships");


        // The order of the arguments matters. Several of them are Strings, so a swap would compile
        // without error and quietly mix the fields up.
        return new AutoValue_IssueEntity(type, id, containerId, syncStatus, syncCounter,
                tmpLocalId, attributes, relationships);
    }
}
