/*
 * Makes an RxJava 1 Observable subscribe on the io scheduler and deliver its items on the Android
 * main thread.
 */
package com.evrinex.bim.docs.util

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal object ComputationToMainObservableTransformer : Observable.Transformer<Any, Any> {
    override fun call(observable: Observable<Any>): Observable<Any> = observable
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
