/*
 * Builds thumbnail URLs for a file or for one of its sheets by handing the file's version URN and
 * a viewable GUID to ViewerSheets.getThumbnailUrl. Both methods return null when the URN is null
 * or empty.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewerSheets;

public class FilePathBuilder {
    private final ViewerSheets pathResolver;

    FilePathBuilder(ViewerSheets pathResolver) {
        this.pathResolver = pathResolver;
    }

    public String buildFilePath(@NonNull FileEntity file) {
        String urn = file.getVersionUrn();
        if (AppUtils.isNullOrEmpty(urn)) {
            return null;
        }
        // Takes the GUID from the file's current version, so getCurrentVersion must not return
        // null once a URN is present.
        return pathResolver.getThumbnailUrl(urn, file.getCurrentVersion().getBubbleViewableGuid());
    }

    public String buildSheetPath(@NonNull FileEntity file, @NonNull SheetEntity sheet) {
        String urn = file.getVersionUrn();
        if (AppUtils.isNullOrEmpty(urn)) {
            return null;
        }
        // Same URN, but the sheet's own GUID, so each sheet of one file gets a different URL.
        return pathResolver.getThumbnailUrl(urn, sheet.getGuid());
    }
}
