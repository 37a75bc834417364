package com.evrinex.lmv.bridge.functionalities;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * "SelectionFunctionality" is used to track the selection change and get the dbIds of the selected objects.
 * It also allow the user to set selection on a model starting from the dbId of the objects.
 *
 * When a class extends SelectionFunctionality, whenever the selection changes, onSelectionChanged() will return an array of long containing
 * the dbIds of all the selected objects.
 *
 * SelectionFunctionality is an observer. An object which extends SelectionFunctionality should implement SelectionListener interface.
 *
 * getCurrentSelection() can be use to get the dbIds of the selected objects. Results will be sent to getSelectionCallback()
 *
 * selectObjects() can be use to pass a list of dbIds, to set the selection.
 */
public class SelectionFunctionality extends Observer<SelectionFunctionality.SelectionListener> {

    /**
     * onSelectionChanged is pushed on selection changes; getSelectionCallback answers
     * getCurrentSelection().
     */
    public interface SelectionListener {
        void onSelectionChanged(long[] ids);
        void getSelectionCallback(Long[] currentIds);
    }

    private SelectionFunctionality.SelectionValueCallback selectionValueCallback = new SelectionFunctionality.SelectionValueCallback();

    /**
     * Entry point for selection-change events; it only forwards ids to observers and sends no
     * command.
     */
    public void onSelectionChanged(final long[] ids) {
        for (SelectionFunctionality.SelectionListener observer : getObservers()) {
            observer.onSelectionChanged(ids);
        }
    }

    public void selectObjects(long [] ids){
        // Replaces the selection with the given dbids; the result is not reported back through
        // getSelectionCallback.
        JsCmd.setSelection(ids);
    }

    public void getCurrentSelection() {
        // Asynchronous: the ids arrive later in SelectionValueCallback.
        JsCmd.getSelection(selectionValueCallback);
    }

    public void clearSelection() {
        JsCmd.clearSelection();
    }

    private class SelectionValueCallback implements ValueCallback<Long[]> {

        @Override
        public void onReceiveValue(final Long[] currentIds) {
            // Boxed Long[] here, unlike the primitive long[] passed to onSelectionChanged.
            for (SelectionFunctionality.SelectionListener observer : getObservers()) {
                observer.getSelectionCallback(currentIds);
            }
        }
    }
}
