package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import java.util.List;

/**
 * Common base of the checklist tree stored offline: the checklist itself ({@link ChecklistEntity2}),
 * its sections, items, item attachments and signatures. Every level shares the id, container and
 * sync columns; the attributes and the extra parent ids belong to each level.
 */
public abstract class ChecklistEntity implements DbEntity, SyncableEntity {

    /** The level of the checklist tree an entity stands for. */
    public enum ChecklistEntityType {
        CHECKLIST, SECTION, ITEM, ATTACHMENT, SIGNATURE
    }

    public abstract String getId();

    @Nullable
    public abstract String getContainerId();

    /** The stored sync status value (a {@link SyncStatus} value). */
    @Nullable
    public abstract String getSyncStatusValue();

    @Nullable
    public abstract Integer getSyncCounter();

    @Nullable
    public abstract Integer getTreeSyncCounter();

    @Nullable
    public abstract Integer getTreeSyncErrorCounter();

    public abstract Object getAttributes();

    public abstract ChecklistEntityType getEntityType();

    public abstract ChecklistEntityBuilder<?, ?> toBuilder();

    /** The sync state of this entity, read from its stored sync status value. */
    public SyncStatus getDefaultSyncStatus() {
        return SyncStatus.getByValue(getSyncStatusValue());
    }

    /** The key the sync bookkeeping (failed actions, unsynced sets) uses: the id. */
    public String getCode() {
        return getId();
    }

    /** The key column that getCode matches (the writers select rows by label = code). */
    public String getLabel() {
        return "id";
    }

    public SyncStatus getSyncStatus() {
        return getDefaultSyncStatus();
    }

    /** Whether the server permits the given action on this entity (its permitted actions). */
    public boolean hasPermission(ChecklistAction action) {
        List<String> actions = getAttributes() instanceof BaseChecklistAttributes
                ? ((BaseChecklistAttributes) getAttributes()).getPermittedActions() : null;
        return actions != null && actions.contains(action.getType());
    }

    /** Whether the given attribute is among the attributes the server permits to change. */
    public boolean hasPermission(ChecklistPermission permission) {
        List<String> attributes = getAttributes() instanceof BaseChecklistAttributes
                ? ((BaseChecklistAttributes) getAttributes()).getPermittedAttributes() : null;
        return attributes != null && attributes.contains(permission.getType());
    }

    /** The attribute may be edited: the entity is editable and the attribute is permitted. */
    public boolean canEdit(ChecklistPermission permission) {
        return hasPermission(ChecklistAction.EDIT) && hasPermission(permission);
    }

    /**
     * The columns every level shares; a level with more columns overrides this and adds its own.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", getId());
        values.put("extra_container_id", getContainerId());
        values.put("extra_sync_status", getSyncStatusValue());
        values.put("extra_sync_counter", getSyncCounter());
        values.put("extra_tree_sync_counter", getTreeSyncCounter());
        values.put("extra_tree_sync_error_counter", getTreeSyncErrorCounter());
        return values;
    }

    /**
     * Builder of the shared columns; B is the concrete builder so that chained calls keep it.
     */
    public abstract static class ChecklistEntityBuilder<B extends ChecklistEntityBuilder<B, A>, A> {

        public abstract B setId(String id);

        public abstract B setContainerId(String containerId);

        public abstract B setSyncStatus(String syncStatus);

        public B setSyncStatusValue(String syncStatus) {
            return setSyncStatus(syncStatus);
        }

        public abstract B setSyncCounter(Integer syncCounter);

        public abstract B setTreeSyncCounter(Integer treeSyncCounter);

        public abstract B setTreeSyncErrorCounter(Integer treeSyncErrorCounter);

        public abstract ChecklistEntity build();
    }
}
