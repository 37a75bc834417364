/*
 * Rebuilds a field issue entity from the current row of a database Cursor. createFromCursor reads
 * eight columns and passes them in constructor order to AutoValue_FieldIssueEntity. It uses a
 * StringColumnConverter for the type and two mappers for the attributes and relationships. The
 * column names match the ones toContentValues in $$AutoValue_FieldIssueEntity writes, so renaming
 * a column means changing both. The constructor only forwards its arguments.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.FieldIssueAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;

/**
 * Auto-Value implementation for {@link FieldIssueEntity}.
 * This class implements createFromCursor().
 *
 * @see FieldIssueEntity
 */
abstract class $$$AutoValue_FieldIssueEntity extends $$$$AutoValue_FieldIssueEntity {
    $$$AutoValue_FieldIssueEntity(String type, String id, String containerId, String syncStatus,
                                  Integer syncCounter, String tmpLocalId,
                                  FieldIssueAttributes attributes,
                                  BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }

    /**
     * Reads the row the cursor currently points at and does not move the cursor. New converter and
     * mapper instances are made on every call and are not kept.
     */
    static AutoValue_FieldIssueEntity createFromCursor(Cursor cursor) {
        String type;
        String id;
        String containerId;
        String syncStatus;
        Integer syncCounter;
        String tmpLocalId;
        FieldIssueAttributes attributes;
        BaseIssueRelationships relationships;
        StringColumnConverter $$type_adapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        FieldIssueAttributesMapper $$attributes_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.FieldIssueAttributesMapper();
        BaseIssueRelationshipsMapper $$relationships_adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();

        // Type, attributes and relationships are read through their adapters, which decide how a
        // missing column or NULL cell is handled. The other five columns use the inline lookups
        // below.
        type = $$type_adapter.readString(cursor, "type");
        // getColumnIndex returns -1 for a column the cursor does not have. Both that case and an
        // SQL NULL give null instead of an exception, so a query that leaves id out still builds
        // an entity.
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
        // The counter is read with getInt and boxed, so a NULL cell gives a null Integer rather
        // than 0. For example, a stored 3 gives Integer 3 and NULL gives null.
        syncCounter = (($cursorIndex$extra_sync_counter != -1 &&
                !cursor.isNull($cursorIndex$extra_sync_counter))
                ? cursor.getInt($cursorIndex$extra_sync_counter) : null);
        int $cursorIndex$extra_tmp_local_id = cursor.getColumnIndex("extra_tmp_local_id");
        tmpLocalId = (($cursorIndex$extra_tmp_local_id != -1 &&
                !cursor.isNull($cursorIndex$extra_tmp_local_id))
                ? cursor.getString($cursorIndex$extra_tmp_local_id) : null);
        // The attrs column is decoded into FieldIssueAttributes, and the relationships column into
        // BaseIssueRelationships.
        attributes = $$attributes_adapter.read(cursor, "attrs");
        relationships = $$relationships_adapter.read(cursor, "relationships");

        // The arguments follow the constructor's order. Swapping two String values, such as
        // containerId and syncStatus, would still compile but would store each value under the
        // other's name.
        return new AutoValue_FieldIssueEntity(type, id, containerId, syncStatus, syncCounter,
                tmpLocalId, attributes, relationships);
    }
}
