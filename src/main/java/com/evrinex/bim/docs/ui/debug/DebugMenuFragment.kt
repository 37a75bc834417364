/*
 * Shows a debug menu screen as a scrolling list of the items the injected presenter supplies.
 * Dependencies are injected in onCreate, and onCreateView then binds the views, styles the
 * toolbar, attaches the presenter and builds the list adapter. The presenter is attached on each
 * view creation and detached in onDestroyView, so its lifetime follows the view rather than the
 * fragment.
 */
package com.evrinex.bim.docs.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.legacy.preference.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import c2.DebugMenuAdapter
import c2.DebugMenuPresenter
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim.docs.ui.base.ErrorHandlingView
import javax.inject.Inject
import t5.DialogUtils2
import t5.ToolbarUtils
import u5.ErrorInfo

class DebugMenuFragment : BaseFragment(), ErrorHandlingView {

    @BindView(com.evrinex.bim360.docs.layout.R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var debugMenuPresenter: DebugMenuPresenter

    override val screenTitle: String
        get() = "Debug Menu"

    override fun showError(errorInfo: ErrorInfo?) {
        DialogUtils2.showError(context, errorInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that debugMenuPresenter is set before onCreateView attaches it
        // and reads its items.
        component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.evrinex.bim360.docs.layout.R.layout.debug_menu_fragment, container, false)
        // Binding must come first: the toolbar getter returns toolbarView, so the styling and
        // navigation icon below depend on it.
        ButterKnife.bind(this, view)
        ToolbarUtils.style(toolbarView)
        setupToolbar()
        toolbar.setNavigationIcon(com.evrinex.bim360.docs.layout.R.drawable.ic_menu_white_24dp)
        debugMenuPresenter.attachView(this)
        setupRecyclerView()
        return view
    }

    override fun onDestroyView() {
        // Pairs with attachView in onCreateView, so a recreated view never leaves the presenter
        // holding an old one.
        debugMenuPresenter.detachView()
        super.onDestroyView()
    }

    override val toolbar: Toolbar
        get() = toolbarView

    private fun setupRecyclerView() {
        // Items are read once when the view is created; nothing here refreshes the list later.
        adapter = DebugMenuAdapter(debugMenuPresenter.getMenuItems())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private lateinit var adapter: DebugMenuAdapter

}
