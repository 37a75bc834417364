/*
 * Makes an RxJava 1 Observable both subscribe and deliver its items on the io scheduler.
 */
package com.evrinex.bim.docs.util

import rx.Observable
import rx.schedulers.Schedulers

internal object ComputationToIoObservableTransformer : Observable.Transformer<Any, Any> {
    override fun call(observable: Observable<Any>): Observable<Any> = observable
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
