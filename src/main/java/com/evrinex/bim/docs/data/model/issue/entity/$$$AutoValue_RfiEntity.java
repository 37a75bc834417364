/*
 * Rebuilds an RFI entity from the current row of a database Cursor. createFromCursor reads the
 * type through the converter tadapter and five plain columns by inline lookups. The RFI attributes
 * are decoded through adapter and the relationships through radapter. The values then go, in
 * constructor order, to AutoValue_RfiEntity. The column names are the same ones the other
 * issue-like entities here read and write.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapter.StringColumnConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.BaseIssueRelationshipsMapper;
import com.evrinex.bim.docs.data.model.attributes.adapter.RfiAttributesMapper;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;

/**
 * Auto-Value implementation for {@link RfiEntity}.
 * This class implements createFromCursor().
 *
 * @see RfiEntity
 */
abstract class $$$AutoValue_RfiEntity extends $$$$AutoValue_RfiEntity {
    $$$AutoValue_RfiEntity(String type, String id, String containerId,
                           String syncStatus, Integer syncCounter, String tmpLocalId,
                           RfiAttributes attributes, BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }


    /**
     * Works on the row the cursor already points at. tadapter, adapter and radapter are made anew
     * on each call.
     */
    static AutoValue_RfiEntity createFromCursor(Cursor cursor) {
        String type;
        String id;
        String containerId;
        String syncStatus;
        Integer syncCounter;
        String tmpLocalId;
        RfiAttributes attributes;
        BaseIssueRelationships relationships;
        StringColumnConverter tadapter =
                new com.evrinex.bim.docs.data.model.adapter.StringColumnConverter();
        RfiAttributesMapper adapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.RfiAttributesMapper();
        BaseIssueRelationshipsMapper radapter =
                new com.evrinex.bim.docs.data.model.attributes
                        .adapter.BaseIssueRelationshipsMapper();

        // StringColumnConverter alone decides how the type column is read, including when that
        // column is missing.
        type = tadapter.readString(cursor, "type");
        // These five lookups tolerate both a missing column (index -1) and a NULL cell, and give
        // null instead of throwing an exception.
        int $cursorIndex$id = cursor.getColumnIndex("id");
        id = (($cursorIndex$id != -1 && !cursor.isNull($cursorIndex$id))
                ? cursor.getString($cursorIndex$id) : null);
        int $cursorIndex$extra_container_id = cursor.getColumnIndex("extra_container_id");
        containerId = (($cursorIndex$extra_container_id != -1
                && !cursor.isNull($cursorIndex$extra_container_id))
                ? cursor.getString($cursorIndex$extra_container_id) : null);
        int $cursorIndex$extra_sync_status = cursor.getColumnIndex("extra_sync_status");
        syncStatus = (($cursorIndex$extra_sync_status != -1
                && !cursor.isNull($cursorIndex$extra_sync_status))
                ? cursor.getString($cursorIndex$extra_sync_status) : null);
        int $cursorIndex$extra_sync_counter = cursor.getColumnIndex("extra_sync_counter");
        // The counter is boxed only when present. A NULL cell therefore gives a null Integer
        // rather than 0, and equals in $$$$AutoValue_RfiEntity ignores this field anyway.
        syncCounter = (($cursorIndex$extra_sync_counter != -1
                && !cursor.isNull($cursorIndex$extra_sync_counter))
                ? cursor.getInt($cursorIndex$extra_sync_counter) : null);
        int $cursorIndex$extra_tmp_local_id = cursor.getColumnIndex("extra_tmp_local_id");
        tmpLocalId = (($cursorIndex$extra_tmp_local_id != -1
                && !cursor.isNull($cursorIndex$extra_tmp_local_id))
                ? cursor.getString($cursorIndex$extra_tmp_local_id) : null);
        // adapter decodes the attrs column into RfiAttributes. equals and hashCode call methods on
        // that value without a null check.
        attributes = adapter.read(cursor, "attrs");
        relationships = radapter.read(cursor, "relationships");


        // The arguments follow the constructor's order. Swapping two of the String values would
        // compile and silently store them under the wrong names.
        return new AutoValue_RfiEntity(type, id, containerId, syncStatus, syncCounter,
                tmpLocalId, attributes, relationships);
    }
}
