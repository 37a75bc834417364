/*
 * Bridges model comparison between the native side and the JavaScript viewer. compareDocuments
 * sends both model strings as Base64 of their UTF-8 bytes through JsCmd, and the other outgoing
 * methods forward view and selection commands the same way. Results come back as strings into
 * onCompareReady and onDiffItemSelected, which parse the JSON and pass typed values to every
 * registered CompareListener.
 */
package com.evrinex.lmv.bridge.tools;

import android.util.Base64;

import com.evrinex.lmv.bridge.model.DiffItem;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompareTool extends Observer<CompareTool.CompareListener> {

    /**
     * Each constant's string is what onCompareReady matches against the incoming comparison type
     * text.
     */
    public enum CompareType {
        PIXEL("pixel"), DESIGN("design"), VISUAL("visual");

        private String mType;

        CompareType(String type) {
            mType = type;
        }

        @Override
        public String toString() {
            return mType;
        }
    }

    /** Callback interface for the Compare Tool */
    public interface CompareListener {
        void onCompareReady(CompareType comparisonTypes, ArrayList<DiffItem> diffItems);
        void onDiffItemSelected(int index, JSONArray dbIdsA, JSONArray dbIdsB);
    }

    /**
     * Compare two documents
     * @param modelA
     * @param modelB
     */
    public void compareDocuments(String modelA, String modelB) {
        try {
            // NO_WRAP keeps the encoded text on one line with no line breaks, so "ab" (bytes 0x61
            // 0x62) becomes "YWI=".
            JsCmd.compareDocuments(Base64.encodeToString(modelA.getBytes("UTF-8"), Base64.NO_WRAP),
                                   Base64.encodeToString(modelB.getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enable color
     * @param value
     */
    public void enableColor(boolean value) {
        JsCmd.enableColor(value);
    }
    /**
     * Enable move
     * @param value
     */
    public void enableMove(boolean value) {
        JsCmd.enableMove(value);
    }
    /**
     * Isolate the modified DiffItems
     * @param indexes
     */
    public void isolateDiffItems(int[] indexes) {
        Gson gson = new Gson();
        // Gson writes the int array as JSON array text, so {2, 5} is sent as "[2,5]".
        JsCmd.isolateDiffItems(gson.toJson(indexes));
    }

    /**
     * Function handler for when the comparison is ready
     *
     * @param comparisonTypes the comparison type from LMV
     * @param jsonDiffItems all the different diff items for the 2 models
     *
     */
    public void onCompareReady(String comparisonTypes, String jsonDiffItems) {
        ArrayList<DiffItem> diffItems = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonDiffItems);
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject object = array.getJSONObject(i);

                // Only "index" is required; if it is missing, getInt throws a JSONException that
                // surfaces as the IllegalArgumentException below. Every other field falls back to
                // null when absent.
                int index = object.getInt("index");
                String name = object.has("name") ?  object.getString("name") : null;
                String categoryName = object.has("categoryName") ?  object.getString("categoryName") : null;

                JSONObject ids = object.has("ids") ?  object.getJSONObject("ids") : null;
                Integer a = null;
                Integer b = null;
                if(ids != null) {
                    // Either side id can be absent independently, for example when an item exists
                    // in only one model, and then stays null.
                    a = ids.has("a") ?  Integer.valueOf(ids.getInt("a")) : null;
                    b = ids.has("b") ?  Integer.valueOf(ids.getInt("b")) : null;
                }

                Integer modification = object.has("modification") ? Integer.valueOf(object.getInt("modification")) : null;
                String type = object.has("type") ? object.getString("type") : null;
                diffItems.add(new DiffItem(index, name, categoryName, a, b, modification, type));
            }
        } catch (JSONException e) {
            // A malformed payload aborts the whole call, so listeners are not notified with a
            // partial list.
            throw new IllegalArgumentException("Failed to parse diff items Json, error: " + e.getMessage());
        }

        CompareType type = null;
        // This is a linear match on the constant strings; an unrecognised comparison string leaves
        // type null, and listeners are still called with it.
        for (CompareType t : CompareType.values()) {
            if(t.toString().equals(comparisonTypes)) {
                type = t;
                break;
            }
        }

        for (CompareListener listener : getObservers()) {
            listener.onCompareReady(type, diffItems);
        }
    }

    /**
     * Function handler for when a diff item is selected
     * @param index
     * @param dbidsA
     * @param dbidsB
     */
    public void onDiffItemSelected(String index, String dbidsA, String dbidsB) {
        // A non-numeric index throws NumberFormatException here, before any listener runs.
        int intIndex = Integer.parseInt(index);

        JSONArray jsonA = null;
        JSONArray jsonB = null;
        try {
            jsonA = new JSONArray(dbidsA);
            jsonB = new JSONArray(dbidsB);
        } catch (JSONException e) {
            // If dbidsA fails to parse, both arrays stay null; if only dbidsB fails, jsonA is set
            // and jsonB is null. Listeners are notified either way, so they must handle null
            // arrays.
            e.printStackTrace();
        }

        for (CompareListener listener : getObservers()) {
            listener.onDiffItemSelected(intIndex, jsonA, jsonB);
        }
    }

    /**
     * Send a command to js to select the diffItem at specified index
     * @param index
     */
    public void selectDiffItem(int index) {
        JsCmd.selectDiffItem(index);
    }

    /**
     * Set document to overlay mode
     */
    public void setOverlayMode() {
        JsCmd.setOverlayMode();
    }

    /**
     * Set document to split mode
     */
    public void setSplitMode() {
        JsCmd.setSplitMode();
    }
}
