/*
 * Drives the location tree browser: whenever the selected project's status changes, it reloads the
 * location list and then rebuilds the selection from the cache. The selection store and data
 * source come from the base presenter. In modal mode, back presses step the primary selection up
 * using the same cache lookups.
 */
package com.evrinex.bim.docs.lbs.browser;

import com.evrinex.bim.docs.sync.LbsRepository;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.List;

public class LbsBrowserPresenter
        extends TreeBrowserPresenter<LbsEntity, LbsBrowserView, LbsSelectionHolder, LbsEntityCache>
        implements BackPressHandler {

    private final ProjectManager projectManager;
    private final LbsRepository lbsRepository;

    public LbsBrowserPresenter(LbsSelectionScope store, LbsEntityCache dataSource,
            ProjectManager projectManager, LbsRepository lbsRepository) {
        super(store, dataSource);
        this.projectManager = projectManager;
        this.lbsRepository = lbsRepository;
    }

    @Override
    public LbsEntity findItemById(String id) {
        return dataSource.getById(id);
    }

    /**
     * Selects the cache root first, then reads the secondary selection and looks up the entity
     * whose id equals that secondary's description. That entity becomes the primary, and the same
     * secondary is kept. Does nothing when the cache has no root.
     */
    private void reloadSelectedLbs() {
        LbsEntity current = dataSource.getRoot();
        if (current != null) {
            store.select(current);

            LbsEntity childSelection = store.getSecondary();
            String folderId = childSelection != null ? childSelection.getDescription() : null;
            LbsEntity lastViewed = dataSource.getById(folderId);
            store.setPrimaryAndSecondary(lastViewed, childSelection);
        }
    }

    private void onLbsListLoaded(List lbsEntities) {
        reloadSelectedLbs();
    }

    // In modal mode, moves the selection up one level unless already at the top level.
    @Override
    public boolean handleBackPress(boolean modal) {
        if (!modal) { return false; }

        LbsEntity current = store.getPrimary();
        if (current != null && current.getLevel() != 0) {
            // The primary's description is used as an id, as in reloadSelectedLbs.
            LbsEntity lastViewed = dataSource.getById(current.getDescription());
            store.setPrimary(lastViewed);
            return true;
        }

        return false;
    }

    @Override
    public String formatName(String name) {
        return name;
    }

    public void attach(LbsBrowserView view) {
        bindView(view);

        // distinctUntilChanged skips repeated statuses, and switchMap drops the load from an
        // earlier status when a new one arrives, so only the latest project's list triggers a
        // selection reload.
        addSubscription(projectManager.observeSelectedProjectStatus()
                .distinctUntilChanged()
                .switchMap(lbsRepository::getLbsListFromDao)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onLbsListLoaded));
    }
}
