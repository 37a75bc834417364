/*
 * Reuses the base issue-activity adapter unchanged, except that change-set rows get a fixed
 * description label after the base creates their holder.
 */
package com.evrinex.bim.docs.ui.issues.activities

import android.view.ViewGroup

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType
import com.evrinex.bim360.docs.layout.R

class ChangeSetActivitiesAdapter(onEventListener: BaseIssueActivitiesAdapter.ActivityActionListener) : BaseIssueActivitiesAdapter(onEventListener) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseIssueActivitiesAdapter.IssueActivityViewHolder {
    val holder = super.onCreateViewHolder(parent, viewType)

    // The cast relies on the base adapter building an IssueActivityChangeSetViewHolder for this
    // view type.
    if (viewType == IssueActivityType.ChangeSet.ordinal) {
      (holder as BaseIssueActivitiesAdapter.IssueActivityChangeSetViewHolder).descriptionLabel.setText(R.string.question)
    }

    return holder
  }
}
