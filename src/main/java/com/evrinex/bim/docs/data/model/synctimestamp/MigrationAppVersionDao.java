package com.evrinex.bim.docs.data.model.synctimestamp;

import io.reactivex.Single;

/**
 * Reads and writes the sync timestamps ({@link SyncTimeRecord}) of each table and container.
 */
public abstract class MigrationAppVersionDao {

    /**
     * SyncTimestampDao binds this to a lookup in sync_timestamps by table name and container.
     */
    public abstract Single<String> getUpdatedAtTime(String tableName, String containerId);

    public abstract long insertSyncTimestamp(SyncTimeRecord syncTimeRecord);
}
