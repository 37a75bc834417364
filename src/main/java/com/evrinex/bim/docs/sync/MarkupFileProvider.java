package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;

import n.e_2;

import o.a.a;

public class MarkupFileProvider {

    private PreferencesHelper markupApi;
    private OfflineFileStore markupStore;

    public MarkupFileProvider(PreferencesHelper markupApi, OfflineFileStore markupStore) {
        this.markupApi = markupApi;
        this.markupStore = markupStore;
    }

    private String readSvgFromDisk(FileEntity document, String projectId, String fileId) throws Exception {
        return markupStore.svgText(document, projectId, fileId);
    }

    private String writeSvgToDisk(FileEntity document, String projectId, String fileId, String svgText) {
        a.a("Markup svg file downloaded, saving to disk");
        markupStore.writeSvg(document, projectId, fileId, svgText);
        return svgText;
    }

    private byte[] readThumbnailFromDisk(FileEntity document, ViewableIdParser viewable) throws Exception {
        return markupStore.thumbnailBytes(document, viewable.getPrimaryId(), viewable.getSecondaryId());
    }

    private byte[] writeThumbnailToDisk(FileEntity document, ViewableIdParser viewable, String data) {
        a.a("Markup thumbnail downloaded, saving to disk");
        byte[] bytes = AppUtils.decodeDataUri(data);
        markupStore.writeThumbnail(document, viewable.getPrimaryId(), viewable.getSecondaryId(), bytes);
        return bytes;
    }

    /**
     * When mustBeCached is set, a cached svg emits null instead of being read; a missing svg is
     * still downloaded and stored.
     */
    public e_2<String> getMarkupSvg(FileEntity document, String projectId, String fileId, boolean mustBeCached) {
        if (markupStore.hasSvg(document, projectId, fileId)) {
            a.a("Markup svg already downloaded, getting file from disk");
            return mustBeCached
                    ? e_2.K(null)
                    : e_2.G(() -> readSvgFromDisk(document, projectId, fileId));
        }

        a.a("Markup svg isn't on disk, downloading file");
        return markupApi
                .fetchFileText(projectId, fileId)
                .P(new FileDownloadAction(this, document, projectId, fileId));
    }

    public e_2<byte[]> getMarkupThumbnail(FileEntity document, MarkupEntity markup, boolean mustBeCached) {
        // A urn that does not parse as a viewable id is treated as an inline data URI and decoded
        // directly.
        ViewableIdParser viewable = new ViewableIdParser(markup.getAttributes().getViewable().getUrn());
        if (!viewable.isValid()) {
            if (markup.getAttributes().getViewable().getUrn() != null && !mustBeCached) {
                byte[] bytes = AppUtils.decodeDataUri(markup.getAttributes().getViewable().getUrn());
                return e_2.K(bytes);
            } else {
                // Emits null when the urn is null or when only a cached result was requested.
                return e_2.K(null);
            }
        }

        if (markupStore.hasThumbnail(document, viewable.getPrimaryId(), viewable.getSecondaryId())) {
            a.a("Markup thumbnail already downloaded, getting file from disk");
            // When mustBeCached is set, a thumbnail already on disk emits null instead of its
            // bytes.
            return mustBeCached
                    ? e_2.K(null)
                    : e_2.G(() -> readThumbnailFromDisk(document, viewable));
        }

        a.a("Markup thumbnail isn't on disk, downloading file");
        return markupApi
                .fetchFileText(viewable.getPrimaryId(), viewable.getSecondaryId())
                .P(urlData -> writeThumbnailToDisk(document, viewable, urlData));
    }

    /**
     * Stores svg text on disk and returns it.
     *
     * @param document Svg is cached under this document
     * @param svg SVG document
     */
    public String cacheSvg(FileEntity document, String projectId, String urn, String svg) {
        // The urn argument is the file id under which the svg is stored.
        writeSvgToDisk(document, projectId, urn, svg);
        return svg;
    }
}
