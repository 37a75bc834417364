/*
 * Feeds the level list from the shared viewer state and writes taps back into it. Attaching
 * subscribes to the state's parts signal and its selected-part signal. Each one runs through
 * AppUtils' IO-to-main transformer and drops emissions while no view is attached. onPartSelected
 * stores the tapped level in the same state those subscriptions read.
 */
package com.evrinex.bim.docs.levels

import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel
import com.evrinex.bim.docs.injection.ScreenListener
import com.evrinex.bim.docs.appstate.IssueViewerState
import com.evrinex.bim.docs.appstate.TwoPanelSelection
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.util.AppUtils
import timber.log.Timber

class LevelsPresenter(
    private val viewerStateManager: IssueViewerState,
    private val analyticsManager: ScreenListener
) : BasePresenter<PartsListView>(), ViewerPartListener {

    override fun attachView(mvpView: PartsListView) {
        super.attachView(mvpView)

        // Each attach registers both subscriptions again through addSubscription.
        subscribeLevels()
        subscribeSelectedLevel()
    }

    /** Initialize subscription for displaying the set of levels we have filtered from the view. */
    private fun subscribeLevels() {
        addSubscription(viewerStateManager.markupsSignal
            .compose(AppUtils.getIoMainTransformer())
            .filter { isViewAttached }
            .subscribe { levels -> view.showParts(levels) })
    }

    /** Initialize subscription for the selected level state. */
    private fun subscribeSelectedLevel() {
        addSubscription(viewerStateManager.selectedMarkup
            .compose(AppUtils.getIoMainTransformer())
            .filter { isViewAttached }
            .subscribe { level ->
                val levelId = level?.id ?: -1
                view.showSelectedLevelId(levelId)
            })
    }

    override fun onPartSelected(level: ViewerPartModel) {
        Timber.d("Level selected %s, zmin:%.2f, zmax:%.2f", level.name, level.zMin, level.zMax)
        viewerStateManager.selectMarkup(level)
        analyticsManager.onLoadFinished()
        // After a pick, the list state is reset to TwoPanelSelection.NONE.
        viewerStateManager.setListState(TwoPanelSelection.NONE)
    }
}
