/*
 * Renders one custom attribute as a row. It shows the title, with a red asterisk when required,
 * the serializer's display text and an error state. Tapping the row hands the attribute to the
 * presenter's saveCustomAttribute.
 */
package com.evrinex.bim.docs.ui.issues.create.attributes

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.sync.CustomAttributesSerializer
import com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter
import com.evrinex.bim.docs.util.ViewUtils
import com.evrinex.bim360.docs.layout.R

class CustomAttributeViewHolder(view: View) : BaseAttributeViewHolder(view) {

  private val title: TextView = view.findViewById<TextView>(ResourceIds.attributeTitle)!!

  private val valueLabel: TextView = view.findViewById<TextView>(ResourceIds.attributeValue)!!

  private val errorText = view.findViewById<TextView>(ResourceIds.errorText)!!

  private val attributeContainer = view.findViewById<LinearLayout>(ResourceIds.attributeContainer)!!

  /**
   * Error text visibility and the container's selected flag are always switched together, so the
   * two stay in step.
   */
  private fun showError(show: Boolean) {
    if (show) {
      errorText.visibility = View.VISIBLE
      attributeContainer.isSelected = true
    } else {
      errorText.visibility = View.GONE
      attributeContainer.isSelected = false
    }

  }

  override fun bind(data: CustomAttribute, presenter: CreateIssuePresenter) {

    title.text = data.title

    // We will append asterisk in title if the attribute is required
    if (data.isRequired) {
      title.context.apply {
        ViewUtils.appendColoredText(title, resources.getString(R.string.asterisk),
            ContextCompat.getColor(title.context, R.color.danger))
      }
    }

    valueLabel.text = CustomAttributesSerializer.getDisplayText(data, itemView.context)
    // The elvis binds tighter than &&, so this is isRequired && (value?.isEmpty() ?: false). The
    // error shows only for a required attribute whose value is non-null and empty; a null value
    // shows no error.
    showError(data.isRequired && data.value?.isEmpty() ?: false)

    // The listener is replaced on every bind, so a recycled row saves the attribute it currently
    // shows.
    itemView.setOnClickListener({ presenter.saveCustomAttribute(data) })
  }

}
