package com.evrinex.lmv.bridge.functionalities;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * "IsolationFunctionality" is used to manage and track the isolation state of the loaded model.
 * It also allows the user to set isolation on a model.
 *
 * IsolationFunctionality is an observer. An object which extends IsolationFunctionality should implement IsolationListener interface.
 */
public class IsolationFunctionality extends Observer<IsolationFunctionality.IsolationListener> {

    /**
     * Implemented by observers to receive the result of getIsolatedNodes(); every registered
     * observer gets the same array.
     */
    public interface IsolationListener {
        void getIsolationCallback(Long[] isolatedNodes);
    }

    /**
     * One callback instance is reused for every request, so concurrent getIsolatedNodes() calls
     * cannot be told apart by their results.
     */
    private IsolationFunctionality.IsolationValueCallback isolationValueCallback = new IsolationFunctionality.IsolationValueCallback();

    /**
     * Use this function to get the isolated nodes.
     * Results will be sent to getIsolationCallback()
     *
     */
    public void getIsolatedNodes(){
        // Asynchronous: returns at once, and the array arrives later through
        // IsolationValueCallback.
        JsCmd.getIsolatedNodes(isolationValueCallback);
    }

    /**
     * Use this function to isolate objects of given IDs.
     *
     * @param ids Id[] ids array of dbids.
     */
    public void isolate(long [] ids){
        // The ids are dbids; this call returns nothing and reports no result to observers.
        JsCmd.isolate(ids);
    }

    /**
     * make visible only the layer with the given index
     *
     * @param layerIndex
     *            Layer index to make visible
     */
    public void isolateLayer(int layerIndex) {
        JsCmd.isolateLayer(layerIndex);
    }

    /**
     * Make visible only objects from the current selected layer.
     */
    public void isolateSelectedLayer() {
        JsCmd.isolateSelectedLayer();
    }

    /**
     * Use this function if you want to change isolation back to full model.
     */
    public void showAll(){
        JsCmd.showAll();
    }


    private class IsolationValueCallback implements ValueCallback<Long[]> {

        @Override
        public void onReceiveValue(final Long[] isolatedNodes) {
            // Fans the single result out to all observers, whether or not they asked for it.
            for (IsolationFunctionality.IsolationListener observer : getObservers()) {
                observer.getIsolationCallback(isolatedNodes);
            }
        }
    }
}
