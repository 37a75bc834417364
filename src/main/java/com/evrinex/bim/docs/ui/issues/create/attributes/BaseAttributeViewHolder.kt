/*
 * Common RecyclerView holder for custom-attribute rows, whose subclasses fill their views from a
 * CustomAttribute and may pass it to the presenter.
 */
package com.evrinex.bim.docs.ui.issues.create.attributes

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.ui.issues.create.CreateIssuePresenter

abstract class BaseAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  abstract fun bind(data: CustomAttribute, presenter: CreateIssuePresenter)
}
