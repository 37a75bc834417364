package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles the JS commands and fires JS events for the Markup Tool.
 */
public class MarkupTool extends Observer<MarkupTool.MarkupListener> {
  /**
   * Markup styles
   */
  public static enum MarkupStyle {
    /**
     * Each constant carries the style key string used on the JS side. toString returns that key,
     * not the enum name.
     */
    COLOR("stroke-color"),
    FILL_COLOR("fill-color"),
    THICKNESS("stroke-width"),
    OPACITY("stroke-opacity"),
    FILL_OPACITY("fill-opacity"),
    FONT_SIZE("font-size"),
    FONT_WEIGHT("font-weight"),
    FONT_FAMILY("font-family"),
    FONT_STYLE("font-style"),
    FONT_COLOR("font-color");

    private String mStyleName;

    private MarkupStyle(String styleName) {
      mStyleName = styleName;
    }

    @Override
    public String toString() {
      return mStyleName;
    }
  }

  /**
   * Markup tool types
   */
  public static enum MarkupToolType {
    /**
     * toString returns the JS tool identifier. Some of these differ from the constant name, for
     * example ARROW_CALLOUT maps to "simple-arrow-callout".
     */
    ARROW("arrow"),
    RECTANGLE("rectangle"),
    ELLIPSE("ellipse"),
    CLOUD("cloud"),
    FREEHAND("freehand"),
    CALLOUT("callout"),
    ARROW_CALLOUT("simple-arrow-callout"),
    ARROW_CLOUD_CALLOUT("arrow-cloud-callout"),
    POLYLINE("polyline"),
    POLYCLOUD("polycloud"),
    HIGHLIGHT("highlight"),
    DIMENSION("dimension"),
    LINE("line");

    private String mToolName;

    private MarkupToolType(String toolName) {
      mToolName = toolName;
    }

    @Override
    public String toString() {
      return mToolName;
    }
  }

  /**
   * Markup color types
   */
  public static enum Color {
    RED("RED"),
    GREEN("GREEN"),
    BLUE("BLUE"),
    ORANGE("ORANGE"),
    YELLOW("YELLOW"),
    CYAN("CYAN"),
    WHITE("WHITE"),
    BLACK("BLACK"),
    PINK("PINK"),
    PURPLE("PURPLE"),
    NO_COLOR("NO_COLOR");

    private String mColor;

    private Color(String color) {
      mColor = color;
    }

    @Override
    public String toString() {
      return mColor;
    }
  }

  public MarkupTool() {

  }

  public void archiveLayer (String id) {
    JsCmd.archiveLayer(id);
  }

  /**
   * Style names and values go to JS as strings. Color sends its upper-case constant name, for
   * example "RED".
   */
  public void changeMarkupStyle (MarkupStyle style, Color colorValue) {
    JsCmd.changeMarkupStyle(style.toString(), colorValue.toString());
  }

  public void changeMarkupStyle (MarkupStyle style, String value) {
    JsCmd.changeMarkupStyle(style.toString(), value);
  }

  /**
   * The int is sent as decimal text, for example 3 becomes "3".
   */
  public void changeMarkupStyle (MarkupStyle style, int value) {
    JsCmd.changeMarkupStyle(style.toString(),
        Integer.toString(value));
  }

  public void changeMarkupTool (MarkupToolType type) {
    JsCmd.changeMarkupTool(type.toString());
  }

  public void copyMarkup () {
    JsCmd.copyMarkup();
  }

  public void createNewLayer () {
    JsCmd.createNewLayer();
  }

  public void cutMarkup () {
    JsCmd.cutMarkup();
  }

  public void deleteLayer (String id) {
    JsCmd.deleteLayer(id);
  }

  public void deleteSelectedMarkups () {
    JsCmd.deleteSelectedMarkups();
  }

  public void deselectAllLayers () {
    JsCmd.deselectAllLayers();
  }

  public void deselectAllMarkups () {
    JsCmd.deselectAllMarkups();
  }

  public void discardLayer () {
    JsCmd.discardLayer();
  }

  public void editLayer (String id) {
    JsCmd.editLayer(id);
  }

  public void exitMarkupView () {
    JsCmd.exitMarkupView();
  }

  /**
   * Only the "showArchivedFilter" key is sent, so the other filters are left to the JS side. A
   * null Boolean is written as a JSON null.
   */
  public void filterArchivedMarkups (Boolean showHide) {
    JsonObject showHideObj = new JsonObject();
    showHideObj.addProperty("showArchivedFilter", showHide);
    JsCmd.updateFilters(showHideObj.toString());
  }

  /**
   * Each creator id is wrapped as {"value": id} inside the "createdByFilter" array. An empty array
   * sends an empty filter list, and a null array throws before any command is sent.
   */
  public void filterMarkupsByCreator (String[] creatorIds) {
    JsonObject mainObj = new JsonObject();
    JsonArray creatorArray = new JsonArray();
    for (String creatorId : creatorIds) {
      JsonObject creatorObj = new JsonObject();
      creatorObj.addProperty("value", creatorId);
      creatorArray.add(creatorObj);
    }
    mainObj.add("createdByFilter", creatorArray);

    JsCmd.updateFilters(mainObj.toString());
  }

  /**
   * Both dates are formatted in UTC, which matches the literal 'Z' that the pattern appends. A
   * null date makes format throw
   * before anything is sent.
   */
  public void filterMarkupsByDate (Date after, Date before) {
    // A new formatter is made on each call because SimpleDateFormat keeps mutable state and must
    // not be shared between threads. Locale.ENGLISH keeps the digits ASCII whatever the device
    // locale.
    SimpleDateFormat df = new SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    df.setTimeZone(TimeZone.getTimeZone("UTC"));
    String afterString = df.format(after);
    String beforeString = df.format(before);
    JsonObject mainObj = new JsonObject();
    mainObj.addProperty("createdAtStartFilter", afterString);
    mainObj.addProperty("createdAtEndFilter", beforeString);
    JsCmd.updateFilters(mainObj.toString());
  }

  /**
   * The payload holds the single key "showPrivateFilter". A null argument is sent as a JSON null
   * value.
   */
  public void filterPrivateMarkups (Boolean showHide) {
    JsonObject showHideObj = new JsonObject();
    showHideObj.addProperty("showPrivateFilter", showHide);
    JsCmd.updateFilters(showHideObj.toString());
  }

  /**
   * The payload holds the single key "showPublishedFilter". A null argument is sent as a JSON null
   * value.
   */
  public void filterPublishedMarkups (Boolean showHide) {
    JsonObject showHideObj = new JsonObject();
    showHideObj.addProperty("showPublishedFilter", showHide);
    JsCmd.updateFilters(showHideObj.toString());
  }

  public void loadLayers (String layerList, Boolean append) {
    JsCmd.loadLayers(layerList, append);
  }

  public void onHideContextualMenu () {
    // Listeners are walked with an iterator over getObservers(). Adding or removing observers from
    // inside a callback depends on what collection that method returns.
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onHideContextualMenu();
    }
  }

  public void onLayerDeselected (String lid) {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onLayerDeselected(lid);
    }
  }

  public void onLayerEditDifferentSheet (String version) {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onLayerEditDifferentSheet(version);
    }
  }

  /**
   * Boolean.parseBoolean gives true only for "true" in any letter case. Any other text, or null,
   * gives false and never throws.
   */
  public void onLayerReadyToSaveChanged (String canPublish) {
    boolean saveReady = Boolean.parseBoolean(canPublish);
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onLayerReadyToSaveChanged(saveReady);
    }
  }

  /**
   * The payload needs a "guid" string and a "boundingBox" object. If either is missing, a
   * JSONException is rethrown as IllegalArgumentException and no listener is called.
   */
  public void onLayerSelected (String layerSelectedJson) {
    try {
      JSONObject layerSelectedObj = new JSONObject(layerSelectedJson);
      // getString fails on a missing key, and in org.json it also fails when the value is not a
      // string.
      String lid = layerSelectedObj.getString("guid");
      JSONObject boundingBox = layerSelectedObj.getJSONObject("boundingBox");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onLayerSelected(lid, boundingBox);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onLayerSelected Json, error: "
          + e.getMessage());
    }
  }

  public void onLayerSelectedDifferentSheet (String version) {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onLayerSelectedDifferentSheet(version);
    }
  }

  /**
   * The payload must hold both "type" and "layerGuid". All parsing happens before any listener
   * runs, so bad input notifies nobody.
   */
  public void onLinkDeselected (String linkDeselectedJson) {
    try {
      JSONObject linkDeselectedObj = new JSONObject(linkDeselectedJson);
      String type = linkDeselectedObj.getString("type");
      String lid = linkDeselectedObj.getString("layerGuid");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onLinkDeselected(type, lid);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onLinkDeselected Json, error: "
          + e.getMessage());
    }
  }

  /**
   * The payload needs "type", "layerGuid" and a "boundingBox" object, all read before listeners
   * are notified.
   */
  public void onLinkSelected (String linkSelectedJson) {
    try {
      JSONObject linkSelectedObj = new JSONObject(linkSelectedJson);
      String type = linkSelectedObj.getString("type");
      String lid = linkSelectedObj.getString("layerGuid");
      JSONObject boundingBox = linkSelectedObj.getJSONObject("boundingBox");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onLinkSelected(type, lid, boundingBox);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onLinkSelected Json, error: "
          + e.getMessage());
    }
  }

  /**
   * The id arrives as a decimal string. A non-numeric or null value throws NumberFormatException,
   * which is not caught here, and no listener is notified.
   */
  public void onMarkupDeselected (String markupDeselectedId) {
    int id = Integer.parseInt(markupDeselectedId);
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupDeselected(id);
    }
  }

  /**
   * The JSON is passed through unparsed, so listeners get the raw string and must validate it
   * themselves.
   */
  public void onMarkupDrawingCancel (String cancelDrawingJson) {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupDrawingCancel(cancelDrawingJson);
    }
  }

  public void onMarkupDrawingEnd (String markupDrawingJson) {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupDrawingEnd(markupDrawingJson);
    }
  }

  public void onMarkupDrawingStart (String startDrawingJson) {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupDrawingStart(startDrawingJson);
    }
  }

  /**
   * "enableUndo" and "enableRedo" are both required. org.json's getBoolean also accepts the
   * strings "true" and "false".
   */
  public void onMarkupHistoryChanged (String historyStatusJson) {
    try {
      JSONObject historyStatusObj = new JSONObject(historyStatusJson);
      boolean undo = historyStatusObj.getBoolean("enableUndo");
      boolean redo = historyStatusObj.getBoolean("enableRedo");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onMarkupHistoryChanged(undo, redo);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse historyStatus Json, error: "
          + e.getMessage());
    }
  }

  /**
   * The payload needs five fields: "id" as an int, "layerGuid", "type", "style" and "boundingBox".
   * The style and bounding box reach listeners as JSONObject instances.
   */
  public void onMarkupSelected (String markupSelectedJson) {
    try {
      JSONObject markupSelectedObj = new JSONObject(markupSelectedJson);
      // getInt fails if the value can't be read as a number. A fractional number is truncated, so
      // 3.7 becomes 3.
      int id = markupSelectedObj.getInt("id");
      String lid = markupSelectedObj.getString("layerGuid");
      String type = markupSelectedObj.getString("type");
      JSONObject styleObj = markupSelectedObj.getJSONObject("style");
      JSONObject boundingBox = markupSelectedObj.getJSONObject("boundingBox");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onMarkupSelected(id, lid, type, styleObj, boundingBox);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onMarkupSelected Json, error: "
          + e.getMessage());
    }
  }

  public void onMarkupSessionEnd () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupSessionEnd();
    }
  }

  public void onMarkupSessionStart () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupSessionStart();
    }
  }

  public void onMarkupToolLoaded () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupToolLoaded();
    }
  }

  public void onMarkupViewEntered () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupViewEntered();
    }
  }

  public void onMarkupViewExited () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onMarkupViewExited();
    }
  }

  /**
   * "metadata" and "resources" are read with getString. Listeners therefore get them as JSON text,
   * not as parsed objects.
   */
  public void onPostLayer (String postLayerInfoJson) {
    try {
      JSONObject postLayerObj = new JSONObject(postLayerInfoJson);
      String metadata = postLayerObj.getString("metadata");
      String resources = postLayerObj.getString("resources");
      // The requestId must later be returned through onRequestCompleted so the JS side can match
      // the reply to this request.
      String requestId = postLayerObj.getString("requestId");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onPostLayer(metadata, resources, requestId);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onPostLayer Json, error: "
          + e.getMessage());
    }
  }

  public void onPublishLayer (String publishLayerInfoJson) {
    try {
      JSONObject publishLayerObj = new JSONObject(publishLayerInfoJson);
      String lid = publishLayerObj.getString("guid");
      String requestId = publishLayerObj.getString("requestId");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onPublishLayer(lid, requestId);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onPublishLayer Json, error: "
          + e.getMessage());
    }
  }

  /**
   * This is the reply path for the onPostLayer, onUpdateLayer, onPublishLayer, onArchiveLayer and
   * onDeleteLayer requests. The requestId must be the one those events received.
   */
  public void onRequestCompleted (String requestId, boolean success, String responseJson) {
    JsCmd.onRequestCompleted(requestId, success, responseJson);
  }

  public void onTextEditingEnded () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onTextEditingEnded();
    }
  }

  public void onTextEditingStarted () {
    Iterator<MarkupListener> iterator = getObservers().iterator();
    while (iterator.hasNext()) {
      MarkupListener listener = iterator.next();
      listener.onTextEditingStarted();
    }
  }

  /**
   * The parameter name says post, but the payload is the update-layer message. The layer id is
   * read from "originalGuid", not from "guid".
   */
  public void onUpdateLayer (String postLayerInfoJson) {
    try {
      JSONObject updateLayerObj = new JSONObject(postLayerInfoJson);
      String lid = updateLayerObj.getString("originalGuid");
      String metadata = updateLayerObj.getString("metadata");
      String resources = updateLayerObj.getString("resources");
      String requestId = updateLayerObj.getString("requestId");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onUpdateLayer(lid, metadata, resources, requestId);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onUpdateLayer Json, error: "
          + e.getMessage());
    }

  }

  /**
   * "closeVersion" must be numeric. If any field is missing, no listener is notified.
   */
  public void onArchiveLayer (String archiveLayerInfoJson) {
    try {
      JSONObject postLayerObj = new JSONObject(archiveLayerInfoJson);
      String lid = postLayerObj.getString("guid");
      int closeVersion = postLayerObj.getInt("closeVersion");
      String requestId = postLayerObj.getString("requestId");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onArchiveLayer(lid, closeVersion, requestId);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onArchiveLayer Json, error: "
          + e.getMessage());
    }
  }

  /**
   * The payload needs "guid" and "requestId".
   */
  public void onDeleteLayer (String deleteLayerInfoJson) {
    try {
      JSONObject postLayerObj = new JSONObject(deleteLayerInfoJson);
      String lid = postLayerObj.getString("guid");
      String requestId = postLayerObj.getString("requestId");

      Iterator<MarkupListener> iterator = getObservers().iterator();
      while (iterator.hasNext()) {
        MarkupListener listener = iterator.next();
        listener.onDeleteLayer(lid, requestId);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onDeleteLayer Json, error: "
          + e.getMessage());
    }
  }

  public void pasteMarkup () {
    JsCmd.pasteMarkup();
  }

  public void publishLayer (String id) {
    JsCmd.publishLayer(id);
  }

  public void redoAction () {
    JsCmd.redoAction();
  }

  public void saveLayer () {
    JsCmd.saveLayer();
  }

  public void selectLayer (String id) {
    JsCmd.selectLayer(id);
  }

  public void showAllMarkups (Boolean showHide) {
    JsCmd.showAllMarkups(showHide);
  }

  public void undoAction () {
    JsCmd.undoAction();
  }

  /**
   * Listener that allows to handle markup events and requests
   */
  public static interface MarkupListener {
    /**
     * Tells the client to hide the markup contextual menu
     */
    public void onHideContextualMenu ();
    /**
     * Fired when a layer was successfully deselected
     * @param lid the layer's id
     */
    public void onLayerDeselected (String lid);
    /**
     * Fired when the user is trying to edit a markup from a different sheet
     * @param version the current version
     */
    public void onLayerEditDifferentSheet (String version);
    /**
     * Fired when the layer's ready-to-save status changes
     * @param isDirty true if the layer is ready to be saved
     */
    public void onLayerReadyToSaveChanged (boolean isDirty);
    /**
     * Fired when a layer was successfully selected
     * @param lid the layer's id
     * @param boundingBox selection bounding box
     */
    public void onLayerSelected (String lid, JSONObject boundingBox);
    /**
     * Fired when the user is trying to select a markup from a different sheet
     * @param version the current version
     */
    public void onLayerSelectedDifferentSheet (String version);
    /**
     * Fired when a link was successfully deselected
     * @param linkType the link type
     * @param layerId the link's layer id
     */
    public void onLinkDeselected (String linkType, String layerId);
    /**
     * Fired when a link was successfully selected
     * @param linkType the link type
     * @param layerId the link's layer id
     * @param boundingBox selection bounding box
     */
    public void onLinkSelected (String linkType, String layerId, JSONObject boundingBox);
    /**
     * Fired when a markup was successfully deselected
     * @param markupId the markup id
     */
    public void onMarkupDeselected (int markupId);
    /**
     * Fired when a markup drawing is cancelled
     * @param cancelDrawingJson a json object with the data of the markup
     */
    public void onMarkupDrawingCancel (String cancelDrawingJson);
    /**
     * Fired when a markup drawing ends
     * @param markupDrawingJson a json object with the data of the markup
     */
    public void onMarkupDrawingEnd (String markupDrawingJson);
    /**
     * Fired when a markup drawing starts
     * @param startDrawingJson a json object with the data of the markup
     */
    public void onMarkupDrawingStart (String startDrawingJson);
    /**
     * Fired when the markup history status is changed
     * @param enableUndo true if the user can undo
     * @param enableRedo true if the user can redo
     */
    public void onMarkupHistoryChanged (boolean enableUndo, boolean enableRedo);
    /**
     * Fired when a markup was successfully selected
     * @param markupId the markup id
     * @param lid the layer's id
     * @param markupType the markup type
     * @param markupStyle the markup's style
     * @param boundingBox selection bounding box
     */
    public void onMarkupSelected (int markupId, String lid, String markupType,
                                  JSONObject markupStyle, JSONObject boundingBox);
    /**
     * Fired when the markup session finished
     */
    public void onMarkupSessionEnd ();
    /**
     * Fired when the markup session started
     */
    public void onMarkupSessionStart ();
    /**
     * Fired when the markup tool is loaded
     */
    public void onMarkupToolLoaded ();
    /**
     * Fired when the markup view is entered
     */
    public void onMarkupViewEntered ();
    /**
     * Fired when the markup view is exited
     */
    public void onMarkupViewExited ();
    /**
     * Fired when a post layer request must be fulfilled
     * @param metadata the layer metadata in json format
     * @param resources the layer resources in json format
     * @param requestId the request's id
     */
    public void onPostLayer (String metadata, String resources, String requestId);
    /**
     * Fired when a publish layer request must be fulfilled
     * @param lid the layer's id
     * @param requestId the request's id
     */
    public void onPublishLayer (String lid, String requestId);
    /**
     * Fired when an archive layer request must be fulfilled
     * @param lid the layer's id
     * @param closeVersion the close version
     * @param requestId the request's id
     */
    public void onArchiveLayer (String lid, int closeVersion, String requestId);
    /**
     * Fired when a delete layer request must be fulfilled
     * @param lid the layer's id
     * @param requestId the request's id
     */
    public void onDeleteLayer (String lid, String requestId);
    /**
     * Fired when the text markup editing ended
     */
    public void onTextEditingEnded ();
    /**
     * Fired when the text markup editing started
     */
    public void onTextEditingStarted ();
    /**
     * Fired when an update layer request must be fulfilled
     * @param lid the layer's id
     * @param metadata the layer metadata in json format
     * @param resources the layer resources in json format
     * @param requestId the request's id
     */
    public void onUpdateLayer (String lid, String metadata, String resources, String requestId);
  }
}
