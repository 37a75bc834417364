/*
 * Shows sync status as a tabbed pager with a downloads page and an uploads page, and shows errors
 * the presenter reports. onCreate gets the presenter by injection. onCreateView binds views, links
 * the tabs to the pager, installs a pager adapter kept across view recreation, styles the toolbar
 * and attaches to the presenter. onDestroyView detaches from the presenter before the view goes
 * away. The nested adapter keeps its page fragments in a SparseArray keyed by SyncTab position and
 * takes tab titles from SyncTab.
 */
package com.evrinex.bim.docs.ui.sync

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim360.docs.layout.R
import com.google.android.material.tabs.TabLayout
import d5.UploadsFragment
import c5.DownloadsFragment
import t5.applyToolbarStyle
import t5.displayError
import u5.ErrorInfo
import y4.SyncOverviewPresenter
import y4.SyncOverviewView

class SyncOverviewFragment : BaseFragment(), SyncOverviewView {
    override fun showError(errorInfo: ErrorInfo?) {
        context.displayError(errorInfo)
    }

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.viewpager)
    lateinit var viewpager: ViewPager

    private var pagerAdapter: SyncPagerAdapter? = null

    override fun getToolbarTitle() = getString(R.string.sync_status)

    override fun getToolbar(): Toolbar = toolbarView

    lateinit var syncOverviewPresenter: SyncOverviewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.sync_overview_fragment, container, false)

        ButterKnife.bind(this, view)

        // Linked before the adapter is set; the tabs then fill in from the adapter, with titles
        // from getPageTitle.
        tabs.setupWithViewPager(viewpager)

        // The adapter and its page fragments are made once per fragment and reused when the view
        // is rebuilt.
        if (pagerAdapter == null) {
            pagerAdapter = SyncPagerAdapter(requireContext(), childFragmentManager)
        }
        viewpager.adapter = pagerAdapter

        toolbarView.applyToolbarStyle()
        refreshToolbar()
        getToolbar().setNavigationIcon(R.drawable.ic_menu_white_24dp)

        syncOverviewPresenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        // Detaching comes before super.onDestroyView, while the bound views still exist.
        syncOverviewPresenter.detachView()
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() = viewCache.clear()

    private class SyncPagerAdapter(
        private val context: Context,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        private val fragments = SparseArray<Fragment>()

        // Count equals the number of stored entries, two after init; instantiateItem overwrites by
        // key, so the count grows only for a position that had no entry.
        override fun getCount(): Int = fragments.size()

        init {
            fragments.put(SyncTab.Downloads.position, DownloadsFragment())
            fragments.put(SyncTab.Uploads.position, UploadsFragment())
        }

        override fun getItem(position: Int): Fragment {
            // Positions at or past the entry count yield null and the !! then throws; within range
            // the page is looked up by key, so a key with no entry also ends in that throw.
            val fragment = if (position < fragments.size()) {
                fragments.get(position)
            } else {
                null
            }
            return fragment!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return context.getString(SyncTab.fromPosition(position).titleRes)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Stores the fragment the base adapter returns for this position in place of the one
            // put there by init, so later getItem calls return the page instance in use.
            val fragment = super.instantiateItem(container, position)
            fragments.put(position, fragment as Fragment)
            return fragment
        }
    }
}
