/*
 * Adapts markup tool callbacks to ViewerMarkupPresenter calls. Archiving, deleting and publishing
 * a layer each queue a save keyed by the request id, and posted or updated layer data goes to the
 * presenter for saving. Selection, history and view enter or exit events drive the presenter's
 * menus, tool list, save flags and sheet panel. Several callbacks, such as link selection and
 * drawing start or cancel, are empty or only log.
 */
package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.tools.MarkupTool;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewerMarkupListener implements MarkupTool.MarkupListener {
  private final ViewerMarkupPresenter viewer;

  public ViewerMarkupListener(ViewerMarkupPresenter presenter) {
    viewer = presenter;
  }

  @Override
  public void onArchiveLayer(String lid, int closeVersion, String requestId) {
    Timber.d("onArchiveLayer %s %s", lid, requestId);
    // The layer id is only logged and closeVersion is ignored, so the presenter tracks the save by
    // requestId alone.
    viewer.queueMarkupSave(requestId);
  }

  @Override
  public void onDeleteLayer(String lid, String requestId) {
    Timber.d("onDeleteLayer %s %s", lid, requestId);
    viewer.queueMarkupSave(requestId);
  }

  @Override
  public void onHideContextualMenu() {
    Timber.d("onHideContextualMenu Selected");
    viewer.closeContextMenu();
  }

  @Override
  public void onLayerDeselected(String lid) {
    Timber.d("OnLayerDeselected %s:", lid);
    viewer.onExternalSelection(lid);
  }

  @Override
  public void onLayerEditDifferentSheet(String version) {
    Timber.d("onLayerEditDifferentSheet %s", version);
  }

  @Override
  public void onLayerReadyToSaveChanged(boolean isDirty) {
    Timber.d("onLayerReadyToSaveChanged %s", isDirty);
    // isDirty is passed straight through as the presenter's create-save flag.
    viewer.setSaveFlagCreate(isDirty);
  }

  @Override
  public void onLayerSelected(String lid, JSONObject boundingBox) {
    // boundingBox must be non-null, because toString is called on it for the log line before it is
    // forwarded.
    Timber.d("OnLayerSelected %s %s", lid, boundingBox.toString());
    viewer.onMarkupLinkClicked(lid, boundingBox);
  }

  @Override
  public void onLayerSelectedDifferentSheet(String version) {
    Timber.d("onLayerSelectedDifferentSheet %s", version);
  }

  @Override
  public void onLinkDeselected(String linkType, String layerId) {
  }

  @Override
  public void onLinkSelected(String linkType, String layerId, JSONObject boundingBox) {
  }

  @Override
  public void onMarkupDeselected(int markupId) {
    Timber.d("OnMarkupDeselected %s", markupId);
    // Deselecting any markup resets the presenter's tool list, whatever markupId was.
    viewer.resetToolList();
  }

  @Override
  public void onMarkupDrawingCancel(String cancelDrawingJson) {
  }

  @Override
  public void onMarkupDrawingEnd(String markupDrawingJson) {
    Timber.d("onMarkupDrawingEnd");
    viewer.onMarkupCreated();
  }

  @Override
  public void onMarkupDrawingStart(String startDrawingJson) {
  }

  @Override
  public void onMarkupHistoryChanged(boolean enableUndo, boolean enableRedo) {
    // Undo and redo availability is reported to the presenter as its save status, with both flags
    // passed unchanged.
    viewer.setSaveStatus(enableUndo, enableRedo);
  }

  @Override
  public void onMarkupSelected(int markupId, String lid, String markupType, JSONObject markupStyle, JSONObject boundingBox) {
    // markupStyle and boundingBox must both be non-null, because both are turned into strings for
    // logging.
    Timber.d("OnMarkupSelected %s %s %s %s %s", markupId, lid, markupType, markupStyle.toString(), boundingBox.toString());
    viewer.openMarkupOrCallout(markupId, lid, markupType, boundingBox, markupStyle);
  }

  @Override
  public void onMarkupSessionEnd() {
    Timber.d("onMarkupSessionEnd");
  }

  @Override
  public void onMarkupSessionStart() {
  }

  @Override
  public void onMarkupToolLoaded() {
    Timber.d("markupToolLoaded");
    viewer.onMarkupToolLoaded();
  }

  @Override
  public void onMarkupViewEntered() {
    // Entering markup view shows the sheet panel, and onMarkupViewExited hides it, so the panel
    // follows the view state.
    viewer.setShowSheetPanel(true);
  }

  @Override
  public void onMarkupViewExited() {
    viewer.setShowSheetPanel(false);
  }

  @Override
  public void onPostLayer(String metadataJson, String resources, String requestId) {
    Timber.d("onPostLayer %s", requestId);
    // metadataJson holds the layer's name and description, resources the layer's markup data.
    JSONObject metadata;
    try {
      metadata = new JSONObject(metadataJson);
    } catch (JSONException e) {
      // Malformed metadata JSON is rethrown as IllegalArgumentException carrying the parse
      // message, so the post is not dropped silently.
      throw new IllegalArgumentException("Failed to parse onPostLayer metadata: " + e.getMessage());
    }
    // optString yields empty text rather than null for a missing name or description, so the
    // presenter always receives strings.
    viewer.saveMarkupFromScreen(metadata.optString("name"), metadata.optString("description"), resources);
  }

  @Override
  public void onPublishLayer(String lid, String requestId) {
    Timber.d("onPublishLayer %s %s", lid, requestId);
    viewer.queueMarkupSave(requestId);
  }

  @Override
  public void onTextEditingEnded() {
  }

  @Override
  public void onTextEditingStarted() {
    // The start of text editing resets the presenter's selection mode, and its end is ignored.
    viewer.resetSelectionMode();
  }

  @Override
  public void onUpdateLayer(String lid, String metadata, String resources, String requestId) {
    Timber.d("onUpdateLayer %s %s", lid, requestId);
    // Unlike onPostLayer, this forwards the metadata string unparsed, together with lid and
    // requestId.
    viewer.saveMarkupEdit(lid, metadata, resources, requestId);
  }
}
