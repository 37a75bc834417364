/*
 * Shows the viewer's levels in a RecyclerView and hands presenter updates to a LevelListAdapter.
 * onCreate injects the presenter. onViewCreated then builds the adapter around the presenter, sets
 * up the RecyclerView and toolbar, and only then attaches the presenter. onDestroyView detaches it
 * again. The view callbacks showParts and showSelectedLevelId only forward to the adapter, which
 * diffs the level list and tracks the single highlighted level.
 */
package com.evrinex.bim.docs.levels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evrinex.bim360.docs.layout.R.id as ResourceIds
import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment
import com.evrinex.bim.docs.util.ErrorReporter
import com.evrinex.bim.docs.util.ViewUtils
import com.evrinex.bim.docs.util.ErrorInfo
import com.evrinex.bim360.docs.layout.R

import javax.inject.Inject

class LevelListFragment : ToolbarContainerFragment(), PartsListView {

    @Inject lateinit var mLevelListPresenter: LevelsPresenter
    /**
     * Created in onViewCreated, so showParts or showSelectedLevelId before that would throw; the
     * presenter attaches only after the adapter exists.
     */
    private lateinit var mLevelListAdapter: LevelListAdapter

    override fun showParts(levels: List<ViewerPartModel>) {
        mLevelListAdapter.setLevels(levels)
    }

    override fun showSelectedLevelId(levelId: Int) {
        mLevelListAdapter.setSelectedLevelId(levelId)
    }

    override fun getToolbarTitle(): String? = getString(R.string.levels)

    /**
     * Returns null before onCreateView has produced a view or after it is destroyed, since view is
     * then null.
     */
    override fun getToolbar(): Toolbar? = view?.findViewById(ResourceIds.toolbar)

    override fun showError(error: ErrorInfo) {
        ErrorReporter.showErrorToast(context, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads mLevelListPresenter; an uninitialized
        // lateinit would throw there.
        activityComponent.injectLevelListFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.level_list_fragment, container, false)
    }

    override fun onDestroyView() {
        // Pairs with attachView at the end of onViewCreated, so each recreated view hierarchy gets
        // one attach and one detach.
        mLevelListPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.clearToolbarTitle(requireView().findViewById(ResourceIds.toolbar))
        // The presenter doubles as the click listener, so tapping a row calls
        // LevelsPresenter.onPartSelected with that row's level.
        mLevelListAdapter = LevelListAdapter(mLevelListPresenter)
        requireView().findViewById<RecyclerView>(ResourceIds.levelsRecycleView).adapter = mLevelListAdapter
        requireView().findViewById<RecyclerView>(ResourceIds.levelsRecycleView).layoutManager =
            LinearLayoutManager(context)

        initToolbar()

        mLevelListPresenter.attachView(this)
    }
}
