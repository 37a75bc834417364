/*
 * Caches the field issue types of the currently selected project, keyed by id. fetchAll chains the
 * selected project id stream from AppSettingsStore to a database project lookup, and then to the
 * issue types under that project's issue container id. switchMap cancels the earlier inner stream
 * on each new selection, so only the latest project's list reaches the cache.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collection;

import rx.Observable;

/**
 * The FieldIssueTypeCache maintains a local cache of field issue Types of the selected project
 */
public class FieldIssueTypeCache extends EntityCache<FieldIssueTypeEntity> {

    private final DatabaseHelper db;
    private final AppSettingsStore store;

    public FieldIssueTypeCache(DatabaseHelper db, AppSettingsStore store) {
        this.db = db;
        this.store = store;
        // fetchAll reads db and store, so load runs only after both are assigned.
        load();
    }

    @Override
    public Observable<Collection<FieldIssueTypeEntity>> fetchAll() {
        return store.observeSelectedProjectIdString()
                .switchMap(db::getProjectById)
                .switchMap(project -> getIssueTypesForProject(project));
    }

    private Observable getIssueTypesForProject(ProjectEntity project) {
        return db.observeFieldIssueTypes(project.getIssueContainerId());
    }

    @Override
    protected String getKey(FieldIssueTypeEntity item) {
        return item.getId();
    }
}
