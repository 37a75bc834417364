/*
 * Base fragment for grouped single-selection lists that also acts as the NestedListView. Filtered
 * results and the query that produced them go straight to the adapter. The empty state shows a "no
 * results" message.
 */
package com.evrinex.bim.docs.issue.list.view.nested

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeListBaseFragment
import com.evrinex.bim360.docs.layout.R

abstract class NestedSingleSelectionFragmentBase<P : NestedSingleSelectionPresenter> :
    AttributeListBaseFragment<NestedListView, P>(), NestedListView {

    /**
     * adapter1 must be an IssueAttributeListAdapter, or this cast throws.
     */
    override fun showNestedList(items: List<ListItem>, query: String?) {
        (adapter1 as IssueAttributeListAdapter).updateItems(items, query)
    }

    override fun initEmptyState(root: ViewGroup) {
        // Passing root attaches the layout to it and returns root, so the text view is found
        // inside the container.
        val emptyStateContainer = View.inflate(context, R.layout.project_list_empty_state, root)!!
        emptyStateContainer.findViewById<TextView>(R.id.empty_state_txt)!!.text =
            getString(R.string.no_results)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
