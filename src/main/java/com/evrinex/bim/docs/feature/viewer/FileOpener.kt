/*
 * Opens a file by asking FileViewerManager which viewer its type needs and routing it there: the
 * LMV viewer activity (after recording the file in the viewer state), the web viewer activity, the
 * photo store, or a download followed by FilesProvider.openFile. Download paths share
 * subscribeAndOpen. It shows a loading dialog, takes the first emitted file, runs the work through
 * AppUtils.ioMainTransformer, then dismisses the dialog and either opens the file or shows an
 * error dialog. The loadingDialog field holds one dialog at a time across calls.
 */
package com.evrinex.bim.docs.feature.viewer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.evrinex.bim.docs.appstate.IssueViewerState
import com.evrinex.bim.docs.data.contentprovider.FilesProvider
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment
import com.evrinex.bim.docs.data.model.event.AttachmentEvent
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.sync.FileViewerManager
import com.evrinex.bim.docs.ui.storage.StorageType
import com.evrinex.bim.docs.ui.viewer.ViewerActivity
import com.evrinex.bim.docs.ui.web.viewer.FileViewerActivity
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.DialogUtils
import com.evrinex.bim360.docs.layout.R
import java.io.File
import java.lang.ref.WeakReference
import rx.Observable
import rx.functions.Action1
import timber.log.Timber

/**
 * Opens a file in the viewer (either internal or external) based on file type.
 */
open class FileOpener(
    private val photoSelectedSubject: PhotoAttachmentStore,
    private val viewerStateManager: IssueViewerState,
    private val fileDataManager: FileViewerManager
) {

    /**
     * Set when a download starts and cleared when it succeeds or fails.
     */
    private var loadingDialog: Dialog? = null

    open fun open(file: FileEntity, context: Activity, storageType: StorageType) {
        // Uses request code 0, which only matters for the LMV branch.
        openWithViewer(file, context, 0, storageType)
    }

    open fun openWithViewer(file: FileEntity, context: Activity, requestCode: Int, storageType: StorageType) {

        // EXTERNAL_APP, PDF_VIEWER and any unmatched type all download the file and open it
        // through FilesProvider; requestCode is used only for LMV.
        when (fileDataManager.getViewerType(file)) {
            FileViewerManager.ViewerType.LMV -> {
                viewerStateManager.setFileWithBrowser(file, storageType)
                context.startActivityForResult(ViewerActivity.createIntent(context, file, storageType), requestCode)
            }
            FileViewerManager.ViewerType.EXTERNAL_APP,
            FileViewerManager.ViewerType.PDF_VIEWER -> openFile(file, context)
            FileViewerManager.ViewerType.PHOTO -> openPhoto(fileDataManager.getViewerUrl(file))
            FileViewerManager.ViewerType.WEB -> context.startActivity(FileViewerActivity.newIntent(context, file))
            else -> openFile(file, context)
        }

    }

    /**
     * Downloads by urn and name instead of a FileEntity. A failure is logged with the name and
     * still reaches the error dialog, because doOnError does not consume the error.
     */
    open fun openOssFile(urn: String, name: String, context: Context) {
        val observable = fileDataManager.downloadFileByPath(urn, name)
            .doOnError(NameErrorLogger<Any?>(name))
        subscribeAndOpen(observable, context)
    }

    open fun openImage(file: FileEntity) {
        if (file.isShared) {
            val filename = fileDataManager.getLocalPath(file)
            openPhoto(filename = "file://$filename")
        } else {
            fileDataManager.getViewerUrl(file)?.let {
                openPhoto(filename = it)
            } ?: Timber.e("Problem extracting local image URL for file ${file.urn}")
        }
    }

    private fun openPhoto(filename: String?) {
        // Puts a Photo-type PhotoAttachment with an empty first argument and source None into the
        // store; a null filename is passed through as is.
        photoSelectedSubject.setValue(
            PhotoAttachment.create("", PhotoAttachment.AttachmentType.Photo, filename, AttachmentEvent.AttachmentSource.None)
        )
    }

    private fun openFile(entity: FileEntity, context: Context) {
        val observable = fileDataManager.getFile(entity).doOnError(EntityErrorLogger<Any?>(entity))
        subscribeAndOpen(observable, context)
    }

    private fun subscribeAndOpen(observable: Observable<File>, context: Context) {
        toggleLoadingDialog(true, context)
        // Holds the context weakly. If it has been collected by the time a result arrives, neither
        // branch runs, so the dialog is neither dismissed nor replaced by an error.
        val contextRef = WeakReference<Context>(context)
        observable
            .first()
            .compose<File>(AppUtils.ioMainTransformer())
            .subscribe(
                { file ->
                    contextRef.get()?.let {
                        toggleLoadingDialog(false, it)
                        // A null file also ends in the error dialog rather than an open attempt.
                        if (file != null) FilesProvider.openFile(it, file) else showErrorDialog(it)
                    }
                },
                { error ->
                    contextRef.get()?.let {
                        toggleLoadingDialog(false, it)
                        showErrorDialog(it)
                    }
                }
            )
    }

    private fun showErrorDialog(context: Context) {
        DialogUtils.showConfirmDialog(
            context,
            R.string.file_could_not_be_opened,
            0,
            R.string.ok
        ).show()
    }

    private fun toggleLoadingDialog(showLoading: Boolean, context: Context) {
        // Each show creates a new dialog and overwrites any previous reference. Hiding dismisses
        // and clears whatever is held, and does nothing when the field is null.
        if (showLoading) {
            loadingDialog = DialogUtils.createProgressDialog(context, R.string.loading)
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Both loggers write the throwable together with a file name; as doOnError actions they let
     * the error continue to the subscriber.
     */
    private class NameErrorLogger<T : Any?>(private val name: String) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            Timber.e(throwable, "Error loading file object name %s", name)
        }
    }

    private class EntityErrorLogger<T : Any?>(private val entity: FileEntity) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            Timber.e(throwable, "Error loading file object name %s", entity.fileName)
        }
    }
}
