/*
 * Edit text screen that gets a CharCountTextPresenter injected in onCreate and hands it out
 * through getPresenter.
 */
package com.evrinex.bim.docs.ui.base.text

import android.os.Bundle

/**
 * Simple edit text fragment.
 */
class SimpleEditTextFragment : BaseEditTextFragment() {

    @JvmField
    var presenter: CharCountTextPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectSimpleEditTextFragment(this)
    }

    /**
     * Throws if called before onCreate has run the injection.
     */
    override fun getPresenter(): CharCountTextPresenter = presenter!!
}
