/*
 * Loads the options for one attribute and reports the user's single choice back to the
 * IssueListModel. attachView calls loadItems, which takes the first non-null request, stores it
 * and streams its AttributeData. Each emission replaces state and pushes a fresh ListItem list to
 * the view. selectItem then delivers the choice under the stored request's code, so it needs
 * loading to have started first.
 */
package com.evrinex.bim.docs.attributes.list

import com.evrinex.bim.docs.data.model.base.subject.RequestResult
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.attributes.item.ListItem
import com.evrinex.bim.docs.util.AppUtils
import rx.Observable

open class SingleSelectionPresenter<V : IssueListView>(open val subject: IssueListModel) :
    BasePresenter<V>() {
    private var listObservable: RequestResult<Observable<AttributeData>>? = null
    /**
     * Holds the latest loaded data; selectItem copies it with the chosen list, and its isRequired
     * flag decides whether a blank entry and clearing are allowed.
     */
    protected var state =
        AttributeData("", emptyList(), false, ListDisplayType.List)

    override fun attachView(view: V?) {
        super.attachView(view)
        loadItems()
    }

    protected open fun loadItems() {
        // Here first() applies to the requests, not to the data, so every later emission of that
        // request's stream still refreshes the list.
        if (listObservable == null) {
            addSubscription(
                subject.getRequests().filter { it != null }.first().switchMap {
                    setDataSource(it)
                    it!!.value
                }
                    .compose(AppUtils.getIoMainTransformer())
                    .filter { isViewAttached }
                    .subscribe { data ->
                        state = data
                        val list = mutableListOf<ListItem>()
                        if (!state.isRequired) {
                            // A blank entry of type 1 at the top lets an optional attribute be
                            // cleared; for example, options A and B with isRequired false show as
                            // blank, A, B.
                            list.add(0, ListItem("", "", 1))
                        }
                        // Every entry in data.list must be a ListItem, or this cast throws.
                        data.list.forEach { list.add(it as ListItem) }
                        view.showIssueList(list)
                    }
            )
        }
    }


    protected fun setDataSource(dataSource: RequestResult<Observable<AttributeData>>?) {
        listObservable = dataSource
    }

    protected fun getListObservable(): RequestResult<Observable<AttributeData>>? {
        return listObservable
    }

    open fun selectItem(item: ListItem?) {
        // Only a selected item counts as a choice; null or an unselected item yields an empty
        // list, which means clearing the value.
        val list = when {
            item?.isSelected == true -> listOf(item)
            else -> emptyList()
        }
        // An empty choice is delivered only for optional attributes, and listObservable must
        // already be set by loadItems or the !! throws.
        if (list.isNotEmpty() || !state.isRequired) {
            subject.deliver(listObservable!!.requestCode, state.copy(list = list))
        }
    }
}
