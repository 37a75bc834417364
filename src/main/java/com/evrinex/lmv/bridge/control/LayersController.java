package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Layer;
import com.evrinex.lmv.bridge.model.Observer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>LayersController</h1>
 * <p>
 * A controller of layers features of the viewer.
 * </p>
 */
public class LayersController extends Observer<LayersController.LayersListener> {

  // -- Members --

  /** Member that holds the list of layers retrieved from the viewer for a loaded model */
  private ArrayList<Layer> mViewerLayers = new ArrayList<Layer>();

  /** I-face for callback on layers controller events */
  public interface LayersListener {

    /**
     * Gets callbacks when layers are retrieved from the viewer.
     * 
     * @param layers the list of layers in the current view
     */
    void onLayersLoaded(ArrayList<Layer> layers);
  }

  /**
   * Translates the JSON encoded layers to Layer java objects and notifies of the layers retrieval.
   * 
   * @param layersJson the JSON encoded layers data.
   */
  public void onLayersLoaded(String layersJson) {
    // A new list is built on each call, and the same instance goes to every listener, so a change
    // made by one listener is seen by the others.
    ArrayList<Layer> layers = new ArrayList<Layer>();
    try {
      JSONArray layersArray = new JSONArray(layersJson);

      // Missing keys fall back to defaults: index and id -1, name empty, isLayer true. A key that
      // is present but has the wrong type still throws.
      for (int i = 0; i < layersArray.length(); i++) {
        JSONObject layerObject = layersArray.getJSONObject(i);

        String name = "";
        if (layerObject.has("name")) {
          name = layerObject.getString("name");
        }

        int index = -1;
        if (layerObject.has("index")) {
          index = layerObject.getInt("index");
        }

        int id = -1;
        if (layerObject.has("id")) {
          id = layerObject.getInt("id");
        }

        boolean isLayer = true;
        if (layerObject.has("isLayer")) {
          isLayer = layerObject.getBoolean("isLayer");
        }

        layers.add(new Layer(index, id, name, isLayer));
      }
    } catch (JSONException e) {
      // Any parse error stops the call before listeners run, so a partial list is never delivered.
      throw new IllegalArgumentException(
          "Failed to parse layers Json, error: " + e.getMessage());
    }

    for (LayersListener obs : getObservers()) {
      obs.onLayersLoaded(layers);
    }
  }

  /**
   * Shows/hides a given layer
   * 
   * @param layerId the layer's id
   * @param shouldKeep show or hide the layer.
   */
  public void setLayerVisibility(int layerId, boolean shouldKeep) {
    // Sends a show or hide command for one layer id to the viewer.
    if (shouldKeep) {
      JsCmd.showLayer(layerId);
    } else {
      JsCmd.hideLayer(layerId);
    }
  }

  /**
   * Applies all layers visible
   */
  public void showAllLayers() {
    JsCmd.showAllLayers();
  }

}
