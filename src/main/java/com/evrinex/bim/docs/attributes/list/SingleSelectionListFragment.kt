/*
 * Attribute list fragment for single selection, driven by a SingleSelectionPresenter. It builds an
 * AttributeAdapter bound to itself and injects its dependencies from the component during
 * onCreate. It adds nothing to the empty-state container.
 */
package com.evrinex.bim.docs.attributes.list

import android.os.Bundle
import android.view.ViewGroup

class SingleSelectionListFragment :
    AttributeListBaseFragment<IssueListView, SingleSelectionPresenter<IssueListView>>() {
    override fun createAdapter(): AttributeAdapter {
        return AttributeAdapter(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection runs after the base onCreate has finished.
        getComponent().injectSingleSelectionListFragment(this)
    }

    override fun initEmptyState(root: ViewGroup) {
    }

    // No cached views to drop after the view is destroyed.
    override fun createFragment() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
