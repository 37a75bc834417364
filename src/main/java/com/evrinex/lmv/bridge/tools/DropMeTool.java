/*
 * Connects viewport lookups and drop-me commands between Java and a JavaScript viewer, and turns
 * viewport JSON into Viewport objects for registered listeners. findViewport sends a screen point
 * to the viewer through JsCmd, and the shared callback parses the reply. onViewportsReady parses a
 * JSON array string it is handed. Both paths deliver their result to every observer returned by
 * getObservers(). prepareDropMe and the teleport overloads only forward their arguments to JsCmd.
 */
package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.Box2;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;
import com.evrinex.lmv.bridge.model.Vec2;
import com.evrinex.lmv.bridge.model.Viewport;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DropMeTool extends Observer<DropMeTool.DropMeListener> {

    public interface DropMeListener {
        void findViewportCallback(Viewport viewport);
        void onViewportsReady(ArrayList<Viewport> viewports);
    }

    /**
     * Expects {guid, bounds: {min: {x, y}, max: {x, y}}}; a missing key or non-numeric coordinate
     * turns the JSONException into an IllegalArgumentException, so a single bad item aborts the
     * whole parse.
     */
    private Viewport parseViewportJson(JSONObject viewportjson) {
        try {
            String guid = viewportjson.getString("guid");
            JSONObject boundsJson = viewportjson.getJSONObject("bounds");

            JSONObject minJson = boundsJson.getJSONObject("min");
            JSONObject maxJson = boundsJson.getJSONObject("max");

            double minX = minJson.getDouble("x");
            double minY = minJson.getDouble("y");

            double maxX = maxJson.getDouble("x");
            double maxY = maxJson.getDouble("y");

            return new Viewport(guid, new Box2(new Vec2(minX, minY), new Vec2(maxX, maxY)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse viewport item Json, error: "+e.getMessage());
        }
    }

    /**
     * Receives the viewer's reply as a JSON-encoded string; the literal text null means no
     * viewport was found, and listeners are then notified with a null Viewport instead of an
     * exception.
     */
    private class FindViewportCallback implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String value) {
            try {
                Viewport viewport = null;
                if (!value.equals("null")) {
                    JSONObject viewportjson = new JSONObject(value);
                    viewport = parseViewportJson(viewportjson);
                }
                for (DropMeListener listener : getObservers()) {
                    listener.findViewportCallback(viewport);
                }

            } catch (JSONException e) {
                throw new IllegalArgumentException("Failed to parse viewport item Json, error: "+e.getMessage());
            }
        }
    }

    /**
     * One instance is reused for every findViewport call because the callback keeps no per-call
     * state.
     */
    private FindViewportCallback findViewportCallback = new FindViewportCallback();

    public void findViewport(double clientX, double clientY) {
        JsCmd.findViewport(clientX, clientY, findViewportCallback);
    }

    /**
     * The whole array is parsed before anyone is notified, so a malformed item throws before any
     * listener sees a partial list; an empty array still notifies listeners, with an empty list.
     */
    public void onViewportsReady(String jsonStr) {
        ArrayList<Viewport> viewports = new ArrayList<Viewport>();
        try {
            JSONArray viewportsjson = new JSONArray(jsonStr);
            for(int i=0; i<viewportsjson.length(); i++) {
                JSONObject viewportjson = viewportsjson.getJSONObject(i);
                viewports.add(parseViewportJson(viewportjson));
            }

        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse viewport item Json, error: "+e.getMessage());
        }

        for (DropMeListener listener : getObservers()) {
            listener.onViewportsReady(viewports);
        }
    }

    public void prepareDropMe(String markupUrl, String viewportModelGuid, double pixelSize) {
        JsCmd.prepareDropMe(markupUrl, viewportModelGuid, pixelSize);
    }

    public void teleport(double roomLocalX, double roomLocalY, String multipleModelsViewportId) {
        JsCmd.teleport(roomLocalX, roomLocalY, multipleModelsViewportId);
    }

    /**
     * Passes an empty string as the viewport id.
     */
    public void teleport(double roomLocalX, double roomLocalY) {
        teleport(roomLocalX, roomLocalY, "");
    }
}
