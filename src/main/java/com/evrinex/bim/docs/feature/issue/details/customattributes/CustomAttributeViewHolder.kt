package com.evrinex.bim.docs.feature.issue.details.customattributes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssuePresenter

/**
 * Subclasses that override bindData call super first so the enabled state is applied before their
 * own binding.
 */
abstract class CustomAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Data binder for the related holders. It will also enable or disable the views of the holder.
     */
    open fun bindData(data: CustomAttribute, presenter: FieldIssuePresenter, isEnabled: Boolean) {
        setEnabledState(isEnabled)
    }

    /**
     * It will enable or disable the view of the related data holder.
     */
    abstract fun setEnabledState(isEnabled: Boolean)
}
