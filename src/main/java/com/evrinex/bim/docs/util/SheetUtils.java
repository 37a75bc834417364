package com.evrinex.bim.docs.util;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.base.LabeledItem;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.logging.Logger;

public class SheetUtils {

  /**
   * Returns null for null, empty, no colon or a trailing colon; "a:b:c" gives "c".
   */
  public static String extractAfterColon(String urn) {
    String versionId = null;
    if (!AppUtils.isNullOrEmpty(urn)) {
      final int colonIndex = urn.lastIndexOf(':');
      if (colonIndex >= 0 && colonIndex < urn.length() - 1) {
        versionId = urn.substring(colonIndex + 1);
      }
    }
    return versionId;
  }

  public static SheetEntity findSheetByGuid(List<SheetEntity> sheets, String viewableId) {
    SheetEntity sheet = null;
    if (!AppUtils.isNullOrEmpty(viewableId)) {
      // A null sheets list throws only when viewableId is non-empty; a sheet with a null guid
      // throws.
      for (SheetEntity item : sheets) {
        if (item.getUrn().equals(viewableId)) {
          sheet = item;
          Logger.debug("Found sheet: %1$s", item.getUrn());
          break;
        }
      }
    }
    if (sheet == null) {
      Logger.warn("Requested sheet with guid %s wasn't found", viewableId);
    }
    return sheet;
  }

  public static SheetEntity findSheet(List<SheetEntity> sheets, String sheetId) {
    SheetEntity sheet = null;
    if (!AppUtils.isNullOrEmpty(sheetId)) {
      for (SheetEntity item : sheets) {
        if (sheetId.equals(item.getId())) {
          sheet = item;
          Logger.debug("Found sheet: %s", item.getId());
          break;
        }
      }
    }
    if (sheet == null) {
      Logger.warn("Requested sheet with id %s wasn't found", sheetId);
    }
    return sheet;
  }

  public static SheetEntity findSheetByName(List<SheetEntity> sheets, String sheetName) {
    SheetEntity sheet = null;
    if (!AppUtils.isNullOrEmpty(sheetName)) {
      for (SheetEntity item : sheets) {
        if (sheetName.equals(item.getName())) {
          sheet = item;
          Logger.debug("Found sheet: %s", item.getUrn());
          break;
        }
      }
    }
    if (sheet == null) {
      Logger.warn("Requested sheet with name %s wasn't found", sheetName);
    }
    return sheet;
  }

  public static SheetEntity findSheetByUrn(List<SheetEntity> sheets, String sheetUrn) {
    SheetEntity sheet = null;
    if (!AppUtils.isNullOrEmpty(sheetUrn)) {
      for (SheetEntity item : sheets) {
        if (sheetUrn.equals(item.getFileUrn())) {
          sheet = item;
          Logger.debug("Found sheet: %s", item.getUrn());
          break;
        }
      }
    }
    if (sheet == null) {
      Logger.warn("Requested sheet with urn %s wasn't found", sheetUrn);
    }
    return sheet;
  }

  public static SheetEntity findSheetByIdentifier(List<SheetEntity> sheets, LabeledItem state, String mime) {
    SheetEntity sheet;

    // CAD files are matched by guid, others by name.
    if (DocumentFileUtils.isCadFile(mime)) {
      // Check if the requested sheet is known and exists in the list that was provided
      sheet = findSheetByGuid(sheets, state.getGuid());
    } else {
      sheet = findSheetByName(sheets, state.getName());
    }
    return sheet;
  }

  /**
   * Gets the guid for identifying a sheet within a viewable file. This is optional, there might be
   * no guid.
   */
  public static String getSheetGuid(JsonObject guid) {
    // Prefers "sheetGUID" and falls back to "sheetGuid" when the former is missing or JSON null.
    final JsonElement key = guid.get("sheetGUID");
    JsonElement key2 = key;
    if (key == null || key.isJsonNull()) {
      key2 = guid.get("sheetGuid");
    }
    String result = null;
    if (key2 != null && !key2.isJsonNull()) {
      // Throws if the value is an object or array.
      result = key2.getAsString();
    }
    return result;
  }

  public static String getSheetName(JsonObject sheetName) {
    final JsonElement key = sheetName.get("sheetName");
    String result = null;
    if (key != null && !key.isJsonNull()) {
      result = key.getAsString();
    }
    return result;
  }

  /**
   * The urn the viewer loads a document by ("urn:" and the encoded id) from the urn of one of its
   * derivatives, e.g. "urn:adsk.viewing:fs.file:ID/output/1.f2d" gives "urn:ID".
   */
  public static String toViewableUrn(String derivativeUrn) {
    return "urn:" + extractResourceId(derivativeUrn);
  }

  /**
   * Extracts the id from an urn that can be CAD or PDF.
   */
  public static String extractResourceId(String id) {
    // Same trimming as thumbnail URLs: "urn:x:ID/2" becomes "ID"; a null id throws.
    String fileId = id;
    if (fileId.contains(":")) {
      final int pos = fileId.lastIndexOf(':');
      fileId = fileId.substring(pos + 1);
    }
    if (fileId.contains("/")) {
      final int pos = fileId.indexOf('/');
      fileId = fileId.substring(0, pos);
    }
    return fileId;
  }

  /**
   * Detects if the link engine is trying to load a different state. In the case of CAD, the guid
   * is compared. Otherwise the sheet name is compared. Missing values are not a mismatch.
   */
  public static boolean isSheetMismatch(LabeledItem requested, SheetEntity sheet, String mime) {
    boolean mismatch;
    if (DocumentFileUtils.isCadFile(mime)) {
      // A null requested guid never mismatches, but a null sheet guid with a requested guid
      // throws.
      mismatch = requested.getGuid() != null && !sheet.getUrn().equals(requested.getGuid());
    } else {
      mismatch = sheet.getName() != null &&
          requested.getName() != null &&
          !sheet.getName().equals(requested.getName());
    }
    return mismatch;
  }

  public static boolean isSheetChanged(@NonNull SheetEntity active, @NonNull SheetEntity sheet, String mime) {
    boolean changed;
    if (DocumentFileUtils.isCadFile(mime)) {
      // Unlike isSheetMismatch, nulls are not tolerated here: a null guid or name on the active
      // sheet throws.
      changed = !active.getUrn().equals(sheet.getUrn());
    } else {
      changed = !active.getName().equals(sheet.getName());
    }
    return changed;
  }
}
