/*
 * Fills in the attachment row's view fields from its layout when constructed and clears them again
 * on unbind. Each of the eight lookups uses a ButterKnife helper that throws if the id is not
 * found, so construction fails unless the layout has every view. Unbind nulls the same fields and
 * the held target, so each binding object can be unbound only once.
 */
package com.evrinex.bim.docs.ui.submittals.details

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.evrinex.bim360.docs.layout.R

/** Binding for SubmittalDetailsFragment.AttachmentViewHolder ViewHolder. **/
class `SubmittalDetailsFragment$AttachmentViewHolder_ViewBinding` @UiThread constructor(
    target: SubmittalDetailsFragment.AttachmentViewHolder,
    source: View
) : Unbinder {
    /**
     * Nullable so unbind can drop the reference; null here means the bindings were already
     * cleared.
     */
    private var target: SubmittalDetailsFragment.AttachmentViewHolder? = target

    init {
        target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView::class.java)
        target.createdBy = Utils.findRequiredViewAsType(source, R.id.created_by, "field 'createdBy'", TextView::class.java)
        // These lookups keep the plain View type, while the typed variants cast to TextView or
        // ProgressBar.
        target.errorMessage = Utils.findRequiredView(source, R.id.error_message, "field 'errorMessage'")
        target.downloadButton = Utils.findRequiredView(source, R.id.download_button, "field 'downloadButton'")
        target.cancelDownloadButton = Utils.findRequiredView(source, R.id.cancel_download_button, "field 'cancelDownloadButton'")
        target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'downloadProgressBar'", ProgressBar::class.java)
        target.actionsButton = Utils.findRequiredView(source, R.id.actions_button, "field 'actionsButton'")
        target.pendingIndication = Utils.findRequiredView(source, R.id.pending_indication, "field 'pendingIndication'")
    }

    override fun unbind() {
        // A second unbind finds target null and throws instead of silently doing nothing.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.fileName = null
        target.createdBy = null
        target.errorMessage = null
        target.downloadButton = null
        target.cancelDownloadButton = null
        target.downloadProgressBar = null
        target.actionsButton = null
        target.pendingIndication = null
    }
}
