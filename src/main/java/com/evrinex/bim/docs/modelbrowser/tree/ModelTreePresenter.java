/*
 * Tree presenter for model parts on top of TreeBrowserPresenter, which supplies the selection
 * scope and the dataSource cache. It resolves items synchronously from the cache and opens folders
 * asynchronously. Names are shown with their parameters stripped through MethodNameUtils.
 */
package com.evrinex.bim.docs.modelbrowser.tree;

import com.evrinex.bim.docs.appstate.ModelPartSelectionScope;
import com.evrinex.bim.docs.data.local.cache.ModelPartCache;
import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserPresenter;
import com.evrinex.bim.docs.ui.tree.browser.TreeBrowserView;
import com.evrinex.bim.docs.appstate.ModelPartSelectionHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.MethodNameUtils;

public class ModelTreePresenter extends TreeBrowserPresenter<ModelPartEntity, TreeBrowserView,
        ModelPartSelectionHolder, ModelPartCache> {
    public ModelTreePresenter(ModelPartSelectionScope selectionScope, ModelPartCache dataSource) {
        super(selectionScope, dataSource);
    }

    @Override
    public ModelPartEntity findItemById(String folderId) {
        // The item is resolved through the part lookup.
        return findPartById(folderId);
    }

    @Override
    public String formatName(String name) {
        // The stripping is done entirely by MethodNameUtils.stripParameters.
        return MethodNameUtils.stripParameters(name);
    }

    @Override
    public void openFolder(String uri) {
        // The node is loaded through the io transformer, and setCurrentFolder runs only once it
        // arrives; the subscription is kept through addSubscription.
        addSubscription(dataSource.getNodeAsync(uri)
                .compose(AppUtils.<ModelPartEntity>getIoTransformer())
                .subscribe(folder -> setCurrentFolder(folder))
        );
    }

    public ModelPartEntity findPartById(String partId) {
        // Synchronous lookup in the cache, unlike the async load used by openFolder.
        return dataSource.getNode(partId);
    }
}
