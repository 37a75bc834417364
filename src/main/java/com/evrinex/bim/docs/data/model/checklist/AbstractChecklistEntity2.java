/*
 * Turns a checklist entity into one ContentValues row for the database. Plain sync fields go
 * straight into their columns. Each structured field (attributes, meta, relationships, tag map) is
 * turned into a single named column by its own adapter.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistMetaAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistStringSetMapAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;

import java.util.Map;
import java.util.Set;

abstract class AbstractChecklistEntity2 extends ChecklistEntityBase {

    AbstractChecklistEntity2(String id, String containerId, String syncStatus, Integer syncCounter, Integer treeSyncCounter, Integer treeSyncErrorCounter, ChecklistAttributes attributes, ChecklistMeta meta, ChecklistRelationships relationships, Map<String, Set<String>> tagMap, Integer priorityValue) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, attributes, meta, relationships, tagMap, priorityValue);
    }


    /**
     * Returns content values for the checklist item
     */
    @Override
    public ContentValues toContentValues() {
        // The initial capacity of 11 matches the eleven keys written below; it is only a sizing
        // hint, and more keys would still fit.
        ContentValues values = new ContentValues(11);

        // The adapters are created on each call and hold no state between calls.
        ChecklistAttributesAdapter checklistAttributesAdapter = new ChecklistAttributesAdapter();
        ChecklistMetaAdapter checklistMetaAdapter = new ChecklistMetaAdapter();
        // Relationships are written through the ColumnMapper interface, which
        // ChecklistEntity2.ChecklistRelationshipsHolder implements, into the single relationships
        // column.
        ColumnMapper columnMapper = new ChecklistEntity2.ChecklistRelationshipsHolder();
        ChecklistStringSetMapAdapter stringSetMapAdapter = new ChecklistStringSetMapAdapter();

        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatusValue());
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tree_sync_counter", getTreeSyncCounter());
        values.put("extra_tree_sync_error_counter", getTreeSyncErrorCounter());
        checklistAttributesAdapter.writeAttributes(values, "attrs", getAttributes());
        checklistMetaAdapter.writeMeta(values, "meta", getMeta());
        columnMapper.writeColumn(values, "relationships", getRelationships());
        stringSetMapAdapter.writeStringSetMap(values, "extra_section_assignees", getTagMap());
        values.put("extra_sync_error_type", getPriorityValue());

        return values;
    }
}
