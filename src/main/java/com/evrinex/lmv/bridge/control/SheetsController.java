package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>SheetsController</h1>
 * <p>
 * Handles switching between multiple documents in scope of the current project
 * </p>
 */
public class SheetsController
    extends Observer<SheetsController.SheetListener> {

  /** I-face notifying of Document picker's events */
  public interface SheetListener {

    /**
     * Notifies the listener that the sheets data was retrieved.
     * 
     * @param sheets2d the 2D sheets.
     * @param sheets3d the 3D sheets.
     */
    void onSheetsReady(JSONArray sheets2d, JSONArray sheets3d);

    /**
     * Notifies the listener that a data about other sheets was retrieved and should be displayed to
     * the user.
     * 
     * @param sheetGuid the guid of the new sheet to be focused to.
     */
    void changeSheetRequired(String sheetGuid);

    /**
     * Notifies the listener that a data about other sheets was retrieved and should be displayed to
     * the user for another document.
     * 
     * @param urn the id of the new document to be loaded.
     * @param guidToFocus the sheet within the document to be loaded from.
     */
    void changeDocumentRequired(String urn, String guidToFocus);

    /**
     * Notifies the listener that the previous and next documents are requested.
     */
    void prevNextDocumentsRequest();
  }

  /**
   * Parses the passed sheets data to list objects and triggers the listener's event about the
   * retrieval of data
   * 
   * @param sheetsJSON the total information about the sheets including 2d and 3d.
   */
  public void putSheets(String sheetsJSON) {

    // Both "sheets2D" and "sheets3D" must be present as arrays. If either is missing or has
    // another type, IllegalArgumentException is thrown and no listener is called.
    try {
      JSONObject data = new JSONObject(sheetsJSON);
      JSONArray sheets2D = data.getJSONArray("sheets2D");
      JSONArray sheets3D = data.getJSONArray("sheets3D");

      // The parsed arrays are passed as they are, and every listener gets the same instances.
      for (SheetListener obs : getObservers()) {
        obs.onSheetsReady(sheets2D, sheets3D);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(
          "Failed to parse sheets Json, error: " + e.getMessage());
    }
  }

  /**
   * Loads a sheet item in the existing scope of loaded model
   * <p>
   * Can be used to prepare a sheet of the same document to be presented to viewer
   * 
   * @param sheetGuid the guid of the sheet to be used
   */
  public void loadSheetItem(String sheetGuid) {
    // Only sends the command to the viewer; nothing is returned here.
    JsCmd.loadSheetItem(sheetGuid);
  }

  /**
   * Loads the document with given urn and a sheet guid specific to the file's sheets.
   * <p>
   * Can be used to prepare document and a sheet to be loaded.
   * 
   * @param docUrn the document identifier to be loaded
   * @param sheetGuid the guid of the sheet to be focused to.
   */
  public void loadDocument(String docUrn, String sheetGuid) {
    // Sends the document id and the sheet guid to the viewer together in one command.
    JsCmd.loadDocument(docUrn, sheetGuid);
  }

  /**
   * Unloads a loaded document, sheet, 3d or 2d view
   * <p>
   */
  public void unload() {
    // Sends a single unload command; this class keeps no record of what was loaded.
    JsCmd.unload();
  }

  /**
   * Requests from viewer to trigger another document update. Another document next to this one in
   * the project.
   * <p>
   * 
   * @param docUrn the document identifier to be used to load navigate to the next one
   */
  public void updateNextDocument(String docUrn) {
    // The urn given is the current document; the viewer is asked for the one after it.
    JsCmd.updateNextDocument(docUrn);
  }

  /**
   * Requests from viewer to trigger another document update. Another document before this one in
   * the project.
   * <p>
   * 
   * @param docUrn the document identifier to be used to load navigate to the previous one
   */
  public void updatePrevDocument(String docUrn) {
    // The urn given is the current document; the viewer is asked for the one before it.
    JsCmd.updatePrevDocument(docUrn);
  }

  public void changeDocumentRequired(String urn, String guidToFocus) {
    // These three methods only pass viewer requests on to listeners; acting on them, for example
    // by calling loadDocument, is left to the listener.
    for (SheetListener obs : getObservers()) {
      obs.changeDocumentRequired(urn, guidToFocus);
    }
  }

  public void changeSheetRequired(String sheetGuid) {
    for (SheetListener obs : getObservers()) {
      obs.changeSheetRequired(sheetGuid);
    }
  }

  public void prevNextDocumentsRequest() {
    for (SheetListener obs : getObservers()) {
      obs.prevNextDocumentsRequest();
    }
  }

}
