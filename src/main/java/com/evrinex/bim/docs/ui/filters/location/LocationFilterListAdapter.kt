/*
 * Builds rows for the location filter list: view type 1 becomes a reset row with its own label,
 * and any other type becomes a location row with a name, a radio icon and a parent icon. Location
 * rows report two kinds of clicks. A radio tap goes through the base listener with a flipped
 * selection copy, and a whole-row tap goes through LocationFilterOnItemClickListener, which the
 * fragment forwards to its presenter.
 */
package com.evrinex.bim.docs.ui.filters.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeAdapter
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim360.docs.layout.R

/**
 * Displays a list of locations that can be filtered by
 */
class LocationFilterListAdapter(listener: LocationFilterOnItemClickListener) : AttributeAdapter(listener) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      // View type 1 is the reset row
      1 -> {
        val itemView = layoutInflater.inflate(R.layout.issue_attribute_list_clear_item, parent, false)
        ResetViewHolder(itemView)
      }
      else -> {
        val itemView = layoutInflater.inflate(R.layout.location_filter_list_single_item, parent, false)
        LocationItemViewHolder(itemView)
      }
    }
  }

  inner class ResetViewHolder(view: View) : ClearItemViewHolder(view) {
    override fun bind(item: ListItem) {
      super.bind(item)
      textView.setText(R.string.reset)
    }
  }

  inner class LocationItemViewHolder(private val view: View) : AttributeViewHolder(view) {
    /**
     * Each lookup is asserted non-null, so the row layout must contain all three views.
     */
    private val nameView: TextView = view.findViewById(R.id.location_filter_item_text)!!
    private val radioView: ImageView = view.findViewById(R.id.location_filter_item_radio)!!
    private val parentIconView: ImageView = view.findViewById(R.id.location_filter_is_parent)!!

    override fun bind(item: ListItem) {
      nameView.text = item.label
      radioView.setImageResource(
          if (item.isSelected) {
            R.drawable.ic_radio_button_checked
          } else {
            R.drawable.ic_radio_button_unchecked
          })
      // The parent icon is hidden for type 4 items, the same type the presenter toggles instead of
      // publishing.
      AppUtils.setVisibleOrInvisible(item.type != 4, parentIconView)

      radioView.setOnClickListener {
        clickListener.onItemClick(item.copy(isSelected = !item.isSelected))
      }

      // The cast holds for the listener given to the constructor, which is typed as this
      // interface.
      view.setOnClickListener {
        (clickListener as LocationFilterOnItemClickListener).onLocationItemClicked(item)
      }
    }
  }


  interface LocationFilterOnItemClickListener : AttributeClickListener {
    fun onLocationItemClicked(item: ListItem)
  }

}
