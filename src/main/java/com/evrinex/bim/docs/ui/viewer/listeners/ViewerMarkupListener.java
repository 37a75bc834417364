package com.evrinex.bim.docs.ui.viewer.listeners;

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.lmv.bridge.tools.MarkupTool;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps markup tool events onto presenter calls. Several callbacks are left empty on purpose, and
 * some are only logged.
 */
public class ViewerMarkupListener implements MarkupTool.MarkupListener {
  private final ViewerMarkupPresenter viewer;

  public ViewerMarkupListener(ViewerMarkupPresenter p) {
    viewer = p;
  }

  @Override
  public void onArchiveLayer(String s, int i, String s1) {
    Timber.d("onArchiveLayer %s %s", s, s1);
    // Archive, delete and publish all queue a save of the same second string argument.
    viewer.queueMarkupSave(s1);
  }

  @Override
  public void onDeleteLayer(String s, String s1) {
    Timber.d("onDeleteLayer %s %s", s, s1);
    viewer.queueMarkupSave(s1);
  }

  @Override
  public void onHideContextualMenu() {
    Timber.d("onHideContextualMenu Selected");
    viewer.closeContextMenu();
  }

  @Override
  public void onLayerDeselected(String s) {
    Timber.d("OnLayerDeselected %s:", s);
    viewer.onExternalSelection(s);
  }

  @Override
  public void onLayerEditDifferentSheet(String s) {
    Timber.d("onLayerEditDifferentSheet %s", s);
  }

  @Override
  public void onLayerReadyToSaveChanged(boolean b) {
    Timber.d("onLayerReadyToSaveChanged %s", b);
    viewer.setSaveFlagCreate(b);
  }

  @Override
  public void onLayerSelected(String s, JSONObject jsonObject) {
    // Throws if the viewer passes a null JSON object, because toString is called while logging.
    Timber.d("OnLayerSelected %s %s", s, jsonObject.toString());
    viewer.onMarkupLinkClicked(s, jsonObject);
  }

  @Override
  public void onLayerSelectedDifferentSheet(String s) {
    Timber.d("onLayerSelectedDifferentSheet %s", s);
  }

  @Override
  public void onLinkDeselected(String s, String s1) {
  }

  @Override
  public void onLinkSelected(String s, String s1, JSONObject jsonObject) {
  }

  @Override
  public void onMarkupDeselected(int i) {
    Timber.d("OnMarkupDeselected %s", i);
    viewer.resetToolList();
  }

  @Override
  public void onMarkupDrawingCancel(String s) {
  }

  @Override
  public void onMarkupDrawingEnd(String s) {
    Timber.d("onMarkupDrawingEnd");
    viewer.onMarkupCreated();
  }

  @Override
  public void onMarkupDrawingStart(String s) {
  }

  @Override
  public void onMarkupHistoryChanged(boolean b, boolean b1) {
    viewer.setSaveStatus(b, b1);
  }

  @Override
  public void onMarkupSelected(int i, String s, String s1, JSONObject jsonObject, JSONObject jsonObject1) {
    // Both JSON objects are dereferenced here, so null payloads throw before the presenter is
    // reached.
    Timber.d("OnMarkupSelected %s %s %s %s %s", i, s, s1, jsonObject.toString(), jsonObject1.toString());
    // The two JSON objects go to the presenter in the reverse order from how they arrive.
    viewer.openMarkupOrCallout(i, s, s1, jsonObject1, jsonObject);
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
    // The sheet panel shows only while the markup view is active. The exit event hides it again.
    viewer.setShowSheetPanel(true);
  }

  @Override
  public void onMarkupViewExited() {
    viewer.setShowSheetPanel(false);
  }

  @Override
  public void onPostLayer(String s, String s1, String s2) {
    Timber.d("onPostLayer %s", s2);
    // s is the layer's metadata JSON (its name and description), s1 the layer's markup data.
    JSONObject metadata;
    try {
      metadata = new JSONObject(s);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Failed to parse onPostLayer metadata: " + e.getMessage());
    }
    viewer.saveMarkupFromScreen(metadata.optString("name"), metadata.optString("description"), s1);
  }

  @Override
  public void onPublishLayer(String s, String s1) {
    Timber.d("onPublishLayer %s %s", s, s1);
    viewer.queueMarkupSave(s1);
  }

  @Override
  public void onTextEditingEnded() {
  }

  @Override
  public void onTextEditingStarted() {
    viewer.resetSelectionMode();
  }

  @Override
  public void onUpdateLayer(String s, String s1, String s2, String s3) {
    Timber.d("onUpdateLayer %s %s", s, s3);
    viewer.saveMarkupEdit(s, s1, s2, s3);
  }
}
