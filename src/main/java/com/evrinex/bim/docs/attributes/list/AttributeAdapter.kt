/*
 * Shows ListItem rows in a RecyclerView, picking each row's layout from the item's type: 1 gives a
 * clear row, and any other value gives a single-selection row. setItems replaces the whole list
 * and redraws it. The holders read that same list, so the clear row's color and click handling
 * follow the current selection. Clicks never change the list themselves; they go to
 * AttributeClickListener, either as a copy of the item with its selection flipped or as null from
 * the clear row.
 */
package com.evrinex.bim.docs.attributes.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim360.docs.layout.R

open class AttributeAdapter(
    open val clickListener: AttributeClickListener
) : RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {

    /**
     * Shared by the adapter and its inner holders; only setItems replaces it.
     */
    private var items: List<ListItem> = emptyList()

    abstract class AttributeViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        protected open val rootView = view

        abstract fun bind(item: ListItem)
    }

    open inner class SingleItemViewHolder(
        view: View
    ) : AttributeViewHolder(view) {
        protected val textView = itemView.findViewById<TextView>(ResourceIds.issue_attribute_item_text)
        private val checkIcon = itemView.findViewById<AppCompatImageView>(ResourceIds.issue_attribute_item_check)

        override fun bind(item: ListItem) {
            textView.text = item.label
            AppUtils.setVisibleOrGone(item.isSelected, checkIcon)
            rootView.setOnClickListener {
                // Sends a copy with isSelected inverted, so tapping a selected row reports false;
                // the stored item stays as it is until setItems is called again.
                clickListener.onItemClick(item.copy(isSelected = !item.isSelected))
            }
        }
    }

    open inner class ClearItemViewHolder(
        view: View
    ) : AttributeViewHolder(view) {
        val textView = itemView.findViewById<TextView>(ResourceIds.issue_attribute_clear_text)!!

        override fun bind(item: ListItem) {
            // For example, if no item has isSelected set, the text is gray; once any single item
            // is selected, it turns accent.
            val selection = items.firstOrNull { it.isSelected }
            textView.setTextColor(
                if (selection == null) {
                    ContextCompat.getColor(rootView.context, R.color.gray)
                } else {
                    ContextCompat.getColor(rootView.context, R.color.accent)
                }
            )
            rootView.setOnClickListener {
                // The list is read again at click time, so null is only reported while some item
                // is selected; with nothing selected, the tap does nothing.
                items.firstOrNull { it.isSelected }?.let {
                    clickListener.onItemClick(null)
                }
            }
        }
    }

    protected fun getItems() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 1, including the default 0, falls through to the single-item layout.
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.issue_attribute_list_clear_item, parent, false)
                ClearItemViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.issue_attribute_list_single_item, parent, false)
                SingleItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * The item's own type field is the view type, which links ListItem.type to the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    fun setItems(items: List<ListItem>) {
        this.items = items
        // Rebinds every row, which also refreshes the clear row's color after a selection change.
        notifyDataSetChanged()
    }

    interface AttributeClickListener {
        fun onItemClick(item: ListItem?)
    }
}
