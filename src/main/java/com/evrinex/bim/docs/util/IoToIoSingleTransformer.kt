package com.evrinex.bim.docs.util

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Holds no fields, so every caller shares the same instance.
 */
internal object IoToIoSingleTransformer : ObservableTransformer<Any, Any> {
    override fun Schedulers(it: Observable<Any>): Observable<Any> = it
        .A(Schedulers.b())
        .u(Schedulers.b())
}
