package com.evrinex.bim.docs.data.model.project;

import androidx.room.Dao;
import androidx.room.EmptyResultSetException;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * DAO for {@link ProjectSync}; {@link ProjectSyncDao2} is its Room implementation.
 */
@Dao
public abstract class ProjectSyncDao {

    /**
     * When no row matches, this Single fails with EmptyResultSetException instead of emitting.
     */
    @Query("SELECT * FROM project_sync WHERE project_id = :projectId AND sync_type = :syncType")
    public abstract Single<ProjectSync> findByProjectAndType(String projectId, String syncType);

    @Query("SELECT * FROM project_sync WHERE project_id = :projectId")
    public abstract Flowable<List<ProjectSync>> findAllByProjectId(String projectId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(ProjectSync projectSync);

    /**
     * The stored step of a project, or empty when that step never ran.
     */
    public Maybe<ProjectSync> getSync(String projectId, String syncType) {
        // Only the no-row error becomes empty. Any other database error still reaches the
        // subscriber.
        return findByProjectAndType(projectId, syncType).toMaybe()
                .onErrorResumeNext(e -> e instanceof EmptyResultSetException
                        ? Maybe.<ProjectSync>empty() : Maybe.<ProjectSync>error(e));
    }

    /**
     * The steps stored for a project as they are now.
     */
    public Maybe<List<ProjectSync>> getSyncs(String projectId) {
        // firstElement takes the current list and completes, so callers get no later updates from
        // the watched table.
        return findAllByProjectId(projectId).firstElement();
    }
}
