/*
 * Shows a project's submittals in a pull-to-refresh list and carries out the presenter's display
 * commands. Each show method turns a bound view on or off through showIf, while showSubmittals
 * hands both the submittals and their responses to the adapter. The presenter arrives through
 * injection in onCreate. onCreateView then binds views, wires the filter, reset and refresh
 * controls to presenter calls, reuses or creates the adapter and attaches itself to the presenter.
 * onResume tells the presenter the screen is visible again.
 */
package com.evrinex.bim.docs.ui.submittals.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.data.model.submittal.SubmittalEntity
import com.evrinex.bim.docs.data.model.submittal.SubmittalMetadataItem
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim360.docs.layout.R
import eh.Logger
import t5.applyToolbarStyle
import t5.showIf
import u5.ErrorInfo
import v4.SubmittalListAdapter
import v4.SubmittalListView

/**
 * Fragment containing the list of submittals inside a project.
 */
class SubmittalListFragment : BaseFragment(), SubmittalListView {
    override fun showProgress(show: Boolean) = show.showIf(progressBar)

    /**
     * Errors are only logged here; nothing is shown to the user.
     */
    override fun showError(errorInfo: ErrorInfo?) = Logger.log(errorInfo)

    override fun showItemsFilteredOut(show: Boolean) = show.showIf(itemsFilteredOut)

    override fun showSubmittals(submittals: List<SubmittalEntity>, responses: Set<SubmittalMetadataItem>) =
        submittalListAdapter.setItems(submittals, responses)

    override fun showFiltersContainer(show: Boolean) = show.showIf(filtersContainer)

    override fun getScreenName() = submittalListPresenter.getScreenName()

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    override fun getToolbarTitle() = getString(R.string.submittals)

    override fun getToolbar(): Toolbar = toolbarView

    override fun showEmptyState(show: Boolean) = show.showIf(emptyStateView)

    @BindView(R.id.refresh_view)
    lateinit var progressBar: View

    @BindView(R.id.empty_state_view)
    lateinit var emptyStateView: View

    @BindView(R.id.filters_header)
    lateinit var filtersContainer: View

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Not bound to a view; it must be set before onCreateView, which reads it when wiring
     * listeners and building the adapter.
     */
    lateinit var submittalListPresenter: SubmittalListPresenter

    @BindView(R.id.empty_state_filters_view)
    lateinit var itemsFilteredOut: View

    @BindView(R.id.swipe_refresh_layout)
    lateinit var pullToRefresh: SwipeRefreshLayout

    @BindView(R.id.filter_selection)
    lateinit var filterButton: View

    @BindView(R.id.filter_check)
    lateinit var filterCheckView: View

    @BindView(R.id.empty_state_filter_reset_btn)
    lateinit var resetFiltersButton: View

    /**
     * Created once per fragment instance and kept across view recreation.
     */
    private lateinit var submittalListAdapter: SubmittalListAdapter

    override fun setRefreshing(refreshing: Boolean) {
        pullToRefresh.isRefreshing = refreshing
    }

    override fun reload() = refreshToolbar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.submittal_list_fragment, container, false)

        // Binding must come before any use of the @BindView fields, which stay uninitialized until
        // then.
        ButterKnife.bind(this, view)

        toolbarView.applyToolbarStyle()
        refreshToolbar()

        filterButton.setOnClickListener { submittalListPresenter.onFilterClicked() }
        resetFiltersButton.setOnClickListener { submittalListPresenter.onResetFiltersClicked() }

        // When the view is destroyed and rebuilt, the existing adapter is reused, so its items
        // carry over instead of starting empty.
        if (!::submittalListAdapter.isInitialized) {
            submittalListAdapter = SubmittalListAdapter(submittalListPresenter)
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SubmittalListFragment.context)
            adapter = submittalListAdapter
        }

        // Attached only once the bound views and the adapter are in place, since the view methods
        // the presenter calls touch them.
        submittalListPresenter.attachView(this)

        pullToRefresh.setOnRefreshListener {
            submittalListPresenter.onRefresh()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        submittalListPresenter.onViewResumed()
    }

    override fun showRecyclerView(show: Boolean) = show.showIf(recyclerView)

    override fun showFilterCheck(show: Boolean) {
        show.showIf(filterCheckView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() = viewCache.clear()
}
