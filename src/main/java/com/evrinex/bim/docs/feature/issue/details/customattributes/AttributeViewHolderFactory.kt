/*
 * Builds the holder for one custom attribute of an issue and picks the row layout from the
 * attribute's type. Each call inflates a new row and adds it to the given parent itself, so the
 * returned holder's view is already in the layout. Types without a layout return null and add
 * nothing, so callers must handle a null holder.
 */
package com.evrinex.bim.docs.feature.issue.details.customattributes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.evrinex.bim360.docs.layout.R
import timber.log.Timber

class AttributeViewHolderFactory {

    companion object {

        @JvmStatic
        fun createViewHolder(parent: ViewGroup, type: CustomAttributeType): CustomAttributeViewHolder? {
            val inflater = LayoutInflater.from(parent.context)
            val attributeViewHolder: CustomAttributeViewHolder?

            when (type) {
                CustomAttributeType.PARAGRAPH, CustomAttributeType.TEXT -> {
                    // Inflating with the parent but without attaching gives the row the parent's
                    // layout params, and addView then attaches it.
                    val textLayout = inflater.inflate(R.layout.issue_details_multiline_attribute, parent, false)
                    parent.addView(textLayout)
                    attributeViewHolder = ParagraphViewHolder(textLayout)
                }
                CustomAttributeType.NUMERIC, CustomAttributeType.LIST -> {
                    val layout = inflater.inflate(R.layout.issue_details_single_line_bold_attribute, parent, false)
                    parent.addView(layout)
                    attributeViewHolder = SingleLineViewHolder(layout)
                }
                else -> {
                    Timber.d("There is no related layout to %s data type", type.name)
                    attributeViewHolder = null
                }
            }

            return attributeViewHolder
        }
    }
}
