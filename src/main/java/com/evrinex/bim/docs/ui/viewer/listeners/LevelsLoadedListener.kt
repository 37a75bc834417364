/*
 * Forwards the levels list from the LevelsController callback to the ViewerMarkupPresenter
 * unchanged, including null, and keeps no state of its own.
 */
package com.evrinex.bim.docs.ui.viewer.listeners

import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter
import com.evrinex.lmv.bridge.control.LevelsController
import com.evrinex.lmv.bridge.model.Level

import java.util.ArrayList

class LevelsLoadedListener(private val presenter: ViewerMarkupPresenter) : LevelsController.LevelsListener {

    override fun onLevelsLoaded(levels: ArrayList<Level>?) {
        presenter.onLevelsLoaded(levels)
    }
}
