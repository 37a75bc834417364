/*
 * Shows a location picker: a titled list whose content is a LocationFilterFragment for one parent
 * location, with a breadcrumb trail added to the app bar. The parent id arrives in the "uuid"
 * argument set by newInstance, is stored on the injected presenter in onCreate, and is read back
 * when the content fragment is created. The presenter drives the screen through showLocation,
 * setLoadingVisible and showEmptyState, which all act on the breadcrumb trail, and a crumb tap
 * goes back to the presenter as selectLocation.
 */
package com.evrinex.bim.docs.ui.filters.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListFragment
import com.evrinex.bim.docs.ui.common.controls.BreadcrumbScrollView
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim360.docs.layout.R

class LocationFragment : TitledItemListFragment(), LocationFilterView, BreadcrumbScrollView.OnBreadcrumbItemClickListener {

  @JvmField
  var presenter: LocationFilterPresenter? = null

  /**
   * Throws if called before injection in onCreate has filled presenter.
   */
  override fun getPresenter(): LocationFilterPresenter = presenter!!

  private lateinit var breadCrumbsView: BreadcrumbScrollView

  private var viewCache: HashMap<Int, View>? = null

  override fun getScreenName(): String = getString(R.string.location)

  override fun getContentFragmentClass(): Class<*> = LocationFilterFragment::class.java

  private fun addBreadcrumbView() {
    val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // With a null root the attach flag has no effect, so inflate returns the BreadcrumbScrollView
    // itself and the cast holds.
    breadCrumbsView = inflater.inflate(R.layout.breadcrumb_scroll_view, null, true) as BreadcrumbScrollView
    mAppBar.addView(breadCrumbsView)
    breadCrumbsView.setBreadcrumbItemClickListener(this)
  }

  /**
   * Reads parentId, so onCreate must have stored it before the content fragment is created.
   */
  override fun createContentFragment(): Fragment = LocationFilterFragment.newInstance(getPresenter().parentId)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come first, because the next lines go through getPresenter, which throws
    // while presenter is null.
    activityComponent.injectLocationFragment(this)
    val state = arguments!!
    val uuid = state.getString("uuid")
    // Both the arguments and the "uuid" entry are required, so a fragment not built through
    // newInstance fails here.
    getPresenter().parentId = uuid!!
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val createView = super.onCreateView(inflater, container, savedInstanceState)
    addBreadcrumbView()
    AppUtils.setVisible(breadCrumbsView)
    return createView
  }

  fun clearViewCache() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun showLocation(id: String, name: String, state: Int) {
    breadCrumbsView.addCrumb(id, name, state)
  }

  override fun setLoadingVisible(isVisible: Boolean) {
    AppUtils.setVisibleOrGone(isVisible, breadCrumbsView)
  }

  override fun showEmptyState() {
    breadCrumbsView.clearCrumbs()
  }

  companion object {
    @JvmStatic
    fun newInstance(uuid: String): LocationFragment {
      val args = Bundle().apply {
        putString("uuid", uuid)
      }
      return LocationFragment().apply {
        arguments = args
      }
    }
  }

  /**
   * A crumb with a null id is ignored, and the name is not used.
   */
  override fun onBreadcrumbItemClick(id: String?, name: String?) {
    id?.let {
      getPresenter().selectLocation(it)
    }
  }
}
