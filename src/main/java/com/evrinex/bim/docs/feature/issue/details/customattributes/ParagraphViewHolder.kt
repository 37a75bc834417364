/*
 * Shows a paragraph or text attribute the same way as a single-line one, but picks the value's
 * font by whether a value is set. It also adds a read more toggle that lets the value grow past
 * its line limit. Whether the toggle is shown is decided once after the next layout pass, when the
 * text's real line count is known.
 */
package com.evrinex.bim.docs.feature.issue.details.customattributes

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.ui.issues.details.fieldissue.FieldIssuePresenter
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.FontUtil
import com.evrinex.bim360.docs.layout.R

class ParagraphViewHolder(view: View) : SingleLineViewHolder(view) {

    private val toggleView: TextView = view.findViewById<TextView>(ResourceIds.readMoreToggle)!!

    override fun bindData(data: CustomAttribute, presenter: FieldIssuePresenter, isEnabled: Boolean) {
        super.bindData(data, presenter, isEnabled)

        val font = if (AppUtils.isNullOrEmpty(data.value)) {
            "fonts/ArtifaktElementBold.ttf"
        } else {
            "fonts/ArtifaktElementBook.ttf"
        }
        FontUtil.setTypeface(valueView, font)

        // Line counts are only valid after layout, so this check waits for it and then removes
        // itself, which makes it run once per bind. With the threshold of 3, a value of two lines
        // that is not ellipsized hides the toggle, while four lines or any ellipsis shows it.
        valueView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                val isEllipsized = AppUtils.isTextEllipsized(valueView)
                val lines = valueView.lineCount
                toggleView.visibility = if (!isEllipsized && lines <= 3) View.GONE else View.VISIBLE
                valueView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        toggleView.setOnClickListener {
            val maxLines = itemView.context.resources.getInteger(R.integer.custom_attribute_text_max_lines)
            // The line count is compared with the max-lines resource: above it the text collapses
            // to that limit, otherwise it expands without a limit.
            if (valueView.lineCount > maxLines) {
                // Collapse the text
                valueView.maxLines = maxLines
                toggleView.setText(R.string.read_more)
            } else {
                // Expand the text
                valueView.maxLines = Integer.MAX_VALUE
                toggleView.setText(R.string.read_less)
            }
        }
    }
}
