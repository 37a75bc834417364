/*
 * Feeds the generic tree list with LBS data: children of a node come from the local LBS cache, and
 * the loading state follows the sync state of whichever project is selected.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import com.evrinex.bim.docs.ui.tree.list.TreeListView;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.sync.LbsSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.ui.tree.list.TreeListPresenter;

import rx.Observable;

import java.util.List;

/**
 * Presenter for the LBS list.
 */

public class LbsListPresenter extends TreeListPresenter<LbsEntity, TreeListView<LbsEntity>, LbsSelectionScope> {

    private final LbsEntityCache lbsRepository;
    private final LbsSyncManager accessChecker;
    private final ProjectManager projectState;

    public LbsListPresenter(LbsSelectionScope state,
                            LbsEntityCache lbsRepository,
                            LbsSyncManager accessChecker,
                            ProjectManager projectState) {
        super(state);
        this.lbsRepository = lbsRepository;
        this.accessChecker = accessChecker;
        this.projectState = projectState;
    }

    @Override
    public List<LbsEntity> findItemsById(String parentId) {
        return lbsRepository.getChildren(parentId);
    }

    @Override
    protected Observable<Boolean> getLoadingObservable() {
        // switchMap drops the sync-state stream of the previous project whenever the selected
        // project status emits, so only the latest project drives the loading state.
        return projectState.observeSelectedProjectStatus().switchMap(accessChecker::getSyncingState);
    }

    public void selectEntity(LbsEntity lbsEntity) {
        // Leaf entities are ignored here, so only nodes with children reach selectItem.
        if (!lbsEntity.isLeaf()) {
            super.selectItem(lbsEntity);
        }
    }
}
