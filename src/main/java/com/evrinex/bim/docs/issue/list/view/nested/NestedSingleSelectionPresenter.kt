/*
 * Extends single selection to options grouped in Categories, with a search box. super.attachView
 * runs loadItems before subscribeToSearch is set up. loadItems stores the first request, saves
 * each data emission as state, marks the data ready and shows all categories as one flat list.
 * Search queries are handled only after that, filtering items by label without regard to case. A
 * selection is delivered through the base presenter, and then the query is reset.
 */
package com.evrinex.bim.docs.issue.list.view.nested

import com.evrinex.bim.docs.ui.common.search.StringItem
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.attributes.list.AttributeData
import com.evrinex.bim.docs.attributes.list.IssueListModel
import com.evrinex.bim.docs.attributes.list.SingleSelectionPresenter
import com.evrinex.bim.docs.util.AppUtils
import rx.subjects.BehaviorSubject

open class NestedSingleSelectionPresenter(
    override val subject: IssueListModel,
    protected val searchQuerySubject: StringItem
) :
    SingleSelectionPresenter<NestedListView>(subject) {
    /**
     * Starts false so queries are ignored until onDataLoaded emits true; as a BehaviorSubject it
     * gives its latest value to each new subscriber.
     */
    private val dataReadySubject: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    override fun attachView(view: NestedListView?) {
        super.attachView(view)
        subscribeToSearch()
    }

    private fun subscribeToSearch() {
        addSubscription(
            // search queries are only handled once the list data has been loaded
            dataReadySubject
                .filter { it }
                .switchMap {
                    // switchMap restarts following the query each time a true arrives, dropping
                    // the previous query stream.
                    searchQuerySubject
                        .asObservable()
                }
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .filter { isViewAttached }
                .subscribe { updateSearchResults(it) })
    }

    override fun loadItems() {

        if (getListObservable() == null) {
            addSubscription(
                subject.getRequests().first().switchMap {
                    setDataSource(it)
                    it!!.value
                }
                    .compose(AppUtils.getIoMainTransformer())
                    .filter { isViewAttached }
                    .subscribe { data ->
                        onDataLoaded(data)
                        // In this presenter state.list must hold Category objects, or this cast
                        // throws.
                        val categories = state.list as List<Category>
                        val flatList = flattenCategories(categories, !state.isRequired)
                        view.showIssueList(flatList)
                    }
            )
        }
    }

    protected open fun onDataLoaded(data: AttributeData) {
        state = data
        dataReadySubject.onNext(true)
    }

    /**
     * For example, category Pipes with items a and b and withAllItem true gives blank (type 1),
     * header "Pipes" (type 3), a, b; no categories gives an empty list with no blank entry.
     */
    protected fun flattenCategories(categories: List<Category>, withAllItem: Boolean) = mutableListOf<ListItem>().apply {
        if (categories.isNotEmpty()) {
            if (withAllItem) {
                add(ListItem("", "", 1))
            }
            categories.forEach {
                add(
                    ListItem(it.label, "", 3)
                )
                addAll(it.items)
            }
        }
    }

    protected fun updateSearchResults(it: String?) {
        val filtered = filterCategories(it)
        val isEmpty = filtered.isEmpty()
        // When nothing matches, the list is left untouched, so the previous results stay on
        // screen.
        view.setRefreshing(isEmpty)
        if (!isEmpty) {
            val list = flattenCategories(filtered, !state.isRequired)
            view.showNestedList(list, it)
        }
    }

    private fun filterCategories(it: String?) = when {
        // A null or empty query keeps every category unchanged.
        it.isNullOrEmpty() -> state.list as List<Category>
        else -> mutableListOf<Category>().apply {
            state.list.forEach { entry ->
                val cat = entry as Category
                val items = mutableListOf<ListItem>().apply {
                    cat.items.forEach { item ->
                        if (item.label.contains(it!!, ignoreCase = true)) {
                            add(item)
                        }
                    }
                }
                // Categories left with no matches are dropped; for example, query "pi" keeps
                // Plumbing with "Pipe" but drops a category holding only "Wall".
                if (items.isNotEmpty()) {
                    add(cat.copy(items = items))
                }
            }
        }
    }
    override fun selectItem(item: ListItem?) {
        super.selectItem(item)
        // Resets the query after delivering; a null query maps to the full category list in
        // filterCategories.
        searchQuerySubject.setValue(null)
    }

}
