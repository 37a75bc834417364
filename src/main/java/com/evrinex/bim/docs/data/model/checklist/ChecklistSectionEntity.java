/*
 * Entity for a checklist section, stored in the checklist_section table. Instances come from
 * create or createWithSyncStatus with all three counters at zero, from a cursor via
 * ChecklistSectionEntityRowBase, or from JSON via the Gson adapter. toBuilder gives changed
 * copies. The natural ordering compares ids as strings.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Checklist section entity object
 */
@AutoValue
public abstract class ChecklistSectionEntity extends ChecklistEntity implements Comparable<ChecklistSectionEntity> {

    public static ChecklistSectionEntity fromCursor(Cursor cursor) {
        return ChecklistSectionEntityRowBase.fromCursor(cursor);
    }

    @Override
    public int compareTo(@NonNull ChecklistSectionEntity o) {
        // Ids compare as strings, so "10" sorts before "9"; both ids must be non-null.
        return getId().compareTo(o.getId());
    }

    @Override
    public ChecklistEntityType getEntityType() {
        return ChecklistEntityType.SECTION;
    }

    /**
     * Creates a new section entity, passing it the checklist id to relate the entity with
     */
    public static ChecklistSectionEntity create(String id, String containerId, String checklistId,
                                                ChecklistSectionAttributes attributes) {
        // New sections default to the SYNCED status value.
        return createWithSyncStatus(id, containerId, checklistId, attributes, SyncStatus.SYNCED.getValue());
    }

    public static ChecklistSectionEntity createWithSyncStatus(String id, String containerId, String checklistId,
                                                              ChecklistSectionAttributes attributes, String syncStatus) {
        // All three counters start at 0. The checklist id goes before the attributes, matching the
        // generated constructor's parameter order.
        return new AutoValue_ChecklistSectionEntity(id, containerId, syncStatus, 0, 0, 0, checklistId, attributes);
    }

    @Override
    @SerializedName("attributes")
    public abstract ChecklistSectionAttributes getAttributes();

    @Override
    public String tableName() {
        return "checklist_section";
    }

    @Override
    public abstract ChecklistSectionEntityBuilder toBuilder();

    @Nullable
    public abstract String getChecklistId();

    public static TypeAdapter<ChecklistSectionEntity> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistSectionEntity.GsonTypeAdapter(gson);
    }

    /**
     * Adds a checklist id setter to the shared entity builder, whose type parameters fix the
     * builder and attribute types.
     */
    public abstract static class ChecklistSectionEntityBuilder extends ChecklistEntityBuilder<ChecklistSectionEntityBuilder, ChecklistSectionAttributes> {
        public abstract ChecklistSectionEntityBuilder setChecklistId(String checkListId);

        @Override
        public abstract ChecklistSectionEntity build();
    }
}
