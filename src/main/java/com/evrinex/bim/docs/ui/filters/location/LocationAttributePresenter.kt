/*
 * Loads location items once from the model's first request, sorts them with ItemNameComparator and
 * hands them to the attached view. A row selection either toggles the item in place or publishes
 * its id on the shared LocationSelectionSubject stream keyed by locationId. The fragment sets that
 * key from its arguments.
 */
package com.evrinex.bim.docs.ui.filters.location

import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.IssueListModel
import com.evrinex.bim.docs.attributes.list.IssueListView
import com.evrinex.bim.docs.attributes.list.SingleSelectionPresenter
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.VersionString

class LocationAttributePresenter(listAttributeSubject: IssueListModel,
                                 private val locationSelectionSubject: LocationSelectionSubject)
  : SingleSelectionPresenter<IssueListView>(listAttributeSubject) {

  /**
   * Until setLocationId runs, selections are published under this default key.
   */
  private var locationId: String = ""

  override fun loadItems() {
    // Only the first request is taken, and nothing is loaded again while a list observable is
    // already set.
    if (getListObservable() == null) {
      addSubscription(subject.getRequests()
          .first()
          .flatMap { result ->
            setDataSource(result)
            result!!.value
          }
          .compose(AppUtils.getIoMainTransformer())
          .filter { isViewAttached }
          .subscribe { data ->
            val items = (data.list as List<ListItem>).sortedWith(ItemNameComparator())
            // An empty result keeps the refreshing indicator on, and any items turn it off.
            view.setRefreshing(items.isEmpty())
            view.showIssueList(items)
          })
    }
  }

  fun onItemSelected(selectedItem: ListItem) {
    // Type 4 items are toggled through the base selection logic with a flipped copy. All other
    // items publish their id, so anything listening on the stream keyed by locationId can react.
    if (selectedItem.type == 4) {
      selectItem(selectedItem.copy(isSelected = !selectedItem.isSelected))
    } else {
      locationSelectionSubject.getSubject(locationId).onNext(selectedItem.id)
    }
  }

  /**
   * Sets the parent location ID whose selection subject receives the selected location.
   */
  fun setLocationId(locationId: String) {
    this.locationId = locationId
  }

  /**
   * Sorts items in the list by their labels, compared as version strings
   */
  class ItemNameComparator : Comparator<ListItem> {
    override fun compare(item: ListItem, nextItem: ListItem): Int {
      val itemVersion = VersionString(item.label)
      return itemVersion.compareTo(VersionString(nextItem.label))
    }
  }
}
