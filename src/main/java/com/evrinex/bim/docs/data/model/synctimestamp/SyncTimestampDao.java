/*
 * Room stores and reads the sync time of each table and container pair; an insert replaces any row
 * with the same pair, so each pair keeps one time.
 */
package com.evrinex.bim.docs.data.model.synctimestamp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

/**
 * Room DAO of the sync timestamps; {@link SyncTimestampDao_Impl} is its implementation.
 */
@Dao
public abstract class SyncTimestampDao extends MigrationAppVersionDao {

    @Override
    @Query("SELECT updated_at_time FROM sync_timestamps WHERE table_name = :tableName and  container_id = :containerId LIMIT 1")
    public abstract Single<String> getUpdatedAtTime(String tableName, String containerId);

    /**
     * REPLACE on the primary key makes this an upsert: a second record for the same table and
     * container overwrites the first.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertSyncTimestamp(SyncTimeRecord syncTimeRecord);

    public void insert(SyncTimeRecord syncTimeRecord) {
        insertSyncTimestamp(syncTimeRecord);
    }
}
