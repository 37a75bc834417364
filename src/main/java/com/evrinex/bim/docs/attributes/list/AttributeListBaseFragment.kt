/*
 * A base fragment that shows an attribute list through an AttributeAdapter and forwards taps to a
 * presenter. The subclass supplies the adapter, built once in onCreate, and the empty-state
 * content, built in onCreateView. The presenter must be assigned before the view is created,
 * because onCreateView attaches this fragment as its view and onDestroyView detaches it. The
 * presenter sends rows back through showIssueList and switches between the empty state and the
 * list through setRefreshing.
 */
package com.evrinex.bim.docs.attributes.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.ErrorInfo
import com.evrinex.bim360.docs.layout.R

abstract class AttributeListBaseFragment<V : IssueListView, P : SingleSelectionPresenter<V>> :
    ToolbarContainerFragment(),
    IssueListView, AttributeAdapter.AttributeClickListener {

    lateinit var presenter: P
    protected lateinit var adapter1: AttributeAdapter

    abstract fun createFragment()

    /**
     * A null from the clear row is passed to the presenter unchanged.
     */
    override fun onItemClick(item: ListItem?) {
        presenter.selectItem(item)
    }

    override fun showIssueList(data: List<ListItem>) {
        adapter1.setItems(data)
    }

    override fun showError(info: ErrorInfo?) {
        TODO("not implemented")
    }

    /**
     * While refreshing, the empty-state container is shown and the list is hidden; otherwise the
     * reverse. The view must exist, or the non-null assertion throws.
     */
    override fun setRefreshing(refreshing: Boolean) {
        AppUtils.setVisibleOrGone(refreshing, view!!.findViewById<FrameLayout>(ResourceIds.empty_state_container))
        AppUtils.setVisibleOrGone(!refreshing, view!!.findViewById<RecyclerView>(ResourceIds.recyclerView))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so a recreated view reuses the same adapter and its
        // items.
        adapter1 = createAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.issues_attribute_list_layout, container, false)
        val list = view.findViewById<RecyclerView>(ResourceIds.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter1

        val emptyContainer = view.findViewById<FrameLayout>(ResourceIds.empty_state_container)
        initEmptyState(emptyContainer)

        // The fragment is passed as V, so each subclass is expected to implement V.
        presenter.attachView(this as V)

        return view
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
        // Runs after the presenter is detached and the view is torn down.
        createFragment()
    }

    protected abstract fun createAdapter(): AttributeAdapter

    protected abstract  fun initEmptyState(parent: ViewGroup)
}
