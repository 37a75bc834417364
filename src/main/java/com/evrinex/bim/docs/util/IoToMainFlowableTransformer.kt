/*
 * Runs an RxJava 2 Flowable's subscription on the io scheduler and hands its signals to
 * subscribers on the Android main thread.
 */
package com.evrinex.bim.docs.util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal object IoToMainFlowableTransformer : FlowableTransformer<Any, Any> {
    override fun apply(it: Flowable<Any>): org.reactivestreams.Publisher<Any> = it
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
