/*
 * Sets the view's title from the attribute data. On the first attach it waits for the first
 * non-null request from the IssueListModel and stores it. It then switches to that request's
 * AttributeData stream and takes only its first value, with the work done through the IO-to-main
 * transformer. The title is written only while a view is attached.
 */
package com.evrinex.bim.docs.attributes.list

import com.evrinex.bim.docs.data.model.base.subject.RequestResult
import com.evrinex.bim.docs.ui.base.itemlist.HookedItemListPresenter
import com.evrinex.bim.docs.ui.base.itemlist.TitledItemListView
import com.evrinex.bim.docs.util.AppUtils
import rx.Observable

class SingleSelectionItemsPresenter<V : TitledItemListView>(private val subject: IssueListModel) :
    HookedItemListPresenter<V>() {
    private var listObservable: RequestResult<Observable<AttributeData>>? = null


    private fun setDataSource(dataSource: RequestResult<Observable<AttributeData>>?) {
        listObservable = dataSource
    }

    override fun onViewAttached() {
        // Once a request has been stored, later attaches skip subscribing again.
        if (listObservable == null) {
            addSubscription(
                subject.getRequests().filter { it != null }.switchMap {
                    setDataSource(it)
                    it!!.value
                }
                    .first()
                    .compose(AppUtils.getIoMainTransformer())
                    .filter { isViewAttached }
                    .subscribe { result ->
                        if (isViewAttached) {
                            getView().setTitle(result.title)
                        }
                    }
            )
        }
    }
}
