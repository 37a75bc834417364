package com.evrinex.bim.docs.ui.base.text

import android.os.Bundle

/**
 * Basic edit text fragment.
 */
class BasicEditTextFragment : BaseEditTextFragment() {

    lateinit var mPresenter: BasicEditTextPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects mPresenter; the presenter getter throws if read before this runs.
        activityComponent.inject(this)
    }

    override val presenter: BasicEditTextPresenter
        get() = mPresenter

}
