package com.evrinex.bim.docs.ui.common.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListFragment
import com.evrinex.bim360.docs.layout.R

/**
* This base class extends [com.evrinex.bim.docs.ui.base.itemlist.TitledItemListFragment] and supports
* searching the item list with the presence of a search collapsible view action icon in the toolbar.
*/
abstract class SearchListFragment : TitledItemListFragment(), ItemSelectionListener {
    private var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var pendingQuery: String? = null

    /**
     * Only stores the query; it is applied when the menu is created and the search view exists.
     */
    override fun onItemSelected(query: String?) {
        pendingQuery = query
    }

    /**
     * Initialize the search view in the toolbar if not initialized already and sets its query listeners.
     *
     * @param menu menu passed on to the superclass.
     * @param inflater menu inflater.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The null check makes setup run once; later calls skip both the superclass menu build and
        // listener wiring, so the search view keeps its state.
        if (searchMenuItem == null) {
            super.onCreateOptionsMenu(menu, inflater)
            // toolbarMenu is expected to be non-null after the superclass call; otherwise this
            // throws.
            searchMenuItem = toolbarMenu!!.findItem(R.id.action_search)

            if (searchMenuItem != null) {
                // The unsafe cast throws if the action view is not a SearchView.
                searchView = searchMenuItem?.actionView as SearchView
                // Lets the expanded search view fill the whole toolbar width instead of the
                // default cap.
                searchView?.maxWidth = Integer.MAX_VALUE
                searchView?.queryHint = getQueryHint()

                searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(searchText: String): Boolean {
                        // Every keystroke goes to the presenter; empty text is filtered out there,
                        // so clearing the field does not reach the list as a query.
                        presenter.setQuery(searchText)
                        return true
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Returning false leaves submit handling to the SearchView's default
                        // behaviour; filtering already happened on each change.
                        return false
                    }
                })

                searchMenuItem!!.setOnActionExpandListener(
                    object : MenuItem.OnActionExpandListener {
                        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                            return true
                        }

                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            // Collapsing the action view resets the presenter query so the list is
                            // no longer filtered.
                            presenter.clearQuery()
                            return true
                        }
                    })

                // Restore a query that was received before the search view existed
                if (!pendingQuery.isNullOrEmpty()) {
                    // Expanding must come before setQuery, since the query is shown in the action
                    // view only while it is expanded.
                    searchMenuItem?.expandActionView()
                    searchView?.setQuery(pendingQuery, false)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Without this the fragment never receives onCreateOptionsMenu, so the search item is
        // never set up.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun getMenuResource(): Int {
        return R.menu.projects_search_menu
    }

    override fun onDestroyView() {
        searchMenuItem = null
        searchView = null
        super.onDestroyView()
    }

    protected abstract val presenter: SearchPresenter<out ItemSelectionListener>

    abstract fun getQueryHint(): String
}
