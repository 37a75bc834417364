package com.evrinex.bim.docs.util

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Stateless object, so one instance serves every observable it is applied to.
 */
internal object ComputationToMainObservableTransformer : Observable.c<Any, Any> {
    override fun call(observable: Observable<Any>): Observable<Any> = observable
        .t0(n.t.a.c())
        .V(AndroidSchedulers.b())
}
