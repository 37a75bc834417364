/*
 * Chooses where a file's content comes from and how the fragment shows it. On load it reads the
 * FileEntity from the view: shared files are shown from their local path, and other files are
 * fetched as bytes while online and kept in imageStream. The web view's request hook then calls
 * interceptRequest, which answers image URLs from those bytes. Results reach the view only while
 * it is attached.
 */
package com.evrinex.bim.docs.ui.web.viewer;

import android.webkit.WebResourceResponse;

import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.web.base.WebPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.NetworkUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;
import com.evrinex.bim360.docs.layout.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Presenter for the File Viewer fragment
 */
public class FileViewerPresenter extends WebPresenter<FileViewerView> {

    private final FileViewerManager fileViewerManager;

    // The current file entity in view
    private FileEntity fileEntity;

    // Stores an image as a stream
    private InputStream imageStream;


    public FileViewerPresenter(FileViewerManager fileViewerManager, AppNetworkMonitor networkMonitor) {
        super(networkMonitor);
        this.fileViewerManager = fileViewerManager;
    }

    private void showFile() {
        String viewerUrl = String.format("file://%s", fileViewerManager.getLocalPath(fileEntity));

        if (isViewAttached()) {
            if (fileViewerManager.isWebLoadable(fileEntity)) {
                getView().showHtml(viewerUrl);
            } else {
                getView().showUrl(viewerUrl);
            }
        }
    }

    private void onFileFetched(String viewerUrl, byte[] responseBody) {
        if (isViewAttached()) {
            // Create the image stream
            imageStream = new ByteArrayInputStream(responseBody);

            if (fileViewerManager.isWebLoadable(fileEntity)) {
                // If it's loadable in the web view
                getView().showImage(viewerUrl);
            } else {
                getView().showUrl(viewerUrl);
            }
        }
    }

    private void onFetchError(Throwable throwable) {
        Timber.e(throwable, "Error loading file object name %s", fileEntity.getFileName());

        // Only a 403 is shown to the user, as a forbidden-document error; any other failure is
        // only logged.
        if (NetworkUtils.isHttpStatus(throwable, 403)) {
            // Display a forbidden error message
            ErrorReporter.presentError(this, throwable, R.string.error_forbidden_document,
                    ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
        }
    }

    private WebResourceResponse buildResponse(String viewerUrl) {
        String mimeType = NetworkUtils.getMimeType(viewerUrl);
        // Create the web resource response for the image viewer
        return imageStream != null ? new WebResourceResponse(mimeType, "UTF-8", imageStream) : null;
    }

    @Override
    protected boolean shouldLoadDirectly() {
        return true;
    }

    @Override
    protected void loadData() {
        // Must be set before any fetch callback, since onFetchError and getTitle read it.
        fileEntity = getView().getFileEntity();

        // Shared (kept, up to date) files are shown from local storage; others are fetched while
        // online.
        if (fileEntity.isShared()) {
            showFile();
        } else if (!connectivity.isOffline()) {
            // Determine the URL we will be fetching
            final String viewerUrl = fileViewerManager.getViewerUrl(fileEntity);

            // A null viewer URL or an invalid storage URN ends the load with nothing shown and no
            // error, as does being offline with an unshared file.
            if (viewerUrl != null) {
                ViewableIdParser parser = new ViewableIdParser(fileEntity.getCurrentVersion().getStorageUrn());
                if (parser.isValid()) {
                    // Fetch the data
                    fileViewerManager.fetchFileBytes(parser.getPrimaryId(), parser.getSecondaryId())
                            .first()
                            .compose(AppUtils.getIoMainTransformer())
                            .subscribe(responseBody -> onFileFetched(viewerUrl, responseBody),
                                    this::onFetchError);
                }
            }
        }
    }

    public void attach(FileViewerView view) {
        // Clears the loading-started flag before the base attaches and loads, so every attach
        // starts from a not-started state.
        setLoadingStarted(false);
        super.attachViewAndLoad(view);
    }

    public WebResourceResponse interceptRequest(WebResourceResponse response, String viewerUrl) {
        // Image file names get the prefetched bytes, or null when none exist yet; any other URL
        // keeps the web view's own response.
        return fileViewerManager.isImageFileName(viewerUrl) ? buildResponse(viewerUrl) : response;
    }

    public String getTitle() {
        return fileEntity != null ? fileEntity.getFileName() : null;
    }

}
