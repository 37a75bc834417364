/*
 * Loads the files for a fixed list of URNs, adds placeholders for URNs the repository did not
 * return, and sends the list to the view. It also tracks offline state, passes it to the view and
 * uses it to decide whether a tapped file may open. Opening a file publishes a DocumentAttachment
 * to the shared data source. setUrns and setSource must be called before attachView, because
 * loading reads the URNs and opening reads the source.
 */
package com.evrinex.bim.docs.ui.checklists.template.item

import com.evrinex.bim.docs.data.local.ResourceProvider
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.event.AttachmentEvent
import com.evrinex.bim.docs.data.model.event.DocumentAttachment
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.sync.ChecklistSyncRepository
import com.evrinex.bim.docs.appstate.AppNetworkMonitor
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.ui.base.ModelDataSource
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.DocumentFileUtils
import com.evrinex.bim360.docs.layout.R

/**
 * Checklist attachments presenter.
 */
class ChecklistAttachmentsPresenter(
    private val checklistDataManager: ChecklistSyncRepository,
    private val contextProvider: ResourceProvider,
    private val networkStateManager: AppNetworkMonitor,
    private val openAttachmentSubject: ModelDataSource
) : BasePresenter<AttachmentsView>() {

    private lateinit var urns: List<String>
    /**
     * False until the offline stream first emits.
     */
    private var offline: Boolean = false
    private lateinit var source: AttachmentEvent.AttachmentSource

    override fun attachView(mvpView: AttachmentsView?) {
        super.attachView(mvpView)
        // Each attach starts a new load and a new offline subscription.
        loadFiles()
        subscribeOfflineState()
    }

    /**
     * Returns one placeholder for each URN missing from files, in the original order. For URNs a,
     * b and c with files for a and c, the result is one placeholder for b, titled with the
     * not-available string.
     */
    private fun createMissingFiles(originalUrns: List<String>, files: List<FileEntity>): List<FileEntity> {
        val existingUrns = HashSet<String?>(files.size)
        files.forEach { existingUrns.add(it.urn) }
        val missingFiles = arrayListOf<FileEntity>()
        originalUrns.forEach {
            if (!existingUrns.contains(it)) {
                val fileEntity = DocumentFileUtils.createDocumentEntity(
                    it,
                    contextProvider.getString(R.string.attachment_not_available)
                )
                missingFiles.add(fileEntity)
            }
        }
        return missingFiles
    }

    private fun subscribeOfflineState() {
        addSubscription(
            networkStateManager.observeOffline()
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe {
                    // The flag is stored even without a view, so openAttachment sees the current
                    // state.
                    offline = it
                    if (isViewAttached) {
                        view.setLoading(it)
                    }
                }
        )
    }

    private fun loadFiles() {
        addSubscription(
            checklistDataManager.getFilesByIds(urns)
                .map {
                    // append placeholders for attachments that could not be found
                    if (it.size < urns.size) {
                        // Placeholders go after the files that were found; if the sizes match,
                        // nothing is added.
                        it.addAll(createMissingFiles(urns, it))
                    }
                    it
                }
                .compose(AppUtils.getIoMainTransformer())
                .subscribe {
                    if (isViewAttached) {
                        view.setFiles(it)
                    }
                }
        )
    }

    fun openAttachment(file: FileEntity?) {
        if (isViewAttached) {
            // For example, while offline, a file that has a parent folder but is not SYNCED gets
            // the document-not-available-offline title. A null file, or one with no parent folder,
            // gets the attachment-not-available texts whether online or not.
            if (file?.parentFolderUrn == null || offline && file.syncState != SyncStatus.SYNCED) {
                val titleRes =
                    if (file?.parentFolderUrn == null) R.string.attachment_not_available_offline_title else R.string.document_not_available_offline_title
                val titleMessage =
                    if (file?.parentFolderUrn == null) R.string.attachment_not_available_message else R.string.not_available_offline_message
                view.showErrorMessage(titleRes, titleMessage)
            } else {
                // The URN count is sent along with the file and the source.
                openAttachmentSubject.value = DocumentAttachment(file, source, urns.size)
            }
        }
    }

    fun setSource(source: AttachmentEvent.AttachmentSource) {
        this.source = source
    }

    fun setUrns(urns: List<String>) {
        this.urns = urns
    }
}
