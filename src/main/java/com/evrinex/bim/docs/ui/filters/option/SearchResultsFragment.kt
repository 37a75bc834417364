/*
 * Shows search results as a checkable attribute list and wires the select-all stream into
 * SearchListPresenter. The parent SearchFragment must call setSelectionObservable before this
 * onCreate runs. If it has not, bindSelectAll receives null and no binding is made.
 */
package com.evrinex.bim.docs.ui.filters.option

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.evrinex.bim.docs.issue.list.view.nested.IssueAttributeListAdapter
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionFragmentBase
import rx.Observable

class SearchResultsFragment : NestedSingleSelectionFragmentBase<SearchListPresenter>() {

  private var selection: Observable<Boolean>? = null
  private var viewCache: HashMap<Int, View>? = null

  override fun createAdapter(): IssueAttributeListAdapter = AttributeListAdapter(this)

  fun setSelectionObservable(observable: Observable<Boolean>) {
    selection = observable
  }

  override fun initEmptyState(root: ViewGroup) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activityComponent.injectSearchResultsFragment(this)
    // Runs after injection so that presenter is set when the stream is bound.
    presenter.bindSelectAll(selection)
  }

  override fun createFragment() = clearViewCache()

  fun clearViewCache() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

}
