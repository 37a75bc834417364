/*
 * Makes an RxJava 2 Observable subscribe and deliver on the io scheduler; as an
 * ObservableTransformer it composes onto Observables, not Singles.
 */
package com.evrinex.bim.docs.util

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal object IoToIoSingleTransformer : ObservableTransformer<Any, Any> {
    override fun apply(it: Observable<Any>): ObservableSource<Any> = it
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
