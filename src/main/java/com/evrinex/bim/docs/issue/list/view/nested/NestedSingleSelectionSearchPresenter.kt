/*
 * Sets the search screen's title from the grouped list's data. On the first attach it follows the
 * list model's requests and stores each one. It switches to that request's AttributeData stream
 * and takes only the first value, writing its title to the view on the main thread. Here, unlike
 * SingleSelectionItemsPresenter, the requests are not filtered for null.
 */
package com.evrinex.bim.docs.issue.list.view.nested

import com.evrinex.bim.docs.data.model.base.subject.RequestResult
import com.evrinex.bim.docs.ui.common.search.ItemSelectionListener
import com.evrinex.bim.docs.ui.common.search.SearchPresenter
import com.evrinex.bim.docs.ui.common.search.StringItem
import com.evrinex.bim.docs.attributes.list.AttributeData
import com.evrinex.bim.docs.attributes.list.IssueListModel
import com.evrinex.bim.docs.util.AppUtils
import rx.Observable

open class NestedSingleSelectionSearchPresenter(
    searchSubject: StringItem,
    private val listSubject: IssueListModel
) : SearchPresenter<ItemSelectionListener>(searchSubject) {
    private var listObservable: RequestResult<Observable<AttributeData>>? = null


    private fun setDataSource(dataSource: RequestResult<Observable<AttributeData>>?) {
        listObservable = dataSource
    }

    override fun onViewAttached() {
        // Once a request has been stored, later attaches skip subscribing again.
        if (listObservable == null) {
            addSubscription(
                listSubject.getRequests().switchMap {
                    setDataSource(it)
                    // A newer request replaces the older data stream if first() has not fired yet.
                    it!!.value
                }
                    .first()
                    .compose(AppUtils.getIoMainTransformer())
                    .filter { isViewAttached }
                    .subscribe { result ->
                        if (isViewAttached) {
                            view.setTitle(result.title)
                        }
                    }
            )
        }
    }
}
