/*
 * Holds one submittal row's title, assignee, status and state text views, bound from the item view
 * during construction so they are ready as soon as the holder exists.
 */
package com.evrinex.bim.docs.ui.submittals.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim360.docs.layout.R

class SubmittalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(butterknife.R.id.title)
    lateinit var title: TextView

    @BindView(R.id.assignee)
    lateinit var assignee: TextView

    @BindView(R.id.status)
    lateinit var status: TextView

    @BindView(R.id.stateOrResponse)
    lateinit var state: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
