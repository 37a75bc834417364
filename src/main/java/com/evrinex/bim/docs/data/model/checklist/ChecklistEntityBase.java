/*
 * Maps one database row to a checklist entity. It reads the id, several optional sync columns and
 * four serialized columns, the last through dedicated adapters, then passes all eleven values to
 * AutoValue_ChecklistEntity. The constructor only forwards those same values to
 * AbstractChecklistEntity.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistMetaAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistStringSetMapAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;

import java.util.Map;
import java.util.Set;

abstract class ChecklistEntityBase extends AbstractChecklistEntity {

  ChecklistEntityBase(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter,
                             Integer treeErrorCounter, ChecklistAttributes attributes,
                             ChecklistMeta meta, ChecklistRelationships relationships,
                             Map<String, Set<String>> assignees, Integer syncErrorType) {
    super(id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeErrorCounter,
        attributes,
        meta,
        relationships,
        assignees,
        syncErrorType);
  }

  /**
   * Reads the cursor's current row, so the caller must have moved it onto a row first; each call
   * builds its own adapter instances.
   */
  public static AutoValue_ChecklistEntity fromCursor(Cursor cursor) {
    ChecklistAttributesAdapter checklistAttributesAdapter = new ChecklistAttributesAdapter();
    ChecklistMetaAdapter metaAdapter = new ChecklistMetaAdapter();
    ColumnMapper checklistRelationshipsHolder = new ChecklistEntity2.ChecklistRelationshipsHolder();
    ChecklistStringSetMapAdapter stringSetMapAdapter = new ChecklistStringSetMapAdapter();

    // The id column is the one that must exist, because getColumnIndexOrThrow throws
    // IllegalArgumentException when it is absent.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    // getColumnIndex returns -1 for an absent column, so both a missing column and a SQL NULL
    // yield null here instead of an error, and queries selecting fewer columns still map.
    int containerIdColumnIndex = cursor.getColumnIndex("extra_container_id");
    String containerId = (containerIdColumnIndex != -1 && !cursor.isNull(containerIdColumnIndex)) ? cursor.getString
        (containerIdColumnIndex) : null;
    int syncStatColumnIndex = cursor.getColumnIndex("extra_sync_status");
    String syncStatus = (syncStatColumnIndex != -1 && !cursor.isNull(syncStatColumnIndex)) ? cursor.getString(syncStatColumnIndex) : null;
    int syncCntColumnIndex = cursor.getColumnIndex("extra_sync_counter");
    // The isNull check keeps a NULL counter as null instead of whatever getInt returns for it, so
    // "unknown" stays distinct from a real count such as 0.
    Integer syncCounter = (syncCntColumnIndex != -1 && !cursor.isNull(syncCntColumnIndex)) ? cursor.getInt
        (syncCntColumnIndex) : null;
    int treeSyncCntColumnIndex = cursor.getColumnIndex("extra_tree_sync_counter");
    Integer treeSyncCounter = (treeSyncCntColumnIndex != -1 && !cursor.isNull(treeSyncCntColumnIndex)) ? cursor
        .getInt(treeSyncCntColumnIndex) : null;
    int treeSyncErrorCntColumnIndex = cursor.getColumnIndex("extra_tree_sync_error_counter");
    Integer treeErrorCounter = (treeSyncErrorCntColumnIndex != -1 && !cursor.isNull(treeSyncErrorCntColumnIndex)) ?
        cursor.getInt(treeSyncErrorCntColumnIndex) : null;

    ChecklistAttributes attributes = checklistAttributesAdapter.readAttributes(cursor, "attrs");
    ChecklistMeta meta = metaAdapter.readMeta(cursor, "meta");
    // The cast assumes the relationships holder yields a ChecklistRelationships, and anything else
    // throws ClassCastException here.
    ChecklistRelationships relationships = (ChecklistRelationships) checklistRelationshipsHolder
        .readColumn(cursor, "relationships");
    // Section assignees come from one column, decoded into a map from a string key to a set of
    // strings.
    Map<String, Set<String>> assignees = stringSetMapAdapter.readStringSetMap(cursor,
        "extra_section_assignees");
    int syncErrorTypeColumnIndex = cursor.getColumnIndex("extra_sync_error_type");
    // Read like the other optional integers, after the adapter-backed columns; a missing or NULL
    // column gives null.
    Integer syncErrorType = (syncErrorTypeColumnIndex != -1 && !cursor.isNull(syncErrorTypeColumnIndex))
        ? cursor.getInt(syncErrorTypeColumnIndex) : null;
    return new AutoValue_ChecklistEntity(id, containerId, syncStatus,
        syncCounter, treeSyncCounter, treeErrorCounter, attributes, meta, relationships,
        assignees, syncErrorType);
  }
}
