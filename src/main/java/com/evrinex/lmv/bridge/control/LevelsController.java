package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Level;
import com.evrinex.lmv.bridge.model.Observer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>LevelsController</h1>
 * <p>
 * Controller class to interact with the viewer's floors / levels list for 3D models. Can notify of
 * levels retrieval from viewer, set a specific level to show or to clear level selection.
 * </p>
 */
public class LevelsController extends Observer<LevelsController.LevelsListener> {

  // -- Members --

  /** Member that holds the list of levels retrieved from the viewer for a loaded 3d model */
  private ArrayList<Level> mViewerLevels = new ArrayList<Level>();

  /** I-face for callback on levels controller events */
  public interface LevelsListener {

    /**
     * Gets callbacks when levels are retrieved from the viewer.
     * 
     * @param levels the list of levels in the current view
     */
    void onLevelsLoaded(ArrayList<Level> levels);
  }

  /**
   * Translates the JSON encoded levels to Level java objects and notifies of the levels retrieval.
   * 
   * @param levelsJson the JSON encoded levels data.
   */
  public void onLevelsLoaded(String levelsJson) {
    // A new list is built on each call and shared by all listeners, so a change made by one
    // listener is seen by the others.
    ArrayList<Level> levels = new ArrayList<Level>();
    try {
      JSONArray sheetsArray = new JSONArray(levelsJson);

      for (int i = 0; i < sheetsArray.length(); i++) {
        JSONObject levelObject = sheetsArray.getJSONObject(i);

        String name = "";
        if (levelObject.has("name")) {
          name = levelObject.getString("name");
        }

        // Missing keys fall back to defaults: guid and name empty, index -1, zMin and zMax 0. A
        // level with both bounds missing therefore has zero height.
        String guid = "";
        if (levelObject.has("guid")) {
          guid = levelObject.getString("guid");
        }

        int index = -1;
        if (levelObject.has("index")) {
          index = levelObject.getInt("index");
        }

        double zMin = 0;
        if (levelObject.has("zMin")) {
          zMin = levelObject.getDouble("zMin");
        }

        double zMax = 0;
        if (levelObject.has("zMax")) {
          zMax = levelObject.getDouble("zMax");
        }

        levels.add(new Level(guid, name, index, zMin, zMax));
      }
    } catch (JSONException e) {
      // Rethrown unchecked; if any entry fails, no listener is called and no partial list is
      // delivered.
      throw new IllegalArgumentException(
          "Failed to parse sheets Json, error: " + e.getMessage());
    }

    for (LevelsListener obs : getObservers()) {
      obs.onLevelsLoaded(levels);
    }
  }

  /**
   * Sets the level to show.
   * 
   * @param level the level to show.
   */
  public void selectLevel(int level) {
    // The level number is passed straight to the viewer; its range is not checked here.
    JsCmd.selectLevel(level);
  }

  /** Cancels level selections. */
  public void clearLevelSelection() {
    JsCmd.clearLevelSelection();
  }
}
