package com.evrinex.bim.docs.levels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel
import com.evrinex.bim.docs.util.ListDiffer
import com.evrinex.bim360.docs.layout.R

/**
 * Simple list adapter showing level names. this is a single selection list that mimics a radio
 * group.
 */
class LevelListAdapter(private val mLevelClickListener: ViewerPartListener) :
    RecyclerView.Adapter<LevelListAdapter.LevelViewHolder>() {

    private val mLevelItems = ArrayList<ViewerPartModel>()
    /**
     * Holds a level id, not a list position; -1 means no level is selected, since no item is
     * matched against it when bound.
     */
    private var selectedLevelId = -1

    /** Notify the view holder of the level with the given id, if that level is in the current set. */
    private fun notifyLevelChanged(id: Int) {
        // Linear scan by id; only the first row with a matching id is refreshed, and an id absent
        // from the current list refreshes nothing.
        for (i in mLevelItems.indices) {
            if (id == mLevelItems[i].id) {
                notifyItemChanged(i)
                break
            }
        }
    }

    /** Clear any selected item(s) in this adapter. */
    private fun clearSelection() {
        // Captured before the reset so the previously selected row can be redrawn as unselected.
        val oldIndex = selectedLevelId
        if (oldIndex != -1) {
            selectedLevelId = -1
            notifyLevelChanged(oldIndex)
        }
    }

    fun setLevels(levels: List<ViewerPartModel>) {
        // Updates mLevelItems in place and issues item notifications to this adapter, so
        // selectedLevelId survives a new level list.
        ListDiffer.applyDiffToAdapter(mLevelItems, levels, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.levels_list_item, parent, false)
        return LevelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val level = mLevelItems[position]
        holder.titleView.text = level.name
        // The listener only reports the click; the selected state changes when the presenter
        // pushes a new id back through setSelectedLevelId.
        holder.levelItemView.setOnClickListener { mLevelClickListener.onPartSelected(level) }
        // Rebinding recomputes selection from the id, so recycled holders never keep a stale
        // selected state.
        holder.levelItemView.isSelected = level.id == selectedLevelId
    }

    fun setSelectedLevelId(id: Int) {
        // The old row must be cleared first; otherwise two rows would stay selected, breaking the
        // radio-group behaviour.
        clearSelection()
        selectedLevelId = id
        notifyLevelChanged(selectedLevelId)
    }

    override fun getItemCount() = mLevelItems.size

    /** Holds views for individual level entry in the RecyclerView. */
    class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.title)
        val levelItemView: View = itemView.findViewById<FrameLayout>(ResourceIds.level_item)
    }
}
