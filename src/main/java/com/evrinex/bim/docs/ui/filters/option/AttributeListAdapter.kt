/*
 * Supplies the row views for the multi-select attribute list. View type 1 is a reset row, 3 is a
 * category header and any other type is an indented row with a checkbox that mirrors the item's
 * selection. Binding is left to the base holders, and each subclass adds one step after
 * super.bind.
 */
package com.evrinex.bim.docs.ui.filters.option

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.CheckBox
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeAdapter
import com.evrinex.bim.docs.issue.list.view.nested.IssueAttributeListAdapter
import com.evrinex.bim360.docs.layout.R

class AttributeListAdapter(clickListener: AttributeAdapter.AttributeClickListener) : IssueAttributeListAdapter(clickListener) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeAdapter.AttributeViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      // reset row
      1 -> {
        val view = inflateClearItem(inflater, parent)
        ResetViewHolder(view)
      }
      // category header
      3 -> CategoryViewHolder(inflater.inflate(R.layout.issue_attribute_list_single_category, parent, false))
      else -> {
        val item = inflater.inflate(R.layout.issue_attribute_list_multi_item, parent, false)
        item.apply {
          val ctx = item.context
          // Only the left padding is replaced, which indents child rows under their category
          // header, and the other sides keep the layout's values.
          val leftPadding = ctx.resources.getDimensionPixelSize(R.dimen.issue_nested_list_attribute_child_item_left_margin)
          setPadding(leftPadding, paddingTop, paddingRight, paddingBottom)
        }
        CheckableViewHolder(item)
      }
    }
  }

  inner class CheckableViewHolder(view: View) : ItemViewHolder(view) {
    /**
     * The id comes from a different R class than the layouts, and the lookup throws if the row
     * layout has no such view.
     */
    private val checkBox: CheckBox = view.findViewById(com.evrinex.bim.docs.R.id.checked)!!
    override fun bind(item: ListItem) {
      super.bind(item)
      checkBox.isChecked = item.isSelected
    }
  }

  inner class ResetViewHolder(view: View) : ClearItemViewHolder(view) {
    override fun bind(item: ListItem) {
      super.bind(item)
      // Set after super.bind so this label replaces whatever text the base holder wrote.
      textView.setText(R.string.reset)
    }
  }

}
