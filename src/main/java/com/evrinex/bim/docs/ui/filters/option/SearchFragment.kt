/*
 * Hosts the multi-select search screen: a search list whose content is a SearchResultsFragment,
 * plus a done menu action. Tapping done calls emitDone on the MultiSelectPresenter. That
 * presenter's doneSubject is handed to the results fragment through a SingleSubject that succeeds
 * when the child is attached, so the hand-off works whether the child attaches before or after
 * onCreate subscribes. The subscription is made in onCreate and disposed in onDestroy.
 */
package com.evrinex.bim.docs.ui.filters.option

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.evrinex.bim.docs.ui.base.itemlist.ItemListPresenter
import com.evrinex.bim.docs.ui.common.search.SearchListFragment
import com.evrinex.bim.docs.ui.common.search.SearchPresenter
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.DocUtils
import com.evrinex.bim360.docs.layout.R
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject

class SearchFragment : SearchListFragment() {

  // Set by OptionSelectionFragmentInjector through the public lateinit field.
  public override lateinit var presenter: MultiSelectPresenter
  // BaseItemListFragment (Java) calls its own getPresenter(); it hands back the same presenter.
  override fun getPresenter(): ItemListPresenter<*> = presenter

  private var selectionSubscription: Disposable? = null

  private var viewCache: HashMap<Int, View>? = null

  /**
   * Holds the first attached results fragment, and since SingleSubject ignores later onSuccess
   * calls, only that fragment is handed the done signal.
   */
  private val subject: SingleSubject<SearchResultsFragment> = SingleSubject.create()

  fun requirePresenter(): MultiSelectPresenter = presenter

  override fun getQueryHint(): String = getString(R.string.search_root_cause)

  override fun getMenuResource(): Int = R.menu.multiselect_search_menu

  override fun getScreenName(): String = ""

  override fun createContentFragment(): Fragment = SearchResultsFragment()

  override fun getContentFragmentClass(): Class<*> = SearchResultsFragment::class.java

  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    // Every child attached here must be a SearchResultsFragment, or the cast throws.
    val fragment = childFragment as SearchResultsFragment
    subject.onSuccess(fragment)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs before subscribing, because the subscriber may run at once if a child is
    // already attached, and it reads presenter.
    activityComponent.injectSearchFragment(this)
    subscribeToSelection()
  }

  override fun onDestroy() {
    DocUtils.disposeIfActive(selectionSubscription)
    super.onDestroy()
  }

  fun clearViewCache() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_multi_select_done -> {
        requirePresenter().emitDone()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  // Hands the "done" signal to the results fragment once it has been attached
  private fun subscribeToSelection() {
    // Drops any earlier subscription so that repeated calls keep only one.
    DocUtils.disposeIfActive(selectionSubscription)
    AppUtils.incrementSubscriptions()
    selectionSubscription = subject.subscribe(io.reactivex.functions.Consumer {
      it.setSelectionObservable(requirePresenter().doneSubject)
    })
  }
}
