/*
 * Connects a JavaScript viewer with native listeners for pushpins. Events coming from the viewer
 * go out to every registered PushpinsListener. Native calls become JsCmd invocations or raw
 * scripts run against global_viewer_instance. Scripts that return data take one of the shared
 * ValueCallback instances, and those pass the result string on to listeners. When the tool loads,
 * it configures the pushpin extension, loads two more extensions and starts a chain: the units
 * reply is stored in modelUnits, which then triggers the global offset request, and that reply is
 * reported together with those units.
 */
package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class PushpinsTool extends Observer<PushpinsTool.PushpinsListener> {

    /**
     * Holds the raw units string from the last getUnits reply. It stays "Error" until the first
     * reply arrives and is never parsed, so listeners receive whatever text the script returned.
     */
    private String modelUnits = "Error";
    /**
     * Each callback is created once and reused for every request of its kind, so overlapping
     * requests of one kind all report through the same listener loop.
     */
    private GetOffsetValueCallback getOffsetCallback = new GetOffsetValueCallback();
    private GetUnitsValueCallback getUnitsCallback = new GetUnitsValueCallback();
    private ReturnLocalPointsValueCallback returnLocalPointsCallback = new ReturnLocalPointsValueCallback();
    private PickPointValueCallback pickPointCallback = new PickPointValueCallback();

    //****************************//
    //     ***JS Callbacks***      //
    //****************************//

    public interface PushpinsListener {
        /**
         * Receives the parsed offset plus modelUnits; all three offsets are 0.0 when the reply is
         * not a JSON object whose x, y and z can be read as doubles.
         */
        void getOffsetCallback(double offsetX, double offsetY, double offsetZ, String units);
        void onPushPinToolLoaded();
        void onPushPinItemsLoaded();
        void onPushPinSelectNone();
        void onPushPinActivated(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL);
        /**
         * snapShotVersionID receives the value that the tool's onPushPinCreated and onPushPinMoved
         * take in as snapShotUrn.
         */
        void onPushPinCreated(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL, String snapShotVersionID);
        void onPushPinMoved(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL, String snapShotVersionID);
        void onPushPinUpdated(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL);
        void onPushPinPreparingThumbnail(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL);
        /**
         * Both callbacks get the script result string exactly as returned, without any parsing.
         */
        void pickPointCallback(String value);
        void returnLocalPointsCallback(String value);
    }

    /**
     * PushPinType is a list of enums of types of pushpins available for the pushpins tool.
     */
    public enum PushPinType {
        /**
         * Each constant carries the lowercase key that toString returns and that the type-based
         * JsCmd calls receive, e.g. QUALITY_ISSUES sends "quality_issues".
         */
        ISSUES("issues"),
        RFIS("rfis"),
        QUALITY_ISSUES("quality_issues"),
        POINTS("points");

        private final String type;

        PushPinType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * override for when the PushpinsTool is loaded
     */
    public void onPushPinToolLoaded() {
        // Listeners are notified before any of the setup scripts below are sent.
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinToolLoaded();
        }
        // These display settings for the pushpin extension are sent again, in this order, every
        // time the tool reports that it has loaded.
        JsCmd.send("global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').setOverlayMode();");
        JsCmd.send("global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').setOpacity(1);");
        JsCmd.send("global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').setPushpinsScale(1);");
        JsCmd.send("global_viewer_instance.getExtension('Autodesk.BIM360.Extension.PushPin').setHoverSensitivity(2);");
        // The layout extension is loaded before the next line asks it for units; that units reply
        // starts the units-then-offset chain in GetUnitsValueCallback.
        JsCmd.send("let B3L = B3LayoutExt(); global_viewer_instance.loadExtension('Viewing.Extension.B3L');");
        JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').getUnits();", getUnitsCallback);
        // The measure extension loaded here is the one that pickPointToggle and pickPoint address;
        // it is sent last, after the units request.
        JsCmd.send("let B3LMeasure = B3MeasureExt(); global_viewer_instance.loadExtension('Autodesk.B3LMeasure');");
    }

    /**
     * override for when pushpins are loaded
     */
    public void onPushPinItemsLoaded() {
        // Only fans out to listeners; no script is sent.
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinItemsLoaded();
        }
    }

    /**
     * override here will fire when the user clicks something other then a pushpin
     */
    public void onPushPinSelectNone() {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinSelectNone();
        }
    }

    /**
     * Passes the same arguments to each listener, including the same pinPosition array reference,
     * so every listener sees one shared array.
     */
    public void onPushPinActivated(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinActivated(id, type, status, title, pinPosition, clientID, clientName, clientGuid, shapeID, iconURL);
        }
    }

    /**
     * snapShotUrn goes into the listener's snapShotVersionID parameter; onPushPinMoved below does
     * the same.
     */
    public void onPushPinCreated(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL, String snapShotUrn) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinCreated(id, type, status, title, pinPosition, clientID, clientName, clientGuid, shapeID, iconURL, snapShotUrn);
        }
    }

    public void onPushPinMoved(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL, String snapShotUrn) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinMoved(id, type, status, title, pinPosition, clientID, clientName, clientGuid, shapeID, iconURL, snapShotUrn);
        }
    }

    public void onPushPinUpdated(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinUpdated(id, type, status, title, pinPosition, clientID, clientName, clientGuid, shapeID, iconURL);
        }
    }

    public void onPushPinPreparingThumbnail(String id, PushPinType type, String status, String title, float[] pinPosition, int clientID, String clientName, String clientGuid, int shapeID, String iconURL) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinPreparingThumbnail(id, type, status, title, pinPosition, clientID, clientName, clientGuid, shapeID, iconURL);
        }
    }

    //****************************//
    //     ***Native Calls***      //
    //****************************//

    /**
     * loads the pushpin items described by the given JSON string into the viewer
     */
    public void loadPushpinItems(String pushpinJSON) {
        JsCmd.loadPushpinItems(pushpinJSON);
    }

    /**
     * refresh all the pushpins in the viewer with a new set of pushpins
     */
    public void refreshAllPushpins(String pushpinItems) {
        JsCmd.refreshAllPushpins(pushpinItems);
    }

    public void selectPushpin(String id) {
        JsCmd.selectPushpin(id);
    }

    /**
     * changePushpinStyle changes the style of all pushpins of a given type
     */
    @Deprecated
    public void changePushpinStyle(String type, String color) {
        JsCmd.changePushpinStyle(type, color);
    }

    public void deletePushpinById(String pushpinId) {
        JsCmd.deletePushpinById(pushpinId);
    }

    //deletePushpinById PushPinType
    public void deletePushpinById(PushPinType type) {
        // Despite the by-id name, this overload passes the type's key to
        // JsCmd.deletePushpinByType, e.g. POINTS sends "points".
        JsCmd.deletePushpinByType(type.toString());
    }

    /**
     * deletePushpins deletes an array of pushpin
     */
    public void deletePushpins(String clientId) {
        JsCmd.deletePushpins(clientId);
    }

    public void setPushpinDraggable(String id, boolean isDraggable) {
        JsCmd.setPushpinDraggable(id, isDraggable);
    }

    public void setPushpinsVisibility(boolean visible) {
        // true calls JsCmd.showAllPushpins and false calls hideAllPushpins; no per-type setting is
        // consulted.
        if (visible) {
            JsCmd.showAllPushpins();
        } else {
            JsCmd.hideAllPushpins();
        }
    }

    //setPushpinsVisibilityByType PushPinType
    public void setPushpinsVisibilityByType(PushPinType type, Boolean visible) {
        // visible is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed here.
        if (visible) {
            JsCmd.showPushpinsByType(type.toString());
        } else {
            JsCmd.hidePushpinsByType(type.toString());
        }
    }

    public void setVisibleById(String id, boolean value) {
        JsCmd.setVisibleById(id, value);
    }

    /**
     * Sent without a callback, so nothing is reported back to listeners.
     */
    public void pickPointToggle() {
        JsCmd.send("global_viewer_instance.getExtension('Autodesk.B3LMeasure').toggle();");
    }

    /**
     * A non-static inner class so it can reach getObservers() of the owning tool; it relays the
     * measurement string to each listener.
     */
    private class PickPointValueCallback implements ValueCallback<String> {
        @Override public void onReceiveValue(String value) {
            for (PushpinsListener listener : getObservers()) {
                listener.pickPointCallback(value);
            }
        }
    }

    public void pickPoint() {
        // The unit string and numeric argument go to the script exactly as written, and the reply
        // is delivered to pickPointCallback.
        JsCmd.send("global_viewer_instance.getExtension('Autodesk.B3LMeasure').getMeasurement('decimal-ft', 5);", pickPointCallback);
    }

    public void showLocalPoints() {
        JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').showLocalPoints();");
    }

    public void hideLocalPoints() {
        JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').hideLocalPoints();");
    }

    /**
     * Relays the returnLocalPoints reply string to each listener's returnLocalPointsCallback.
     */
    private class ReturnLocalPointsValueCallback implements ValueCallback<String> {
        @Override public void onReceiveValue(String value) {
            for (PushpinsListener listener : getObservers()) {
                listener.returnLocalPointsCallback(value);
            }
        }
    }

    public void returnLocalPoints() {
        JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').returnLocalPoints();", returnLocalPointsCallback);
    }

    public void sizePoints() {
        JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').setIssueSize();");
    }

    /**
     * setLocations will set the location of a pushpin within the viewer in world coordinates passed in.
     * @param locations String of JSON in the format `[{"id": 1,"position": [-1.425782608986434, -8.282364387745917,
     *                  4.727256059000394]},{"id": 2,"position": [17.275565427848374, -8.382364387745998, 4.573857692970739]}]
     */
    public void setLocations(String locations) {
        JsCmd.setLocations(locations);
    }

    /**
     * Second step of the chain. It stores the units reply, then hides local points, restores the
     * default context menu and only then requests the global offset, so modelUnits is already set
     * when GetOffsetValueCallback reads it.
     */
    private class GetUnitsValueCallback implements ValueCallback<String> {
        @Override public void onReceiveValue(String value) {
            modelUnits = value;
            JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').hideLocalPoints();");
            JsCmd.send("global_viewer_instance.impl.api.setDefaultContextMenu()");
            JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').getGlobalOffset();", getOffsetCallback);
        }
    }

    public void getGlobalOffset() {
        // Starts from the units request rather than the offset. Each call therefore refreshes
        // modelUnits and re-sends the hide-local-points and context-menu scripts before the offset
        // is reported.
        JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L').getUnits();", getUnitsCallback);
    }

    private class GetOffsetValueCallback implements ValueCallback<String> {
        @Override public void onReceiveValue(String value) {
            // offsetZ starts at 0.0 because the catch block resets only x and y. A reply
            // {"x":1.5,"y":-2,"z":3} reports (1.5, -2.0, 3.0). A reply without "z" throws after x
            // and y were read, and the catch zeroes them, giving (0, 0, 0).
            double offsetZ = 0.0;
            double offsetX;
            double offsetY;
            try {
                JSONObject offsetJSON = new JSONObject(value);
                offsetX = offsetJSON.getDouble("x");
                offsetY = offsetJSON.getDouble("y");
                offsetZ = offsetJSON.getDouble("z");
            } catch (JSONException e) {
                offsetX = 0.0;
                offsetY = 0.0;
            }

            // Listeners are notified even when parsing fails, receiving zeros and the current
            // modelUnits.
            for (PushpinsListener listener : getObservers()) {
                listener.getOffsetCallback(offsetX, offsetY, offsetZ, modelUnits);
            }
        }
    }

    public void changeAllPushpinsStyle(String key, int shape, String color) {
        JsCmd.changeAllPushpinsStyle(key, shape, color);
    }

    public void startCreatePushpin(String customProperties, String status, String clientId, PushPinType type) {
        // type.toString() sends the lowercase key, e.g. RFIS as "rfis".
        JsCmd.startCreatePushpin(customProperties, status, clientId, type.toString());
    }

    public void endCreatePushpin() {
        JsCmd.endCreatePushpin();
    }

    public void updatePushpin(String clientId, String updateData) {
        JsCmd.updatePushpin(clientId, updateData);
    }

    public void clearPushpinSelection() {
        JsCmd.clearPushpinSelection();
    }

    /**
     * Delegates straight to JsCmd; stressTest2 below does the same, and neither takes a callback.
     */
    public void stressTest() {
        JsCmd.stressTest();
    }

    public void stressTest2() {
        JsCmd.stressTest2();
    }

}
