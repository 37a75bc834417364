/*
 * Rebuilds a point entity from the current row of a database Cursor. createFromCursor reads the
 * type through StringColumnConverter and five plain columns by inline lookups.
 * PointAttributesMapper and BaseIssueRelationshipsMapper decode the attrs and relationships
 * columns. The values then go, in constructor order, to AutoValue_PointEntity. toContentValues in
 * $$AutoValue_PointEntity writes the same column names, so a renamed column has to change in both
 * places.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.PointAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;

/**
 * Auto-Value implementation for {@link PointEntity}.
 * This class implements createFromCursor().
 *
 * @see PointEntity
 */
abstract class $$$AutoValue_PointEntity extends $$$$AutoValue_PointEntity {
    $$$AutoValue_PointEntity(String type, String id, String containerId, String syncStatus,
                             Integer syncCounter, String tmpLocalId,
                             PointAttributes attributes, BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }


    /**
     * Reads the row the cursor currently points at without moving the cursor. Adapters are created
     * fresh for every call.
     */
    static AutoValue_PointEntity createFromCursor(Cursor cursor) {
        String type;
        String id;
        String containerId;
        String syncStatus;
        Integer syncCounter;
        String tmpLocalId;
        PointAttributes attributes;
        BaseIssueRelationships relationships;
        StringColumnConverter $$type_adapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        PointAttributesMapper $$attributes_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.PointAttributesMapper();
        BaseIssueRelationshipsMapper $$relationships_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();

        // How a missing or NULL type cell is handled is defined by StringColumnConverter, not by
        // this method.
        type = $$type_adapter.readString(cursor, "type");
        // An index of -1 means the cursor has no such column. That case and an SQL NULL both give
        // null, so no exception is thrown for these five fields.
        int $cursorIndex$id = cursor.getColumnIndex("id");
        id = (($cursorIndex$id != -1 && !cursor.isNull($cursorIndex$id))
                ? cursor.getString($cursorIndex$id) : null);
        int $cursorIndex$extra_container_id = cursor.getColumnIndex("extra_container_id");
        containerId = (($cursorIndex$extra_container_id != -1
                && !cursor.isNull($cursorIndex$extra_container_id))
                ? cursor.getString($cursorIndex$extra_container_id) : null);
        int $cursorIndex$extra_sync_status = cursor.getColumnIndex("extra_sync_status");
        syncStatus = (($cursorIndex$extra_sync_status != -1 &&
                !cursor.isNull($cursorIndex$extra_sync_status))
                ? cursor.getString($cursorIndex$extra_sync_status) : null);
        int $cursorIndex$extra_sync_counter = cursor.getColumnIndex("extra_sync_counter");
        // A NULL or absent counter gives a null Integer rather than 0. A stored 7, for example,
        // gives Integer 7.
        syncCounter = (($cursorIndex$extra_sync_counter != -1 &&
                !cursor.isNull($cursorIndex$extra_sync_counter))
                ? cursor.getInt($cursorIndex$extra_sync_counter) : null);
        int $cursorIndex$extra_tmp_local_id = cursor.getColumnIndex("extra_tmp_local_id");
        tmpLocalId = (($cursorIndex$extra_tmp_local_id != -1 &&
                !cursor.isNull($cursorIndex$extra_tmp_local_id))
                ? cursor.getString($cursorIndex$extra_tmp_local_id) : null);
        // PointAttributesMapper decodes attrs into PointAttributes. The relationships mapper is
        // the same type that the issue and RFI readers use.
        attributes = $$attributes_adapter.read(cursor, "attrs");
        relationships = $$relationships_adapter.read(cursor, "relationships");

        // The argument order matches the constructor exactly. Because the Strings can be swapped
        // without a compile error, a change to the order must be made in both places.
        return new AutoValue_PointEntity(type, id, containerId, syncStatus, syncCounter,
                tmpLocalId, attributes, relationships);
    }
}
