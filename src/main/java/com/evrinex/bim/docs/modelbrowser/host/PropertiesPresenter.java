/*
 * Presenter that ties the model part selection to the properties panel. On attach it reads the
 * selected node from the cache, selects it and loads the node's parent to update the selection. It
 * then renders each part id the selection emits as show or hide. Back presses first close an open
 * panel, then step the primary selection up one level, until the root is reached.
 */
package com.evrinex.bim.docs.modelbrowser.host;

import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

public class PropertiesPresenter extends BasePresenter<PropertiesView>
        implements BackPressHandler {

    private final ModelPartCache partStore;
    private final ModelPartSelectionHolder selectionRepository;

    public PropertiesPresenter(ModelPartCache partStore,
                               ModelPartSelectionHolder selectionRepository) {
        this.partStore = partStore;
        this.selectionRepository = selectionRepository;
    }

    private void updateSelection(ModelPartEntity parent, ModelPartEntity child) {
        // The arguments are passed to update in reverse order, so update receives this method's
        // second argument first.
        selectionRepository.update(child, parent);
    }

    private void renderSelection(String partId) {
        // Emissions that arrive with no view attached are dropped. A non-null id shows the panel,
        // and null hides it.
        if (isViewAttached()) {
            if (partId != null) {
                getView().showProperties(partId);
            } else {
                getView().hideProperties();
            }
        }
    }

    @Override
    public boolean handleBackPress(boolean hasFolderPresented) {
        // The blocking first() waits for the current part id. When an id is set, it is cleared and
        // back is consumed; clearing it is what the id subscription renders as a hide.
        if (selectionRepository.observePartId().toBlocking().first() != null) { // any part is being shown
            selectionRepository.setPartId(null);
            return true;
        } else if (hasFolderPresented) {
            final ModelPartEntity selected = selectionRepository.getPrimary();
            // Example: a primary at depth 2 becomes its parent at depth 1. At depth 0, or with no
            // primary, back is not consumed.
            if (selected == null || selected.getDepth() == 0) { // if already at root level, nothing to update
                return false;
            }
            final ModelPartEntity parent = partStore.getParent(selected);
            selectionRepository.setPrimary(parent);
            return true;
        }
        return false;
    }

    public void attachPropertiesView(PropertiesView view) {
        // The view is attached before the subscriptions, so renderSelection sees it as attached.
        super.attachView(view);
        // Blocks the calling thread until the cache emits the selected node, then selects it.
        selectionRepository.select(partStore.getSelectedNodeAsync().toBlocking().first());
        final ModelPartEntity selectedPart = selectionRepository.getSecondary();
        // With no secondary part, just(null) emits a single null, so updateSelection still runs.
        // Otherwise the node whose id is the secondary's parent id, as a string, is loaded on the
        // io transformer.
        addSubscription(
                (selectedPart == null ? rx.Observable.<ModelPartEntity>just(null) : partStore.getNodeAsync(String.valueOf(selectedPart.getParentId())))
                .compose(AppUtils.<ModelPartEntity>getIoTransformer())
                .subscribe(parent -> updateSelection(selectedPart, parent))
        );

        // Renders every emitted part id through the io/main transformer, as a show for an id or a
        // hide for null.
        addSubscription(
                selectionRepository.observePartId()
                        .compose(AppUtils.<String>getIoMainTransformer())
                        .subscribe(partId -> renderSelection(partId))
        );
    }
}
