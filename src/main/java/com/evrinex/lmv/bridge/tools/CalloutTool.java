package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Commands go straight to the viewer; the two notification methods fan viewer events out to
 * listeners.
 */
public class CalloutTool extends Observer<CalloutTool.CalloutListener> {

    /** Callback interface for the Callout Tool */
    public interface CalloutListener {
        void onCalloutToolLoaded();
        void onCalloutLinkSelected(String calloutId, String caption, String type, String guid);
    }

    /**
     * Create a new Callout
     * @param label
     */
    public void createCallout(String label) {
        JsCmd.createCallout(label);
    }
    /**
     * Hides all callouts
     */
    public void hideCallouts() {
        JsCmd.hideCallouts();
    }
    /**
     * Initialize callout link
     */
    public void initializeCalloutlinks() {
        JsCmd.initializeCalloutlinks();
    }
    /**
     * Native function calls when callout link is selected
     *
     * @param calloutId
     * @param caption
     * @param type
     * @param guid
     */
    public void onCalloutLinkSelected(String calloutId, String caption, String type, String guid) {
        // All four values are passed through unchecked and may be null.
        for (CalloutListener listener : getObservers()) {
            listener.onCalloutLinkSelected(calloutId, caption, type, guid);
        }
    }

    /**
     * Native function calls when callout tool is loaded
     */
    public void onCalloutToolLoaded() {
        for (CalloutListener listener : getObservers()) {
            listener.onCalloutToolLoaded();
        }
    }

    /**
     * Opens the callout link in a different document
     * @param result
     */
    public void openCalloutLinkToDocument(String result) {
        // The result string is passed to the viewer unchanged.
        JsCmd.openCalloutLinkToDocument(result);
    }
    /**
     * Removes all callouts
     */
    public void removeAllCallouts() {
        JsCmd.removeAllCallouts();
    }
    /**
     * Removes callout by the id passed.
     * @param id
     */
    public void removeCalloutById(String id) {
        JsCmd.removeCalloutById(id);
    }
    /**
     * Request data for callouts
     * @param id
     */
    public void requestCalloutLinkData(String id) {
        JsCmd.requestCalloutLinkData(id);
    }
    /**
     * Request a list of documents from a project
     * @param projectId
     */
    public void requestDocumentList(String projectId) {
        JsCmd.requestDocumentList(projectId);
    }
    /**
     * Show all callouts
     */
    public void showCallouts() {
        JsCmd.showCallouts();
    }
}
