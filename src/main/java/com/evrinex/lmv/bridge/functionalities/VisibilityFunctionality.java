package com.evrinex.lmv.bridge.functionalities;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * VisibilityFunctionality is used to check the visibility state of the loaded model. It is its also
 * used to change the visibility and take screen shots.
 *
 * The following capabilities are available here:
 * 1.  Control the following -> Model objects, model layers and selected layer’s visibility.
 * 2.  Take screen shots.
 * 3.  Get hidden nodes and look for specific objects visibility.
 *
 * When a class extends VisibilityFunctionality, calling the corresponding commands will provide the
 * intended outcome. For example, onScreenShotReady() will return a string that represents the
 * screen shot.
 *
 * VisibilityFunctionality is an observer. An object which extends VisibilityFunctionality should
 * implement VisibilityListener interface.
 *
 * <p> getScreenShot() can be use to get the screen shot
 */
public class VisibilityFunctionality extends Observer<VisibilityFunctionality.VisibilityListener> {

    /**
     * Shared callbacks: results of overlapping requests reach every observer without a way to
     * match them to a request.
     */
    private VisibilityFunctionality.HiddenNodesValueCallback hiddenNodesCallback = new VisibilityFunctionality.HiddenNodesValueCallback();
    private VisibilityFunctionality.IsNodeVisibleValueCallback IsNodeVisibleCallelback = new VisibilityFunctionality.IsNodeVisibleValueCallback();

    /**
     * onScreenShotReady is pushed from outside; the other two answer getHiddenNodes() and
     * isNodeVisible().
     */
    public interface VisibilityListener {
        void onScreenShotReady(String screenShot);
        void hiddenNodesCallback(Long[] hiddenNodes);
        void IsNodeVisibleCallelback(Boolean isVisible);
    }

    /**
     * getScreenShot() delivers nothing directly; the image reaches observers only when this method
     * is invoked.
     */
    public void onScreenShotReady(String screenShot) {
        for (VisibilityFunctionality.VisibilityListener observer : getObservers()) {
            observer.onScreenShotReady(screenShot);
        }
    }

    /**
    * Use this function to take a screen shot of the loaded model.
    *
    * @param transparentBackground
    *            true for a transparent background
    * @param hideOverlays
    *            true to hide overlays
    */
    public void getScreenShot(boolean transparentBackground, boolean hideOverlays) {
       // Asynchronous: the result is expected through onScreenShotReady rather than a return
       // value.
       JsCmd.getScreenShot(transparentBackground, hideOverlays);
    }

      /**
        * Use this function to set a visibility of an objects of given IDs.
        *
        * @param ids
        *           array of dbids.
        * @param value
        *           objects visibility.
        */
    public void setObjectsVisibility(long[] ids, Boolean value) {
        // Unboxing a null value throws NullPointerException before any command is sent.
        if(value)
            JsCmd.show(ids);
        else
            JsCmd.hide(ids);
    }

    /**
    * Shows all model objects
    */
    public void showAllObjects(){
        JsCmd.showAllObjects();
    }
    /**
    * Sets the visibility of a model layer
    *
    * @param layerIndex
    *           - The layer index to set the visibility of
    * @param visibility
    *           - true or false
    */
    public void setLayerVisibility(int layerIndex, boolean visibility) {
        // Primitive boolean, so unlike setObjectsVisibility no null check is needed here.
        if (visibility) {
            JsCmd.showLayer(layerIndex);
        } else {
            JsCmd.hideLayer(layerIndex);
        }

    }

    /**
    * Show all model layers
    */
    public void showAllLayers() {
        JsCmd.showAllLayers();
    }

    /**
     * Use this function to get all the hidden nodes in the model.
     */
    public void getHiddenNodes() {
        JsCmd.getHiddenNodes(hiddenNodesCallback);
    }

    /**
     * Use this function to check if the dbId is visible or not. True if visible, False if hidden.
     */
    public void isNodeVisible(int dbId) {
        // The answer for this dbId comes back as a Boolean without the dbId, so callers issuing
        // several checks cannot tell the replies apart.
        JsCmd.isNodeVisible(dbId , IsNodeVisibleCallelback);
    }

    private class HiddenNodesValueCallback implements ValueCallback<Long[]> {
        @Override
        public void onReceiveValue(final Long[] hiddenNodes) {
            for (VisibilityFunctionality.VisibilityListener observer : getObservers()) {
                observer.hiddenNodesCallback(hiddenNodes);
            }
        }
    }

    private class IsNodeVisibleValueCallback implements ValueCallback<Boolean> {
        @Override
        public void onReceiveValue(final Boolean isVisible) {
            for (VisibilityFunctionality.VisibilityListener observer : getObservers()) {
                // The Boolean may be passed through as null; observers should not unbox it
                // blindly.
                observer.IsNodeVisibleCallelback(isVisible);
            }
        }
    }
    /**
     * Shows the current selected layer if isVisible is true, otherwise hides it.
     *
     * @param isVisible
     *            - true or false
     */
    public void setSelectedLayerVisible(Boolean isVisible) {
        // A null argument throws on unboxing.
        if(isVisible)
            JsCmd.showSelectedLayer();
        else
            JsCmd.hideSelectedLayer();
    }
}
