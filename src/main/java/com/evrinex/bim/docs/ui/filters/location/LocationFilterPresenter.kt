/*
 * Drives the location breadcrumb view. When a view attaches, it reads the first LBS root, then
 * follows the selection stream keyed by parentId, reloads the locations for each emitted id and
 * renders them as breadcrumbs. selectLocation writes into that same stream, so a click feeds
 * straight back into the pipeline.
 */
package com.evrinex.bim.docs.ui.filters.location

import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import com.evrinex.bim.docs.sync.LbsRepository
import com.evrinex.bim.docs.ui.base.itemlist.HookedItemListPresenter
import com.evrinex.bim.docs.util.AppUtils
import rx.functions.Func1

class LocationFilterPresenter(
  private val selectionSubject: LocationSelectionSubject,
  private val dataManager: LbsRepository
) : HookedItemListPresenter<LocationFilterView>() {

  /**
   * Key of the selection stream that is both read and written here; set it before attachView so
   * the pipeline picks up the right stream.
   */
  var parentId: String = ""

  override fun attachView(filterView: LocationFilterView?) {
    super.attachView(filterView)
    subscribeLocations()
  }

  /**
   * To be called when a location is clicked on the location UI
   */
  fun selectLocation(id: String) {
    selectionSubject.getSubject(parentId).onNext(id)
  }

  private fun subscribeLocations() {
    addSubscription(dataManager.firstLbs
        .first()
        .map(ToBreadCrumbMapper)
        .map(EmptyIdToNullMapper)
        .flatMap { initialParentId ->
          selectionSubject.getSubject(parentId)
              .map { id ->
                if (id == null) {
                  initialParentId
                } else {
                  id
                }
              }
        }
        .flatMap { finalParentId ->
          dataManager.getLbsListByThirdKeyAll(finalParentId)
        }
        .map { locations ->
          val locationMap = locations.map { location ->
            if (location.description != null) {
              location.description to location
            } else {
              "" to location
            }
          }.toMap(LinkedHashMap<String, LbsEntity>())
          // Example: A (no description, id a), B (description a, id b) and leaf C (description b)
          // give keys "", a and b. The loop adds A, then B, skips C and stops with the map empty.
          // Entries must form one unbroken chain from the first key, or the !! lookup throws.
          var key = ""
          val sortedList = ArrayList<LbsEntity>()
          // Each location is keyed by its parent's ID, so the chain is followed from the root
          while (locationMap.isNotEmpty()) {
            val currentItem = locationMap[key]!!
            if (!currentItem.isLeaf) {
              sortedList.add(currentItem)
            }
            locationMap.remove(key)
            key = currentItem.id
          }
          return@map sortedList
        }
        .map(BreadCrumbListMapper)
        .compose(AppUtils.getIoMainTransformer())
        .filter { isViewAttached }
        .subscribe { list ->
          if (list != null) {
            view.showEmptyState()
            list.forEach { item ->
              view.showLocation(item.id, item.name, item.level)
            }
            // Loading stays visible only when more than one breadcrumb is shown.
            view.setLoadingVisible(list.size > 1)
          } else {
            view.setLoadingVisible(false)
          }
        })
  }

  // Locations are subscribed to when the view is attached
  override fun onViewAttached() {}

  /**
   * Maps a list of entities from the LBS repository to breadcrumbs
   */
  private object BreadCrumbListMapper : Func1<List<LbsEntity>, List<BreadCrumb>> {
    override fun call(locations: List<LbsEntity>): List<BreadCrumb> {
      val breadCrumbs = ArrayList<BreadCrumb>(locations.size)
      locations.forEach { location ->
        breadCrumbs.add(BreadCrumb(location.id, location.attributes.name ?: "", location.attributes.description,
            location.level))
      }
      return breadCrumbs
    }
  }


  /**
   * Maps an Entity from the LBS repository to a breadcrumb
   */
  private object ToBreadCrumbMapper : Func1<LbsEntity?, BreadCrumb> {
    override fun call(location: LbsEntity?): BreadCrumb {
      return if (location != null) {
        BreadCrumb(location.id, location.attributes.name ?: "", location.attributes.description,
            location.attributes.level ?: 0)
      } else {
        BreadCrumb("", "", "", 0)
      }
    }
  }

  /**
   * Maps an empty ID to null
   */
  private object EmptyIdToNullMapper : Func1<BreadCrumb, String?> {
    override fun call(breadCrumb: BreadCrumb): String? {
      return if (breadCrumb.id.isEmpty()) {
        null
      } else {
        breadCrumb.id
      }
    }
  }
}
