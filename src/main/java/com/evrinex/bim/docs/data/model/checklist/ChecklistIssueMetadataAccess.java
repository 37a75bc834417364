package com.evrinex.bim.docs.data.model.checklist;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Room DAO of the checklist item issue templates; {@link ChecklistIssueMetadataDao} implements it.
 */
@Dao
public abstract class ChecklistIssueMetadataAccess {

    /**
     * A row with the same container, checklist and item key replaces the stored one. The returned
     * row ids are in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertAll(List<ChecklistIssueMetadataEntity> items);

    /**
     * The Single fails when no row matches the three ids.
     */
    @Query("Select * From checklist_issue_metadata where container_id = :containerId AND checklist_id = :checklistId AND item_id = :itemId")
    public abstract Single<ChecklistIssueMetadataEntity> getByIds(String containerId, String checklistId, String itemId);

    /**
     * The metadata of one item, or nothing when the item has none stored.
     */
    public Maybe<ChecklistIssueMetadataEntity> getMetadata(String containerId, String checklistId, String itemId) {
        // onErrorComplete turns every error, including the no-row failure, into an empty Maybe, so
        // a query error looks the same as "no metadata".
        return getByIds(containerId, checklistId, itemId).toMaybe().onErrorComplete();
    }
}
