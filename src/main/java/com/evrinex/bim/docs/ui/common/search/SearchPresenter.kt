package com.evrinex.bim.docs.ui.common.search

import com.evrinex.bim.docs.ui.base.itemlist.HookedItemListPresenter
import com.evrinex.bim.docs.util.AppUtils

/**
* This class provides subscription to a [StringItem] and clearing and setting the query through an
* inherent association to that query. Null or empty queries are filtered out.
*
* @param <V> the type for the [ItemSelectionListener]
*/
open class SearchPresenter<V : ItemSelectionListener>(private val subject: StringItem) : HookedItemListPresenter<V>() {

    /**
     * Null and empty values are dropped, so clearQuery never delivers an item to the view.
     */
    private fun observeQueries() {
        addSubscription(
            subject.asObservable()
                .distinctUntilChanged()
                .first()
                .filter(NonEmptyStringFilter)
                .compose(AppUtils.getIoMainTransformer<String>())
                .subscribe { queryText ->
                    if (isViewAttached) {
                        // Delivery is skipped while detached, so queries emitted then are lost
                        // rather than buffered.
                        view.onItemSelected(queryText)
                    }
                }
        )
    }

    /**
     * Instantiates the subscription associated to [subject] for this view.
     */
    override fun attachView(view: V?) {
        super.attachView(view)
        // A new subscription is added on each attach; the superclass must run first so
        // isViewAttached is true for delivered values.
        observeQueries()
    }

    /**
     * Clears the query on the [subject].
     */
    fun clearQuery() {
        subject.setValue(null)
    }

    /**
     * Sets the query on the [subject].
     */
    fun setQuery(query: String?) {
        subject.setValue(query)
    }

    override fun onViewAttached() {
        // Subclasses must override this; calling the base version fails at runtime.
        throw AbstractMethodError()
    }
}
