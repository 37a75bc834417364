/*
 * Tracks a multi-selection across search results. selectedIds holds the chosen item ids, and every
 * later data load is rewritten so each item's selected flag matches that set. A select-all stream
 * bound through bindSelectAll delivers, on each true, the current state with its list replaced by
 * the selected ids, and then clears the search query.
 */
package com.evrinex.bim.docs.ui.filters.option

import com.evrinex.bim.docs.ui.common.search.StringItem
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeData
import com.evrinex.bim.docs.attributes.list.IssueListModel
import com.evrinex.bim.docs.issue.list.view.nested.Category
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionPresenter
import com.evrinex.bim.docs.util.AppUtils
import rx.Observable
import rx.Subscription

class SearchListPresenter(subject: IssueListModel, searchQuerySubject: StringItem) : NestedSingleSelectionPresenter(subject, searchQuerySubject) {

  private var selectAllSubscription: Subscription? = null

  private val selectedIds = HashSet<String>()

  /**
   * A null item, as from the reset row, clears the whole selection. Otherwise the item's own
   * isSelected flag decides whether its id is added or removed, and then the state is rebuilt and
   * the search is re-run with the current query.
   */
  override fun selectItem(item: ListItem?) {
    item?.let {
      if (it.isSelected) selectedIds.add(it.id) else selectedIds.remove(it.id)
    } ?: selectedIds.clear()
    onDataLoaded(state)
    updateSearchResults(searchQuerySubject.value)
  }

  override fun onDataLoaded(data: AttributeData) {
    // An empty current list counts as a first load, so an empty first result keeps this branch for
    // the next load too.
    if (state.list.isEmpty()) {
      // First load: remember the items that arrive already selected
      data.list.forEach {
        (it as Category).items.filter { item -> item.isSelected }.forEach { selected -> selectedIds.add(selected.id) }
      }
    } else {
      val newList: MutableList<Category> = mutableListOf()
      data.list.forEach {
        val category = it as Category
        // For example, with selectedIds {a}, items a (unselected) and b (selected) come out as a
        // selected and b unselected.
        val newItems = category.items.map { item ->
          item.copy(isSelected = selectedIds.contains(item.id))
        }
        newList.add(category.copy(items = newItems))
      }
      state = data.copy(list = newList)
      return
    }
    state = data
  }

  fun bindSelectAll(observable: Observable<Boolean>?) {
    // A null stream leaves any earlier binding in place, and otherwise the earlier binding is
    // dropped before the new one is made.
    observable ?: return
    AppUtils.unsubscribeQuietly(selectAllSubscription)
    AppUtils.incrementSubscriptions()

    selectAllSubscription = observable
      .filter { it }
      .compose(AppUtils.getIoTransformer())
      .subscribe {
        val finalState = state.copy(
          list = selectedIds.toList()
        )
        // Throws if the list observable is null when true arrives.
        subject.deliver(getListObservable()!!.requestCode, finalState)
        searchQuerySubject.value = null
      }
  }
}
