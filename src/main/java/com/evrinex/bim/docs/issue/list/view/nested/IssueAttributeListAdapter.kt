/*
 * Lists selectable attributes indented under category headers, with an optional clear row, and
 * highlights the current search query in item labels. The query is stored on the adapter and read
 * by each ItemViewHolder when it binds. Plain items go to ItemViewHolder's own bind so it can hide
 * the divider of the last item in each group, while every other type uses the base adapter's
 * binding.
 */
package com.evrinex.bim.docs.issue.list.view.nested

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeAdapter
import com.evrinex.bim.docs.attributes.list.AttributeAdapter.AttributeClickListener
import com.evrinex.bim.docs.attributes.list.AttributeAdapter.AttributeViewHolder
import com.evrinex.bim.docs.attributes.list.AttributeAdapter.ClearItemViewHolder
import com.evrinex.bim.docs.attributes.list.AttributeAdapter.SingleItemViewHolder
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.ViewUtils
import com.evrinex.bim360.docs.layout.R

open class IssueAttributeListAdapter(clickListener: AttributeClickListener) : AttributeAdapter(clickListener) {

    private var highlightQuery: String? = null

    fun updateItems(items: List<ListItem>, query: String?) {
        // Stored before setItems so that any binding that follows already uses the new query; a
        // null or empty query leaves the labels unhighlighted.
        this.highlightQuery = query
        setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: AttributeViewHolder
        when (viewType) {
            // Clear item
            1 -> {
                val view = inflateClearItem(inflater, parent)
                holder = ClearItemViewHolder(view)
            }
            // Category header
            3 -> {
                val rootView = inflater.inflate(
                    R.layout.issue_attribute_list_single_category,
                    parent,
                    false
                )
                holder = CategoryViewHolder(rootView)
            }
            else -> {
                val rootView = inflater.inflate(
                    R.layout.issue_attribute_list_single_item,
                    parent,
                    false
                )
                // Apply the nested child item left margin as left padding
                val context = rootView.context
                val res = context.resources
                // Only the left padding changes, which indents items relative to the category
                // headers.
                rootView.setPadding(
                    res.getDimensionPixelSize(R.dimen.issue_nested_list_attribute_child_item_left_margin),
                    rootView.paddingTop,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
                holder = ItemViewHolder(rootView)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val item = getItems()[position]
        // Plain attribute item; the last one before a category hides its divider
        if (item.type == 0) {
            // The end check comes first so position + 1 is never read past the end of the list.
            // For item types 3, 0, 0, 3, 0, positions 2 and 4 count as last. The cast below relies
            // on type-0 items having been created by the else branch of onCreateViewHolder.
            val last = position == itemCount - 1 || getItems()[position + 1].type == 3
            (holder as ItemViewHolder).bind(item, last)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Inflates the clear item and sets its height to the attribute item height.
     */
    protected fun inflateClearItem(inflater: LayoutInflater, parent: ViewGroup?): View {
        val rootView = inflater.inflate(
            R.layout.issue_attribute_list_clear_item,
            parent,
            false
        )
        // The layout params exist because the row was inflated against a parent; setting the
        // height makes the clear row as tall as an attribute item.
        val params = rootView.layoutParams
        params.height = rootView.context.resources
            .getDimensionPixelSize(R.dimen.issue_list_attribute_item_height)
        rootView.layoutParams = params
        return rootView
    }

    open inner class ItemViewHolder(view: View) : SingleItemViewHolder(view) {

        /**
         * Hidden for the last item before a category or before the end of the list.
         */
        private val dividerView = view.findViewById<View>(ResourceIds.divider)

        fun bind(item: ListItem, lastItem: Boolean) {
            bind(item)
            AppUtils.setVisibleOrGone(!lastItem, dividerView)
            // Copied to a local so that the null check holds for the rest of this call.
            val searchQuery = highlightQuery
            // Highlight search query matches in the item label
            if (!searchQuery.isNullOrEmpty()) {
                // The highlighted label replaces the text that bind(item) set; without a query,
                // that plain text stays.
                val label = SpannableStringBuilder(item.label)
                ViewUtils.highlightMatches(label, highlightQuery)
                textView!!.text = label
            }
        }
    }

    inner class CategoryViewHolder(rootView: View) : AttributeViewHolder(rootView) {

        private val titleView: TextView = rootView.findViewById<TextView>(ResourceIds.categoryTitle)!!

        override fun bind(item: ListItem) {
            titleView.text = item.label
        }
    }
}
