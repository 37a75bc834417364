/*
 * Search screen for a grouped single-selection list, with an IssueNestedListFragment as its
 * content. newInstance stores the query hint in the arguments. onCreate injects the presenter from
 * the activity component and reads the hint back. Instances must therefore come from newInstance,
 * or reading the hint fails. The screen name is empty.
 */
package com.evrinex.bim.docs.issue.list.view.nested

import android.os.Bundle
import com.evrinex.bim.docs.ui.common.search.ItemSelectionListener
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter
import com.evrinex.bim.docs.ui.common.search.SearchListFragment
import com.evrinex.bim.docs.ui.common.search.SearchPresenter

class NestedSingleSelectionHost : SearchListFragment() {
    companion object Factory {
        @JvmStatic
        fun newInstance(hint: String): NestedSingleSelectionHost {
            // The "hint" key must match the one read back in onCreate.
            val args = Bundle().also { it.putString("hint", hint) }
            val f = NestedSingleSelectionHost()
            f.arguments = args
            return f
        }
    }

    // Set by ListFieldInjector through the public lateinit field.
    public override lateinit var presenter: NestedSingleSelectionSearchPresenter
    // BaseItemListFragment (Java) calls its own getPresenter(); it hands back the same presenter.
    override fun getPresenter(): ItemListPresenter<*> = presenter
    /**
     * Set only in onCreate; calling getQueryHint before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hint: String

    override fun createContentFragment() = IssueNestedListFragment()

    override fun getContentFragmentClass() = IssueNestedListFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit presenter after the base onCreate, before anything reads it.
        activityComponent.injectNestedSingleSelectionHost(this)
        // arguments!! throws when no arguments were set; a missing hint becomes the text "null"
        // through toString.
        hint = arguments!!.getString("hint").toString()
    }

    override fun getQueryHint(): String = hint

    override fun getScreenName(): String = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
