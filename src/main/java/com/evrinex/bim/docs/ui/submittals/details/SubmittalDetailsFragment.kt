/*
 * Renders one submittal's details and its official-response attachments in a fragment that a
 * presenter drives. onCreateView inflates the layout, binds views, injects dependencies, sets up
 * the toolbar and attaches itself to the presenter, and onDestroyView detaches it again. The
 * presenter pushes data through showSubmittalDetails, which fills the text fields and builds one
 * row per attachment whose clicks route back to the presenter for open, download, cancel or
 * removal. AttachmentViewHolder.bindRecord picks which download controls a row shows from its
 * download record. The presenter can also ask the fragment to open a file, log a load error or
 * show one of two informational dialogs.
 */
package com.evrinex.bim.docs.ui.submittals.details

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.data.model.oss.DownloadStatus
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.submittal.AssignedToRole
import com.evrinex.bim.docs.data.model.submittal.SubmittalEntity
import com.evrinex.bim.docs.data.model.submittal.SubmittalItemAttachmentEntity
import com.evrinex.bim.docs.data.model.submittal.SubmittalMetadataItem
import com.evrinex.bim.docs.data.model.submittal.SubmittalPriority
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim.docs.util.DateUtil
import com.evrinex.bim.docs.util.setVisible
import com.evrinex.bim360.docs.layout.R
import com.evrinex.bim360.docs.layout.R.id
import com.google.android.material.appbar.AppBarLayout
import files.FileOpenHelper
import logging.Logger
import assignees.AssigneeProvider
import helpers.DialogUtils
import helpers.ImageLoader
import helpers.ViewUtils
import submittals.SubmittalDetailsView
import errors.ErrorInfo
import formatting.SubmittalTextFormatter
import javax.inject.Inject

/**
 * Shows the details of a Submittal
 */
class SubmittalDetailsFragment : BaseFragment(), SubmittalDetailsView {

    companion object {
        /**
         * Creates a new instance of [SubmittalDetailsFragment]
         */
        fun newInstance(showBack: Boolean): SubmittalDetailsFragment {
            return SubmittalDetailsFragment().apply {
                // The key written here must match the one read in shouldShowNavigationBack, or the
                // flag silently falls back to false.
                arguments = Bundle().apply { putBoolean("isActionButtonShowBack", showBack) }
            }
        }
    }

    /**
     * Set by getActivityComponent().inject(this) in onCreateView; being lateinit, touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var submittalDetailsPresenter: SubmittalDetailsPresenter
    @Inject
    lateinit var assigneeProvider: AssigneeProvider
    @BindView(id.toolbar)
    lateinit var toolbarView: Toolbar
    @BindView(id.title)
    lateinit var title: TextView
    @Inject
    lateinit var dateUtil: DateUtil
    @BindView(id.assigned_to_label)
    lateinit var assignedToLabel: TextView
    @BindView(id.assigned_to)
    lateinit var assignedTo: TextView
    @BindView(id.due_date)
    lateinit var dueDate: TextView
    @BindView(id.priority)
    lateinit var priority: TextView
    @BindView(id.description_container)
    lateinit var descriptionContainer: View
    @BindView(id.description)
    lateinit var description: TextView
    @BindView(id.appbar)
    lateinit var appBarLayout: AppBarLayout
    @BindView(id.status)
    lateinit var status: TextView
    @BindView(id.spec_section)
    lateinit var specSection: TextView
    @BindView(id.revision)
    lateinit var revision: TextView
    @BindView(id.type)
    lateinit var type: TextView
    @BindView(id.manager)
    lateinit var manager: TextView
    @BindView(id.reviewer)
    lateinit var reviewer: TextView
    @BindView(id.responsible_contractor)
    lateinit var responsibleContractor: TextView
    @BindView(id.co_reviewers)
    lateinit var coReviewers: TextView
    @BindView(id.distribution_list)
    lateinit var distributionList: TextView
    @BindView(id.official_response_container)
    lateinit var officialResponseContainer: View
    @BindView(id.official_response_title)
    lateinit var officialResponseTitle: TextView
    @BindView(id.profile_image)
    lateinit var profileImage: ImageView
    @BindView(id.profile_image_default)
    lateinit var profileImageDefault: ImageView
    @BindView(id.official_response_responded_by)
    lateinit var officialResponseRespondedBy: TextView
    @BindView(id.official_response_responded_at)
    lateinit var officialResponseRespondedAt: TextView
    @BindView(id.official_response_comment)
    lateinit var officialResponseComment: TextView
    @BindView(id.official_response_attachments_title)
    lateinit var officialResponseAttachmentsTitle: View
    @BindView(id.official_response_attachments_container)
    lateinit var officialResponseAttachmentsContainer: ViewGroup
    @Inject
    lateinit var fileOpenHelper: FileOpenHelper

    /**
     * Marks the app bar as activated when the back button is requested, and hides the
     * navigation arrow in two-panel mode.
     */
    override fun shouldShowNavigationBack(): Boolean {
        // With no arguments or no stored flag the result is false, so the app bar is left
        // unactivated.
        appBarLayout.isActivated = arguments?.getBoolean("isActionButtonShowBack", false) ?: false
        // In two-panel mode this returns false whatever flag was passed; only the activated state
        // depends on the argument.
        return !resources.getBoolean(R.bool.is_two_panel_mode)
    }

    override fun getToolbar(): Toolbar = toolbarView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.submittal_details_fragment, container, false)
        // Binding and injection run before attachView so any presenter callback finds the views
        // and injected helpers already set.
        ButterKnife.bind(this, view)

        getActivityComponent().inject(this)
        setupToolbar()
        submittalDetailsPresenter.attachView(this)

        return view
    }

    override fun onDestroyView() {
        // Detaching first pairs with attachView in onCreateView so the presenter stops calling
        // into this view once its views are torn down.
        submittalDetailsPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * ossFileRecords is keyed by attachment id; an attachment with no entry is treated as IDLE.
     */
    override fun showSubmittalDetails(
        submittal: SubmittalEntity,
        typeItem: SubmittalMetadataItem?,
        officialResponseItem: SubmittalMetadataItem?,
        officialResponseAttachments: List<SubmittalItemAttachmentEntity>,
        submittalSpecTitle: String,
        ossFileRecords: Map<String, OssFileDownloadRecord>
    ) {

        val submittalTitle = getString(
                R.string.submittal_details_title,
                submittal.identifierText.toString(),
                submittal.specIdentifier
        )
        getToolbar().title = submittalTitle

        // A known status tints the app bar and sets its label; an unknown one logs a warning and
        // clears the label, leaving the app bar colour as it was.
        submittal.findStatusType()?.let {
            appBarLayout.setBackgroundColor(ContextCompat.getColor(context!!, it.colorRes))
            status.setText(it.labelRes)
        } ?: run {
            Logger.warning("Submittal has unknown status")
            status.text = ""
        }

        title.text = submittal.title
        // A null or empty description hides its container, though the text is still assigned.
        val descriptionVisible = !submittal.getDescription().isNullOrEmpty()
        ViewUtils.showOrHide(descriptionVisible, descriptionContainer)
        description.text = submittal.getDescription()

        val assignedToRole = AssignedToRole.roleStringRes(submittal.assignedToField)
        // roleStringRes yields 0 when there is no resource, so the label is formatted with an
        // empty role string instead of calling getString(0).
        val assignedToRoleString = if (assignedToRole != 0) getString(assignedToRole) else ""
        assignedToLabel.text = getString(R.string.assigned_to_role, assignedToRoleString)
        assignedTo.text = SubmittalTextFormatter.format(
                submittal.assignedTo,
                resources,
                assigneeProvider
        )
        // A null or empty due date shows the unspecified text; otherwise the date is parsed and
        // shown in the MD format.
        if (submittal.dueDate.isNullOrEmpty()) {
            dueDate.setText(R.string.unspecified)
        } else {
            val date = dateUtil.parseDate(submittal.getDueDate(), true)
            dueDate.text = dateUtil.format(DateUtil.DateFormat.MD, date)
        }
        specSection.text = getString(R.string.spec_section_content, submittal.specIdentifier, submittalSpecTitle)
        revision.text = submittal.revision.toString()

        // A priority value that fromValue does not recognise returns null and also falls back to
        // the unspecified text.
        val priorityResourceId = SubmittalPriority.fromValue(submittal.priority)?.stringRes ?: R.string.unspecified
        priority.text = getString(priorityResourceId)


        // Without type metadata the type field is blank rather than keeping an earlier value.
        val submittalType = typeItem?.name ?: ""
        type.text = submittalType

        manager.text = SubmittalTextFormatter.format(submittal.manager, resources, assigneeProvider)
        reviewer.text = SubmittalTextFormatter.format(submittal.reviewer, resources, assigneeProvider)
        responsibleContractor.text = SubmittalTextFormatter.format(submittal.subcontractor, resources, assigneeProvider)
        // formatList is used for the fields holding several people, format for the single-person
        // fields.
        coReviewers.text = SubmittalTextFormatter.formatList(submittal.consultants, resources, assigneeProvider)
        distributionList.text = SubmittalTextFormatter.formatList(submittal.cc, resources, assigneeProvider)
        // The section is shown only with a response item; when it is null the block below is
        // skipped, so earlier response content stays in place but hidden.
        officialResponseContainer.setVisible(officialResponseItem != null)
        officialResponseItem?.let { metadataItem ->
            officialResponseTitle.text = metadataItem.name

            val respondingUser = assigneeProvider.findUser(submittal.respondedBy)
            // If no user matches respondedBy, the avatar URL is null and ImageLoader gets the
            // default image view and a placeholder drawable.
            ImageLoader.load(context!!, respondingUser?.avatarUrl, profileImage, profileImageDefault, R.drawable.ic_avatar_small)

            val respondedBy = SubmittalTextFormatter.format(
                    submittal.respondedBy,
                    resources,
                    assigneeProvider
            )
            officialResponseRespondedBy.text = getString(R.string.by, respondedBy)
            val respondedAt = dateUtil.formatDateTime(DateUtil.DateFormat.MDYHM, submittal.respondedAt)
            officialResponseRespondedAt.text = getString(R.string.lowercase_on, respondedAt)

            // An empty or null response comment hides the comment view.
            val commentVisible = !submittal.responseComment.isNullOrEmpty()
            officialResponseComment.setVisible(commentVisible)
            officialResponseComment.text = submittal.responseComment

            // Title and container hide together when there are no attachments; since clearing
            // happens only in the non-empty branch, old rows can remain inside the hidden
            // container.
            officialResponseAttachmentsTitle.setVisible(officialResponseAttachments.isNotEmpty())
            officialResponseAttachmentsContainer.setVisible(officialResponseAttachments.isNotEmpty())
            if (officialResponseAttachments.isNotEmpty()) {
                // Clearing first keeps repeated calls from appending a second copy of every row.
                officialResponseAttachmentsContainer.removeAllViews()

                val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                officialResponseAttachments.forEach {
                    // attachToRoot is false so the row can be fully configured before addView at
                    // the end of the loop.
                    val view = inflater.inflate(
                            R.layout.submittal_details_item_attachment,
                            officialResponseAttachmentsContainer,
                            false
                    )
                    val viewHolder = AttachmentViewHolder(view)

                    // A null record means no download has been tracked for this attachment.
                    val fileRecord = ossFileRecords[it.id]

                    viewHolder.fileName.text = it.getName()

                    // FAILED swaps the creator line for the error message; every other status
                    // shows "by" plus the formatted creator.
                    val status = fileRecord?.downloadStatus ?: DownloadStatus.IDLE
                    when (status) {
                        DownloadStatus.FAILED -> {
                            ViewUtils.hide(viewHolder.createdBy)
                            ViewUtils.show(viewHolder.errorMessage)
                        }
                        else -> {
                            ViewUtils.hide(viewHolder.errorMessage)
                            ViewUtils.show(viewHolder.createdBy)

                            val createdByName =
                                    SubmittalTextFormatter.format(it.createdBy, resources, assigneeProvider)
                            viewHolder.createdBy.text = getString(R.string.by, createdByName)
                        }
                    }

                    // Each listener captures this iteration's attachment, so a row always acts on
                    // its own attachment.
                    viewHolder.view.setOnClickListener { _ ->
                        submittalDetailsPresenter.openAttachment(it)
                    }
                    viewHolder.downloadButton.setOnClickListener { _ ->
                        submittalDetailsPresenter.downloadAttachment(it)
                    }
                    // The pending indicator, progress bar and cancel button all call
                    // cancelOrRemoveDownload, leaving the choice between cancelling and removing
                    // to the presenter.
                    viewHolder.pendingIndication.setOnClickListener { _ ->
                        submittalDetailsPresenter.cancelOrRemoveDownload(it)
                    }
                    viewHolder.downloadProgressBar.setOnClickListener { _ ->
                        submittalDetailsPresenter.cancelOrRemoveDownload(it)
                    }
                    viewHolder.cancelDownloadButton.setOnClickListener { _ ->
                        submittalDetailsPresenter.cancelOrRemoveDownload(it)
                    }
                    // This button is visible only for DOWNLOADED rows; only the remove-from-device
                    // item triggers an action, yet the listener returns true for every item,
                    // consuming the click.
                    viewHolder.actionsButton.setOnClickListener { _ ->
                        val popupMenu = PopupMenu(view.context, viewHolder.actionsButton)
                        popupMenu.menuInflater.inflate(
                                R.menu.submittals_offline_actions_menu,
                                popupMenu.menu
                        )

                        popupMenu.setOnMenuItemClickListener { menuItem ->
                            if (menuItem.itemId == id.menu_remove_from_device) {
                                submittalDetailsPresenter.cancelOrRemoveDownload(it)
                            }
                            true
                        }
                        popupMenu.gravity = Gravity.CENTER_HORIZONTAL
                        popupMenu.show()
                    }

                    // Sets the download controls from the record's status; listeners were attached
                    // above so they work whichever controls become visible.
                    viewHolder.bindRecord(fileRecord)

                    // Must run after bindRecord, which shows the download button for IDLE and
                    // FAILED; for example an IDLE attachment with no upload URN gets the button
                    // shown and then hidden here, leaving no download control.
                    if (!it.hasUploadUrn()) {
                        ViewUtils.hideViews(viewHolder.downloadButton)
                    }

                    officialResponseAttachmentsContainer.addView(view)
                }
            }
        }
    }

    /**
     * Load errors are only logged; the screen keeps whatever it already shows.
     */
    override fun onLoadError(errorInfo: ErrorInfo?) {
        Logger.error(errorInfo)
    }

    override fun openFile(fileEntity: FileEntity) {
        // activity!! throws if the fragment is no longer attached when the presenter asks to open
        // a file.
        fileOpenHelper.open(fileEntity, activity!!)
    }

    /**
     * Shows an informational dialog built from a title, a body and a single "got it" label.
     */
    override fun showAttachmentNotSupportedDialog() {
        val context = context!!
        val title = context.getString(R.string.attachment_not_supported_mobile_title)
        val message = context.getString(R.string.attachment_not_supported_mobile_body)
        val continueText = context.getString(R.string.got_it)
        DialogUtils.createDialog(context, title, message, continueText, null, true)
            .show()
    }

    /**
     * Same dialog shape as the unsupported-attachment one, with the offline-availability texts.
     */
    override fun showAttachmentNotAvailableOfflineDialog() {
        val context = context!!
        val title = context.getString(R.string.attachment_not_available_offline_title)
        val message = context.getString(R.string.attachment_not_available_offline_body)
        val continueText = context.getString(R.string.got_it)
        DialogUtils.createDialog(context, title, message, continueText, null, true)
            .show()
    }

    /**
     * Holds the views of one attachment row; they are bound in init, so they are usable right
     * after construction.
     */
    class AttachmentViewHolder(val view: View) {
        @BindView(id.file_name)
        lateinit var fileName: TextView
        @BindView(id.created_by)
        lateinit var createdBy: TextView
        @BindView(id.pending_indication)
        lateinit var pendingIndication: View
        @BindView(id.download_button)
        lateinit var downloadButton: View
        @BindView(id.download_progress_bar)
        lateinit var downloadProgressBar: ProgressBar
        @BindView(id.cancel_download_button)
        lateinit var cancelDownloadButton: View
        @BindView(id.actions_button)
        lateinit var actionsButton: View
        @BindView(id.error_message)
        lateinit var errorMessage: View

        /**
         * Hides all five download controls first so a row never keeps controls from an earlier
         * status, then shows only the set matching the status, with a null record treated as IDLE.
         */
        fun bindRecord(record: OssFileDownloadRecord?) {
            val status = record?.downloadStatus ?: DownloadStatus.IDLE
            ViewUtils.hideViews(cancelDownloadButton, downloadProgressBar, actionsButton, pendingIndication, downloadButton)
            when (status) {
                // IDLE and FAILED offer the download button; PENDING shows the pending indicator
                // and cancel button; DOWNLOADING shows progress and cancel; DOWNLOADED shows the
                // actions menu.
                DownloadStatus.IDLE, DownloadStatus.FAILED -> ViewUtils.show(downloadButton)
                DownloadStatus.PENDING -> ViewUtils.show(pendingIndication, cancelDownloadButton)
                DownloadStatus.DOWNLOADING -> ViewUtils.show(downloadProgressBar, cancelDownloadButton)
                DownloadStatus.DOWNLOADED -> ViewUtils.show(actionsButton)
                // DELETING shows progress without a cancel button; any other status leaves every
                // control hidden.
                DownloadStatus.DELETING -> ViewUtils.show(downloadProgressBar)
                else -> {}
            }
        }

        init {
            // Runs in the constructor after the view property is set, binding the lateinit fields
            // from the row's view.
            ButterKnife.bind(this, view)
        }
    }

}
