/*
 * Reads Lbs entities for the currently selected project and queues Lbs sync actions. Every read
 * except getLbsListFromDao follows the selected-project stream from ProjectManager through
 * switchMap. When the selection changes, the previous database query is dropped and a new one runs
 * with the new project id. The private helpers only forward the key and the project id to the
 * matching DatabaseHelper query. enqueueLbsAction builds an action with LbsSyncActionsKt and hands
 * it to ActionQueueManager.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

import rx.Observable;

public class LbsRepository {

    private final ActionQueueManager actionExecutor;
    private final ProjectManager projectRepository;
    private final DatabaseHelper lbsDao;

    public LbsRepository(
            DatabaseHelper lbsDao,
            ActionQueueManager actionExecutor,
            ProjectManager projectRepository) {
        this.lbsDao = lbsDao;
        this.actionExecutor = actionExecutor;
        this.projectRepository = projectRepository;
    }

    public Observable<List<LbsEntity>> getAllLbs() {
        return projectRepository.observeSelectedProjectStatus()
                .switchMap(lbsDao::getLbsByContainer);
    }

    public Observable<LbsEntity> getLbsByKey(String key) {
        return projectRepository.observeSelectedProjectStatus()
                .switchMap(selectedProjectId -> queryLbsByFirstKey(key, selectedProjectId));
    }

    public Observable<List<LbsEntity>> getLbsListByKey(String key) {
        return projectRepository.observeSelectedProjectStatus()
                .switchMap(selectedProjectId -> queryLbsBySecondKey(key, selectedProjectId));
    }

    /**
     * Unlike the other reads, this one uses the key directly as the container id and does not
     * follow the selected project.
     */
    public Observable<List<LbsEntity>> getLbsListFromDao(String key) {
        return lbsDao.getLbsByContainer(key);
    }

    public Observable<List<LbsEntity>> getLbsListByThirdKeyAll(String key) {
        return projectRepository.observeSelectedProjectStatus()
                .switchMap(selectedProjectId -> queryLbsByThirdKey(key, selectedProjectId));
    }

    public Observable<LbsEntity> getFirstLbs() {
        return projectRepository.observeSelectedProjectStatus()
                .switchMap(lbsDao::getRootLbs);
    }

    public Observable<List<LbsEntity>> getLbsListByFourthKey(String key) {
        return projectRepository.observeSelectedProjectStatus()
                .switchMap(selectedProjectId -> queryLbsByFourthKey(key, selectedProjectId));
    }

    private Observable queryLbsByThirdKey(String key, String selectedProjectId) {
        return lbsDao.getLbsChildren(selectedProjectId, key);
    }

    private Observable queryLbsByFirstKey(String key, String selectedProjectId) {
        return lbsDao.getLbs(selectedProjectId, key);
    }

    private Observable queryLbsBySecondKey(String key, String selectedProjectId) {
        return lbsDao.searchLbsByName(selectedProjectId, key);
    }

    private Observable queryLbsByFourthKey(String key, String selectedProjectId) {
        return lbsDao.getLbsSiblings(selectedProjectId, key);
    }

    /**
     * Offline errors are routed through AppUtils.ignoreOfflineError, and every item the resulting
     * stream emits is mapped to TRUE, so subscribers receive a Boolean without seeing the queue's
     * own result type.
     */
    public Observable<Boolean> enqueueLbsAction(String lbsId) {
        final ActionEntity enqueueLbsAction = LbsSyncActionsKt.createLbsSyncAction(lbsId);
        return actionExecutor.enqueue(enqueueLbsAction)
                .onErrorResumeNext(AppUtils::ignoreOfflineError)
                .map(r->Boolean.TRUE);
    }
}
