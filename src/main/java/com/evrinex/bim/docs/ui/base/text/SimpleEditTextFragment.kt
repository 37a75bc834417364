package com.evrinex.bim.docs.ui.base.text

import android.os.Bundle

/**
 * Simple edit text fragment.
 */
class SimpleEditTextFragment : BaseEditTextFragment() {

    lateinit var mPresenter: SimpleEditTextPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects mPresenter; the presenter getter throws if read before this runs.
        activityComponent.inject(this)
    }

    override val presenter: SimpleEditTextPresenter
        get() = mPresenter
}
