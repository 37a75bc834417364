/*
 * Picks a trigger stream: with listening on, every change emission is mapped to true, otherwise a
 * single true is emitted and the stream completes.
 */
package com.evrinex.bim.docs.data.worker.storage

import rx.Observable
import rx.functions.Func1

internal class ListenToChangesMapper(private val changeObservable: Observable<Boolean>) : Func1<Boolean, Observable<Boolean>> {
    override fun call(listenToChanges: Boolean): Observable<Boolean> {
        return if (listenToChanges) changeObservable.map { true } else Observable.just(true)
    }
}
