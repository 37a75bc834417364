package com.evrinex.bim.docs.data.model;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * A model entity that has a sync status.
 */
public interface SyncableEntity extends ModelEntity {

    /**
     * Also declared as the id of the syncable entity.
     */
    String getId();

    SyncStatus getDefaultSyncStatus();
}
