/*
 * Runs an RxJava 2 Observable's subscription on the io scheduler and delivers its items on the
 * Android main thread; it composes onto Observables, not Singles.
 */
package com.evrinex.bim.docs.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal object IoToMainSingleTransformer : ObservableTransformer<Any, Any> {
    override fun apply(it: Observable<Any>): ObservableSource<Any> = it
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
