/*
 * Caches the LBS entities of the selected project as a hierarchy. fetchAll follows the selected
 * ProjectEntity from ProjectManager and switches to the repository's list for that project's LBS
 * container id, dropping the earlier project's stream on each change.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collection;

import rx.Observable;

/**
 * The LbsEntityCache maintains a local cache of the LbsEntity items of the selected project
 */
public class LbsEntityCache extends HierarchicalEntityCache<LbsEntity> {

    private final LbsRepository lbsRepository;
    private final ProjectManager projectsStore;


    public LbsEntityCache(LbsRepository lbsRepository, ProjectManager projectsStore) {
        this.lbsRepository = lbsRepository;
        this.projectsStore = projectsStore;
        load();
    }

    @Override
    public Observable<Collection<LbsEntity>> fetchAll() {
        return projectsStore.observeSelectedProjectEntity()
                .switchMap(project -> fetchLbsForProject(project));
    }

    private Observable fetchLbsForProject(ProjectEntity project) {
        // Without a container id a null list is emitted; EntityCache turns that into a null map
        // and skips the update, so the previous entries stay cached.
        return project.getLbsContainerId() != null ?
                lbsRepository.getLbsListFromDao(project.getLbsContainerId()) : Observable.just(null);
    }
}
