/*
 * Binds a custom attribute to a row made of a label, a value and an edit icon, and passes row taps
 * on to the presenter. The base bindData sets the enabled state first, so the row and the icon
 * match isEnabled before the texts are filled in.
 */
package com.evrinex.bim.docs.feature.issue.details.customattributes

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.sync.CustomAttributesSerializer
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssuePresenter
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.ViewUtils
import com.evrinex.bim360.docs.layout.R

open class SingleLineViewHolder(view: View) : CustomAttributeViewHolder(view) {

    /**
     * Public because ParagraphViewHolder restyles and measures this view.
     */
    val valueView: TextView = view.findViewById<TextView>(ResourceIds.attributeValue)!!
    private val labelView: TextView = view.findViewById<TextView>(ResourceIds.attributeLabel)!!
    private val iconView: AppCompatImageView = view.findViewById<AppCompatImageView>(ResourceIds.attributeIcon)!!

    override fun bindData(data: CustomAttribute, presenter: FieldIssuePresenter, isEnabled: Boolean) {
        super.bindData(data, presenter, isEnabled)
        // Setting the title first resets the label, so rebinding never stacks a second
        // required-error suffix onto it.
        labelView.text = data.title
        if (data.isRequired && data.value.isNullOrEmpty() && isEnabled) {
            // Display an error for empty required attributes when it is enabled for the user
            ViewUtils.appendColoredText(
                labelView,
                labelView.context.resources.getString(R.string.issue_attribute_required_with_dash_error_message),
                ContextCompat.getColor(labelView.context, R.color.danger)
            )
        }
        valueView.text = CustomAttributesSerializer.getDisplayText(data, valueView.context)
        // A new listener replaces the previous one, so a recycled row reports the attribute that
        // was bound to it most recently.
        itemView.setOnClickListener { presenter.onCustomAttributeClicked(data) }
    }

    override fun setEnabledState(isEnabled: Boolean) {
        itemView.isEnabled = isEnabled
        // When the row is disabled, the icon is removed from the layout, not only dimmed.
        AppUtils.setVisibleOrGone(isEnabled, iconView)
    }
}
