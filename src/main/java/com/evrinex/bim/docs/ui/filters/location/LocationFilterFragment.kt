/*
 * Shows one level of the location filter list. newInstance stores the parent location id in the
 * arguments, and onCreate injects dependencies and passes that id to the presenter. Row clicks are
 * then forwarded to the presenter's onItemSelected.
 */
package com.evrinex.bim.docs.ui.filters.location

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeListBaseFragment
import com.evrinex.bim.docs.attributes.list.IssueListView
import com.evrinex.bim360.docs.layout.R

class LocationFilterFragment : AttributeListBaseFragment<IssueListView, LocationAttributePresenter>(),
    LocationFilterListAdapter.LocationFilterOnItemClickListener {

  companion object {
    fun newInstance(uuid: String): LocationFilterFragment {
      val bundle = Bundle()
      bundle.putString("uuid", uuid)
      val listFragment = LocationFilterFragment()
      listFragment.arguments = bundle
      return listFragment
    }
  }

  override fun onLocationItemClicked(item: ListItem) {
    presenter.onItemSelected(item)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before the presenter is used on the next lines.
    activityComponent.injectLocationFilterFragment(this)
    // Throws if the fragment was built without the newInstance arguments, since both the bundle
    // and the "uuid" value are asserted non-null.
    val parentId = arguments!!.getString("uuid")
    presenter.setLocationId(parentId!!)
  }

  // No cached views to drop after the view is destroyed.
  override fun createFragment() {}

  override fun initEmptyState(root: ViewGroup) {
    View.inflate(context, R.layout.lbs_empty_state, root)
  }

  override fun createAdapter(): LocationFilterListAdapter {
    return LocationFilterListAdapter(this)
  }
}
