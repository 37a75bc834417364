/*
 * Caches the root-cause entities of whichever project is currently selected. fetchAll follows the
 * selected project id from AppSettingsStore, looks up that project in the database, and then
 * observes the root causes stored under the project's issue container id. switchMap drops the
 * previous project's stream whenever the selection changes, and each emitted list replaces the
 * cache contents.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collection;

import rx.Observable;

/**
 * The FieldIssueRootCauseCache maintains a local cache of field issue Root Causes of the selected project
 */
public class FieldIssueRootCauseCache extends EntityCache<FieldIssueRootCauseEntity> {

    private final DatabaseHelper db;
    private final AppSettingsStore store;

    public FieldIssueRootCauseCache(DatabaseHelper db, AppSettingsStore store) {
        this.db = db;
        this.store = store;
        // load is called after both fields are set because fetchAll reads them.
        load();
    }

    @Override
    public Observable<Collection<FieldIssueRootCauseEntity>> fetchAll() {
        return store.observeSelectedProjectIdString()
                .switchMap(db::getProjectById)
                .switchMap(project -> getRootCausesForProject(project));
    }

    public Observable<FieldIssueRootCauseEntity> fetchNone() {
        return Observable.just(null);
    }

    private Observable getRootCausesForProject(ProjectEntity project) {
        return db.observeFieldIssueRootCauses(project.getIssueContainerId());
    }

    @Override
    protected String getKey(FieldIssueRootCauseEntity item) {
        return item.getId();
    }
}
