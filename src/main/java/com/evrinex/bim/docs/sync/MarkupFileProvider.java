/*
 * Serves markup SVG text and thumbnail bytes as Observables. A copy already in the
 * OfflineFileStore is read from disk; otherwise the text is fetched through the FileViewerManager
 * and written to disk. The mustBeCached flag changes the disk-hit path: when it is set, a stored
 * copy produces a null emission instead of its content. Thumbnails are keyed by the primary and
 * secondary ids parsed from the markup's resource URN, and a URN that does not parse is handled as
 * inline data-URI content.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;

import rx.Observable;

import timber.log.Timber;

public class MarkupFileProvider {

    private FileViewerManager markupApi;
    private OfflineFileStore markupStore;

    public MarkupFileProvider(FileViewerManager markupApi, OfflineFileStore markupStore) {
        this.markupApi = markupApi;
        this.markupStore = markupStore;
    }

    private String readSvgFromDisk(FileEntity document, String projectId, String fileId) throws Exception {
        // May throw on a read failure; callers wrap it in fromCallable, so the error reaches the
        // subscriber as onError instead of being thrown here.
        return markupStore.svgText(document, projectId, fileId);
    }

    private String writeSvgToDisk(FileEntity document, String projectId, String fileId, String svgText) {
        Timber.d("Markup svg file downloaded, saving to disk");
        markupStore.writeSvg(document, projectId, fileId, svgText);
        return svgText;
    }

    private byte[] readThumbnailFromDisk(FileEntity document, ViewableIdParser viewable) throws Exception {
        return markupStore.thumbnailBytes(document, viewable.getPrimaryId(), viewable.getSecondaryId());
    }

    private byte[] writeThumbnailToDisk(FileEntity document, ViewableIdParser viewable, String data) {
        Timber.d("Markup thumbnail downloaded, saving to disk");
        // The fetched text is a data URI, so it is decoded to raw bytes before being stored and
        // emitted.
        byte[] bytes = AppUtils.decodeDataUri(data);
        markupStore.writeThumbnail(document, viewable.getPrimaryId(), viewable.getSecondaryId(), bytes);
        return bytes;
    }

    public Observable<String> getMarkupSvg(FileEntity document, String projectId, String fileId, boolean mustBeCached) {
        if (markupStore.hasSvg(document, projectId, fileId)) {
            Timber.d("Markup svg already downloaded, getting file from disk");
            // With mustBeCached set, the stored file is not read and subscribers receive a single
            // null.
            return mustBeCached
                    ? Observable.just(null)
                    : Observable.fromCallable(() -> readSvgFromDisk(document, projectId, fileId));
        }

        Timber.d("Markup svg isn't on disk, downloading file");
        // The downloaded text is mapped through FileDownloadAction, which is given this provider
        // and the same document, project and file keys.
        return markupApi
                .fetchFileText(projectId, fileId)
                .map(new FileDownloadAction(this, document, projectId, fileId));
    }

    public Observable<byte[]> getMarkupThumbnail(FileEntity document, MarkupEntity markup, boolean mustBeCached) {
        ViewableIdParser viewable = new ViewableIdParser(markup.getAttributes().getResourceUrns().getUrn());
        if (!viewable.isValid()) {
            // An invalid URN that is non-null is decoded as a data URI when mustBeCached is false;
            // otherwise null is emitted and nothing is fetched or stored.
            if (markup.getAttributes().getResourceUrns().getUrn() != null && !mustBeCached) {
                byte[] bytes = AppUtils.decodeDataUri(markup.getAttributes().getResourceUrns().getUrn());
                return Observable.just(bytes);
            } else {
                return Observable.just(null);
            }
        }

        if (markupStore.hasThumbnail(document, viewable.getPrimaryId(), viewable.getSecondaryId())) {
            Timber.d("Markup thumbnail already downloaded, getting file from disk");
            return mustBeCached
                    ? Observable.just(null)
                    : Observable.fromCallable(() -> readThumbnailFromDisk(document, viewable));
        }

        Timber.d("Markup thumbnail isn't on disk, downloading file");
        // The decode and disk write happen in the map step, so they run only when the Observable
        // is subscribed.
        return markupApi
                .fetchFileText(viewable.getPrimaryId(), viewable.getSecondaryId())
                .map(urlData -> writeThumbnailToDisk(document, viewable, urlData));
    }

    /**
     * Stores svg text on disk and returns it.
     *
     * @param document Svg is cached under this document
     * @param svg SVG document
     */
    public String cacheSvg(FileEntity document, String projectId, String urn, String svg) {
        // Writes on the calling thread and returns the same svg string, so a caller can use this
        // method inside a map step.
        writeSvgToDisk(document, projectId, urn, svg);
        return svg;
    }
}
