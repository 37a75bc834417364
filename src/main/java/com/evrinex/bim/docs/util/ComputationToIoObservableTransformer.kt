package com.evrinex.bim.docs.util

import rx.Observable
import rx.schedulers.Schedulers

/**
 * No state is kept, so Schedulers single instance is reused.
 */
internal object ComputationToIoObservableTransformer : Observable.c<Any, Any> {
    override fun call(observable: Observable<Any>): Observable<Any> = observable
        .t0(Schedulers.c())
        .V(Schedulers.c())
}
