package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelTreeNode;
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.lmv.bridge.control.ModelTreeController;

import java.io.IOException;

import timber.log.Timber;

/**
 * Forwards model tree events from the viewer bridge to the presenter: once the viewer has built
 * the object tree it is shown (the model browser's requests pass) and requested, and the tree JSON that comes back is parsed into its nodes.
 */
public class LmvModelTreeListener implements ModelTreeController.ModelTreeListener {
  private final ViewerMarkupPresenter viewer;

  public LmvModelTreeListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void onObjecTreeCreated() {
    Timber.d("onObjectTreeCreated");
    viewer.showModelTree();
    viewer.showModelStructure();
  }

  @Override
  public void onModelTreeRetrieved(String jsonModelTree) {
    // Malformed JSON (IOException) and mapping errors (RuntimeException) are only logged, and the
    // presenter hears nothing. A literal JSON null parses to null and is skipped as well.
    try {
      ModelTreeNode node = DocUtils.createMoshi().adapter(ModelTreeNode.class).fromJson(jsonModelTree);
      if (node != null) {
        viewer.onModelTreeLoaded(node);
      }
    } catch (IOException | RuntimeException e) {
      Timber.w(e, "Bad model tree %s", jsonModelTree);
    }
  }
}
