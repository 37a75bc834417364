package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * <h1>ModelTreeController</h1>
 * <p>
 * Requests model trees from the viewer and notifies the listeners when they are retrieved.
 * </p>
 */
public class ModelTreeController
    extends Observer<ModelTreeController.ModelTreeListener> {

  public interface ModelTreeListener {

    void onObjecTreeCreated();

    void onModelTreeRetrieved(String jsonModelTree);

  }

  /**
   * Gets tree of model objects for the currently loaded model.
   * 
   * @param firstLevelOnly only first level instance objects are retrieved
   */
  public void getInstanceTree(Boolean firstLevelOnly) {
    // Only sends the request to the viewer; nothing is returned from this call.
    JsCmd.getInstanceTree(firstLevelOnly);
  }

  /**
   * Get sub-instance tree under a given object
   * 
   * @param objectId the object whose sub-tree is retrieved
   * @param firstLevelOnly only first level instance objects are retrieved
   */
  public void getSubInstanceTree(long objectId, Boolean firstLevelOnly) {
    JsCmd.getSubInstanceTree(objectId, firstLevelOnly);
  }

  public void modelTreeLoaded(String data) {

    for (ModelTreeListener obs : getObservers()) {
      // The tree JSON is passed on unparsed, exactly as received, to every listener.
      obs.onModelTreeRetrieved(data);
    }
  }

  public void objectTreeCreated() {

    for (ModelTreeListener obs : getObservers()) {
      // Carries no data; listeners only learn that the tree now exists.
      obs.onObjecTreeCreated();
    }
  }

}
