/*
 * Room interface for the sets table: insert writes a batch and replaces any row whose id already
 * exists, and getByIds emits the matching rows once per subscription as a Single.
 */
package com.evrinex.bim.docs.data.model.storage.set;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.Collection;
import java.util.List;

import io.reactivex.Single;

/**
 * Room DAO of the BIM sets; {@link BimSetDaoImpl} implements it.
 */
@Dao
public interface BimSetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Collection<BimSet> sets);

    @Query("SELECT * FROM sets WHERE id IN (:ids)")
    Single<List<BimSet>> getByIds(List<String> ids);
}
