/*
 * Builds localized version labels for markups from a file's version history. indexVersions turns a
 * version list into a map keyed by version number, and buildVersionDetails looks up that map,
 * which getDetailsForMarkup supplies together with the markup's starting version. The label uses
 * the "current" or "not current" string resource, filled with the revision number, depending on
 * whether the version is the file's latest one.
 */
package com.evrinex.bim.docs.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim360.docs.layout.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionLabels {

  @NonNull
  public static Map<Integer, FileVersionEntity> indexVersions(@NonNull List<FileVersionEntity> versions) {
    // Index by version number.
    Map<Integer, FileVersionEntity> result = new HashMap<>();
    for (FileVersionEntity version : versions) {
      // If two entries share a version number, the later one wins.
      result.put(version.versionNumber(), version);
    }
    return result;
  }

  /**
   * Build version details for markups.
   */
  public static String getDetailsForMarkup(Context context, MarkupEntity markup, FileEntity file, Map<Integer, FileVersionEntity> versions) {
    // The markup's starting version is the one labelled.
    return buildVersionDetails(context, markup.getAttributes().getStartingVersion(), file, versions);
  }

  /**
   * Build output for the markup version.
   */
  public static String buildVersionDetails(Context context, Integer version, FileEntity file, Map<Integer, FileVersionEntity> versions) {
    // A null version or map gives a null label rather than an exception.
    if (version == null || versions == null) {
      return null;
    }
    // Try to retrieve the version.
    FileVersionEntity fileVersionEntity = versions.get(version);
    // Build the version string.
    Integer revisionNum = fileVersionEntity != null ? fileVersionEntity.revisionNumber() : null;
    String versionStr = null;
    if (revisionNum != null) {
      // Compared by value through equals; e.g. version 3 with latest version 3 gives the "current"
      // string with the revision number.
      if (version.equals(file.getLatestVersion())) {
        versionStr = context.getString(R.string.list_item_file_details_current, revisionNum);
      } else {
        versionStr = context.getString(R.string.list_item_file_details_not_current, revisionNum);
      }
    }
    // Build the resulting output.
    return versionStr;
  }

}
