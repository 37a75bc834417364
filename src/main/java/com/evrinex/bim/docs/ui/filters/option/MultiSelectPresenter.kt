/*
 * Extends the nested search presenter with a done signal: emitDone pushes true into doneSubject,
 * and since it is a BehaviorSubject, any later subscriber also gets that latest value at once.
 */
package com.evrinex.bim.docs.ui.filters.option

import com.evrinex.bim.docs.ui.common.search.StringItem
import com.evrinex.bim.docs.attributes.list.IssueListModel
import com.evrinex.bim.docs.issue.list.view.nested.NestedSingleSelectionSearchPresenter
import rx.subjects.BehaviorSubject

class MultiSelectPresenter(searchSubject: StringItem, listSubject: IssueListModel) : NestedSingleSelectionSearchPresenter(searchSubject, listSubject) {

  val doneSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

  fun emitDone() {
    doneSubject.onNext(true)
  }
}
