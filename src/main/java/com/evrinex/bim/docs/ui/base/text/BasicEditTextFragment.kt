/*
 * Edit text screen that gets a StrictTextPresenter injected in onCreate and hands it out through
 * getPresenter.
 */
package com.evrinex.bim.docs.ui.base.text

import android.os.Bundle

/**
 * Basic edit text fragment.
 */
class BasicEditTextFragment : BaseEditTextFragment() {

    @JvmField
    var presenter: StrictTextPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectBasicEditTextFragment(this)
    }

    /**
     * Throws if called before onCreate has run the injection.
     */
    override fun getPresenter(): StrictTextPresenter = presenter!!

}
